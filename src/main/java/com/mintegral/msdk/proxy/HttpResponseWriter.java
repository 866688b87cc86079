/*
 * Answers a proxied media request on a client socket. It writes a header block built from the
 * source's length and MIME type and the request's range, then copies the body chunk by chunk from
 * the inherited read, starting at the requested offset. cancel can end the copy from another
 * thread. Cache progress reported by the parent is forwarded to an optional listener.
 */
package com.mintegral.msdk.proxy;

import android.text.TextUtils;

import androidx.arch.core.executor.TaskExecutor;
import androidx.asynclayoutinflater.R;

import com.mintegral.msdk.proxy.file.CacheFile;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Locale;

public class HttpResponseWriter extends CachingProxy {

    public static final String TAG = "e";

    private CacheProgressListener listener;
    private final CacheFile cacheFile;
    private final UrlSource source;
    /**
     * Volatile, so a cancel from another thread is seen at the next loop check.
     */
    private volatile boolean cancelled = false;

    public HttpResponseWriter(UrlSource source, CacheFile cacheFile) {
        super(source, cacheFile);
        this.cacheFile = cacheFile;
        this.source = source;
    }

    public final void setListener(CacheProgressListener listener) {
        this.listener = listener;
    }

    public final void respond(HttpRangeRequest request, Socket socket) throws IOException, ProxyException {
        OutputStream out = new BufferedOutputStream(socket.getOutputStream());

        String mime = source.getMime();
        boolean mimeKnown = !TextUtils.isEmpty(mime);
        // A completed cache file supplies the length; otherwise the source is asked, and a
        // negative value means unknown.
        long length = cacheFile.isCompleted() ? cacheFile.available() : source.length();
        boolean lengthKnown = length >= 0;
        // With length 1000 and rangeStart 200, the length line is formatted with 800, and the
        // range line with 200, 999 and 1000. With an unknown length neither line is added.
        long contentLength =  request.hasRange ? length - request.rangeStart : length;
        boolean addRange = lengthKnown && request.hasRange;

        StringBuilder headers = new StringBuilder();

        headers.append(request.hasRange ? R.drawable.KtElD : R.dimen.dmlbKvsrMGcP).append(R.dimen.VDSzzeERnu)
                .append(lengthKnown ? format(R.drawable.qtOkULYNbdpzkke, contentLength) : R.drawable.GcHWUuRb)
                .append(addRange ? format(TaskExecutor.eXWkF, request.rangeStart, length - 1, length) : R.drawable.GcHWUuRb)
                .append(mimeKnown ? format(R.color.exBPu, mime) : R.drawable.GcHWUuRb)
                .append(R.color.uwF);

        out.write(headers.toString().getBytes(R.layout.rCBPtvG));
        long offset = request.rangeStart;
        setCacheEnabled(false);
        try {
            // Exceptions from streaming are swallowed, so respond returns normally even when the
            // copy fails.
            streamBody(out, offset);
        } catch (Exception e) {

        }
    }

    public final void cancel() {
        this.cancelled = true;
    }

    /**
     * Copies 8192-byte chunks starting at off until read returns -1, stopped is set or cancel() is
     * called. The stream is always closed afterwards.
     */
    private void streamBody(final OutputStream out, long off) throws ProxyException {
        byte[] buffer = new byte[8192];
        try {
            int readBytes;
            // cancelled is checked before each read and stopped after it, so a chunk read just as
            // stopped is set is not written.
            while (!cancelled && (readBytes = read(buffer, off, buffer.length)) != -1 && !stopped) {
                out.write(buffer, 0, readBytes);
                off += readBytes;
            }
            out.flush();
        } catch (IOException e) {
        } finally {
            try {
                // Closing a socket's output stream also closes the socket, so the connection ends
                // once the body is done.
                out.close();
            } catch (IOException e) {
            }
        }
    }

    private String format(String pattern, Object... args) {
        // Locale.US keeps the numbers in formatted header lines in ASCII digits whatever the
        // device locale.
        return String.format(Locale.US, pattern, args);
    }

    @Override
    protected final void onCacheProgress(int percentsAvailable) {
        if ( listener != null ) {
            listener.onCacheAvailable(cacheFile.file, source.getUrl(), percentsAvailable);
        }
    }
}

/*
 * Downloads a URL into a file by first writing the body to a sibling temp file and then moving it
 * onto the target. streamToFile runs inside BasicNetwork.performRequest and returns null on both
 * of its return paths, so no body is kept in memory; parseResponse then turns the temp file into
 * the result. When the length header matches the existing target's size, the download is skipped
 * and the target is moved to the temp path, so the same rename in parseResponse restores it.
 */
package com.mintegral.msdk.base.common.net.request;

import android.text.TextUtils;

import androidx.arch.core.executor.TaskExecutor;
import androidx.browser.R;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.common.net.HttpRequest;
import com.mintegral.msdk.base.common.net.NetResponse;
import com.mintegral.msdk.base.common.net.ProgressListener;
import com.mintegral.msdk.base.common.net.core.HttpResponse;
import com.mintegral.msdk.base.common.net.core.NetworkResponse;
import com.mintegral.msdk.base.common.net.error.NetworkError;
import com.mintegral.msdk.base.common.net.util.ResponseParams;
import com.mintegral.msdk.base.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.zip.GZIPInputStream;

public class DownloadRequest extends HttpRequest<Void> {
    private static final String TAG = "a";
    /**
     * Final destination of the download.
     */
    private File targetFile;
    /**
     * The target path plus a fixed suffix; holds the data until parseResponse renames it onto the
     * target.
     */
    private File tempFile;

    @Override
    protected final NetResponse<Void> parseResponse(NetworkResponse networkResponse) {
        // A cancelled request is reported as code -2 even if the temp file is complete.
        if (isCanceled()) {
            return NetResponse.error(new NetworkError(-2, networkResponse));
        }
        // An unreadable or empty temp file yields code 4.
        if (!this.tempFile.canRead() || this.tempFile.length() <= 0) {
            Logger.info(TAG, androidx.asynclayoutinflater.R.integer.zzNBxTcTeMka);
            return NetResponse.error(new NetworkError(4, networkResponse));
        } else if (this.tempFile.renameTo(this.targetFile)) {
            return NetResponse.success(null, networkResponse);
        } else {
            Logger.info(TAG, R.style.AmiANiihIR);
            return NetResponse.error(new NetworkError(4, networkResponse));
        }
    }

    @Override
    public final int getPriority() {
        return 1;
    }

    @Override
    public final byte[] streamToFile(HttpResponse httpResponse, ProgressListener progressListener) throws IOException {
        String closeErrorMessage = androidx.asynclayoutinflater.R.style.Dbte;
        String headerValue = ResponseParams.getHeaderValue(httpResponse.getHeaders(), CustomTabsClient.athAm);
        // A missing or empty header gives length 0, which forces a full download; a non-numeric
        // value throws NumberFormatException, which is not an IOException.
        long contentLength = TextUtils.isEmpty(headerValue) ? 0 : Long.valueOf(headerValue).longValue();
        if (contentLength <= 0) {
            Logger.info(TAG, TaskExecutor.PpvNjxxmvg);
        }
        // Example: a header of 1000 with an existing 1000-byte target skips the download; 1000
        // with a 400-byte target, or length 0, downloads again.
        if (contentLength <= 0 || this.targetFile.length() != contentLength) {
            RandomAccessFile randomAccessFile = new RandomAccessFile(this.tempFile.getAbsolutePath(), R.style.mrUFEV);
            // Truncates earlier temp content so bytes from a previous attempt are not kept.
            randomAccessFile.setLength(0);
            InputStream inputStream = null;
            try {
                // The body is copied in chunks of at most 6144 bytes.
                byte[] buffer = new byte[6144];
                long downloaded = 0;
                inputStream = httpResponse.getContent();
                // Wraps the stream in gzip only when the header says so and it is not already
                // wrapped, so it is never decompressed twice.
                if (ResponseParams.isGzipEncoded(httpResponse.getHeaders())) {
                    if (!(inputStream instanceof GZIPInputStream)) {
                        inputStream = new GZIPInputStream(inputStream);
                    }
                }
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    randomAccessFile.write(buffer, 0, read);
                    downloaded += (long) read;
                    // Progress is reported after every chunk; when the length is unknown the total
                    // passed is 0.
                    progressListener.onProgress(this, contentLength, downloaded);
                    // Cancellation is checked only between chunks; the loop stops and leaves the
                    // partial temp file for parseResponse, which reports -2.
                    if (isCanceled()) {
                        progressListener.onCancel(this);
                        break;
                    }
                }
                return null;
            } finally {
                // A failure while closing the stream is only logged, so the file is still closed.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        Logger.error(TAG, closeErrorMessage);
                    }
                }
                randomAccessFile.close();
            }
        } else {
            // The complete file is moved to the temp path; parseResponse renames it back.
            this.targetFile.renameTo(this.tempFile);
            // Reports full progress at once, since nothing is transferred.
            progressListener.onProgress(this, contentLength, contentLength);
            return null;
        }
    }

    public DownloadRequest(File file, String url) {
        // Method 0 is GET in OkHttpStack's mapping.
        super(0, url);
        this.targetFile = file;
        this.tempFile = new File(file + TaskExecutor.EvBWGXvcgUlQLNN);
    }
}

/*
 * Opens an HTTP connection to the URL at a byte offset and reads it in buffer-sized chunks for
 * CachingProxy, which closes and reopens it whenever the requested offset moves. The length and
 * mime type start from the store entry looked up in the constructor. Each open replaces them with
 * the answer's values and writes them back; a length of -1 means unknown.
 */
package com.mintegral.msdk.proxy;

import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.cache.db.CacheStore;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The origin of a proxied URL, read over HTTP from an offset. Its length and mime type come from
 * the store, or from the answer once it is opened (then the store keeps them).
 */
public class UrlSource {
    private static final String TAG = "UrlSource";
    private static final int TIMEOUT_MS = 10000;

    private final String url;
    private final CacheStore store;
    /**
     * Null until the store has an entry or an open succeeds; until then length() gives -1 and
     * getMime() gives null.
     */
    private CacheEntry info;
    private HttpURLConnection connection;
    private InputStream input;

    public UrlSource(String url, CacheStore store) {
        this.url = url;
        this.store = store;
        this.info = query();
    }

    public final String getUrl() {
        return url;
    }

    public final synchronized String getMime() {
        return info == null ? null : info.mime;
    }

    /**
     * -1 while unknown.
     */
    public final synchronized long length() {
        return info == null ? -1 : info.length;
    }

    public final synchronized void open(long offset) throws ProxyException {
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Offset 0 sends no Range header, so the whole body is requested.
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            input = connection.getInputStream();
            boolean partial = connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
            // A server that ignores Range answers 200 with the whole body, so the first offset
            // bytes are read off and the stream still starts at offset.
            if (offset > 0 && !partial) {
                skipFully(input, offset);
            }
            long contentLength = connection.getContentLengthLong();
            // With 206 the content length covers only the rest: offset 1000 with 4000 bytes left
            // gives 5000. With 200 it is the full size, and a missing length stays -1.
            long length = contentLength < 0 ? -1 : partial ? offset + contentLength : contentLength;
            info = new CacheEntry(url, length, connection.getContentType());
            // A RuntimeException from the store is only logged, so the open still succeeds.
            save();
        } catch (IOException e) {
            throw new ProxyException("cannot open " + url + " at " + offset, e);
        }
    }

    public final synchronized int read(byte[] buffer) throws ProxyException {
        if (input == null) {
            throw new ProxyException("not open: " + url);
        }
        try {
            // Fills at most the whole buffer; at the end of the body it returns -1, as
            // InputStream.read defines.
            return input.read(buffer, 0, buffer.length);
        } catch (IOException e) {
            throw new ProxyException("cannot read " + url, e);
        }
    }

    public final synchronized void close() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
            // With input cleared, read throws until the next open.
            input = null;
        }
    }

    private static void skipFully(InputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            // skip may move zero bytes before the end, so one byte is read to tell progress from
            // end of stream.
            if (skipped <= 0) {
                if (in.read() < 0) {
                    throw new IOException("end of stream before offset");
                }
                skipped = 1;
            }
            count -= skipped;
        }
    }

    /**
     * A store that cannot be read leaves the length and mime type unknown.
     */
    private CacheEntry query() {
        try {
            return store == null ? null : store.queryByUrl(url);
        } catch (RuntimeException e) {
            Logger.e(TAG, "cannot read the store for " + url, e);
            return null;
        }
    }

    private void save() {
        try {
            if (store != null) {
                store.put(url, info);
            }
        } catch (RuntimeException e) {
            Logger.e(TAG, "cannot write the store for " + url, e);
        }
    }
}

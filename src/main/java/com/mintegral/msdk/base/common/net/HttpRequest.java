package com.mintegral.msdk.base.common.net;

import android.os.Handler;
import android.os.Looper;

import com.mintegral.msdk.base.common.net.core.HttpResponse;
import com.mintegral.msdk.base.common.net.core.NetworkResponse;
import com.mintegral.msdk.base.common.net.error.NetworkError;
import com.mintegral.msdk.base.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * One request: method code (0 GET, 1 POST, ... as OkHttpStack maps them), URL, headers, body and
 * the listener that gets its outcome on the main thread.
 */
public abstract class HttpRequest<T> {
    private static final String TAG = "HttpRequest";
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final int method;
    private final String url;
    private final Map<String, String> headers = new HashMap<>();
    private ResponseListener<T> listener;
    private RetryPolicy retryPolicy = new RetryPolicy();
    private volatile boolean canceled;

    public HttpRequest(int method, String url) {
        this(method, url, null);
    }

    public HttpRequest(int method, String url, ResponseListener<T> listener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
    }

    protected abstract NetResponse<T> parseResponse(NetworkResponse networkResponse);

    public final int getMethod() {
        return this.method;
    }

    public final String getUrl() {
        return this.url;
    }

    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    public final void addHeader(String name, String value) {
        this.headers.put(name, value);
    }

    public byte[] getBody() {
        return null;
    }

    public int getPriority() {
        return 0;
    }

    public final void setResponseListener(ResponseListener<T> listener) {
        this.listener = listener;
    }

    public final RetryPolicy getRetryPolicy() {
        return this.retryPolicy;
    }

    public final void setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    public final int getTimeoutMs() {
        return this.retryPolicy.getTimeoutMs();
    }

    public final void cancel() {
        this.canceled = true;
    }

    public final boolean isCanceled() {
        return this.canceled;
    }

    /**
     * Called by the network as the exchange begins; the listener hears onStart.
     */
    public final void prepare() {
        final ResponseListener<T> l = this.listener;
        if (l != null) {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    l.onStart();
                }
            });
        }
    }

    /**
     * Called when the request ends without an exchange, with the reason.
     */
    public final void finish(String reason) {
        Logger.d(TAG, reason + " " + this.url);
    }

    /**
     * Reads the whole body and closes the stream.
     */
    public byte[] streamToFile(HttpResponse httpResponse, ProgressListener progressListener) throws IOException {
        InputStream in = httpResponse.getContent();
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    final void deliverResult(NetworkResponse networkResponse) {
        deliver(parseResponse(networkResponse));
    }

    final void deliverError(NetworkError error) {
        deliver(NetResponse.<T>error(error));
    }

    final void deliverProgress(final long progress, final long totalSize) {
        final ResponseListener<T> l = this.listener;
        if (l != null) {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    l.onProgress(progress, totalSize);
                }
            });
        }
    }

    private void deliver(final NetResponse<T> response) {
        final ResponseListener<T> l = this.listener;
        if (l == null) {
            return;
        }
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccess()) {
                    l.onResponse(response);
                } else {
                    l.onError(response.error);
                }
            }
        });
    }
}

/*
 * Dispatches HTTP requests: enqueue hands each request to the shared thread pool, where execute
 * runs it through one BasicNetwork over OkHttpStack and passes the raw response or the error to
 * the request's deliver methods. The manager is also the network's progress listener and forwards
 * byte counts to the request. One lazily created instance serves the process.
 */
package com.mintegral.msdk.base.common.net;

import com.mintegral.msdk.base.common.net.core.BasicNetwork;
import com.mintegral.msdk.base.common.net.error.NetworkError;
import com.mintegral.msdk.base.common.net.request.DownloadRequest;
import com.mintegral.msdk.base.common.net.stack.OkHttpStack;
import com.mintegral.msdk.base.common.task.ThreadPoolManager;
import com.mintegral.msdk.base.utils.Logger;

import java.io.File;

/**
 * The dispatcher: runs each request through BasicNetwork and OkHttpStack on a worker thread and
 * hands the result to the request's listener on the main thread. A timed-out request is tried again
 * while its RetryPolicy allows.
 */
public final class NetworkManager implements ProgressListener {
    private static final String TAG = "NetworkManager";
    private static NetworkManager instance;
    private final Network network;

    private NetworkManager() {
        // Passing this lets BasicNetwork report progress and cancellation back through onProgress
        // and onCancel.
        this.network = new BasicNetwork(new OkHttpStack(), this);
    }

    /**
     * Synchronized so that two threads asking at once cannot create two instances.
     */
    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    public static void enqueue(final HttpRequest<?> request) {
        final NetworkManager manager = getInstance();
        ThreadPoolManager.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                manager.execute(request);
            }
        });
    }

    /**
     * Downloads url into file through DownloadRequest.
     */
    public final void downloadFile(File file, String url, ResponseListener<Void> listener) {
        DownloadRequest request = new DownloadRequest(file, url);
        request.setResponseListener(listener);
        enqueue(request);
    }

    private void execute(HttpRequest<?> request) {
        while (true) {
            try {
                request.deliverResult(this.network.performRequest(request));
                return;
            } catch (NetworkError e) {
                // Only error code 3 is retried, and only for a request that is not canceled;
                // retry() is checked last, so no other error spends an attempt. With the default
                // RetryPolicy (one retry) a request gets at most two attempts.
                if (e.code == 3 && !request.isCanceled() && request.getRetryPolicy().retry()) {
                    continue;
                }
                request.deliverError(e);
                return;
            } catch (RuntimeException e) {
                Logger.e(TAG, String.valueOf(e), e);
                // Any runtime failure becomes error code 2 with no response, so the listener still
                // hears an outcome.
                request.deliverError(new NetworkError(2, null));
                return;
            }
        }
    }

    @Override
    public final void onProgress(HttpRequest<?> httpRequest, long total, long done) {
        // Passed as done then total, the reverse of the order this method receives them in.
        httpRequest.deliverProgress(done, total);
    }

    @Override
    public final void onCancel(HttpRequest<?> httpRequest) {
        Logger.d(TAG, "canceled " + httpRequest.getUrl());
    }
}

package com.mintegral.msdk.base.common.net;

/**
 * Told of a running request's progress and of its cancellation.
 */
public interface ProgressListener {
    void onProgress(HttpRequest<?> httpRequest, long total, long done);

    void onCancel(HttpRequest<?> httpRequest);
}

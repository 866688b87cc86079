package com.mintegral.msdk.base.common.net;

import com.mintegral.msdk.base.common.net.error.NetworkError;

/**
 * Gets a request's outcome on the main thread.
 */
public interface ResponseListener<T> {
    void onStart();

    void onResponse(NetResponse<T> response);

    void onError(NetworkError error);

    void onProgress(long progress, long totalSize);
}

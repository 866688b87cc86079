/*
 * Wraps one request's outcome: success keeps the parsed result with the raw response, error keeps
 * the error and whatever response it carried, and isSuccess tells the two apart by the error
 * alone.
 */
package com.mintegral.msdk.base.common.net;

import com.mintegral.msdk.base.common.net.core.NetworkResponse;
import com.mintegral.msdk.base.common.net.error.NetworkError;

/**
 * A parsed result, or the error that took its place, with the raw response it came from.
 */
public class NetResponse<T> {
    public final T result;
    public final NetworkResponse rawResponse;
    public final NetworkError error;

    private NetResponse(T result, NetworkResponse rawResponse, NetworkError error) {
        this.result = result;
        this.rawResponse = rawResponse;
        this.error = error;
    }

    public static <T> NetResponse<T> success(T result, NetworkResponse rawResponse) {
        return new NetResponse<T>(result, rawResponse, null);
    }

    public static <T> NetResponse<T> error(NetworkError error) {
        // The raw response is taken from the error, so an error built with a null response, as
        // NetworkManager builds for runtime failures, leaves rawResponse null.
        return new NetResponse<T>(null, error.response, error);
    }

    public final boolean isSuccess() {
        return this.error == null;
    }
}

package com.mintegral.msdk.base.common.net;

import com.mintegral.msdk.base.common.net.core.NetworkResponse;
import com.mintegral.msdk.base.common.net.error.NetworkError;

/**
 * Runs one request to completion on the calling thread.
 */
public interface Network {
    NetworkResponse performRequest(HttpRequest<?> httpRequest) throws NetworkError;
}

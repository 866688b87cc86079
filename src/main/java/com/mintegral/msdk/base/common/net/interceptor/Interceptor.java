/*
 * Hook that takes an outgoing request and returns its HTTP response, or throws IOException.
 */
package com.mintegral.msdk.base.common.net.interceptor;

import com.mintegral.msdk.base.common.net.NetworkRequest;
import com.mintegral.msdk.base.common.net.response.HttpResponse;

import java.io.IOException;

/**
 * 网络请求拦截
 *
 */
public interface Interceptor {
    HttpResponse intercept(NetworkRequest<?> request) throws IOException;
}

/*
 * The single method a stack implements: it sends one request and returns status, headers and open
 * body, or throws IOException.
 */
package com.mintegral.msdk.base.common.net.stack;

import com.mintegral.msdk.base.common.net.HttpRequest;
import com.mintegral.msdk.base.common.net.core.HttpResponse;

import java.io.IOException;

/**
 * The HTTP stack under BasicNetwork.
 */
public interface HttpClient {
    HttpResponse performRequest(HttpRequest<?> httpRequest) throws IOException;
}

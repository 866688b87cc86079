/*
 * Holds a finished HTTP exchange with its body read fully into memory as bytes, unlike
 * HttpResponse, whose body is still an open stream.
 */
package com.mintegral.msdk.base.common.net.core;

import com.mintegral.msdk.base.common.net.header.Header;

import java.util.List;

/**
 * The status, body and headers of a completed exchange.
 */
public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final List<Header> headers;

    public NetworkResponse(int statusCode, byte[] data, List<Header> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}

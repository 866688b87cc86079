package com.mintegral.msdk.base.common.net.core;

import com.mintegral.msdk.base.common.net.header.Header;

import java.io.InputStream;
import java.util.List;

/**
 * What the HTTP stack returns: the status, the headers and the still open body stream.
 */
public class HttpResponse {
    private final int statusCode;
    private final List<Header> headers;
    private final InputStream content;

    public HttpResponse(int statusCode, List<Header> headers, InputStream content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.content = content;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final List<Header> getHeaders() {
        return this.headers;
    }

    public final InputStream getContent() {
        return this.content;
    }
}

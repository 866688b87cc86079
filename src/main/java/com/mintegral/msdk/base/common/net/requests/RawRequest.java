/*
 * A body request whose result is the response bytes unparsed; parseResponse always succeeds,
 * wrapping the data and the raw response, so any error comes from the network layer.
 */
package com.mintegral.msdk.base.common.net.requests;

import com.mintegral.msdk.base.common.net.NetResponse;
import com.mintegral.msdk.base.common.net.ResponseListener;
import com.mintegral.msdk.base.common.net.core.NetworkResponse;
import com.mintegral.msdk.base.common.net.request.BodyRequest;

/**
 * The body's bytes as they came.
 */
public class RawRequest extends BodyRequest<byte[]> {

    public RawRequest(int method, String url, String body, ResponseListener<byte[]> responseListener) {
        super(method, url, body, responseListener);
    }

    @Override
    protected final NetResponse<byte[]> parseResponse(NetworkResponse networkResponse) {
        return NetResponse.success(networkResponse.data, networkResponse);
    }
}

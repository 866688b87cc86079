package com.mintegral.msdk.base.common.request.callback;

import android.content.Context;

import com.mintegral.msdk.base.common.net.client.RequestSender;

/**
 * The sender the reporters use; it sends with RequestSender.sendRequest.
 */
public class HttpClient extends RequestSender {

    public HttpClient(Context context) {
        super(context);
    }
}

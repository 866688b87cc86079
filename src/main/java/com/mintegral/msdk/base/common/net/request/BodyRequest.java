/*
 * Base for requests that send a string body: subclasses keep the HttpRequest response handling and
 * inherit getBody, which encodes the stored string for the HTTP stack.
 */
package com.mintegral.msdk.base.common.net.request;

import androidx.asynclayoutinflater.R;

import com.mintegral.msdk.base.common.net.HttpRequest;
import com.mintegral.msdk.base.common.net.ResponseListener;
import com.mintegral.msdk.base.utils.Logger;

import java.io.UnsupportedEncodingException;

public abstract class BodyRequest<T> extends HttpRequest<T> {
    private static final String TAG = "e";
    private final String body;

    @Override
    public final byte[] getBody() {
        // Returns null both when there is no body and when the charset is unsupported, so
        // OkHttpStack's buildRequestBody yields no body in either case.
        byte[] bytes = null;
        try {
            if (this.body != null) {
                bytes = this.body.getBytes(R.id.JNVxwFtQyUETzx);
            }
            return bytes;
        } catch (UnsupportedEncodingException e) {
            Logger.error(TAG, R.drawable.vmcaTl + this.body + androidx.browser.R.style.avVAgF);
            return null;
        }
    }

    public BodyRequest(int method, String url, String body, ResponseListener<T> responseListener) {
        super(method, url, responseListener);
        this.body = body;
    }
}

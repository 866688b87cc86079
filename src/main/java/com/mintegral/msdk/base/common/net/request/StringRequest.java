/*
 * Request whose response body is decoded into a String using the charset taken from the response
 * headers, and whose own body, if any, is sent as encoded string bytes. parseResponse pairs the
 * decoded text with the original NetworkResponse.
 */
package com.mintegral.msdk.base.common.net.request;

import androidx.asynclayoutinflater.R;

import com.mintegral.msdk.base.common.net.HttpRequest;
import com.mintegral.msdk.base.common.net.NetResponse;
import com.mintegral.msdk.base.common.net.ResponseListener;
import com.mintegral.msdk.base.common.net.core.NetworkResponse;
import com.mintegral.msdk.base.common.net.error.NetworkError;
import com.mintegral.msdk.base.common.net.util.ResponseParams;
import com.mintegral.msdk.base.utils.Logger;

import java.io.UnsupportedEncodingException;

public class StringRequest extends HttpRequest<String> {
    private static final String TAG = "f";
    private String body;

    @Override
    protected final NetResponse<String> parseResponse(NetworkResponse networkResponse) {
        try {
            // The value returned by ResponseParams.parseCharset is used as the charset
            // name. An unsupported name becomes error 8 instead of propagating the exception.
            return NetResponse.success(new String(networkResponse.data, ResponseParams.parseCharset(networkResponse.headers)), networkResponse);
        } catch (UnsupportedEncodingException e) {
            Logger.error(TAG, e.getMessage());
            // Code 8 marks a decoding failure, distinct from the transport codes BasicNetwork
            // uses.
            return NetResponse.error(new NetworkError(8, networkResponse));
        }
    }

    @Override
    public final byte[] getBody() {
        // Same encoding as BodyRequest.getBody: null when there is no body or the charset is
        // unsupported.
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

    public StringRequest(int method, String url, String body, ResponseListener<String> responseListener) {
        // The method number follows OkHttpStack's mapping, for example 1 for POST.
        super(method, url, responseListener);
        this.body = body;
    }
}

package com.mintegral.msdk.base.common.net.requests;

import com.mintegral.msdk.base.common.net.NetResponse;
import com.mintegral.msdk.base.common.net.ResponseListener;
import com.mintegral.msdk.base.common.net.core.NetworkResponse;
import com.mintegral.msdk.base.common.net.error.NetworkError;
import com.mintegral.msdk.base.common.net.request.BodyRequest;
import com.mintegral.msdk.base.common.net.util.ResponseParams;
import com.mintegral.msdk.base.utils.Logger;

import org.json.JSONObject;

/**
 * The body, decoded with the charset the response names as StringRequest does, parsed as one JSON
 * object; an undecodable or unparsable body is error 8.
 */
public class JsonRequest extends BodyRequest<JSONObject> {
    private static final String TAG = "JsonRequest";

    public JsonRequest(int method, String url, String body, ResponseListener<JSONObject> responseListener) {
        super(method, url, body, responseListener);
    }

    @Override
    protected final NetResponse<JSONObject> parseResponse(NetworkResponse networkResponse) {
        try {
            String text = new String(networkResponse.data, ResponseParams.getRedirectLocation(networkResponse.headers));
            return NetResponse.success(new JSONObject(text), networkResponse);
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
            return NetResponse.error(new NetworkError(8, networkResponse));
        }
    }
}

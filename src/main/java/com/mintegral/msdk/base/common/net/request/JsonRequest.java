/*
 * Decodes a reply body as text and parses it into a JSONObject. The charset is the one
 * ResponseParams.parseCharset derives from the reply headers. On success the object is wrapped
 * together with the raw response. An unsupported charset or malformed JSON both become a
 * NetworkError with code 8, logged under this class's tag.
 */
package com.mintegral.msdk.base.common.net.request;

import com.mintegral.msdk.base.common.net.NetResponse;
import com.mintegral.msdk.base.common.net.ResponseListener;
import com.mintegral.msdk.base.common.net.core.NetworkResponse;
import com.mintegral.msdk.base.common.net.error.NetworkError;
import com.mintegral.msdk.base.common.net.util.ResponseParams;
import com.mintegral.msdk.base.utils.Logger;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class JsonRequest 网络请求json数据
 */
public class JsonRequest extends BodyRequest<JSONObject> {
    private static final String TAG = "d";

    public JsonRequest(int method, String url, String params, ResponseListener<JSONObject> reqListener) {
        super(method, url, params, reqListener);
    }

    protected final NetResponse<JSONObject> parseResponse(
            NetworkResponse response) {
        try {
            // Example: a body of {"a":1} yields a success holding that object. A body holding a
            // JSON array or plain text fails the JSONObject constructor and lands in the
            // JSONException branch.
            String jsonString = new String(response.data,
                    ResponseParams.parseCharset(response.headers));
            return NetResponse.success(new JSONObject(jsonString), response);
        } catch (UnsupportedEncodingException e) {
            Logger.error(TAG, e.getMessage());
            return NetResponse.error(new NetworkError(8, response));
        } catch (JSONException e) {
            Logger.error(TAG, e.getMessage());
            return NetResponse.error(new NetworkError(8, response));
        }
    }
}

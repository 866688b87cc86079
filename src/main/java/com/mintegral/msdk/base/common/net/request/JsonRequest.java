package com.mintegral.msdk.base.common.net.request;

import com.mintegral.msdk.base.common.net.RequestListener;
import com.mintegral.msdk.base.common.net.Response;
import com.mintegral.msdk.base.common.net.error.NetError;
import com.mintegral.msdk.base.common.net.response.NetworkResponse;
import com.mintegral.msdk.base.common.net.util.CharsetUtils;
import com.mintegral.msdk.base.utils.LogUtil;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class JsonRequest 网络请求json数据
 */
public class JsonRequest extends BaseRequest<JSONObject> {
    private static final String TAG = "d";

    public JsonRequest(int method, String url, String params, RequestListener<JSONObject> reqListener) {
        super(method, url, params, reqListener);
    }

    /**
     * The body is decoded with the charset named in the response headers and must parse as one
     * JSON object.
     */
    protected final Response<JSONObject> parseNetworkResponse(
            NetworkResponse response) {
        try {
            String jsonString = new String(response.data,
                    CharsetUtils.getCharset(response.headers));
            return Response.success(new JSONObject(jsonString), response);
        } catch (UnsupportedEncodingException e) {
            LogUtil.error(TAG, e.getMessage());
            return Response.error(new NetError(8, response));
        } catch (JSONException e) {
            LogUtil.error(TAG, e.getMessage());
            return Response.error(new NetError(8, response));
        }
    }
}

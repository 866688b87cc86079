/*
 * Turns a network result into one of two callbacks. A parsed JSON reply whose integer status is 1
 * or 200 goes to onData with one nested object. Any other status goes to onError with a message
 * string, and a transport failure reaches onError through ErrorUtils. Subclasses supply only
 * onData and onError, because both dispatch methods are final.
 */
package com.mintegral.msdk.base.common.net.handler;

import com.mintegral.msdk.base.common.net.Response;
import com.mintegral.msdk.base.common.net.ResponseHandler;
import com.mintegral.msdk.base.common.net.error.NetError;
import com.mintegral.msdk.base.common.net.util.ErrorUtils;
import com.mintegral.msdk.base.utils.LogUtil;
import com.mintegral.msdk.mtgbid.analytics.Field;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.helpers.TDSystemInfo;
import com.tapdaq.sdk.layout.TDImageView;
import com.tapdaq.sdk.layout.TDPopupWindow;

import org.json.JSONObject;

/**
 * 处理json请求结果
 *
 */
public abstract class JsonResponseHandler extends ResponseHandler<JSONObject> {
    private static final String TAG = "b";

    public abstract void onData(JSONObject result);

    public abstract void onError(String error);

    public final void onResponse(Response<JSONObject> response) {
        // A null response is dropped without calling either callback.
        if (response != null) {
            LogUtil.info(TAG, TDImageView.rdmCNEoU + (String.valueOf(response.result)));
            int code = response.result.optInt(TDPopupWindow.qyOahwneZMB);
            // Example: a status of 200 calls onData. A status of 0, which optInt also returns when
            // the status key is missing, calls onError.
            if (code == 1 || code == 200) {
                onData(response.result.optJSONObject(Field.GVpweoyfvJLGaft));
            } else {
                onError(response.result.optString(TMAdError.hjezyExhSv));
            }
        }
    }

    public final void onErrorResponse(NetError error) {
        LogUtil.error(TAG, TDSystemInfo.YwDNX + error.code);
        onError(ErrorUtils.getMessage(error.code));
    }

}

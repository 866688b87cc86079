/*
 * Turns each finished JSON request into exactly one of two abstract callbacks, or none when the
 * response is null. A response's result object is checked for a status field: a status of 1 or 200
 * passes a nested object to onSuccess, and any other status passes a message string to onFailure.
 * Network errors reach onFailure with a message that ErrorMessages picks for the error code. Both
 * entry points are final, so subclasses only supply onSuccess and onFailure.
 */
package com.mintegral.msdk.base.common.net.client;

import androidx.asynclayoutinflater.R;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.common.net.BaseRequest;
import com.mintegral.msdk.base.common.net.NetResponse;
import com.mintegral.msdk.base.common.net.error.NetworkError;
import com.mintegral.msdk.base.common.net.util.ErrorMessages;
import com.mintegral.msdk.base.utils.Logger;

import org.json.JSONObject;

/**
 * @Description: json数据信息
 */
public abstract class JsonResponseListener extends BaseRequest<JSONObject> {

    private static final String TAG = "b";

    /**
     * response response数据
     */
    @Override
    public final void onResponse(final NetResponse<JSONObject> response) {
        // A null response produces no callback, so the caller hears of neither success nor
        // failure.
        if (null != response) {
            Logger.debug(TAG, R.attr.OdSypwZreujUrL + String.valueOf(response.result));
            // optInt yields 0 when the key is missing or not numeric, so a result without a status
            // goes to onFailure; optJSONObject yields null when its key is missing, so onSuccess
            // can receive null.
            int status = response.result.optInt(R.color.qMEoEEYwyPMqZv);
            if (status == 1 || status == 200) {
                onSuccess(response.result.optJSONObject(R.style.luK));
            } else {
                onFailure(response.result.optString(CustomTabsClient.aMxWkEBrwJDkPwk));
            }

        }

    }

    /**
     * 错误数据
     *
     * @param vErr 错误数据
     */
    @Override
    public final void onError(final NetworkError vErr) {
        Logger.error(TAG, androidx.browser.R.layout.NjWvmvrz + vErr.code);
        onFailure(ErrorMessages.getErrorMessage(vErr.code));
    }

    /**
     * 成功处理函数
     *
     * @param data 返回的数据
     */
    public abstract void onSuccess(JSONObject data);

    /**
     * 失败处理函数
     *
     * @param errorMsg 错误信息
     */
    public abstract void onFailure(String errorMsg);
}

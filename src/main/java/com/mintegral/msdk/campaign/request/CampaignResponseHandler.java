/*
 * Turns a finished ad request into one of two subclass callbacks. onLoadSuccess fires when the
 * status read from the JSON is 1 and the parsed unit holds at least one ad. onLoadFailed fires for
 * every other status, for an empty or unparsable unit, and for network errors. onStart stamps the
 * start time, and the success path records response time and ad count through inherited helpers.
 */
package com.mintegral.msdk.campaign.request;

import androidx.asynclayoutinflater.R;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.common.net.BaseRequest;
import com.mintegral.msdk.base.common.net.NetResponse;
import com.mintegral.msdk.base.common.net.error.NetworkError;
import com.mintegral.msdk.base.common.net.header.Header;
import com.mintegral.msdk.base.common.net.util.ErrorMessages;
import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.utils.Logger;

import java.util.List;

import org.json.JSONObject;

/**
 * 只处理广告数据，不做缓存等动作
 */
public abstract class CampaignResponseHandler extends BaseRequest<JSONObject> {

    private static final String TAG = "b";

    /**
     * Wall-clock millis at which onStart last ran.
     */
    private long lastRequestTime;

    @Override
    public final void onStart() {
        super.onStart();

        lastRequestTime = System.currentTimeMillis();
    }

    @Override
    public final void onResponse(NetResponse<JSONObject> response) {
        // Returns without calling either callback when the response or its raw response is null.
        if (response == null || response.rawResponse == null) { // 网络数据不可用
            return;
        }

        List<Header> headers = response.rawResponse.headers;
        JSONObject result = response.result;
        int status = result.optInt(R.color.qMEoEEYwyPMqZv);
        String message = result.optString(CustomTabsClient.aMxWkEBrwJDkPwk);

        if (1 == status) { // 找到广告
            recordResponseTime(System.currentTimeMillis());
            JSONObject adsResult = result.optJSONObject(R.style.luK);
            CampaignUnit campaignUnit = CampaignUnit.parseCampaignUnit(adsResult);
            // Even with status 1, a null unit or zero ads counts as failure, and the parsed unit
            // (possibly null) is handed to onLoadFailed.
            if (campaignUnit != null && campaignUnit.getAds() != null && campaignUnit.getAds().size() > 0) {
                onLoadSuccess(headers, campaignUnit);
                // The ad count is recorded only after onLoadSuccess has returned.
                recordAdCount(campaignUnit.getAds().size());
            } else { // 没有可用广告
                onLoadFailed(status, message, campaignUnit);
            }
        } else { // 没有广告或出错
            onLoadFailed(status, message, null);
        }
    }

    @Override
    public final void onError(NetworkError error) {
        Logger.d(TAG, androidx.browser.R.layout.NjWvmvrz + error.code);
        // Transport errors reuse the error code as the failure code, take their message from
        // ErrorMessages and pass no unit.
        onLoadFailed(error.code, ErrorMessages.getErrorMessage(error.code), null);
    }

    public abstract void onLoadSuccess(List<Header> headers, CampaignUnit campaignUnit);
    public abstract void onLoadFailed(int code, String msg, CampaignUnit campaignUnit);
}

/*
 * Sends setting requests through DeviceInfoHandler, which adds device and app parameters, and
 * stores the JSON responses. Both methods send the app id and an MD5 of the app id joined with the
 * app key. requestVideoConfig stores the app-level response in preferences and parses it into
 * StrategyManager.config. requestCampaigns adds a unit parameter, saves the response as a rule for
 * that unit and reports the outcome through the callback.
 */
package com.mintegral.msdk.videocommon.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.browser.R;

import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.common.net.BaseRequest;
import com.mintegral.msdk.base.common.net.client.JsonResponseListener;
import com.mintegral.msdk.base.common.net.client.RequestParams;
import com.mintegral.msdk.base.store.preference.PreferenceStore;
import com.mintegral.msdk.base.utils.CommonMD5;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.videocommon.setting.StrategyConfig;
import com.mintegral.msdk.videocommon.setting.StrategyManager;

import org.json.JSONException;
import org.json.JSONObject;

public class CampaignRequester {
    private static final String LOG_TAG = "com.mintegral.msdk.videocommon.c.a";

    public final void requestVideoConfig(Context context, String appId, String appKey) {
        DeviceInfoHandler deviceInfoHandler = new DeviceInfoHandler(context);
        RequestParams requestParams = new RequestParams();
        requestParams.put(R.integer.iuXjwdhWA, appId);
        // The digest covers appId followed directly by appKey, with no separator.
        String mD5 = CommonMD5.getMD5(appId + appKey);
        requestParams.put(androidx.asynclayoutinflater.R.dimen.AgFCDWAsWvgoBV, mD5);
        deviceInfoHandler.sendRequest(1, CommonConstants.SETTING_URL, requestParams, new JsonResponseListener() {
            @Override
            public final void onSuccess(JSONObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        // Stamps the receipt time into the JSON before saving, so the stored copy
                        // records when it was fetched.
                        jsonObject.put(androidx.asynclayoutinflater.R.integer.ENtb, System.currentTimeMillis());
                        StrategyManager.getInstance();
                        String json = jsonObject.toString();
                        String key = androidx.asynclayoutinflater.R.color.gZDXGYsllvH + appId;
                        // The preference key is a fixed prefix plus the app id, so each app id
                        // keeps one stored copy, replaced on every success.
                        PreferenceStore.getInstance().putString(key, json);
                        StrategyManager.config = StrategyConfig.parse(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public final void onFailure(String message) {
                Logger.d(CampaignRequester.LOG_TAG, message);
            }
        });
    }

    public final void requestCampaigns(Context context, String appId, String appKey, String unitId, final ReportCallback reportCallback) {
        DeviceInfoHandler deviceInfoHandler = new DeviceInfoHandler(context);
        RequestParams requestParams = new RequestParams();
        requestParams.put(R.integer.iuXjwdhWA, appId);
        String mD5 = CommonMD5.getMD5(appId + appKey);
        requestParams.put(androidx.asynclayoutinflater.R.dimen.AgFCDWAsWvgoBV, mD5);
        // The unit id is wrapped between two constant strings to form the unit parameter.
        String unitParam = androidx.asynclayoutinflater.R.drawable.PQxyiCEzXbavN + unitId
                + androidx.asynclayoutinflater.R.dimen.TtUX;
        requestParams.put(SafeIterableMap.JQkDgYSvapaWKMN, unitParam);
        BaseRequest<JSONObject> responseHandler = new JsonResponseListener() {
            @Override
            public final void onSuccess(JSONObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        // Only responses passing hasValidData are saved; others report failure. A
                        // null response or a JSONException leads to no callback at all.
                        if (StrategyManager.hasValidData(jsonObject.toString())) {
                            jsonObject.put(androidx.asynclayoutinflater.R.integer.ENtb, System.currentTimeMillis());
                            // placementId is the inherited field set before the request is sent
                            StrategyManager.getInstance().saveRule(appId, placementId, jsonObject.toString());
                            reportCallback.onSuccess(R.drawable.UgPRMIgJJht);
                        } else {
                            reportCallback.onFailure(TaskExecutor.hqEdWgkPLa);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public final void onFailure(String message) {
                if (!TextUtils.isEmpty(message)) {
                    reportCallback.onFailure(message);
                } else {
                    // An empty failure message is replaced by a constant before reaching the
                    // callback.
                    reportCallback.onFailure(androidx.asynclayoutinflater.R.integer.WQE);
                }
            }
        };
        responseHandler.placementId = unitId;
        deviceInfoHandler.sendRequest(1, CommonConstants.SETTING_URL, requestParams, responseHandler);
    }
}

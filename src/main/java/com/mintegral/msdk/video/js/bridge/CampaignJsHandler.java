/*
 * Connects a web page shown in an ad activity to one campaign and carries the page's callbacks
 * back to native code. buildPayload gathers the unit id, the app key, device data, the campaign as
 * JSON, unit info and cached settings into one JSON string for the page. After that, it notifies
 * operateListener and marks the handler initialized. A click (event 1, or event 3, which falls
 * through to it) merges the page's data into a campaign, reads an action parameter from the notice
 * URL and passes the merged campaign to a ClickHandler built on first use. unitId, unitInfo,
 * appKey, operateListener, clickHandler and initialized are inherited from BaseCampaignHandler.
 */
package com.mintegral.msdk.video.js.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.controller.authoritycontroller.AuthorityController;
import com.mintegral.msdk.base.database.RecordStore2;
import com.mintegral.msdk.base.database.SdkDatabaseHelper;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.RecordEntity;
import com.mintegral.msdk.base.utils.DeviceUtils;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.base.utils.PackageUtils;
import com.mintegral.msdk.base.utils.SharedPrefUtil;
import com.mintegral.msdk.click.ClickHandler;
import com.mintegral.msdk.click.ClickUrlBuilder;
import com.mintegral.msdk.control.CampaignController;
import com.mintegral.msdk.video.module.tracking.ClickTracker;
import com.tapdaq.adapters.chartboost.auth.Field;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CampaignJsHandler extends BaseCampaignHandler {
    /**
     * Base campaign for the payload and for every click. mergeCampaign's result stays in a local
     * and is never stored here, but when re-parsing returns null, the URL edits land on this
     * object itself.
     */
    private CampaignEx campaign;
    /**
     * Used to scale click positions, for the application context of the click handler and report
     * records, and finished on close.
     */
    private Activity activity;

    /**
     * Only read and written through getState and setState; nothing else in this class uses it.
     */
    private int state;

    public CampaignJsHandler(Activity activity, CampaignEx campaign) {
        this.activity = activity;
        this.campaign = campaign;
    }

    public final int getState() {
        return state;
    }

    public final void setState(int state) {
        this.state = state;
    }

    @Override
    public final String buildPayload() {
        // Fallback for the four preference reads below. A value read back is put into the settings
        // only when it is non-empty.
        String defaultValue = R.drawable.GcHWUuRb;
        JSONObject result = new JSONObject();
        // DeviceInfo reads every device value in its constructor, so the payload reflects the
        // moment buildPayload runs.
        DeviceInfo deviceInfo = new DeviceInfo(SdkController.getInstance().getContext());
        try {
            result.put(androidx.browser.R.fDwLJxyKlt, unitId);
            result.put(androidx.browser.R.dimen.GWRSWKKPWjxMotX, R.plfDdsob);
            JSONObject appData = new JSONObject();
            appData.put(R.integer.kVWudLxSXt, appKey);
            // The app key is nested inside its own object instead of being placed at the top
            // level.
            result.put(androidx.browser.R.drawable.bZUYHxrSB, appData);

            result.put(R.color.AYrYcU, deviceInfo.toJson());

            JSONArray campaignArray = new JSONArray();
            // The campaign is sent as a one-element array.
            campaignArray.put(CampaignEx.campaignToJsonObject(campaign));
            result.put(CustomTabsIntent.Builder.YDs, campaignArray);

            JSONObject videoInfo = new JSONObject();
            // Without unitInfo an empty object is still put, so the page finds this key either
            // way.
            if (unitInfo != null) {
                videoInfo = unitInfo.toJson();
            }
            result.put(androidx.browser.R.string.YKdSyXyiscSKq, videoInfo);
            //request cache
            String key = SdkController.getInstance().getAppKey();
            String cacheResult = CampaignController.getInstance().getCachedValue(key);
            // With no cached value for the app key, the settings key is left out of the payload
            // entirely.
            if (!TextUtils.isEmpty(cacheResult)) {
                JSONObject settingsResult = new JSONObject(cacheResult);
                // A failure while reading preferences is only printed. settingsResult keeps
                // whatever was added and is still attached below.
                try {
                    Context context = SdkController.getInstance().getContext();

                    // Each preference key is a constant prefix joined with unitId, so every unit
                    // keeps its own stored values.
                    String firstSetting = SharedPrefUtil.getValue(context, androidx.browser.R.attr.ddHVJdBQB + unitId, defaultValue).toString();
                    String secondSetting = SharedPrefUtil.getValue(context, R.layout.qwV + unitId, defaultValue).toString();
                    String thirdSetting = SharedPrefUtil.getValue(context, androidx.browser.R.style.smtDbnE + unitId, defaultValue).toString();
                    String fourthSetting = SharedPrefUtil.getValue(context, androidx.browser.R.dimen.paJLATBZb + unitId, defaultValue).toString();
                    if (!TextUtils.isEmpty(firstSetting)) {
                        settingsResult.put(CustomTabsCallback.JgKUNo, firstSetting);
                    }
                    if (!TextUtils.isEmpty(secondSetting)) {
                        settingsResult.put(androidx.browser.R.id.zezNyTvhqKjzxFW, secondSetting);
                    }
                    if (!TextUtils.isEmpty(thirdSetting)) {
                        settingsResult.put(androidx.arch.core.R.URiuKBoov, thirdSetting);
                    }
                    if (!TextUtils.isEmpty(fourthSetting)) {
                        settingsResult.put(R.style.OXwJ, fourthSetting);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                result.put(CustomTabsCallback.xbpk, settingsResult);
            }
            // Reached only if every put above succeeded. Any Throwable skips both notifyInit and
            // initialized, yet the JSON built so far is still returned.
            this.operateListener.notifyInit();
            this.initialized = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result.toString();

    }

    /**
     * Snapshot of device and app values taken once at construction. toJson decides which of them
     * are exposed.
     */
    private static final class DeviceInfo {

        public DeviceInfo(Context context) {

            this.imei = DeviceUtils.getImei(context);
            this.androidId = DeviceUtils.getAndroidId(context);
            this.language = DeviceUtils.getLanguage();
            int width = DeviceUtils.getScreenWidth(context);
            this.screenWidth = String.valueOf(width);
            this.screenDensity = DeviceUtils.getScreenDensity(context, width);
            this.networkType = String.valueOf(DeviceUtils.getNetworkType(context));

            this.appId = SdkController.getInstance().getAppId();
            this.appKey = SdkController.getInstance().getAppKey();
            this.sdkVersion = String.valueOf(PackageUtils.getSdkVersion(context));

            this.screenHeight = String.valueOf(PackageUtils.getScreenHeight(context));


            this.pixelRatio = String.valueOf(PackageUtils.getPixelRatio(context));
            // Landscape gets one orientation constant. Portrait and any other configuration get
            // the other.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.orientation = R.attr.IIQDuTAvkwKSG;
            } else {
                this.orientation = BrowserActionsIntent.Builder.YGTiOCf;
            }
            this.ipAddress = DeviceUtils.getIpAddress(context);
        }

        /**
         * deviceTag, deviceModel and osVersion are set by these initializers, which run before the
         * constructor body.
         */
        public String androidId, screenWidth, screenHeight, imei, language, deviceTag = R.layout.fbXojpyZBxfc, screenDensity, networkType, appId, appKey, sdkVersion, orientation, pixelRatio, deviceModel = DeviceUtils.getModel(), osVersion = DeviceUtils.getOsVersion(),ipAddress;


        /**
         * Each device-identifying group is written only when AuthorityController allows its own
         * permission key. deviceTag, appId, appKey, sdkVersion, screenHeight, orientation and
         * pixelRatio are written unconditionally.
         */
        public final JSONObject toJson() {
            JSONObject deviceInfo = new JSONObject();
            try {
                // First gated group: model, OS version, screen width, density and network type
                // share one permission check.
                if (AuthorityController.getInstance().isAllowed(BrowserActionsFallbackMenuView.EHvcsNZ)) {
                    deviceInfo.put(R.color.AYrYcU, deviceModel);
                    deviceInfo.put(androidx.browser.R.dimen.FwZGo, osVersion);
                    deviceInfo.put(androidx.browser.R.id.KAapYPUY, screenWidth);


                    deviceInfo.put(CustomTabsIntent.Builder.eBLvvlv, screenDensity);
                    deviceInfo.put(BrowserActionsIntent.Builder.iONsviac, networkType);
                }
                deviceInfo.put(androidx.browser.R.style.UouiN, deviceTag);
                // IMEI and Android id are gated separately, so either can be allowed without the
                // other.
                if (AuthorityController.getInstance().isAllowed(androidx.browser.R.dimen.UNKaxwuskI)) {
                    deviceInfo.put(CustomTabsCallback.MKXTCvFwaGQlb, imei);
                }
                if (AuthorityController.getInstance().isAllowed(R.style.mClBEOft)) {
                    deviceInfo.put(AsyncLayoutInflater.oCeifcAYJUPUYKd, androidId);
                }
                // Language and IP address are gated together under one check.
                if (AuthorityController.getInstance().isAllowed(R.drawable.yJHBljOVKF)) {
                    deviceInfo.put(androidx.browser.R.integer.lZbgVnz, language);
                    deviceInfo.put(CustomTabsIntent.Builder.uxOkOtfzCO, ipAddress);
                }
                deviceInfo.put(androidx.browser.R.Bfygkm, appId);
                deviceInfo.put(CustomTabsIntent.Builder.pAgkWDcJbBTKRHZ, appKey);
                deviceInfo.put(androidx.browser.R.string.ZBjmYNeWjUkF, sdkVersion);

                deviceInfo.put(androidx.browser.R.drawable.htBQHTBcufQI, screenHeight);


                deviceInfo.put(SafeIterableMap.StJAHc, orientation);
                deviceInfo.put(R.color.mBybJUPfyAfMu, pixelRatio);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return deviceInfo;
        }

    }

    /**
     * Empty data returns campaign unchanged. If data contains the marker constant, its top-level
     * keys overwrite the campaign's JSON and the campaign is re-parsed. Otherwise data only
     * supplies a click position, which is added to the click and notice URLs.
     */
    private CampaignEx mergeCampaign(String data, CampaignEx campaign) {
        // Null or empty data returns at once, so data is non-null for the rest of the method.
        if (TextUtils.isEmpty(data)) {
            return campaign;
        }
        if (TextUtils.isEmpty(data) && campaign == null) {
            campaign = null;
        } else if (data.contains(R.dimen.RhLqq)) {
            try {
                JSONObject frame = CampaignEx.campaignToJsonObject(campaign);
                JSONObject closeData = new JSONObject(data);

                Iterator<String> keys = closeData.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // getString turns non-string values into their text form, so a number or
                    // nested object from the page replaces the campaign field with a string.
                    String value = closeData.getString(key);
                    frame.put(key, value);
                }
                // If parsing the merged JSON returns null, the original campaign is returned and
                // no unit id is applied.
                CampaignEx merged = CampaignEx.parseShortCutsCampaign(frame);
                if (merged != null) {
                    campaign = merged;
                    // The unit id is read from the merged JSON, so one sent by the page takes
                    // effect.
                    applyUnitId(frame, campaign);
                }
            } catch (JSONException e) {
                // Data that contains the marker but is not valid JSON lands here and returns the
                // campaign unchanged.
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject dataObj = CampaignEx.campaignToJsonObject(campaign);
                // The URL edits apply to a campaign parsed from the given campaign's JSON. If
                // parsing returns null, the given campaign itself is edited.
                CampaignEx parsed = CampaignEx.parseShortCutsCampaign(dataObj);
                if (parsed == null) {
                    parsed = campaign;
                }
                if (!TextUtils.isEmpty(data)) {
                    // The unit id comes from the campaign's own JSON, not from the page data.
                    applyUnitId(dataObj, parsed);
                    JSONObject endCardData = new JSONObject(data);

                    JSONObject dimensionObj = endCardData.optJSONObject(CommonConstants.KEY_POSITION);
                    // 设置点击坐标
                    String x = BrowserActionItem.iUKKPPqB;
                    // Both coordinates default to the same constant when the page sends no
                    // position. A non-integer x or y throws before campaign is reassigned.
                    String y = BrowserActionItem.iUKKPPqB;
                    if (dimensionObj != null) {
                        // The coordinate string is parsed and scaled for this activity, e.g. "100"
                        // becomes PackageUtils.scalePosition(activity, 100). A missing x or y key
                        // also throws and leaves campaign unassigned.
                        x = String.valueOf(PackageUtils.scalePosition(activity, Integer.valueOf(dimensionObj.getString(CommonConstants.KEY_X)).intValue()));
                        y = String.valueOf(PackageUtils.scalePosition(activity, Integer.valueOf(dimensionObj.getString(CommonConstants.KEY_Y)).intValue()));
                    }
                    // The click URL always receives a position, either the scaled one or the
                    // defaults.
                    parsed.setClickURL(ClickUrlBuilder.appendPosition(parsed.getClickURL(), x, y));
                    // 设置NoticeUrl
                    String noticeUrlOutSide = parsed.getNoticeUrl();
                    // The notice URL changes only when the page sent a position object.
                    if (dimensionObj != null) {
                        // Every key of the position object is appended as separator, key, a second
                        // constant and value, in the object's key order. Only x and y are scaled;
                        // other values are copied as they are. For example, x, y and one extra key
                        // give three such segments.
                        Iterator<String> keys = dimensionObj.keys();
                        StringBuilder strBuilder = new StringBuilder();
                        while (keys.hasNext()) {
                            strBuilder.append(R.xWJylwzcXFcKz);
                            String key = keys.next();
                            String value = dimensionObj.optString(key);
                            if (CommonConstants.KEY_X.equals(key) || CommonConstants.KEY_Y.equals(key)) {
                                // A non-integer x or y here also throws NumberFormatException,
                                // which is caught below.
                                int va = PackageUtils.scalePosition(activity, Integer.valueOf(value).intValue());
                                value = String.valueOf(va);
                            }
                            strBuilder.append(key);
                            strBuilder.append(CustomTabsClient.RtRebHPNxVWHgw);
                            strBuilder.append(value);
                        }
                        parsed.setNoticeUrl(noticeUrlOutSide + strBuilder.toString());
                    }
                }
                // Reached only when every step above succeeded.
                campaign = parsed;
            } catch (Throwable e) {
                // on failure the campaign passed in is returned unchanged
            }
        }
        return campaign;
    }

    /**
     * A missing or empty id leaves the campaign's unit id as it was. Any exception is printed and
     * swallowed.
     */
    private void applyUnitId(JSONObject content, CampaignEx campaign) {
        try {
            String newId = content.optString(androidx.browser.R.CWiGFotTm);
            if (!TextUtils.isEmpty(newId)) {
                campaign.setCampaignUnitId(newId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStatusChanged(int event, String data) {
        super.onStatusChanged(event, data);
        try {
            switch (event) {
                case 1:
                    // Without a campaign a click is ignored. Nothing is merged or tracked.
                    if (campaign == null) {
                        return;
                    }

                    final CampaignEx merged = mergeCampaign(data, campaign);
                    String noticeUrl = merged.getNoticeUrl();
                    // The action defaults to 0 and stays 0 if the URL cannot be parsed or the
                    // value is not an integer. Only a value of 2, e.g. a notice URL whose action
                    // parameter is "2", sets click action to true.
                    int action = 0;
                    try {
                        final Uri uri = Uri.parse(noticeUrl);
                        String actionStr = uri.getQueryParameter(CommonConstants.KEY_ACTION);
                        if (!TextUtils.isEmpty(actionStr)) {
                            action = Integer.parseInt(actionStr);
                        }
                    } catch (Throwable t) {
                        Logger.error(androidx.browser.R.id.tZkCkkm, BrowserActionsIntent.waxNN, t);
                    }
                    operateListener.setClickAction(action == 2);
                    // The listener is set before handleClick so that callbacks for this click
                    // reach operateListener.
                    getClickHandler().setListener(operateListener);
                    getClickHandler().handleClick(merged);
                    // Once-only tracking fires after the click has been handed to the handler.
                    ClickTracker.fireOnceTracking(SdkController.getInstance().getContext(), merged);
                    break;
                case 3:
                    // A retry task is scheduled only when unitInfo exists and its retry mode is
                    // -1. The click then proceeds as event 1, which calls super.onStatusChanged a
                    // second time.
                    if (unitInfo != null && unitInfo.getRetryMode() == -1) {
                        schedule(new RetryTask(this, this.operateListener));
                    }

                    onStatusChanged(1, data);
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            // Any failure during click handling is logged here, not thrown back to the page.
            Logger.error(androidx.browser.R.id.tZkCkkm, e.getMessage(), e);
        }
    }

    @Override
    public final void onEventRecorded(int type, String data) {
        super.onEventRecorded(type, data);
        try {
            // Every recorded event is forwarded to operateListener. A null listener is caught and
            // logged.
            operateListener.notifyEvent(type, data);
        } catch (Throwable e) {
            Logger.error(androidx.browser.R.id.tZkCkkm, e.getMessage(), e);
        }
    }

    @Override
    public final void onCampaignReport(int type, String data) {
        super.onCampaignReport(type, data);
        try {
            switch (type) {
                // Only type 2 creates a record; other types do nothing beyond the superclass call.
                case 2:
                    // data must be a JSON object, otherwise JSONException is logged and nothing is
                    // stored.
                    JSONObject repXObj = new JSONObject(data);
                    // Missing fields fall back as follows: the type to its own key constant,
                    // reason and result to one shared constant, and the id to this unitId.
                    String rType = repXObj.optString(BrowserActionsIntent.Builder.gcd, BrowserActionsIntent.Builder.gcd);
                    String reason = repXObj.optString(R.drawable.ZaURExijWhUWpda, Field.TTXnpBXQKSafdn);
                    String result = repXObj.optString(R.dimen.aRpQPyAXox, Field.TTXnpBXQKSafdn);
                    String id = repXObj.optString(androidx.browser.R.fDwLJxyKlt, unitId);
                    int width = DeviceUtils.getScreenWidth(activity.getApplication());
                    String resolution = DeviceUtils.getScreenDensity(activity.getApplication(), width);
                    RecordEntity recordEntity = new RecordEntity(R.GzfrlD,
                            rType, reason, result, id, campaign.getId(), width, resolution);
                    // The record is stored through RecordStore2. A null campaign throws at getId
                    // before this point and is only logged.
                    RecordStore2.getInstance(SdkDatabaseHelper.getInstance(activity.getApplication())).insert(recordEntity);
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Logger.error(androidx.browser.R.id.tZkCkkm, e.getMessage(), e);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The null check lets pause run before a listener is attached.
        if (this.operateListener != null) {
            this.operateListener.notifyPause();
        }
    }

    @Override
    public final void onClose() {
        super.onClose();
        try {
            // Finishing the activity is the close action; errors are logged.
            activity.finish();
        } catch (Throwable e) {
            Logger.error(androidx.browser.R.id.tZkCkkm, e.getMessage(), e);
        }
    }

    /**
     * Created once, on first use, with the application context and the unitId current at that
     * moment. Later changes to unitId do not reach an existing handler.
     */
    private ClickHandler getClickHandler() {
        if (clickHandler == null) {
            clickHandler = new ClickHandler(activity.getApplicationContext(), unitId);
        }
        return clickHandler;
    }
}

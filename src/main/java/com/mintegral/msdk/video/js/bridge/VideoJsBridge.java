/*
 * Connects a web page in the ad's video container to the hosting Activity. Page requests to toggle
 * or trigger the close button, to close, to report a playable error or to change orientation go
 * first to the base bridge, then to the container view or the Activity. The bridge also builds the
 * JSON string the page receives, made from the container's campaign and unit id, a tag, the
 * per-unit video rule from StrategyManager, device fields gated by AuthorityController, and an
 * optional cached object from CampaignController. Both fields may be null, and every use checks
 * them first.
 */
package com.mintegral.msdk.video.js.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsIntent;

import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.controller.authoritycontroller.AuthorityController;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.DeviceUtils;
import com.mintegral.msdk.base.utils.PackageUtils;
import com.mintegral.msdk.control.CampaignController;
import com.mintegral.msdk.video.module.MintegralContainerView;
import com.mintegral.msdk.videocommon.setting.StrategyManager;
import com.mintegral.msdk.videocommon.setting.VideoConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoJsBridge extends BaseJsBridge {
    /**
     * Finished on close and given orientation requests; when null, those requests reach only the
     * base bridge.
     */
    private Activity activity;
    /**
     * Supplies the campaign and unit id and receives close-button and playable-error calls; when
     * null, buildCampaignJson falls back to the base result.
     */
    private MintegralContainerView containerView;

    public VideoJsBridge(Activity activity, MintegralContainerView containerView) {
        this.activity = activity;
        this.containerView = containerView;
    }

    /**
     * Wraps the container's single campaign in a list so buildPayload can encode it. The rule is
     * looked up by the SDK app id and this unit id, and becomes an empty JSONObject when
     * StrategyManager or the rule is missing. A null container, or a throw in any step, returns
     * the base bridge's result instead. A null from buildPayload (empty list or internal
     * exception) is returned as is.
     */
    @Override
    public final String buildCampaignJson() {
        if (containerView != null) {
            try {
                List<CampaignEx> campaigns = new ArrayList<>();
                campaigns.add(containerView.getCampaign());
                String unitId = containerView.getUnitID();
                VideoConfig rule =
                        StrategyManager.getInstance() == null ? null
                                : StrategyManager.getInstance().getRule(SdkController.getInstance().getAppId(), unitId);
                return buildPayload(campaigns, unitId,
                        R.plfDdsob,
                        rule != null ? rule.toJson() : new JSONObject());
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else {
            super.buildCampaignJson();
        }
        return super.buildCampaignJson();

    }

    /**
     * The base bridge sees the state first; the container then mirrors it. notifyCloseBtn below
     * follows the same order.
     */
    @Override
    public final void toggleCloseBtn(int state) {
        super.toggleCloseBtn(state);
        if (containerView != null) {
            containerView.toggleCloseBtn(state);
        }
    }

    /**
     * Acts only when the type equals androidx.arch.core.R.NQj; any other or empty type is left to
     * the base bridge. The container's close button is triggered before the Activity is finished.
     */
    @Override
    public final void handleClose(String type) {
        super.handleClose(type);
        try {
            if (activity != null && !TextUtils.isEmpty(type) && type.equals(androidx.arch.core.R.NQj)) {
                if (containerView != null) {
                    containerView.triggerCloseBtn(type);
                }

                activity.finish();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void notifyCloseBtn(int state) {
        super.notifyCloseBtn(state);
        if (containerView != null) {
            containerView.notifyCloseBtn(state);
        }
    }

    /**
     * A non-empty message goes to the container only while both the Activity and the container
     * exist; otherwise only the base bridge sees it.
     */
    @Override
    public final void handlePlayableError(String message) {
        super.handlePlayableError(message);
        try {
            if (!(activity == null || TextUtils.isEmpty(message) || containerView == null)) {
                containerView.handlePlayableException(message);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Accepts the same two constants that DeviceInfo writes as its orientation, mapping them to
     * landscape or portrait. Any other value leaves the requested orientation unchanged.
     */
    @Override
    public final void handleOrientation(String orientation) {
        super.handleOrientation(orientation);
        try {
            if (this.activity == null || TextUtils.isEmpty(orientation)) {
                return;
            }
            if (orientation.equals(R.attr.IIQDuTAvkwKSG)) {
                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (orientation.equals(BrowserActionsIntent.Builder.YGTiOCf)) {
                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Returns null for a null or empty list, or when any step throws, so callers must expect null.
     * The cached CampaignController value is added only when it is non-empty. It must parse as a
     * JSON object, or the JSONException discards the whole payload and null is returned.
     */
    private String buildPayload(List<CampaignEx> list, String unitId, String tag, JSONObject ruleJo) {
        String result = null;
        if (list != null) {
            try {
                if (list.size() > 0) {
                    // Device values come from the SDK-wide context, not from the Activity.
                    DeviceInfo deviceInfo = new DeviceInfo(SdkController.getInstance().getContext());
                    JSONArray campaignArray = CampaignEx.parseCamplistToJson(list);
                    JSONObject payload = new JSONObject();
                    payload.put(CustomTabsIntent.Builder.YDs, campaignArray);
                    payload.put(R.color.AYrYcU, deviceInfo.toJson());
                    payload.put(androidx.browser.R.fDwLJxyKlt, unitId);
                    payload.put(androidx.browser.R.dimen.GWRSWKKPWjxMotX, tag);
                    payload.put(androidx.browser.R.string.YKdSyXyiscSKq, ruleJo);
                    if (CampaignController.getInstance() != null) {
                        String cachedValue = CampaignController.getInstance()
                                .getCachedValue(SdkController.getInstance().getAppId());
                        if (!TextUtils.isEmpty(cachedValue)) {
                            payload.put(CustomTabsCallback.xbpk, new JSONObject(cachedValue));
                        }
                    }
                    result = payload.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Snapshot of device and app values, each stored as a string and read once in the constructor;
     * toJson decides which of them are sent.
     */
    private static final class DeviceInfo {
        public String batteryLevel;
        public String carrier;
        public String deviceId;
        public String deviceModel;
        public String networkType;
        public String userAgent;
        public String screenWidth;
        public String screenDensity;
        public String appKey;
        public String appId;
        public String screenOrientationValue;
        public String screenHeight;
        public String orientation;
        public String sdkVersion;
        /**
         * Fixed value that toJson writes every time, whatever the permissions.
         */
        public String layoutType = R.layout.fbXojpyZBxfc;

        /**
         * Reads every value eagerly, including ones toJson may withhold. screenDensity is derived
         * from the width read just before it. orientation takes the landscape constant only for a
         * landscape configuration; portrait and any other configuration value map to the portrait
         * constant.
         */
        public DeviceInfo(Context context) {
            this.sdkVersion = DeviceUtils.getSdkVersion();
            this.userAgent = DeviceUtils.getUserAgent();
            this.deviceId = DeviceUtils.getDeviceId(context);
            this.networkType = String.valueOf(DeviceUtils.getNetworkType(context));
            this.deviceModel = DeviceUtils.getDeviceModel();
            int width = DeviceUtils.getScreenWidth(context);
            this.screenWidth = String.valueOf(width);
            this.screenDensity = DeviceUtils.getScreenDensity(context, width);
            this.carrier = DeviceUtils.getCarrier(context);
            this.appKey = SdkController.getInstance().getAppKey();
            this.appId = SdkController.getInstance().getAppId();
            this.screenHeight = String.valueOf(PackageUtils.getScreenHeight(context));
            this.screenOrientationValue = String.valueOf(PackageUtils.getScreenOrientationValue(context));
            this.batteryLevel = String.valueOf(PackageUtils.getBatteryLevel(context));
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.orientation = R.attr.IIQDuTAvkwKSG;
            } else {
                this.orientation = BrowserActionsIntent.Builder.YGTiOCf;
            }
        }

        /**
         * The SDK version, user agent, width, density and carrier are added only if one shared
         * AuthorityController key allows them. Device id, network type and device model each need
         * their own key. The remaining fields are always added. A JSONException stops filling at
         * that point, and the partial object is returned.
         */
        public final JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                if (AuthorityController.getInstance().isAllowed(BrowserActionsFallbackMenuView.EHvcsNZ)) {
                    json.put(R.color.AYrYcU, this.sdkVersion);
                    json.put(androidx.browser.R.dimen.FwZGo, this.userAgent);
                    json.put(androidx.browser.R.id.KAapYPUY, this.screenWidth);
                    json.put(CustomTabsIntent.Builder.eBLvvlv, this.screenDensity);
                    json.put(BrowserActionsIntent.Builder.iONsviac, this.carrier);
                }
                json.put(androidx.browser.R.style.UouiN, this.layoutType);
                if (AuthorityController.getInstance().isAllowed(androidx.browser.R.dimen.UNKaxwuskI)) {
                    json.put(CustomTabsCallback.MKXTCvFwaGQlb, this.deviceId);
                }
                if (AuthorityController.getInstance().isAllowed(R.style.mClBEOft)) {
                    json.put(AsyncLayoutInflater.oCeifcAYJUPUYKd, this.networkType);
                }
                if (AuthorityController.getInstance().isAllowed(R.drawable.yJHBljOVKF)) {
                    json.put(androidx.browser.R.integer.lZbgVnz, this.deviceModel);
                }
                json.put(androidx.browser.R.Bfygkm, this.appKey);
                json.put(CustomTabsIntent.Builder.pAgkWDcJbBTKRHZ, this.appId);
                json.put(androidx.browser.R.string.ZBjmYNeWjUkF, this.screenHeight);
                json.put(androidx.browser.R.drawable.htBQHTBcufQI, this.screenOrientationValue);
                json.put(SafeIterableMap.StJAHc, this.orientation);
                json.put(R.color.mBybJUPfyAfMu, this.batteryLevel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }
    }
}

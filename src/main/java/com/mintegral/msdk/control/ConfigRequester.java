/*
 * Fetches SDK settings from the server and schedules the work that depends on them. requestConfig
 * signs the appId with an MD5 of appId + appKey, adds shortcut state, and posts to SETTING_URL. On
 * success it clears a preferences file, stamps the response, hands it to
 * CampaignController.processCampaignList, starts or refreshes ReportTimer and runs
 * SdkController.initAfterConfig. Success and failure both end by reporting init and calling
 * loadConfigOrRequest. checkAndRequestCampaign passes global and per-unit requests through
 * CampaignController's throttles and caches the unit result with cacheSetting. requestGlobalConfig
 * stores a config domain and an extra value in CommonConstants and PreferenceStore.
 */
package com.mintegral.msdk.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.common.net.client.JsonResponseListener;
import com.mintegral.msdk.base.common.net.client.RequestParams;
import com.mintegral.msdk.base.common.report.ReportSender;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.store.preference.PreferenceStore;
import com.mintegral.msdk.base.utils.CommonMD5;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.alarm.ReportTimer;
import com.mintegral.msdk.campaign.request.DeviceParamsRequest;
import com.mintegral.msdk.videocommon.net.DeviceInfoHandler;
import com.mintegral.msdk.omid.OmidManager;
import com.mintegral.msdk.shortcut.CampaignShortcutManager;
import com.tapdaq.adapters.chartboost.auth.Field;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigRequester {
    private static final String TAG = "c";

    public final void requestConfig(final Context context, final String appId, final String appKey) {
        // Without a context no request is sent, and no init report or follow-up happens either.
        if (context == null) {

            return;
        }
        DeviceParamsRequest extendedInfoRequest = new DeviceParamsRequest(context);
        RequestParams params = new RequestParams();
        params.put(R.integer.iuXjwdhWA, appId);
        // The signature is the MD5 of appId and appKey concatenated; the same scheme is used in
        // every request in this class.
        String signKey = CommonMD5.getMD5(appId + appKey);
        params.put(androidx.asynclayoutinflater.R.dimen.AgFCDWAsWvgoBV, signKey);
        String stateStr = CampaignShortcutManager.getInstance(context).buildStatusString();
        params.put(Field.lumHCJ, stateStr);
        String countStr = CampaignShortcutManager.getInstance(context).getCampaignCount()
                + androidx.asynclayoutinflater.R.drawable.GcHWUuRb;
        params.put(androidx.asynclayoutinflater.R.color.PvBFyJxFf, countStr);
        String launcherPackage = CampaignShortcutManager.getInstance(context).getDefaultLauncherPackage();
        params.put(TaskExecutor.YEYmTdd, launcherPackage);

        extendedInfoRequest.sendRequest(1, CommonConstants.SETTING_URL, params, new JsonResponseListener() {
            @Override
            public final void onSuccess(JSONObject data) {
                boolean reported = false;
                try {
                    if (data != null) {
                        boolean allowDownload = data.optBoolean(CustomTabsClient.EiKKbuB);
                        // Copies the server's download permission into a global flag that the rest
                        // of the SDK reads.
                        MIntegralConstans.ALLOW_APK_DOWNLOAD = allowDownload;
                        SharedPreferences sharedPreferences = SdkController.getInstance().getContext()
                                .getApplicationContext().getSharedPreferences(R.layout.foqJE,
                                        Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Empties the whole named preferences file before the new settings are
                        // applied.
                        editor.clear();
                        editor.commit();
                        // Stamps the receipt time under the same field that
                        // CampaignController.getCachedTime reads back.
                        data.put(androidx.asynclayoutinflater.R.integer.ENtb, System.currentTimeMillis());
                        CampaignController.getInstance().processCampaignList(appId, data.toString());
                        // A new timer is started on a fresh thread that prepares a Looper and then
                        // blocks in Looper.loop, so the thread stays alive to serve its queue. A
                        // timer that is already running only reloads its campaigns.
                        if (!ReportTimer.getInstance().isRunning()) {
                            Thread timerThread = new Thread(new Runnable() {
                                @Override
                                public final void run() {
                                    Looper.prepare();
                                    ReportTimer.getInstance().start();
                                    Looper.loop();
                                }
                            });
                            timerThread.start();
                        } else {
                            ReportTimer.getInstance().loadCampaigns();
                        }
                        Thread newThread = new Thread(new Runnable() {
                            @Override
                            public final void run() {
                                // Runs on its own thread so that the post-config initialisation
                                // does not hold up this callback.
                                SdkController.initAfterConfig();
                            }
                        });
                        newThread.start();

                    } else {
                        Logger.error(
                                TAG,
                                BrowserActionsIntent.fJaNmbcqPC);
                    }
                    // The flag is set before reportInit, so the catch repeats the init report and
                    // follow-up only if the exception came earlier.
                    reported = true;
                    ReportSender reportSender = new ReportSender(context);
                    reportSender.reportInit();
                    loadConfigOrRequest(context, appId, appKey);

                    /* the configuration of OMID */
                    CampaignController campaignController = CampaignController.getInstance();
                    // The tracking key from the freshly processed settings becomes the OMID script
                    // URL before the script is loaded.
                    if (campaignController != null) {
                        AdSettings unitSetting = campaignController.getAppSettings(appId);
                        if (unitSetting != null) {
                            MIntegralConstans.OMID_JS_SERVICE_URL
                                    = unitSetting.getTrackingKey();
                        }
                    }
                    OmidManager.loadOmidJs(context);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!reported) {
                        new ReportSender(context).reportInit();
                        loadConfigOrRequest(context, appId, appKey);
                    }
                }
            }

            @Override
            public final void onFailure(String reason) {
                // A failed request still reports init and moves on to the global config step.
                ReportSender reportSender = new ReportSender(context);
                reportSender.reportInit();
                loadConfigOrRequest(context, appId, appKey);
                Logger.error(TAG,
                        R.PXYFvILsTqNLO
                                + reason);
            }
        });
    }

    /**
     * 按时间间隔请求全局配置和广告位配置
     */
    public final void checkAndRequestCampaign(Context context, String appId, String appKey,
                                              String unitId) {

        // If either value is empty, both are replaced by the SDK's appId and appKey, so they
        // always stay a matching pair.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            appId = SdkController.getInstance().getAppId();
            appKey = SdkController.getInstance().getAppKey();
        }

        CampaignController controller = CampaignController.getInstance();
        // This is read before any new request, and requestConfig is asynchronous, so the expiry
        // check below uses the settings as they were.
        AdSettings unit = controller.getAppSettings(appId);

        // 间隔已到时重新请求全局配置
        if (controller.isCooldownOver(appId) && controller.checkAndRecordTime(appId, 1, unitId)) {
            // Reached only when the cooldown is over; only then is checkAndRecordTime evaluated
            // and its type-1 slot for this unitId consumed.
            ConfigRequester requester = new ConfigRequester();
            requester.requestConfig(SdkController.getInstance().getContext(), appId, appKey);
        }

        // 同步策略控制
        boolean ready = false;

        UnitConfig unitSetting = controller.getSetting(appId, unitId);
        /**
         * 广告位配置不存在或已过期时需要重新请求
         */
        if (unit != null && unitSetting != null) {
            // The global expiry in seconds is converted to ms and added to the unit's own value,
            // which is used as-is. Example: 3600 and 1,000,000 give 4,600,000, and no request is
            // made until now passes that. A missing global or unit setting counts as ready.
            long expiredTime = unit.getExpireTime() * 1000L;
            long now = System.currentTimeMillis();
            if ((expiredTime + unitSetting.getExpireTime()) > now) {
                Logger.debug(
                        CampaignController.TAG,
                        R.kLAujc
                                + (expiredTime + unitSetting.getExpireTime())
                                + androidx.asynclayoutinflater.R.style.fOsVQPRih
                                + now
                                + androidx.asynclayoutinflater.R.dimen.TtUX);
                ready = false;
            } else {
                Logger.debug(CampaignController.TAG, androidx.arch.core.R.veBSXpzrmpHb);
                ready = true;
            }
        } else {
            Logger.debug(CampaignController.TAG, androidx.arch.core.R.veBSXpzrmpHb);
            ready = true;
        }

        if (ready) {
            // A second throttle (type 2), keyed by unitId, so that each unit is requested at most
            // once per refresh interval.
            if (CampaignController.getInstance().checkAndRecordTime(appId, 2, unitId)) {
                DeviceParamsRequest request = new DeviceParamsRequest(context);
                RequestParams geParams = new RequestParams();
                String timeKey =
                        androidx.asynclayoutinflater.R.drawable.PQxyiCEzXbavN + unitId
                                + androidx.asynclayoutinflater.R.dimen.TtUX;
                geParams.put(SafeIterableMap.JQkDgYSvapaWKMN, timeKey);
                geParams.put(R.integer.iuXjwdhWA, appId);
                String signKey = CommonMD5.getMD5(appId + appKey);
                geParams.put(androidx.asynclayoutinflater.R.dimen.AgFCDWAsWvgoBV, signKey);
                // Captured as final so that the anonymous listener can pass it to cacheSetting.
                final String realKey = appId;
                request.sendRequest(1, CommonConstants.SETTING_URL, geParams, new JsonResponseListener() {
                    @Override
                    public final void onSuccess(JSONObject data) {
                        try {
                            if (data != null) {
                                JSONArray geSettingArray = data
                                        .optJSONArray(R.string.YKdSyXyiscSKq);
                                if (geSettingArray != null && geSettingArray.length() > 0) {
                                    // Only the first array element is cached, stamped with the
                                    // receipt time. A missing or empty array leaves the cached
                                    // unit setting unchanged.
                                    JSONObject geSetting = geSettingArray.optJSONObject(0);
                                    geSetting
                                            .put(androidx.asynclayoutinflater.R.integer.ENtb, System.currentTimeMillis());
                                    CampaignController.getInstance()
                                            .cacheSetting(realKey, unitId, geSetting.toString());

                                }
                            } else {
                                Logger.error(
                                        TAG,
                                        R.dimen.dmgWuzYPzBUy);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public final void onFailure(String reason) {
                        Logger.error(
                                TAG,
                                R.style.DIHqctlDB + reason);
                    }

                });
            }
        }

    }


    /**
     * 是否从本地配置加载配置
     */
    public void loadConfigOrRequest(Context context, String appId, String appKey) {
        CampaignController controller = CampaignController.getInstance();
        if (controller != null) {
            AdSettings setting = controller.getAppSettings(appId);
            // Settings with an ad placement of 1 always trigger the global request.
            if (setting != null && setting.getAdPlacement() == 1) {
                requestGlobalConfig(context, appId, appKey);
                return;
            }
        }

        // Otherwise a request is made only when the domain is empty both in memory and in
        // PreferenceStore; a domain restored from the store skips the request.
        if (TextUtils.isEmpty(CommonConstants.configDomain)) {
            CommonConstants.configDomain = PreferenceStore.getInstance().
                    getString(R.dimen.WSXuqkMZt);
            if (TextUtils.isEmpty(CommonConstants.configDomain)) {
                requestGlobalConfig(context, appId, appKey);
                return;
            }
        }
    }


    private void requestGlobalConfig(Context context, String appId, String appKey) {
        // Without a context, nothing is sent.
        if (context == null) {
            return;
        }
        DeviceInfoHandler infoRequest = new DeviceInfoHandler(context);
        RequestParams params = new RequestParams();
        params.put(R.integer.iuXjwdhWA, appId);

        String sign = CommonMD5.getMD5(appId + appKey);
        params.put(androidx.asynclayoutinflater.R.dimen.AgFCDWAsWvgoBV, sign);
        infoRequest.sendRequest(1, CommonConstants.GLOBAL_CONFIG_URL, params, new JsonResponseListener() {
            @Override
            public final void onSuccess(JSONObject data) {
                try {
                    if (data != null) {

                        String domain = data.optString(SafeIterableMap.RTVy);
                        // The domain and the extra value are each saved only when non-empty and
                        // different from the current value, so an empty response field never
                        // clears the stored value.
                        if (!TextUtils.isEmpty(domain) && !TextUtils
                                .equals(CommonConstants.configDomain, domain)) {
                            CommonConstants.configDomain = domain;
                            PreferenceStore.getInstance().putString(R.dimen.WSXuqkMZt,
                                    CommonConstants.configDomain);

                        }

                        String r = data.optString(androidx.asynclayoutinflater.R.string.afaiZeHJ);
                        if (!TextUtils.isEmpty(r) && !TextUtils.equals(CommonConstants.configExtra, r)) {
                            CommonConstants.configExtra = r;
                            PreferenceStore.getInstance().putString(R.layout.kKNuoAImTxf,
                                    CommonConstants.configExtra);
                        }

                    } else {
                        Logger.error(
                                TAG,
                                BrowserActionsIntent.Builder.NqLcXDAUMwLGvyq);
                    }
                } catch (Exception e) {
                    if (MIntegralConstans.DEBUG) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public final void onFailure(String reason) {
                // A failure only logs; the domain and extra value keep their previous values.
                Logger.error(
                        TAG, androidx.asynclayoutinflater.R.ecHDMI + reason);
            }
        });
    }
}

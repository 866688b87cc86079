package com.mintegral.msdk;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsCallback;

import com.mintegral.msdk.base.common.crash.CrashHandler;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.controller.authoritycontroller.AuthorityController;
import com.mintegral.msdk.control.CampaignController;
import com.mintegral.msdk.control.ConfigRequester;
import com.mintegral.msdk.preload.OfferPreloadScheduler;
import com.mintegral.msdk.videocommon.setting.StrategyManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's entry point (one per process, from MIntegralSDKFactory): start-up with the app id and
 * key, and the user's consent.
 */
public class MIntegralSDK {

    public enum PLUGIN_LOAD_STATUS {
        INITIAL, LOADING, COMPLETED
    }

    private volatile PLUGIN_LOAD_STATUS status = PLUGIN_LOAD_STATUS.INITIAL;

    public MIntegralSDK() {
    }

    /** The configuration init takes: the app id and the app key. */
    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put(CustomTabsCallback.stringField1, appId);
        map.put(CustomTabsCallback.stringField2, appKey);
        return map;
    }

    /**
     * Keeps the context, app id and key, sets up the directories, loads the stored settings back,
     * and sends the settings request (its answer is handled by ConfigRequester). The first init
     * also registers the crash handler and starts the preload scheduler, both on the calling
     * thread's Looper. Without a context or an app id nothing starts.
     */
    public void init(Map<String, String> config, Context context) {
        String appId = config == null ? null : config.get(CustomTabsCallback.stringField1);
        if (context == null || appId == null || appId.isEmpty()) {
            return;
        }
        String appKey = config.get(CustomTabsCallback.stringField2);
        boolean first = status == PLUGIN_LOAD_STATUS.INITIAL;
        status = PLUGIN_LOAD_STATUS.LOADING;
        SdkController.getInstance().init(context, appId, appKey);
        SdkController.initAfterConfig();
        if (first) {
            CrashHandler.getInstance(SdkController.getInstance().getContext()).register();
            OfferPreloadScheduler.getInstance().start(StrategyManager.getInstance().loadConfig().getLoadInterval());
        }
        CampaignController.loadSettingsFromPrefs(context, appId);
        CampaignController.getInstance().getAppSettings(appId);
        new ConfigRequester().requestConfig(context, appId, appKey);
        status = PLUGIN_LOAD_STATUS.COMPLETED;
    }

    public PLUGIN_LOAD_STATUS getStatus() {
        return status;
    }

    /** Stores the user's consent for one kind of data: 1 allowed, 0 not. */
    public void setUserPrivateInfoType(Context context, String key, int value) {
        AuthorityController.getInstance().setUserPrivateInfoType(context, key, value);
    }
}

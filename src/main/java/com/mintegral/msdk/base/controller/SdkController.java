package com.mintegral.msdk.base.controller;

import android.content.Context;

import com.mintegral.msdk.base.utils.SdkInitUtils;

/**
 * Process-wide SDK state: the application context, app id and app key that SDK init gives.
 */
public class SdkController {
    private static final SdkController INSTANCE = new SdkController();

    private volatile Context context;
    private volatile String appId;
    private volatile String appKey;

    private SdkController() {
    }

    public static SdkController getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context of the given one, the app id and the app key. */
    public final void init(Context context, String appId, String appKey) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appId = appId;
        this.appKey = appKey;
    }

    public final Context getContext() {
        return context;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getAppKey() {
        return appKey;
    }

    /** Settings are stored under the app id (ConfigRequester saves and reads them that way). */
    public final String getSettingsKey() {
        return appId;
    }

    /** Work that follows the settings answer: sets up the SDK's directory tree (once). */
    public static void initAfterConfig() {
        Context context = INSTANCE.context;
        if (context != null) {
            SdkInitUtils.init(context);
        }
    }
}

package com.mintegral.msdk.video.js.bridge;

import android.content.res.Configuration;

import com.mintegral.msdk.base.utils.Logger;

/**
 * The screen's lifecycle as the page's web view hears it. The base logs each step and keeps the
 * state it is given.
 */
public class BaseWebViewHandler {
    private static final String TAG = "BaseWebViewHandler";
    private int state;

    public void onResume() {
        Logger.d(TAG, "resume");
    }

    public void onPause() {
        Logger.d(TAG, "pause");
    }

    public void onStop() {
        Logger.d(TAG, "stop");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Logger.d(TAG, String.valueOf(newConfig.orientation));
    }

    public void onDestroy() {
        Logger.d(TAG, "destroy");
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}

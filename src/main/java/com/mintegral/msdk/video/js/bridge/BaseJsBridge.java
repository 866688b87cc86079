package com.mintegral.msdk.video.js.bridge;

import com.mintegral.msdk.base.utils.Logger;

import org.json.JSONObject;

/**
 * Calls the page makes on its container. The base only logs them; its payload is an empty object.
 */
public class BaseJsBridge {
    private static final String TAG = "BaseJsBridge";
    public String buildCampaignJson() {
        return new JSONObject().toString();
    }

    public void toggleCloseBtn(int state) {
        Logger.d(TAG, String.valueOf(state));
    }

    public void handleClose(String type) {
        Logger.d(TAG, type);
    }

    public void notifyCloseBtn(int state) {
        Logger.d(TAG, String.valueOf(state));
    }

    public void handlePlayableError(String message) {
        Logger.d(TAG, message);
    }

    public void handleOrientation(String orientation) {
        Logger.d(TAG, orientation);
    }
}

/*
 * Reads a key string and a value string from a JSON object through optString; a null object or an
 * exception gives null.
 */
package com.mintegral.msdk.videocommon.model;

import androidx.asynclayoutinflater.R;
import androidx.browser.customtabs.CustomTabsIntent;

import org.json.JSONObject;

public final class KeyValueConfig {
    private String key;
    private String value;

    /**
     * Private, so instances come only from parse.
     */
    private KeyValueConfig(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static KeyValueConfig parse(JSONObject object) {
        if (object != null) {
            try {
                return new KeyValueConfig(object.optString(CustomTabsIntent.Builder.pAgkWDcJbBTKRHZ), object.optString(R.color.WGeBNTUGmH));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}

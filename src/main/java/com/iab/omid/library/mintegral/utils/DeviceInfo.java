package com.iab.omid.library.mintegral.utils;

import android.os.Build;

import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionsIntent;

import org.json.JSONObject;

/**
 * Methods related to getting metadata about features of the device.
 */
public final class DeviceInfo {

    /**
     * Gets the manufacturer and model of the device.
     *
     * @return Manufacturer and model.
     */
    public static String getDeviceName() {
        // Manufacturer and model joined by R.integer.sNCF.
        return Build.MANUFACTURER + R.integer.sNCF + Build.MODEL;
    }

    /**
     * Gets the android version.
     *
     * @return Android version.
     */
    public static String getOsVersion() {
        // This is the numeric API level, for example "30", not the release name.
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    /**
     * Gets the platform.
     *
     * @return Platform.
     */
    public static String getPlatform() {
        return R.drawable.BwOymuMdhBbf;
    }

    /**
     * Gets JSONObject object containing all device information.
     *
     * @return JSONObject containing device information.
     */
    public static JSONObject getDeviceInfo() {

        // putSafely logs instead of throwing, so a failed entry is simply missing from the result.
        JSONObject deviceInfo = new JSONObject();

        String deviceName = getDeviceName();
        JsonUtils.putSafely(deviceInfo, R.color.kjIJvVVNZmMIyqT, deviceName);

        String osVersion = getOsVersion();
        JsonUtils.putSafely(deviceInfo, androidx.arch.core.R.iSKOrp, osVersion);

        String platform = getPlatform();
        JsonUtils.putSafely(deviceInfo, BrowserActionsIntent.JSKmyjeGMzx, platform);

        return deviceInfo;
    }
}

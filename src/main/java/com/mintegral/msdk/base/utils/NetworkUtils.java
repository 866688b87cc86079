/*
 * Reports whether DeviceUtils classifies the current connection as its Wi-Fi network type.
 */
package com.mintegral.msdk.base.utils;

import android.content.Context;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isWifi(Context context) {
        return DeviceUtils.getNetworkType(context) == DeviceUtils.NETWORK_WIFI;
    }
}

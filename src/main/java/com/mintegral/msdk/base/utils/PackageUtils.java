package com.mintegral.msdk.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class PackageUtils {

    private PackageUtils() {
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /** The value rounded half-up to four decimals, without trailing zeros (1.7778 for 16/9). */
    public static String formatDouble(double value) {
        return BigDecimal.valueOf(value).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** A meta-data value of the app's manifest entry, or null. */
    public static String getMetaValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object value = meta == null ? null : meta.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (Throwable t) {
            return null;
        }
    }

    /** The installed non-system apps as a JSON array; encoded with CodecUtils when encode is 1. */
    public static String getPackageListParam(int encode) {
        String list = DeviceUtils.getAppList(com.mintegral.msdk.base.controller.SdkController.getInstance().getContext());
        if (list == null) {
            return "";
        }
        return encode == 1 ? CodecUtils.encode(list) : list;
    }

    /** The app's package name; encoded with CodecUtils when encode is 1. */
    public static String getPackageNameParam(int encode) {
        String name = DeviceUtils.getPackageName(com.mintegral.msdk.base.controller.SdkController.getInstance().getContext());
        if (name == null) {
            return "";
        }
        return encode == 1 ? CodecUtils.encode(name) : name;
    }

    public static int getSdkVersion(Context context) {
        return Build.VERSION.SDK_INT;
    }

    public static int getScreenHeight(Context context) {
        return DeviceUtils.getScreenHeight(context);
    }

    /** The configuration's orientation (1 portrait, 2 landscape, 0 undefined). */
    public static int getScreenOrientationValue(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static float getPixelRatio(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getBatteryLevel(Context context) {
        return DeviceUtils.getBatteryLevel();
    }

    public static boolean isNetworkConnected(Context context) {
        return DeviceUtils.getNetworkType(context) > DeviceUtils.NETWORK_UNKNOWN;
    }

    /** A page position in density-independent pixels as screen pixels. */
    public static int scalePosition(Activity activity, int position) {
        return Math.round(position * activity.getResources().getDisplayMetrics().density);
    }
}

/*
 * Reads device, app, network, screen and hardware facts from Android APIs and returns them as
 * plain values, mostly text, for request and report fields. Calls are static and keep no state
 * apart from the cached user agent. The overloads without a Context go through appContext to the
 * SDK's context. Many methods are aliases that return another method's result, so changing the
 * base method changes each alias with it.
 */
package com.mintegral.msdk.base.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import androidx.arch.core.executor.TaskExecutor;

import com.mintegral.msdk.base.controller.SdkController;

import org.json.JSONArray;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Device facts read from the Android APIs. Methods without a Context use the context that SDK init
 * gave (SdkController) or the system resources. A fact that the platform denies (permission,
 * missing service) reads as null for text and -1 for numbers.
 */
public final class DeviceUtils {
    /**
     * Log tag for the warnings logged when an interface or location lookup fails.
     */
    private static final String TAG = "DeviceUtils";

    /** Network types, as getNetworkType returns them. */
    public static final int NETWORK_UNKNOWN = 0;
    /**
     * Wi-Fi is 9, outside the 2 to 5 generation range, and 0 doubles as no connection.
     * getConnectionType and getCellType treat any value at or below 0 as no usable network, which
     * also covers the -1 that getNetworkType gives without a context.
     */
    public static final int NETWORK_WIFI = 9;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_5G = 5;

    /**
     * Filled on the first getUserAgent call and then reused for any context. It stays null, and
     * the lookup is retried on the next call, only when both sources give null.
     */
    private static String userAgent;

    private DeviceUtils() {
    }

    private static Context appContext() {
        // Every overload without a Context goes through here, so they all read from the same SDK
        // context.
        return SdkController.getInstance().getContext();
    }

    // ---- build facts ----

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getBrand(Context context) {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceName() {
        // Manufacturer and model joined by one space; manufacturer "M" with model "X1" gives "M
        // X1".
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBoard() {
        return Build.BOARD;
    }

    public static String getBuildDisplay() {
        return Build.DISPLAY;
    }

    public static String getBuildHost() {
        return Build.HOST;
    }

    public static String getBuildId() {
        return Build.ID;
    }

    public static String getBuildTags() {
        return Build.TAGS;
    }

    public static String getBuildTime() {
        // Build time as epoch milliseconds, written as decimal text.
        return String.valueOf(Build.TIME);
    }

    public static String getBuildType() {
        return Build.TYPE;
    }

    public static String getBuildUser() {
        return Build.USER;
    }

    public static String getFingerprint() {
        return Build.FINGERPRINT;
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getRomVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    public static String getKernelVersion() {
        return System.getProperty("os.version");
    }

    public static String getCpuAbi() {
        String[] abis = Build.SUPPORTED_ABIS;
        // SUPPORTED_ABIS lists the ABIs in preference order, so index 0 is the primary one.
        return abis != null && abis.length > 0 ? abis[0] : null;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerial() {
        // Build.getSerial needs API 26 and phone-state permission. Catching Throwable turns both a
        // missing method and a SecurityException into null.
        try {
            return Build.getSerial();
        } catch (Throwable t) {
            return null;
        }
    }

    public static String getOsName() {
        return TaskExecutor.stringSlot2;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /** One line naming the device: manufacturer, model and OS release. */
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }

    /** getDeviceInfo followed by the name of the given network type. */
    public static String getDeviceInfo(Context context, int networkType) {
        return getDeviceInfo() + " " + getNetworkTypeName(context, networkType);
    }

    // ---- time, locale ----

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String generateRequestId() {
        return UUID.randomUUID().toString();
    }

    /** Time since boot in milliseconds. */
    public static String getUptime() {
        return String.valueOf(SystemClock.elapsedRealtime());
    }

    /** The zone's raw offset as GMT+hh:mm. */
    public static String getTimeZone() {
        // The raw offset ignores daylight saving. For example, -12600000 ms gives -210 minutes and
        // sign '-'; then 210/60 is 3 and 210%60 is 30, giving "GMT-03:30". UTC gives "GMT+00:00".
        int minutes = TimeZone.getDefault().getRawOffset() / 60000;
        char sign = minutes < 0 ? '-' : '+';
        minutes = Math.abs(minutes);
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, minutes / 60, minutes % 60);
    }

    /**
     * The context is ignored; the result is the same as getTimeZone().
     */
    public static String getTimeZone(Context context) {
        return getTimeZone();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLanguage(Context context) {
        if (context == null) {
            return getLanguage();
        }
        // Reads the context's configuration, which can differ from the process default when the
        // app sets its own locale. An empty locale list falls back to the default.
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale = configuration.getLocales().isEmpty() ? Locale.getDefault() : configuration.getLocales().get(0);
        return locale.getLanguage();
    }

    public static String getCountryCode(Context context) {
        TelephonyManager tm = telephony(context);
        // A null context, a missing telephony service or no SIM gives a null or empty code, and
        // the default locale's country is used instead.
        String country = tm == null ? null : tm.getSimCountryIso();
        return TextUtils.isEmpty(country) ? Locale.getDefault().getCountry() : country;
    }

    // ---- app ----

    public static String getPackageName(Context context) {
        return context == null ? null : context.getPackageName();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // A null context also lands in the catch, because the dereference throws, so callers
            // of packageInfo only ever see a value or null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable t) {
            return null;
        }
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? null : info.versionName;
    }

    public static String getVersionName(Context context) {
        return getAppVersionName(context);
    }

    public static String getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // versionCode is the legacy int code, written as decimal text.
        return info == null ? null : String.valueOf(info.versionCode);
    }

    public static String getVersionCode(Context context) {
        return getAppVersionCode(context);
    }

    /** The package name joined with the app's version name and code by '|'. */
    public static String buildPackageInfo(String packageName, Context context) {
        // Null parts print as "null". For example, this gives "com.example.app|1.2|12", or
        // "com.example.app|null|null" when the package info cannot be read.
        return packageName + "|" + getAppVersionName(context) + "|" + getAppVersionCode(context);
    }

    /** Version name of the installed Play Store, or null. */
    public static String getGpVersion(Context context) {
        try {
            // A store that is not installed, or a null context, throws inside the try and reads as
            // null.
            return context.getPackageManager().getPackageInfo("com.android.vending", 0).versionName;
        } catch (Throwable t) {
            return null;
        }
    }

    /** The installed apps that are not system apps, as a JSON array of package names. */
    public static String getAppList(Context context) {
        try {
            JSONArray array = new JSONArray();
            List<ApplicationInfo> apps = context.getPackageManager().getInstalledApplications(0);
            for (ApplicationInfo app : apps) {
                // FLAG_SYSTEM is clear for user-installed apps. Updated system apps keep the flag,
                // so they are left out.
                if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    array.put(app.packageName);
                }
            }
            return array.toString();
        } catch (Throwable t) {
            return null;
        }
    }

    // ---- ids ----

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        try {
            // A null context throws on the dereference and reads as null.
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable t) {
            return null;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            // telephony returns null for a null context. The resulting NullPointerException, like
            // a SecurityException from a denied permission, is caught and read as null.
            return telephony(context).getDeviceId();
        } catch (Throwable t) {
            return null;
        }
    }

    public static String getDeviceId(Context context) {
        return getImei(context);
    }

    public static String getDeviceId() {
        return getImei(appContext());
    }

    /** The id that identifies the device to a tracker: the IMEI, else the Android id. */
    public static String getDeviceCode(Context context) {
        String imei = getImei(context);
        // Falls back only on null; an empty IMEI string is returned as it is.
        return imei != null ? imei : getAndroidId(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSubscriberId() {
        try {
            // Same failure handling as getImei, using the SDK context.
            return telephony(appContext()).getSubscriberId();
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * The advertising id. It is served by Google Play services, which this build does not
     * include, so it reads as null (callers then leave it out).
     */
    public static String getAdvertisingId(Context context) {
        return null;
    }

    public static String getAdvertisingId() {
        return getAdvertisingId(appContext());
    }

    public static String getGaid() {
        return getAdvertisingId();
    }

    /** Replaces the default device placeholder: the advertising id, or an empty string. */
    public static String getDefaultReplacement() {
        // With getAdvertisingId returning null in every case, this yields the empty string.
        String gaid = getGaid();
        return gaid == null ? "" : gaid;
    }

    public static String getPrimaryReplacement(Context context) {
        return getImei(context);
    }

    public static String getSecondaryReplacement(Context context) {
        return getAndroidId(context);
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 is considered; other interfaces are skipped even
                // when they have an address.
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                // The loop returns at the first wlan0 match, so an interface with no address ends
                // the search with null.
                if (mac == null || mac.length == 0) {
                    return null;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // %02x on a Byte prints its unsigned two-digit value. (byte) 0xAB, stored as
                    // -85, prints "ab", and six bytes give 17 characters with the colons.
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Throwable t) {
            Logger.logWarn(TAG, "mac address", t);
        }
        return null;
    }

    public static String getHardwareAddress(Context context) {
        return getMacAddress(context);
    }

    /** The hardware address as sent in a request (encoded with CodecUtils). */
    public static String getHardwareAddressParam(Context context) {
        String mac = getMacAddress(context);
        // Null stays null here, rather than becoming the empty string that CodecUtils.encode gives
        // for empty input.
        return mac == null ? null : CodecUtils.encode(mac);
    }

    /** The first non-loopback IPv4 address, or null. */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Takes the first match in the platform's interface enumeration order; IPv6
                    // and loopback addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Throwable t) {
            Logger.logWarn(TAG, "ip address", t);
        }
        return null;
    }

    /** The last known location as "latitude,longitude", or null. */
    @SuppressLint("MissingPermission")
    public static String getLocation(Context context) {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // getProviders(true) lists only enabled providers. The first one with a cached fix
            // wins and no new fix is requested, so the position can be stale.
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null) {
                    // Coordinates use Double's default text, so 48.1 and 11.5 give "48.1,11.5".
                    return location.getLatitude() + "," + location.getLongitude();
                }
            }
        } catch (Throwable t) {
            Logger.logWarn(TAG, "location", t);
        }
        return null;
    }

    // ---- operator, network ----

    private static TelephonyManager telephony(Context context) {
        // getSystemService may also return null, so each caller checks for null or relies on its
        // catch.
        if (context == null) {
            return null;
        }
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The SIM operator's MCC+MNC, or null. */
    public static String getNetworkOperator(Context context) {
        TelephonyManager tm = telephony(context);
        String op = tm == null ? null : tm.getNetworkOperator();
        // An empty operator string, as happens without a registered network, becomes null so that
        // getMcc and getMnc see a single case.
        return TextUtils.isEmpty(op) ? null : op;
    }

    public static String getMccMnc(Context context) {
        return getNetworkOperator(context);
    }

    public static String getOperatorCode(Context context) {
        return getNetworkOperator(context);
    }

    public static String getOperator(Context context) {
        return getNetworkOperator(context);
    }

    public static String getMcc(Context context) {
        String op = getNetworkOperator(context);
        // The MCC is the first three digits: "310260" gives "310".
        return op != null && op.length() >= 3 ? op.substring(0, 3) : null;
    }

    public static String getMnc(Context context) {
        String op = getNetworkOperator(context);
        // The MNC is the rest: "310260" gives "260", and a three-character operator gives null.
        return op != null && op.length() > 3 ? op.substring(3) : null;
    }

    public static String getOperatorName(Context context) {
        TelephonyManager tm = telephony(context);
        return tm == null ? null : tm.getNetworkOperatorName();
    }

    public static String getCarrier(Context context) {
        return getOperatorName(context);
    }

    public static int getSimState() {
        TelephonyManager tm = telephony(appContext());
        // -1 lies outside the TelephonyManager SIM_STATE values and marks no context or no
        // service.
        return tm == null ? -1 : tm.getSimState();
    }

    /** "1" on Wi-Fi, "2" on any other connection, "0" without one. */
    public static String getConnectionType(Context context) {
        // Traces: Wi-Fi (9) gives "1", and 2 to 5 give "2". A 0 with an active connection, such as
        // an unknown mobile subtype, gives "2". A 0 without a connection, or -1 without a context,
        // gives "0".
        int type = getNetworkType(context);
        if (type == NETWORK_WIFI) {
            return "1";
        }
        if (type == NETWORK_UNKNOWN && isConnected(context)) {
            return "2";
        }
        return type <= NETWORK_UNKNOWN ? "0" : "2";
    }

    @SuppressLint("MissingPermission")
    private static boolean isConnected(Context context) {
        try {
            // A null context throws here and reads as not connected.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * NETWORK_WIFI, NETWORK_2G .. NETWORK_5G, or NETWORK_UNKNOWN without a connection or when the
     * mobile generation is unknown; -1 when no context is known.
     */
    @SuppressLint("MissingPermission")
    public static int getNetworkType(Context context) {
        if (context == null) {
            return -1;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // A missing or not-yet-connected network reads as NETWORK_UNKNOWN, not -1, so only a
            // null context yields -1.
            if (info == null || !info.isConnected()) {
                return NETWORK_UNKNOWN;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_WIFI;
            }
            // Any connection that is not Wi-Fi goes through this subtype table, and a subtype that
            // is not listed falls to the default.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return NETWORK_2G;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return NETWORK_3G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return NETWORK_4G;
                // NETWORK_TYPE_NR is a compile-time constant, so this case compiles everywhere and
                // simply never matches on releases that do not report NR.
                case TelephonyManager.NETWORK_TYPE_NR:
                    return NETWORK_5G;
                default:
                    return NETWORK_UNKNOWN;
            }
        } catch (Throwable t) {
            // A SecurityException from missing network-state permission lands here and reads as
            // NETWORK_UNKNOWN.
            return NETWORK_UNKNOWN;
        }
    }

    public static int getNetworkType() {
        return getNetworkType(appContext());
    }

    /** A short name for a getNetworkType value. */
    public static String getNetworkTypeName(Context context, int networkType) {
        // The context is not used; -1 and NETWORK_UNKNOWN share the default name.
        switch (networkType) {
            case NETWORK_WIFI:
                return TaskExecutor.stringSlot3;
            case NETWORK_2G:
                return TaskExecutor.stringSlot4;
            case NETWORK_3G:
                return TaskExecutor.stringSlot5;
            case NETWORK_4G:
                return TaskExecutor.stringSlot6;
            case NETWORK_5G:
                return TaskExecutor.stringSlot7;
            default:
                return TaskExecutor.stringSlot8;
        }
    }

    /** The Wi-Fi network's name, or the connection's type name off Wi-Fi. */
    public static String getNetworkName(Context context, int networkType) {
        if (networkType == NETWORK_WIFI) {
            // getSsid may return a quoted name or a placeholder text substituted by the platform.
            // Only null falls back to the type name.
            String ssid = getSsid(context);
            if (ssid != null) {
                return ssid;
            }
        }
        return getNetworkTypeName(context, networkType);
    }

    /** The mobile network generation's name, or null off a mobile network. */
    public static String getCellType(Context context) {
        int type = getNetworkType(context);
        // Null for Wi-Fi, for no connection or context, and for an unknown generation, since that
        // reads as 0.
        return type == NETWORK_WIFI || type <= NETWORK_UNKNOWN ? null : getNetworkTypeName(context, type);
    }

    public static int getWifiState(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // -1 marks a null context or no service; the platform's Wi-Fi states are non-negative.
            return wm == null ? -1 : wm.getWifiState();
        } catch (Throwable t) {
            return -1;
        }
    }

    @SuppressLint("MissingPermission")
    public static String getSsid(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            return info == null ? null : info.getSSID();
        } catch (Throwable t) {
            return null;
        }
    }

    /** The signal level (0-4) of the current Wi-Fi network, or -1. */
    @SuppressLint("MissingPermission")
    public static int getSignalStrength(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            return info == null ? -1 : WifiManager.calculateSignalLevel(info.getRssi(), 5);
        } catch (Throwable t) {
            return -1;
        }
    }

    // ---- user agent ----

    /** The default WebView user agent, or the VM's http.agent when WebView is unavailable. */
    public static String getUserAgent(Context context) {
        // The check and the store are not synchronized, so two first calls running together may
        // both compute the value and both store it.
        if (userAgent == null) {
            try {
                // WebSettings can throw where WebView is missing or not usable. The catch then
                // falls back to the VM property, which may itself be null.
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Throwable t) {
                userAgent = System.getProperty("http.agent");
            }
        }
        return userAgent;
    }

    public static String getUserAgent() {
        return getUserAgent(appContext());
    }

    // ---- screen ----

    private static DisplayMetrics metrics(Context context) {
        // Without a context, the system resources are used. These are not configured for the
        // current screen, so their sizes need not follow the app's orientation.
        return context == null ? Resources.getSystem().getDisplayMetrics()
                : context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        // With a context, widthPixels follows the current orientation, so width and height swap
        // when the device rotates.
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getDisplayHeight(Context context) {
        return getScreenHeight(context);
    }

    public static int getDensityDpi(Context context) {
        return metrics(context).densityDpi;
    }

    /** Width x height in pixels. */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = metrics(context);
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    public static String getScreenSize() {
        return getScreenSize(appContext());
    }

    /** The given pixel size in density-independent pixels. */
    public static String getScreenDensity(Context context, int pixels) {
        float density = metrics(context).density;
        // Example: 1080 pixels at density 2.75 gives 392.7, rounded to "393". A density of 0 or
        // less divides by 1.
        return String.valueOf(Math.round(pixels / (density <= 0 ? 1 : density)));
    }

    /** The screen's logical density, which does not change with the orientation. */
    public static String getDensity(Context context, int orientation) {
        return String.valueOf(metrics(context).density);
    }

    /**
     * The configuration's orientation as text: "1" portrait, "2" landscape; null when it is
     * undefined or there is no context.
     */
    public static String getOrientation(Context context) {
        if (context == null) {
            return null;
        }
        int orientation = context.getResources().getConfiguration().orientation;
        // ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE equal 1 and 2, so String.valueOf gives
        // "1" and "2". Any other value, such as ORIENTATION_UNDEFINED (0), gives null.
        if (orientation == Configuration.ORIENTATION_PORTRAIT || orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return String.valueOf(orientation);
        }
        return null;
    }

    // ---- battery, memory, storage, volume ----

    /** The battery level in percent, or -1. */
    public static int getBatteryLevel() {
        Context context = appContext();
        if (context == null) {
            return -1;
        }
        try {
            // A null receiver returns the sticky battery intent without registering anything, so
            // there is nothing to unregister.
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery == null) {
                return -1;
            }
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Integer percent, truncated: level 45 of scale 50 gives 90, and level 1 of scale 3
            // gives 33. A missing level or a scale of 0 gives -1.
            return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
        } catch (Throwable t) {
            return -1;
        }
    }

    private static ActivityManager.MemoryInfo memory(Context context) {
        // A null context or a missing service gives null, which the callers turn into -1 or null.
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place.
        am.getMemoryInfo(info);
        return info;
    }

    /** Total memory in bytes, or -1. */
    public static long getTotalMemory() {
        ActivityManager.MemoryInfo info = memory(appContext());
        return info == null ? -1 : info.totalMem;
    }

    /** Available memory in bytes, or -1. */
    public static long getFreeMemory() {
        ActivityManager.MemoryInfo info = memory(appContext());
        return info == null ? -1 : info.availMem;
    }

    /** Available and total memory in bytes, as "available/total", or null. */
    public static String getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = memory(context);
        return info == null ? null : info.availMem + "/" + info.totalMem;
    }

    /** Free and total bytes of the data partition, as "free/total", or null. */
    public static String getStorageInfo() {
        try {
            StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
            // Free and total bytes of the data partition, for example "1024/4096". StatFs throws
            // for an unreadable path, and that is caught as null.
            return fs.getAvailableBytes() + "/" + fs.getTotalBytes();
        } catch (Throwable t) {
            return null;
        }
    }

    /** The music stream volume, or -1. */
    public static int getVolume(Context context) {
        try {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The stream volume is a step index from 0 to the stream's maximum, not a percentage.
            return am == null ? -1 : am.getStreamVolume(AudioManager.STREAM_MUSIC);
        } catch (Throwable t) {
            return -1;
        }
    }

    public static int getVolume() {
        // Uses the SDK context; if that context is null, the call throws inside getVolume(Context)
        // and reads as -1.
        return getVolume(appContext());
    }
}

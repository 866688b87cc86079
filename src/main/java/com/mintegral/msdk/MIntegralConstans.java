package com.mintegral.msdk;

/**
 * Process-wide switches and values of the SDK. The OMID script address is built from the one server
 * base address that the Java system property {@code msdk.server.base} gives; the settings answer
 * may replace it (ConfigRequester).
 */
public class MIntegralConstans {

    public static boolean DEBUG = false;

    /** Set from the settings answer; false until a settings answer allows APK downloads. */
    public static boolean ALLOW_APK_DOWNLOAD = false;

    public static String OMID_JS_SERVICE_URL;

    /** The OMID script text once loaded (OmidManager). */
    public static String OMID_JS_SERVICE_CONTENT;

    static {
        refreshUrls();
    }

    /** Rebuilds the address fields from the property {@code msdk.server.base}. */
    public static void refreshUrls() {
        String base = System.getProperty("msdk.server.base");
        OMID_JS_SERVICE_URL = base == null || base.isEmpty() ? null : base + "/omid/js";
    }
}

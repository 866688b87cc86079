package com.mintegral.msdk.base.common;

import com.mintegral.msdk.rover.RoverConstants;

/**
 * Addresses and keys the SDK's requests share. The server addresses are built from the one base
 * address that the Java system property {@code msdk.server.base} gives (for example
 * http://127.0.0.1:PORT), plus a path of this project's own per address; without the property they
 * are empty. Call refreshUrls after changing the property.
 */
public class CommonConstants {

    public static String SETTING_URL;
    public static String GLOBAL_CONFIG_URL;
    public static String REPORT_URL;
    public static String BID_URL;
    public static String CAMPAIGN_URL;

    /** The program's own keys and version; their text is not in the tree. */
    public static String SDK_VERSION;
    public static String KEY_ACTION;
    public static String KEY_POSITION;
    public static String KEY_X;
    public static String KEY_Y;
    public static String NOTICE_QUERY_KEY;
    public static String EXTRA_VALUE;
    public static String SECOND_EXTRA_VALUE;

    /** Values the global config answer gives; kept in preferences too (ConfigRequester). */
    public static String configDomain = "";
    public static String configExtra = "";

    static {
        refreshUrls();
    }

    public static void refreshUrls() {
        String base = System.getProperty("msdk.server.base");
        boolean none = base == null || base.isEmpty();
        SETTING_URL = none ? "" : base + "/setting";
        GLOBAL_CONFIG_URL = none ? "" : base + "/config";
        REPORT_URL = none ? "" : base + "/report";
        BID_URL = none ? "" : base + "/bid";
        RoverConstants.ROVER_URL = none ? "" : base + "/rover";
        CAMPAIGN_URL = none ? "" : base + "/campaign";
    }
}

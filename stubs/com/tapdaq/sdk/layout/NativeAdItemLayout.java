/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.layout;

public final class NativeAdItemLayout {

    private NativeAdItemLayout() {
    }

    public static String LWMDwQOZAtA;
    public static String NZylXP;
    public static String YXE;
    public static String cgcfoFozVDaFVbt;
    public static String cnlJFcHFITs;
    public static String mUEbaMsEnjwmCf;
    public static String zcVrxYeIj;
}

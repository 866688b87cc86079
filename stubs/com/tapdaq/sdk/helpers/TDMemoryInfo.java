/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.helpers;

public final class TDMemoryInfo {

    private TDMemoryInfo() {
    }

    public static String CxTpeVewTxaeW;
    public static String WNSZFnbXybYL;
    public static String aHPdYDPaBBuSGl;
    public static String gIbIRAHcvfivqn;
    public static String hEHlItX;
    public static String hToxgky;
    public static String hjMVHjVuau;
    public static String svbMbDymGs;
    public static String yVzSCWZjThZTYe;
}

/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.helpers;

public final class TDGson {

    private TDGson() {
    }

    public static String ATLLwLrCzgOqt;
    public static String KIRZYGlikWE;
    public static String KLwwyKNgJrrK;
    public static String WPZ;
    public static String bzEi;
    public static String ftdnH;
    public static String gvkHgN;
    public static String gyIGIXUGn;
    public static String jhj;
    public static String kNIbqWc;
    public static String pDzEmRgNhY;
    public static String xgssfhhb;
}

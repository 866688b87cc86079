/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.model.base;

public final class TDCompliance {

    private TDCompliance() {
    }

    public static String BzqZlbl;
    public static String FKSUjZrK;
    public static String FuiyITBMoetBxsh;
    public static String GFTuOMmgnfMwzT;
    public static String KNL;
    public static String Qbwrp;
    public static String cwSXMWirrW;
    public static String fyFcq;
    public static String orWn;
    public static String qnClESnWXAzVm;
    public static String tByxtk;
}

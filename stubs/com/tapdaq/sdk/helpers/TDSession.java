/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.helpers;

public final class TDSession {

    private TDSession() {
    }

    public static String DMoeMkxoBdj;
    public static String EnzqKspeB;
    public static String IrjwlRV;
    public static String QCvjsO;
    public static String WrnnTUa;
    public static String XAy;
    public static String gPzy;
    public static String jWFA;
    public static String upj;
    public static String vGNnduw;
    public static String zpDguFwHzEfuSAi;
}

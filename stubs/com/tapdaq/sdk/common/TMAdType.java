/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.common;

public final class TMAdType {

    private TMAdType() {
    }

    public static String DxDOsksOBzjK;
    public static String JFabyZ;
    public static String JUaixpntkm;
    public static String KHAq;
    public static String MVWpPl;
    public static String QAoYVVPfBsZ;
    public static String RUSNmdViofxiHzW;
    public static String SIw;
    public static String VTprShmj;
    public static String WXha;
    public static String ZTv;
    public static String ZfYXTaMJeSHirH;
    public static String dsucEI;
    public static String eqMMwIMeI;
    public static String fIKrCh;
    public static String lwjF;
    public static String nBq;
    public static String umpgtgTKMjKg;
}

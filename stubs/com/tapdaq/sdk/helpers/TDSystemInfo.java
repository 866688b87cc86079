/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.helpers;

public final class TDSystemInfo {

    private TDSystemInfo() {
    }

    public static String BKutSmMMuUrX;
    public static String BSWc;
    public static String KkFGrCvmSWTWj;
    public static String QlOInAmIWlHzn;
    public static String XtXASplTlcaYp;
    public static String YwDNX;
    public static String ZMxFibGCLjdAO;
    public static String igLy;
    public static String mNvLO;
    public static String nHXBYvsQOvLSj;
    public static String puLJEyeraUs;
    public static String ucbqamOsosOGDd;
}

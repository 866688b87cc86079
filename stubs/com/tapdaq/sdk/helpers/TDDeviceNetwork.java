/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.helpers;

public final class TDDeviceNetwork {

    private TDDeviceNetwork() {
    }

    public static String EKZmBZXqCr;
    public static String Xhhg;
    public static String aaSnARUPtGhbKId;
    public static String bCVkCSJzvjqUf;
    public static String gOE;
    public static String nAtrRijy;
    public static String nqgkOttbTOTai;
    public static String oflMGkf;
    public static String qXP;
    public static String qhSwOEfy;
}

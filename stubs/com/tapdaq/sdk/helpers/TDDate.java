/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.helpers;

public final class TDDate {

    private TDDate() {
    }

    public static String DLekYUqvwyZ;
    public static String KtFcodQCM;
    public static String PgbJqJTBDPpXxd;
    public static String acbWvUxIa;
    public static String bOV;
    public static String caBJqfzhCUYkC;
    public static String dfxdIAbmxSG;
    public static String jIJfAEirKBphNzO;
    public static String kSJMYGPxVYQkNmD;
    public static String oXStzTlFJ;
    public static String ohMuu;
    public static String pUFBFQpci;
    public static String pmsgdXopLQ;
    public static String qOApDUETuqQqS;
    public static String rpFTBtNJKbPKwv;
    public static String tQGnmoLmWUKwJL;
    public static String uFYkKRvASxDF;
    public static String uZZiBpRVTu;
    public static String vlZ;
    public static String vyLOFDayoq;
}

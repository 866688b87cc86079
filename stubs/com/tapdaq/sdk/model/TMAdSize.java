/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.model;

public final class TMAdSize {

    private TMAdSize() {
    }

    public static String BkuTSWxecCRsLgT;
    public static String IFYKYKCiDoMfwgZ;
    public static String KWKEtbDmoYE;
    public static String LExUrWF;
    public static String RDEPUwZGV;
    public static String SUZEJjBRNkVP;
    public static String ZsjpprnycDJ;
    public static String bJTLMz;
}

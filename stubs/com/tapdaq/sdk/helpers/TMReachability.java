/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.helpers;

public final class TMReachability {

    private TMReachability() {
    }

    public static String EMvkZe;
    public static String Ioz;
    public static String JQExsVmVuKm;
    public static String Lok;
    public static String PFGEvtXlkEbk;
    public static String RICnnJ;
    public static String ZJvZCFlDEKEh;
    public static String isvJxwxeHwhdAWw;
    public static String iunLOUrntTQHC;
    public static String vWqsJK;
    public static String xijCOl;
}

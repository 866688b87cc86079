/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.model.analytics.stats;

public final class TMStatsDataBase {

    private TMStatsDataBase() {
    }

    public static String DsMhFGL;
    public static String FSuawYRdSz;
    public static String MVGf;
    public static String NnqpiSCtIBgd;
    public static String RrsIVzCRpsdBKA;
    public static String YCXsLiPbRjyc;
    public static String YtIXQF;
    public static String cbHtqZwn;
    public static String jWqjypowEdH;
    public static String mdnzAkRXSLakzRn;
    public static String pAZA;
    public static String uFm;
    public static String xtXKZkHKsZnyIu;
}

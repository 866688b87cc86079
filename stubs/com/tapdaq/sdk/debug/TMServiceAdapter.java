/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.debug;

public final class TMServiceAdapter {

    private TMServiceAdapter() {
    }

    public static String FCB;
    public static String GRVaaNZWkCe;
    public static String ULGE;
    public static String XFE;
    public static String XcGlDYVkknjz;
    public static String Yxw;
    public static String dYhl;
    public static String djVoADZTAAlyQo;
    public static String xYaXVA;
}

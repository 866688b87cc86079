/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.common;

public final class TMServiceErrorHandler {

    private TMServiceErrorHandler() {
    }

    public static String ClD;
    public static String ESOyz;
    public static String FdOdTWJ;
    public static String ItcPOcqpNb;
    public static String MAjJWSGINBjQBO;
    public static String ZfwIqDATWA;
    public static String ZllLMUx;
    public static String auAfwLrd;
    public static String dsjkpbH;
    public static String jBJYRaPfL;
    public static String knWX;
}

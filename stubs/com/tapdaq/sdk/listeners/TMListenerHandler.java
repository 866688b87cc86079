/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.listeners;

public final class TMListenerHandler {

    private TMListenerHandler() {
    }

    public static String GKCaXeqoKK;
    public static String GLxd;
    public static String JMVfBGLwUaesDYX;
    public static String MfvEQGWm;
    public static String MyGUfUHIEZKv;
    public static String TDHeH;
    public static String XFfbBACsjNCKiIF;
    public static String YqSpNTEjvCT;
    public static String bhSVkXSWXrQa;
    public static String dIbOvgUEQM;
    public static String dJOQtMw;
    public static String dWHBBEEMCLHb;
    public static String gtP;
    public static String kWBpMjDtqGvVRUC;
    public static String smXRXmXbyundV;
    public static String uDiMAEZVSREQduS;
}

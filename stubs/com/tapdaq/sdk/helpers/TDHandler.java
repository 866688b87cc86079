/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.helpers;

public final class TDHandler {

    private TDHandler() {
    }

    public static String COZyWcsrtjavX;
    public static String CPDQFSIZnvJ;
    public static String CcFuZaNZ;
    public static String DSuBPsBktdIYSw;
    public static String HFQufAzLECatVU;
    public static String KlNCqEKovlFCue;
    public static String NAds;
    public static String PjuRnxfSNKnJ;
    public static String QEdBueqOfiaXP;
    public static String RnbXFyWiKTjljV;
    public static String SLCwSTlna;
    public static String YNboGxVaQyAzN;
    public static String hXc;
    public static String ipKCKUHrSeFkX;
    public static String phZcK;
    public static String qFXgCTJMEVMAVX;
    public static String taXrDNgbilUuWb;
    public static String vZfoNnk;
    public static String xEhM;
    public static String yloyGbhGZ;
}

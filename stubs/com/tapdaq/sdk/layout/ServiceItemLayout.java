/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.layout;

public final class ServiceItemLayout {

    private ServiceItemLayout() {
    }

    public static String BxMjMZGyebOz;
    public static String FmLQEIbFcTNikf;
    public static String HvYCtTxhx;
    public static String VPOpmbNIecQ;
    public static String WxebaPBioahNknl;
    public static String YQDGAqZRlEVbEhS;
    public static String ZizRssvRb;
    public static String dCOhUSf;
    public static String ePUfrwR;
    public static String hePzBoo;
    public static String lXoeoKumgztJS;
    public static String qBsIncCTUDQQE;
    public static String rMOWogqCySUogo;
}

/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.model.base;

public final class TDBaseRequest {

    private TDBaseRequest() {
    }

    public static String EPoDDQp;
    public static String KrmNnMYUDAy;
    public static String WHiMdnEZUcO;
    public static String eHknOYuYUh;
    public static String etB;
    public static String gRBo;
    public static String ruAOVLKwb;
    public static String tpvjS;
    public static String vZhTxoSlGkpzq;
    public static String ywu;
}

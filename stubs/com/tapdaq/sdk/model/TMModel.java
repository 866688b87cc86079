/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.model;

public final class TMModel {

    private TMModel() {
    }

    public static String BNXaQqoeBcxQCuK;
    public static String BpnKZEefhWcEcH;
    public static String TUQbgEpNlCnTGl;
    public static String anftpOwVNWXWyB;
    public static String cJO;
    public static String hUdw;
    public static String iYi;
    public static String rjdvpFsybeoJn;
    public static String xBdbcjmQjroa;
    public static String yiLAtc;
}

/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.layout;

public final class LogItemLayout {

    private LogItemLayout() {
    }

    public static String FesifCVWvze;
    public static String IFDDZLxWGLrUe;
    public static String NofKbRvT;
    public static String Qvj;
    public static String RSaziDym;
    public static String VltZDaMwYrQQLwe;
    public static String btjY;
    public static String cCA;
    public static String cEqeS;
    public static String ekUsrniEH;
    public static String elvXkTAqBuncj;
    public static String iQRJZfkykvfd;
    public static String kGoWMhyXpG;
    public static String vqPDgvcerrMion;
    public static String wwkiTwoN;
}

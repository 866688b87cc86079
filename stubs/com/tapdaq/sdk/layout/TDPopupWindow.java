/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.layout;

public final class TDPopupWindow {

    private TDPopupWindow() {
    }

    public static String BNSXBlovj;
    public static String HxkqNRG;
    public static String KXwxIJRVVGPh;
    public static String MOzo;
    public static String dbaUgIlRWCbZ;
    public static String qYPmURFHnELWRau;
    public static String qyOahwneZMB;
    public static String rbOOSSbH;
}

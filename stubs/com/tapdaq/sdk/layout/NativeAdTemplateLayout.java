/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.layout;

public final class NativeAdTemplateLayout {

    private NativeAdTemplateLayout() {
    }

    public static String ADBFxnKUjpDTI;
    public static String DZKRiaKoyLiysc;
    public static String IAqtihSWTJHs;
    public static String JEBxvcphyGQfVy;
    public static String LralVD;
    public static String OXT;
    public static String OtMTQ;
    public static String Sjx;
    public static String aLWgebLjUCEIve;
    public static String dIXEpYTkXJNDF;
    public static String jgHgbayodxZpam;
    public static String rfzPGF;
}

/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.debug;

public final class TDDebuggerAdapterInfoLayout {

    private TDDebuggerAdapterInfoLayout() {
    }

    public static String EVSZ;
    public static String FbUkujsGwDyf;
    public static String OVucZixcBMAEnW;
    public static String SZsEeMKVkBjVFO;
    public static String XGgCBAFXLawea;
    public static String XJGGYUTduRK;
    public static String XQHhz;
    public static String ccSSnUD;
    public static String eKSeFrcw;
    public static String kZXUMLN;
    public static String nYJrmgJuRiqjAl;
    public static String oNSVwWhTgaF;
    public static String txrUl;
    public static String uINNVL;
}

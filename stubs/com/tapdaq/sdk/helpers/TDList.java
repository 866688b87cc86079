/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.helpers;

public final class TDList {

    private TDList() {
    }

    public static String DFTDps;
    public static String PlucImCHZP;
    public static String TicJHH;
    public static String ZgaPrxsZIErtGu;
    public static String aQqnJbYAbvOD;
    public static String cLMvThMErJmFSb;
    public static String jRu;
    public static String mhAIaRneg;
    public static String qGhnl;
    public static String vhYsDgvCubo;
}

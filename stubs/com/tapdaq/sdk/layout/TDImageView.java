/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.layout;

public final class TDImageView {

    private TDImageView() {
    }

    public static String HpLfhesbbyDNBa;
    public static String WomJMdvXg;
    public static String XCikwZyZtHjKT;
    public static String leq;
    public static String nVmQugDSBIcwCU;
    public static String rdmCNEoU;
    public static String vfiDGc;
    public static String vwQMGCffBPjCok;
    public static String xLsRExrsPLJxC;
}

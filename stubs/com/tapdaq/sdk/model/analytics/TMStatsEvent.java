/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.model.analytics;

public final class TMStatsEvent {

    private TMStatsEvent() {
    }

    public static String BjVcTj;
    public static String UlW;
    public static String qZW;
    public static String uotjUiWTiSukc;
    public static String vrTtCftVnPWkl;
}

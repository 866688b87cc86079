package com.mintegral.msdk.base.utils;

/**
 * The state of the latest load that ReportSender.reportLoadStatus sends along; the loading code
 * sets it before it reports.
 */
public final class ReportConstants {
    public static int requestType;
    public static int reportType;
    public static int adType;
    public static int loadMode;
    public static int cacheMode;

    private ReportConstants() {
    }
}

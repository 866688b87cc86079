/* Stand-in for the mediation host (not served): an error code and message reported to the host. */
package com.tapdaq.sdk.common;

public class TMAdError {

    private final int mCode;
    private final String mMessage;

    public TMAdError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    @Override
    public String toString() {
        return mCode + " " + mMessage;
    }

    public static String IvRhBOqhcU;
    public static String NrULZBF;
    public static String OlBToUmBfQUZW;
    public static String RFn;
    public static String UImZ;
    public static String UkMNvls;
    public static String ZpbFOlaRhRXg;
    public static String cLkfVCYIGhL;
    public static String hjezyExhSv;
    public static String jzPIyioNl;
    public static String kAdHfQLRASg;
    public static String xruOu;
}

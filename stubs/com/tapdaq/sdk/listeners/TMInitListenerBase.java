/* Stand-in for the mediation host (not served): hidden-string slots that built files read on this host class. */
package com.tapdaq.sdk.listeners;

public final class TMInitListenerBase {

    private TMInitListenerBase() {
    }

    public static String DOZrNNYFI;
    public static String IJNkDgl;
    public static String Mxz;
    public static String VzMFXn;
    public static String mUwxqQOK;
    public static String myAFpLxOVnANC;
}

/* Stand-in for the mediation host (not served): the host's log. */
package com.tapdaq.sdk.helpers;

import android.util.Log;

public class TLog {

    private static final String TAG = "host";
    private static final boolean sDebug = true;

    public static boolean isDebugEnabled() {
        return sDebug;
    }

    public static void debug(String message) {
        if (sDebug) {
            Log.d(TAG, message);
        }
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}

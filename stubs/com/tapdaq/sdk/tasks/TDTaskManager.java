/* Stand-in for the mediation host (not served): runs the adapter's callbacks on the main thread. */
package com.tapdaq.sdk.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TDTaskManager {

    private static final TDTaskManager INSTANCE = new TDTaskManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static TDTaskManager getInstance() {
        return INSTANCE;
    }

    public void runOnMainThread(Activity activity, Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }
}

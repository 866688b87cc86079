/*
 * Tracks whether the screen counts as on by listening for three broadcast actions, and pushes each
 * change to every registered ad session and to one optional listener. init must run before start,
 * because start registers the receiver on the stored application context. While stopped, the flag
 * still updates but nobody is told; start then publishes the current state to all sessions. stop
 * unregisters the receiver, resets the state to on and drops the listener.
 */
package com.iab.omid.library.mintegral.internal;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.browser.R;

import com.iab.omid.library.mintegral.adsession.InternalAdSession;

public class ScreenStateMonitor {

    @SuppressLint("StaticFieldLeak")
    private static ScreenStateMonitor instance = new ScreenStateMonitor();

    private Context context;
    private ScreenStateListener listener;
    private BroadcastReceiver screenReceiver;
    private boolean running;
    private boolean screenOff;

    public interface ScreenStateListener {
        void onScreenStateChanged(boolean screenOn);
    }

    public static ScreenStateMonitor getInstance() {
        return instance;
    }

    private ScreenStateMonitor() {
    }

    private void updateScreenState(boolean turnOff) {
        // Only a real change counts, so a second off broadcast while already off sends nothing.
        // For example, with screenOff false, the off action sets screenOff to true; each session
        // then gets setScreenOn(false) and the listener gets false.
        if (turnOff != screenOff) {
            screenOff = turnOff;

            if (running) {
                notifyAdSessions();

                if (null != listener) {
                    listener.onScreenStateChanged(isScreenOn());
                }
            }
        }
    }

    private void registerReceiver() {
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (null == intent) {
                    return;
                }
                if (SafeIterableMap.ehMlYBulw.equals(intent.getAction())) {
                    updateScreenState(true);
                } else if (R.nXk.equals(intent.getAction())) {
                    updateScreenState(false);
                } else if (R.layout.RvlekWbdx.equals(intent.getAction())) {
                    // If the keyguard service is missing or still restricts input, this action
                    // leaves the state unchanged.
                    KeyguardManager km = (KeyguardManager) context.getSystemService(TaskExecutor.Ntovndfx);

                    // 解锁时才认为屏幕亮
                    if (null != km && !km.inKeyguardRestrictedInputMode()) {
                        updateScreenState(false);
                    }
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SafeIterableMap.ehMlYBulw);
        intentFilter.addAction(R.layout.RvlekWbdx);
        intentFilter.addAction(R.nXk);

        context.registerReceiver(screenReceiver, intentFilter);
    }

    private void unregisterReceiver() {
        // A second call does nothing, because the receiver field is cleared after unregistering.
        if (null != context && null != screenReceiver) {
            context.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
    }

    private void notifyAdSessions() {
        boolean isScreenOn = !screenOff;

        for (InternalAdSession adSession : AdSessionRegistry.getInstance().getAdSessions()) {
            adSession.getAdSessionStatePublisher().setScreenOn(isScreenOn);
        }
    }

    public void init(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    public void setListener(ScreenStateListener listener) {
        this.listener = listener;
    }

    public void start() {
        registerReceiver();
        // The flag is set after registering. The immediate notify gives sessions the current state
        // even if no broadcast arrives.
        running = true;
        notifyAdSessions();
    }

    public void stop() {
        unregisterReceiver();
        running = false;
        screenOff = false;
        listener = null;
    }

    public boolean isScreenOn() {
        return !screenOff;
    }
}

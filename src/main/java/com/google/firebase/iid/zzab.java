/*
 * Applies a service binder to a connection under its lock. A null binder is reported through
 * zza(0, ...); otherwise the binder is wrapped in zzaf, the state is set to 2 and connection.zza()
 * is called.
 */
package com.google.firebase.iid;

import android.os.IBinder;
import android.os.RemoteException;

import androidx.browser.browseractions.BrowserActionItem;

final class zzab implements Runnable {
    private final zzw zza;
    private final IBinder zzb;

    @Override
    public final void run() {
        zzw connection = this.zza;
        IBinder binder = this.zzb;
        synchronized (connection) {
            if (binder == null) {
                connection.zza(0, BrowserActionItem.lfmvFWefSsY);
            } else {
                try {
                    connection.zzc = new zzaf(binder);
                } catch (RemoteException e2) {
                    connection.zza(0, e2.getMessage());
                    // Returns before the state is changed, so a rejected binder never reaches
                    // state 2.
                    return;
                }
                connection.zza = 2;
                connection.zza();
            }
        }
    }

    zzab(zzw connection, IBinder binder) {
        this.zza = connection;
        this.zzb = binder;
    }
}

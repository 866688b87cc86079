/*
 * Drains a connection's request queue while its state field equals 2. Under the connection's lock
 * each pass polls one request, records it by id in zze and schedules a zzac task 30 seconds out.
 * The Message is then built and sent through zzc outside the lock. An empty queue ends the loop
 * via connection.zzb().
 */
package com.google.firebase.iid;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import androidx.arch.core.executor.TaskExecutor;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.customtabs.CustomTabsClient;

import java.util.concurrent.TimeUnit;

final class zzaa implements Runnable {
    private final zzw zza;

    zzaa(zzw connection) {
        this.zza = connection;
    }

    @Override
    public final void run() {
        zzw connection = this.zza;
        while (true) {
            zzah<?> request;
            synchronized (connection) {
                // The state is rechecked on every pass, so a send failure or any other state
                // change stops the loop and leaves the rest queued.
                if (connection.zza != 2) {
                    return;
                }
                if (connection.zzd.isEmpty()) {
                    connection.zzb();
                    return;
                }
                request = connection.zzd.poll();
                // The request is recorded before sending, keyed by the same id that goes out as
                // arg1.
                connection.zze.put(request.zza, request);
                connection.zzf.zzc.schedule(new zzac(connection, request), 30L, TimeUnit.SECONDS);
            }
            if (Log.isLoggable(TaskExecutor.iEhBlWnUMprNpI, 3)) {
                String valueOf = String.valueOf(request);
                String message = new StringBuilder(String.valueOf(valueOf).length() + 8)
                        .append(BrowserActionItem.TUP).append(valueOf).toString();
                Log.d(TaskExecutor.iEhBlWnUMprNpI, message);
            }
            Context context = connection.zzf.zzb;
            Messenger messenger = connection.zzb;
            Message obtain = Message.obtain();
            obtain.what = request.zzc;
            obtain.arg1 = request.zza;
            obtain.replyTo = messenger;
            Bundle bundle = new Bundle();
            // zzae answers true here, zzaj false.
            boolean expectsResponse = request.zza();
            bundle.putBoolean(CustomTabsClient.SENsTr, expectsResponse);
            String packageName = context.getPackageName();
            bundle.putString(androidx.browser.R.layout.DNhuSPjoGO, packageName);
            Bundle bundle2 = request.zzd;
            bundle.putBundle(androidx.asynclayoutinflater.R.style.luK, bundle2);
            obtain.setData(bundle);
            try {
                connection.zzc.zza(obtain);
            } catch (RemoteException e2) {
                connection.zza(2, e2.getMessage());
            }
        }
    }
}

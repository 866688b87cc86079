/*
 * Shares one in-flight task per (scope, authorizedEntity) pair. A call that finds a running task
 * in the map returns it. Otherwise it starts one through the factory, chains a continuation on the
 * executor that removes the map entry when the task finishes, then stores and returns the chained
 * task. All map access holds this object's lock.
 */
package com.google.firebase.iid;

import android.util.Log;
import android.util.Pair;

import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.collection.ArrayMap;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

final class zzan {
    private final Executor zza;
    @GuardedBy("this")
    private final Map<Pair<String, String>, Task<InstanceIdResult>> zzb;

    zzan(Executor executor) {
        this.zzb = new ArrayMap<>();
        this.zza = executor;
    }

    final synchronized Task<InstanceIdResult> zza(String scope, String authorizedEntity, zzap factory) {
        String tag;
        String valueOf;
        String concat;
        // Pair compares both parts, so a different authorizedEntity with the same scope starts its
        // own request.
        Pair pair = new Pair(scope, authorizedEntity);
        Task<InstanceIdResult> task = zzb.get(pair);
        if (task != null) {
            if (Log.isLoggable(BrowserActionsIntent.aRkkQcI, 3)) {
                tag = BrowserActionsIntent.aRkkQcI;
                valueOf = String.valueOf(pair);
                concat = valueOf.length() != 0 ? BrowserActionItem.yzxBqGV.concat(valueOf) : new String(BrowserActionItem.yzxBqGV);
                Log.d(tag, concat);
            }
            return task;
        }
        if (Log.isLoggable(BrowserActionsIntent.aRkkQcI, 3)) {
            tag = BrowserActionsIntent.aRkkQcI;
            valueOf = String.valueOf(pair);
            concat = valueOf.length() != 0 ? BrowserActionsIntent.Builder.pLcAJuRIXxU.concat(valueOf) : new String(BrowserActionsIntent.Builder.pLcAJuRIXxU);
            Log.d(tag, concat);
        }
        // Returning task1 passes its result or failure through unchanged, and the removal lets the
        // next call start afresh.
        Task<InstanceIdResult> onSuccessTask = factory.zza().continueWithTask(this.zza, task1 -> {
            synchronized (this) {
                this.zzb.remove(pair);
            }
            return task1;
        });
        this.zzb.put(pair, onSuccessTask);
        return onSuccessTask;
    }
}

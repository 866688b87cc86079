/*
 * Base of a queued request. It carries an id, a message type, a payload bundle and a
 * TaskCompletionSource whose task carries the outcome. Subclasses say whether a response is
 * expected and convert the reply bundle, finishing through the two zza completion methods. Those
 * methods log at debug level and then set the result or the exception. zzaa reads the fields to
 * build the outgoing Message.
 */
package com.google.firebase.iid;

import android.os.Bundle;
import android.util.Log;

import androidx.arch.core.executor.TaskExecutor;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;

import com.google.android.gms.tasks.TaskCompletionSource;

abstract class zzah<T> {
    /**
     * The source is completed once; a second setResult or setException makes TaskCompletionSource
     * throw IllegalStateException.
     */
    final TaskCompletionSource<T> zzb;
    final int zzc;
    final Bundle zzd;
    /**
     * The id is sent as Message.arg1 and used as the key of the connection's pending map.
     */
    final int zza;

    zzah(int requestId, int messageType, Bundle payload) {
        this.zzb = new TaskCompletionSource<>();
        this.zza = requestId;
        this.zzc = messageType;
        this.zzd = payload;
    }

    final void zza(T result) {
        String tag = TaskExecutor.iEhBlWnUMprNpI;
        if (Log.isLoggable(tag, 3)) {
            String valueOf = String.valueOf(this);
            String valueOf2 = String.valueOf(result);
            // This is only an initial capacity: the two values plus 16 for the fixed text.
            // StringBuilder grows if it is too short.
            StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 16 + String.valueOf(valueOf2).length());
            sb.append(androidx.asynclayoutinflater.R.KOfU);
            sb.append(valueOf);
            sb.append(BrowserActionsIntent.Builder.rYnkhR);
            sb.append(valueOf2);
            Log.d(tag, sb.toString());
        }
        this.zzb.setResult(result);
    }

    final void zza(zzag error) {
        String tag = TaskExecutor.iEhBlWnUMprNpI;
        if (Log.isLoggable(tag, 3)) {
            String valueOf = String.valueOf(this);
            String valueOf2 = String.valueOf(error);
            StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 14 + String.valueOf(valueOf2).length());
            sb.append(androidx.browser.R.attr.EJqvNbiiC);
            sb.append(valueOf);
            sb.append(BrowserActionsIntent.Builder.rYnkhR);
            sb.append(valueOf2);
            Log.d(tag, sb.toString());
        }
        // zzag is an Exception subtype, as setException requires.
        this.zzb.setException(error);
    }

    abstract void zza(Bundle bundle);

    abstract boolean zza();

    @Override
    public String toString() {
        int messageType = this.zzc;
        int requestId = this.zza;
        boolean expectsResponse = zza();
        StringBuilder sb = new StringBuilder(55);
        sb.append(androidx.browser.R.integer.Shyjj);
        sb.append(messageType);
        sb.append(androidx.asynclayoutinflater.R.hNMCoAemZwjeB);
        sb.append(requestId);
        sb.append(BrowserActionsIntent.Builder.PmbHfwAYGyqKPv);
        sb.append(expectsResponse);
        sb.append(CustomTabsCallback.eihRDmF);
        return sb.toString();
    }
}

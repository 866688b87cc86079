/*
 * Wraps a bound binder in one of two senders, a Messenger or a zzf, chosen by the binder's
 * interface descriptor. Exactly one field is set after construction, and zza(Message) sends
 * through whichever it is. Unknown descriptors are logged and rejected with RemoteException, which
 * zzab turns into a zza(0, ...) report.
 */
package com.google.firebase.iid;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import androidx.arch.core.executor.TaskExecutor;

final class zzaf {
    private final Messenger zza;
    private final zzf zzb;

    zzaf(IBinder target) throws RemoteException {
        String interfaceDescriptor = target.getInterfaceDescriptor();
        // equals is called on the constant, so a null descriptor matches neither branch and is
        // rejected.
        if (androidx.browser.R.layout.RFshg.equals(interfaceDescriptor)) {
            this.zza = new Messenger(target);
            this.zzb = null;
        } else if (androidx.browser.R.id.VLTuAHLzBYYa.equals(interfaceDescriptor)) {
            this.zzb = new zzf(target);
            this.zza = null;
        } else {
            String prefix = androidx.asynclayoutinflater.R.color.EzD;
            String valueOf = String.valueOf(interfaceDescriptor);
            String message = valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix);
            String tag = TaskExecutor.iEhBlWnUMprNpI;
            Log.w(tag, message);
            throw new RemoteException();
        }
    }

    final void zza(Message msg) throws RemoteException {
        Messenger messenger = this.zza;
        if (messenger != null) {
            messenger.send(msg);
        } else {
            zzf service = this.zzb;
            if (service != null) {
                service.zza(msg);
            } else {
                // This is reached only if neither field is set, which the constructor never
                // leaves.
                throw new IllegalStateException(androidx.asynclayoutinflater.R.drawable.hwYNqS);
            }
        }
    }
}

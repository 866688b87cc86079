/*
 * Wraps a remote IBinder as a zzo, sending each Message as a one-way transaction and returning the
 * same binder from asBinder.
 */
package com.google.firebase.iid;

import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

public final class zzr implements zzo {
    private final IBinder zza;

    zzr(@NonNull IBinder binder) {
        this.zza = binder;
    }

    // Sends the message as a one-way binder transaction.
    @Override
    public final void zza(@NonNull Message message) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(androidx.browser.R.id.VLTuAHLzBYYa);
        parcel.writeInt(1);
        message.writeToParcel(parcel, 0);
        try {
            // Uses code 1, flag 1 (IBinder.FLAG_ONEWAY) and no reply parcel, so the call does not
            // wait; the parcel is recycled even if transact throws.
            this.zza.transact(1, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    @NonNull
    public final IBinder asBinder() {
        return this.zza;
    }
}

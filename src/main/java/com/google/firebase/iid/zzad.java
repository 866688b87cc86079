/*
 * Calls connection.zza with code 2 and a fixed message when run.
 */
package com.google.firebase.iid;

final class zzad implements Runnable {
    private final zzw zza;

    @Override
    public final void run() {
        zzw connection = this.zza;
        connection.zza(2, androidx.browser.R.layout.wbtYw);
    }

    zzad(zzw connection) {
        this.zza = connection;
    }

}

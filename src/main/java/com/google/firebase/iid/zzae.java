/*
 * A request of message type 2 that expects a response. A true flag in the reply completes it with
 * null, and anything else fails it with zzag code 4.
 */
package com.google.firebase.iid;

import android.os.Bundle;

import com.tapdaq.adapters.chartboost.auth.Field;

final class zzae extends zzah<Void> {

    zzae(int requestId, int messageType, Bundle bundle) {
        super(requestId, 2, bundle);
    }

    @Override
    final boolean zza() {
        return true;
    }

    @Override
    final void zza(Bundle bundle) {
        String key = Field.KMgRGbpdXd;
        if (bundle.getBoolean(key, false)) {
            zza((Void) null);
        } else {
            zza(new zzag(4, androidx.asynclayoutinflater.R.id.vWxNMiSaPWfwdz));
        }
    }
}

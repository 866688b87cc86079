/*
 * A request of message type 1 with no response flag. It completes with the reply's bundle under
 * the key zzaa uses for the payload, or with Bundle.EMPTY if that bundle is absent.
 */
package com.google.firebase.iid;

import android.os.Bundle;

final class zzaj extends zzah<Bundle> {

    zzaj(int requestId, int messageType, Bundle bundle) {
        super(requestId, 1, bundle);
    }

    @Override
    final boolean zza() {
        return false;
    }

    @Override
    final void zza(Bundle bundle) {
        Bundle bundle2 = bundle.getBundle(androidx.asynclayoutinflater.R.style.luK);
        zza((Object) (bundle2 == null ? Bundle.EMPTY : bundle2));
    }
}

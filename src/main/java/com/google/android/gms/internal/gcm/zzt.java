package com.google.android.gms.internal.gcm;

import androidx.asynclayoutinflater.R;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak handle to a Throwable whose equality and hash come from the referent's identity rather than
 * Throwable.equals, so it can key a map without keeping the exception alive.
 */
final class zzt extends WeakReference<Throwable> {

    public zzt(Throwable target, ReferenceQueue<Throwable> queue) {
        super(target, queue);
        if (target == null) {
            throw new NullPointerException(R.id.CKy);
        }
        // Captured once here so hashCode stays the same after the referent is cleared.
        zzdv = System.identityHashCode(target);
    }

    /**
     * The identityHashCode of the referent object, so we can maintain the hashcode-identity
     * contract when the referent has been cleared.
     */
    private final int zzdv;

    @Override
    public final int hashCode() {
        return zzdv;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // The following logic only kicks in for reference equality on unequal, non-null objects
        // of this same class.
        zzt that = (zzt) obj;
        // Two cleared handles with the same stored hash compare equal, since both get() calls
        // return null.
        return (this.zzdv == that.zzdv) && (this.get() == that.get());
    }
}

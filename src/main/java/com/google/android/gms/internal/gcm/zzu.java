/*
 * Attaches a suppressed throwable to a primary one by adding it to the collection zzdw.zzd(t,
 * true) returns, after rejecting self-suppression and then null.
 */
package com.google.android.gms.internal.gcm;

import androidx.browser.customtabs.CustomTabsIntent;

final class zzu extends zzr {

    private final zzs zzdw = new zzs();

    @Override
    public final void zzd(Throwable t, Throwable suppressed) {
        if (suppressed == t) {
            throw new IllegalArgumentException(
                    CustomTabsIntent.Builder.EJuQZndnXZAp, suppressed);
        }
        if (suppressed == null) {
            throw new NullPointerException(CustomTabsIntent.Builder.FxZPBRcgOfQ);
        }
        zzdw.zzd(t, true).add(suppressed);
    }
}

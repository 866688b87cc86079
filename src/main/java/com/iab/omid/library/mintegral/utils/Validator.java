/*
 * Static guard checks that throw IllegalStateException when the SDK or an ad session is in the
 * wrong state, and IllegalArgumentException for bad arguments. Each check uses its own message
 * constant or the message the caller passes in.
 */
package com.iab.omid.library.mintegral.utils;

import android.text.TextUtils;

import androidx.arch.core.executor.TaskExecutor;
import androidx.asynclayoutinflater.R;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.iab.omid.library.mintegral.Omid;
import com.iab.omid.library.mintegral.adsession.InternalAdSession;
import com.iab.omid.library.mintegral.adsession.Owner;

public class Validator {

    public static void ensureActive() {
        if (!Omid.isActive()) {
            throw new IllegalStateException(R.dimen.HhaJpOtFOgBoSqy);
        }
    }

    public static void checkOwnerNotNone(Owner owner) {
        // The owner must be non-null, since equals is called on it.
        if (owner.equals(Owner.NONE)) {
            throw new IllegalArgumentException(TaskExecutor.yEmwkQVX);
        }
    }

    public static void ensureNotStarted(InternalAdSession adSession) {
        if (adSession.isStarted()) {
            throw new IllegalStateException(androidx.browser.R.integer.sCdANsBaSKih);
        }
    }

    public static void checkNotNull(Object object, String errorMessage) {
        if (object == null) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static void checkMaxLength(String string, int maxLength, String errorMessage) {
        // A string exactly maxLength long passes, while with maxLength 5 a six-character string
        // throws. The string must be non-null.
        if (string.length() > maxLength) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static void checkNotEmpty(String string, String errorMessage) {
        // Both null and the empty string fail, because TextUtils.isEmpty treats them alike.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static void ensureNotFinished(InternalAdSession adSession) {
        if (adSession.isFinished()) {
            throw new IllegalStateException(R.attr.dWehZAfjcuHcjAF);
        }
    }

    public static void ensureRunning(InternalAdSession adSession) {
        // Started is checked first, so a session that was never started reports that error even if
        // it is also finished.
        ensureStarted(adSession);
        ensureNotFinished(adSession);
    }

    public static void ensurePrimaryEventUnset(InternalAdSession adSession) {
        // Throws once the state publisher holds any primary event, so callers must check before
        // setting one.
        if (adSession.getAdSessionStatePublisher().getPrimaryEvent() != null) {
            throw new IllegalStateException(androidx.browser.R.integer.cre);
        }
    }

    public static void ensureSecondaryEventUnset(InternalAdSession adSession) {
        // The same guard as for the primary event, applied to the secondary slot with its own
        // message.
        if (adSession.getAdSessionStatePublisher().getSecondaryEvent() != null) {
            throw new IllegalStateException(AsyncLayoutInflater.cSOW);
        }
    }

    public static void ensureSessionActive(InternalAdSession adSession) {
        if (!adSession.isSessionActive()) {
            throw new IllegalStateException(R.attr.nOK);
        }
    }

    public static void ensureSessionReady(InternalAdSession adSession) {
        if (!adSession.isSessionReady()) {
            throw new IllegalStateException(androidx.browser.R.layout.fOFI);
        }
    }

    /**
     * Private, and reached only through ensureRunning.
     */
    private static void ensureStarted(InternalAdSession adSession) {
        if (!adSession.isStarted()) {
            throw new IllegalStateException(androidx.browser.R.layout.NkHrsCQidETYV);
        }
    }
}

/* Stand-in for the measurement library's public API (not served): a session's ad events. */
package com.iab.omid.library.mintegral.adsession;

import com.iab.omid.library.mintegral.utils.Validator;

public final class AdEvents {
    private final InternalAdSession adSession;

    private AdEvents(InternalAdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        Validator.checkNotNull(adSession, "AdSession is null");
        InternalAdSession session = (InternalAdSession) adSession;
        Validator.ensureNotFinished(session);
        return new AdEvents(session);
    }

    /** Counted once, on a running session with a live ad view. */
    public void impressionOccurred() {
        Validator.ensureRunning(adSession);
        Validator.ensureSessionReady(adSession);
        Validator.ensurePrimaryEventUnset(adSession);
        adSession.getAdSessionStatePublisher().primaryEvent = System.currentTimeMillis();
    }

    public void loaded() {
        Validator.ensureSessionActive(adSession);
        Validator.ensureSecondaryEventUnset(adSession);
        adSession.getAdSessionStatePublisher().secondaryEvent = System.currentTimeMillis();
    }
}

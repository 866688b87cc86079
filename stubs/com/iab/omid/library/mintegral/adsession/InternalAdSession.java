/*
 * Stand-in for the measurement library's session (not served). Started and not finished, it is in
 * the library's registry, which keeps the screen state monitor running while any session is.
 */
package com.iab.omid.library.mintegral.adsession;

import android.view.View;

import com.iab.omid.library.mintegral.internal.AdSessionRegistry;

import java.lang.ref.WeakReference;

public final class InternalAdSession extends AdSession {
    private final AdSessionConfiguration configuration;
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();
    private WeakReference<View> adView;
    private boolean started;
    private boolean finished;

    InternalAdSession(AdSessionConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void start() {
        if (started) {
            return;
        }
        started = true;
        AdSessionRegistry.getInstance().sessionStarted(this);
    }

    @Override
    public void registerAdView(View adView) {
        if (finished) {
            return;
        }
        this.adView = new WeakReference<View>(adView);
    }

    @Override
    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        adView = null;
        AdSessionRegistry.getInstance().sessionFinished(this);
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Running: started and not finished. */
    public boolean isSessionActive() {
        return started && !finished;
    }

    /** Ready to count an impression: an ad view is registered and still alive. */
    public boolean isSessionReady() {
        return adView != null && adView.get() != null;
    }

    public boolean isNativeVideoEventsOwner() {
        return configuration.videoEventsOwner == Owner.NATIVE;
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }
}

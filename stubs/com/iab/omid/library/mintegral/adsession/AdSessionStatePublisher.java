/* Stand-in for the measurement library's per-session state (not served): events and screen. */
package com.iab.omid.library.mintegral.adsession;

public final class AdSessionStatePublisher {
    /** Times of the impression (primary) and loaded (secondary) events, null until sent. */
    Long primaryEvent;
    Long secondaryEvent;
    private boolean screenOn = true;

    public Long getPrimaryEvent() {
        return primaryEvent;
    }

    public Long getSecondaryEvent() {
        return secondaryEvent;
    }

    public void setScreenOn(boolean screenOn) {
        this.screenOn = screenOn;
    }
}

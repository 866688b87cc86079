/* Stand-in for the measurement library's public API (not served): who owns which events. */
package com.iab.omid.library.mintegral.adsession;

import com.iab.omid.library.mintegral.utils.Validator;

public final class AdSessionConfiguration {
    /** The video events owner; none when not given. */
    final Owner videoEventsOwner;

    private AdSessionConfiguration(Owner videoEventsOwner) {
        this.videoEventsOwner = videoEventsOwner == null ? Owner.NONE : videoEventsOwner;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(Owner impressionOwner, Owner videoEventsOwner, boolean isolateVerificationScripts) {
        Validator.checkNotNull(impressionOwner, "Impression owner is null");
        Validator.checkOwnerNotNone(impressionOwner);
        return new AdSessionConfiguration(videoEventsOwner);
    }
}

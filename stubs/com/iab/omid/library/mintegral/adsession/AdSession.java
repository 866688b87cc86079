/* Stand-in for the measurement library's public API (not served): a measurement session. */
package com.iab.omid.library.mintegral.adsession;

import android.view.View;

import com.iab.omid.library.mintegral.utils.Validator;

public abstract class AdSession {

    /**
     * The context is only null-checked here, unlike the library, whose session keeps it.
     */
    public static AdSession createAdSession(AdSessionConfiguration adSessionConfiguration, AdSessionContext adSessionContext) {
        Validator.ensureActive();
        Validator.checkNotNull(adSessionConfiguration, "AdSessionConfiguration is null");
        Validator.checkNotNull(adSessionContext, "AdSessionContext is null");
        return new InternalAdSession(adSessionConfiguration);
    }

    public abstract void start();

    public abstract void registerAdView(View adView);

    public abstract void finish();
}

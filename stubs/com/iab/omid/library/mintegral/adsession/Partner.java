/* Stand-in for the measurement library's public API (not served): the integrating partner. */
package com.iab.omid.library.mintegral.adsession;

import com.iab.omid.library.mintegral.utils.Validator;

public final class Partner {

    private Partner() {
    }

    public static Partner createPartner(String name, String version) {
        Validator.checkNotEmpty(name, "Name is null or empty");
        Validator.checkNotEmpty(version, "Version is null or empty");
        return new Partner();
    }
}

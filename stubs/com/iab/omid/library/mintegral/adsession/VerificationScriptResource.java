/* Stand-in for the measurement library's public API (not served): one verification script. */
package com.iab.omid.library.mintegral.adsession;

import com.iab.omid.library.mintegral.utils.Validator;

import java.net.URL;

public final class VerificationScriptResource {

    /**
     * Holds nothing in this stub; the library's resource keeps the vendor key, URL and parameters.
     */
    private VerificationScriptResource() {
    }

    public static VerificationScriptResource createVerificationScriptResourceWithParameters(String vendorKey, URL resourceUrl, String verificationParameters) {
        Validator.checkNotEmpty(verificationParameters, "VerificationParameters is null or empty");
        return createVerificationScriptResourceWithoutParameters(vendorKey, resourceUrl);
    }

    public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(String vendorKey, URL resourceUrl) {
        Validator.checkNotEmpty(vendorKey, "VendorKey is null or empty");
        return createVerificationScriptResourceWithoutParameters(resourceUrl);
    }

    public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(URL resourceUrl) {
        Validator.checkNotNull(resourceUrl, "ResourceURL is null");
        return new VerificationScriptResource();
    }
}

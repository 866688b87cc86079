/* Stand-in for the measurement library's public API (not served): what a session measures. */
package com.iab.omid.library.mintegral.adsession;

import android.webkit.WebView;

import com.iab.omid.library.mintegral.utils.Validator;

import java.util.List;

public final class AdSessionContext {

    /**
     * Nothing passed in is kept here, unlike the library's context, which holds the partner, view,
     * scripts and reference data.
     */
    private AdSessionContext(Partner partner, String customReferenceData) {
        Validator.checkNotNull(partner, "Partner is null");
        if (customReferenceData != null) {
            Validator.checkMaxLength(customReferenceData, 256, "CustomReferenceData is greater than 256 characters");
        }
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView, String customReferenceData) {
        Validator.checkNotNull(webView, "WebView is null");
        return new AdSessionContext(partner, customReferenceData);
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent,
            List<VerificationScriptResource> verificationScriptResources, String customReferenceData) {
        Validator.checkNotNull(omidJsScriptContent, "OM SDK JS script content is null");
        Validator.checkNotNull(verificationScriptResources, "VerificationScriptResources is null");
        return new AdSessionContext(partner, customReferenceData);
    }
}

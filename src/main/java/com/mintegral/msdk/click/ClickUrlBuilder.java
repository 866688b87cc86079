package com.mintegral.msdk.click;

import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.browseractions.BrowserActionsFallbackMenuView;

/**
 * Adds the click position to a click URL.
 */
public final class ClickUrlBuilder {

    /**
     * The URL with the position added; an empty URL stays as it is.
     */
    public static String buildUrl(String url, String x, String y) {
        return appendPosition(url, x, y);
    }

    public static String appendPosition(String url, String x, String y) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter(BrowserActionsFallbackMenuView.unusedStringField009, x)
                .appendQueryParameter(BrowserActionsFallbackMenuView.unusedStringField010, y)
                .build().toString();
    }
}

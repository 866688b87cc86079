package com.mintegral.msdk.request.params;

import androidx.browser.customtabs.CustomTabsCallback;

/** Built-in defaults of the app settings (AdSettings) where the answer gives none. */
public class CustomConfig {
    public static final int DEFAULT_CONCURRENCY = 10;

    public static String DEFAULT_LANDING_URL = CustomTabsCallback.stringField5;
}

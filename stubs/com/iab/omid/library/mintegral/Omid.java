/*
 * Stand-in for the measurement library's public API (the partner build named in this package),
 * which no registry serves: only the members the SDK and the library files in the tree call. It
 * keeps sessions in memory: they start, register their ad view, record the impression and loaded
 * events and finish; the checks are the tree's own utils.Validator, the screen state comes from the
 * tree's internal.ScreenStateMonitor. Nothing is measured or sent.
 */
package com.iab.omid.library.mintegral;

import android.content.Context;

import com.iab.omid.library.mintegral.internal.ScreenStateMonitor;
import com.iab.omid.library.mintegral.utils.JsonUtils;
import com.iab.omid.library.mintegral.utils.Validator;

public final class Omid {

    private static boolean active;

    public static String getVersion() {
        return "1.2.0-standin";
    }

    public static boolean activateWithOmidApiVersion(String version, Context context) {
        Validator.checkNotNull(context, "Application Context cannot be null");
        if (!getVersion().equals(version)) {
            return false;
        }
        JsonUtils.init(context);
        ScreenStateMonitor.getInstance().init(context);
        active = true;
        return true;
    }

    public static boolean isActive() {
        return active;
    }
}

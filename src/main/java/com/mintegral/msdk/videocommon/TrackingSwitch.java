package com.mintegral.msdk.videocommon;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per ad type (94 rewarded, 287 interstitial): whether show callbacks are tracked.
 */
public final class TrackingSwitch {

    private static final Set<Integer> disabled = ConcurrentHashMap.newKeySet();

    public static void enable(int adType) {
        disabled.remove(adType);
    }

    public static void disable(int adType) {
        disabled.add(adType);
    }
}

package com.mintegral.msdk.tracking;

import android.content.Context;

import com.mintegral.msdk.base.utils.SharedPrefUtil;
import com.mintegral.msdk.mtgbid.analytics.Field;

/**
 * Reads the click and impression counts kept in the SDK's preferences (ReportUtils sends them with
 * a campaign event).
 */
public final class TrackingManager {
    private final Context context;

    private TrackingManager(Context context) {
        this.context = context;
    }

    public static TrackingManager getInstance(Context context) {
        return new TrackingManager(context);
    }

    public int getClickCount() {
        return ((Number) SharedPrefUtil.get(this.context, Field.stringValue1, 0)).intValue();
    }

    public int getImpressionCount() {
        return ((Number) SharedPrefUtil.get(this.context, Field.stringValue2, 0)).intValue();
    }
}

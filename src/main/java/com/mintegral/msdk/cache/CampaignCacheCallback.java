/*
 * Receives the reply to a per-unit, per-type request. From a JSON reply it takes the first object
 * of one array field, stamps it with the current time in milliseconds, and stores its text with
 * CampaignCacheManager.putCache under the unit id and type set at construction. A null reply or an
 * error string is only logged.
 */
package com.mintegral.msdk.cache;

import com.mintegral.msdk.base.common.net.handler.b;
import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.mtgbid.analytics.Field;
import com.tapdaq.sdk.helpers.TDHandler;
import com.tapdaq.sdk.layout.NativeAdItemLayout;
import com.tapdaq.sdk.model.base.TDCompliance;

import org.json.JSONArray;
import org.json.JSONObject;

final class CampaignCacheCallback extends b {

    final String unitId;

    final String type;

    final c owner;

    CampaignCacheCallback(c owner, String unitId, String coolName) {

        super();

        this.owner = owner;

        this.unitId = unitId;

        this.type = coolName;

    }

    @Override
    public final void a(JSONObject object) {
        try {
            if (object != null) {
                JSONArray array = object.optJSONArray(Field.yGlSYyvQi);
                if (array != null && array.length() > 0) {
                    JSONObject entry = array.optJSONObject(0);
                    // getCachedTimestamp reads a field of this same name,
                    // NativeAdItemLayout.NZylXP, as the last request time, so the interval in
                    // checkInterval can count from this moment.
                    entry.put(NativeAdItemLayout.NZylXP, System.currentTimeMillis());
                    CampaignCacheManager.getInstance().putCache(unitId, type, entry.toString());
                }
            } else {
                g.d(c.a(), TDCompliance.FKSUjZrK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void a(String errorMsg) {
        g.d(c.a(), TDHandler.COZyWcsrtjavX + errorMsg);
    }

}

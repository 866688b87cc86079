package com.mintegral.msdk.base.entity;

import androidx.arch.core.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One answer of the campaign request: the ads the server gave for a unit.
 */
public class CampaignUnit {
    private List<CampaignEx> ads;

    public List<CampaignEx> getAds() {
        return ads;
    }

    /**
     * Reads the ads array; null when the object is null. Ads that carry no request id or no time
     * take the unit's request id and the time of parsing.
     */
    public static CampaignUnit parseCampaignUnit(JSONObject json) {
        if (json == null) {
            return null;
        }
        CampaignUnit unit = new CampaignUnit();
        unit.ads = new ArrayList<>();
        String requestId = json.optString(R.stringSlot116, null);
        long now = System.currentTimeMillis();
        JSONArray array = json.optJSONArray(R.stringSlot117);
        for (int i = 0; array != null && i < array.length(); i++) {
            CampaignEx ad = CampaignEx.parseShortCutsCampaign(array.optJSONObject(i));
            if (ad == null) {
                continue;
            }
            if (ad.getRequestId() == null) {
                ad.setRequestId(requestId);
            }
            if (ad.getTimestamp() == 0) {
                ad.setTimestamp(now);
            }
            unit.ads.add(ad);
        }
        return unit;
    }
}

/*
 * Turns a bid answer's JSON into its bid id and the unit it was for, or into null when there is no
 * usable bid id.
 */
package com.mintegral.msdk.mtgbid.common;

import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsCallback;

import org.json.JSONObject;

/** A bid answer for one unit. */
public class BidResponsedEx {
    private String bidId;
    private String unitId;

    /** Null when the data holds no bid id. */
    public static BidResponsedEx parseBidResponsedEx(JSONObject data, String unitId) {
        if (data == null) {
            return null;
        }
        // optString gives an empty string for a missing key, so the check below turns away both a
        // missing id and an empty one.
        String bidId = data.optString(CustomTabsCallback.stringField3);
        if (TextUtils.isEmpty(bidId)) {
            return null;
        }
        BidResponsedEx response = new BidResponsedEx();
        response.bidId = bidId;
        response.unitId = unitId;
        return response;
    }

    public String getBidId() {
        return bidId;
    }
}

/* Stand-in for the mediation host (not served): one ad request (type 2 video, 3 rewarded video). */
package com.tapdaq.sdk.adrequest;

import com.tapdaq.sdk.model.waterfall.TDWaterfallItem;

public class TDAdRequest {

    private final int mType;
    private final String mAdUnitId;
    private final TDWaterfallItem mWaterfallItem;
    private final long mTimeoutMillis;

    public TDAdRequest(int type, String adUnitId, TDWaterfallItem waterfallItem, long timeoutMillis) {
        mType = type;
        mAdUnitId = adUnitId;
        mWaterfallItem = waterfallItem;
        mTimeoutMillis = timeoutMillis;
    }

    public int getType() {
        return mType;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public TDWaterfallItem getWaterfallItem() {
        return mWaterfallItem;
    }

    public long getTimeout() {
        return mTimeoutMillis;
    }
}

/* Stand-in for the mediation host (not served): a waterfall entry won in an auction, with its auction data. */
package com.tapdaq.sdk.model.waterfall;

import java.util.Map;

public class TDWaterfallBiddingItem extends TDWaterfallItem {

    private final Map<String, Object> mAuctionData;

    public TDWaterfallBiddingItem(Map<String, Object> auctionData) {
        mAuctionData = auctionData;
    }

    public Map<String, Object> getAuctionData() {
        return mAuctionData;
    }
}

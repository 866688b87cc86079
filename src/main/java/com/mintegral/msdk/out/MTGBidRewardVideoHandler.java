package com.mintegral.msdk.out;

import android.content.Context;

/**
 * Rewarded video from a bid: the bid data goes with the load as its user, and the cache is
 * skipped, so only the bid's own campaign is shown.
 */
public class MTGBidRewardVideoHandler extends MTGRewardVideoHandler {

    public MTGBidRewardVideoHandler(Context context, String unitId) {
        super(unitId, true);
    }

    public void loadFromBid(String bidToken) {
        manager.requestAd(true, bidToken);
    }

    public boolean isBidReady() {
        return isReady();
    }

    /**
     * The user id is stored for the unit before the show.
     */
    public void showFromBid(String rewardId, String userId) {
        manager.saveUnitExtras(null, null, null, userId);
        show(rewardId);
    }
}

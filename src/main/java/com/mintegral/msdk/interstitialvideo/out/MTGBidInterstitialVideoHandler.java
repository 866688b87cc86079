package com.mintegral.msdk.interstitialvideo.out;

import android.content.Context;

/**
 * Interstitial video from a bid: the bid data goes with the load as its user, and the cache is
 * skipped.
 */
public class MTGBidInterstitialVideoHandler extends MTGInterstitialVideoHandler {

    public MTGBidInterstitialVideoHandler(Context context, String unitId) {
        super(unitId, true);
    }

    public void loadFromBid(String bidToken) {
        manager.requestAd(true, bidToken);
    }

    public boolean isBidReady() {
        return isReady();
    }

    public void showFromBid() {
        show();
    }
}

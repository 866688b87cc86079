/*
 * The constructor sets up the manager for one unit as rewarded rather than interstitial, with its
 * bid flag. The listener is then adapted onto RewardVideoListener. Unlike the interstitial
 * handler, show takes a reward id and passes it on to the manager.
 */
package com.mintegral.msdk.out;

import android.content.Context;

import com.mintegral.msdk.reward.video.RewardVideoManager;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;

/**
 * Rewarded video for one unit: each call hands on to the unit's RewardVideoManager. load() is a
 * developer load, so its result reaches the listener.
 */
public class MTGRewardVideoHandler {

    /**
     * Package-private so MTGBidRewardVideoHandler can call requestAd and saveUnitExtras on this
     * same manager.
     */
    final RewardVideoManager manager = new RewardVideoManager();

    public MTGRewardVideoHandler(Context context, String unitId) {
        // The context is not used, and this public constructor always makes a handler that is not
        // a bid handler.
        this(unitId, false);
    }

    /**
     * A bid handler skips the cache: it shows only what its own bid load brought.
     */
    MTGRewardVideoHandler(String unitId, boolean bid) {
        manager.init(unitId);
        // False here is all that sets this apart from the interstitial handler's setup.
        manager.setInterstitial(false);
        manager.setBid(bid);
    }

    public void setRewardVideoListener(final RewardVideoListener listener) {
        manager.setListener(new InterVideoOutListener() {
            @Override
            public void onLoadSuccess(String unitId) {
                listener.onLoadSuccess(unitId);
            }

            @Override
            public void onVideoLoadSuccess(String unitId) {
                listener.onVideoLoadSuccess(unitId);
            }

            @Override
            public void onVideoLoadFail(String message) {
                listener.onVideoLoadFail(message);
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdClose(boolean isComplete, String rewardName, int rewardAmount) {
                // rewardAmount arrives as an int and widens to the float that RewardVideoListener
                // takes, so 5 becomes 5.0f.
                listener.onAdClose(isComplete, rewardName, rewardAmount);
            }

            @Override
            public void onShowFail(String message) {
                listener.onShowFail(message);
            }

            @Override
            public void onVideoAdClicked(boolean isComplete, String unitId) {
                // The completion flag that the manager sends with a click is not passed on.
                listener.onVideoAdClicked(unitId);
            }

            @Override
            public void onVideoComplete(String unitId) {
                listener.onVideoComplete(unitId);
            }

            @Override
            public void onEndcardShow(String unitId) {
                listener.onEndcardShow(unitId);
            }
        });
    }

    public void load() {
        manager.loadAd(true);
    }

    public boolean isReady() {
        // Passes false, just as the interstitial handler does.
        return manager.checkReady(false);
    }

    public void show(String rewardId) {
        // The second manager argument is always null from here; a bid show saves the user id with
        // saveUnitExtras first instead.
        manager.show(rewardId, null);
    }
}

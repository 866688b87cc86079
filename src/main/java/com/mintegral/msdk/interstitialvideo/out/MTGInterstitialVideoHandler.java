/*
 * Interstitial video for one unit, with each call forwarded to a RewardVideoManager set up as
 * interstitial. The constructor sets up the manager with the unit and its bid flag;
 * setInterstitialVideoListener adapts the manager's callbacks to the developer's listener; load,
 * isReady and show then forward in that usual order.
 */
package com.mintegral.msdk.interstitialvideo.out;

import android.content.Context;

import com.mintegral.msdk.reward.video.RewardVideoManager;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;

/**
 * Interstitial video for one unit: a RewardVideoManager set to interstitial (ad type 287).
 */
public class MTGInterstitialVideoHandler {

    /**
     * Package-private so the bid subclass can call requestAd on this same manager.
     */
    final RewardVideoManager manager = new RewardVideoManager();

    public MTGInterstitialVideoHandler(Context context, String unitId) {
        // The context is not used, and this public constructor always sets bid to false.
        this(unitId, false);
    }

    MTGInterstitialVideoHandler(String unitId, boolean bid) {
        manager.init(unitId);
        manager.setInterstitial(true);
        manager.setBid(bid);
    }

    public void setInterstitialVideoListener(final InterstitialVideoListener listener) {
        // Each call wraps the given listener anew and replaces whatever listener the manager had.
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
                // The reward name and amount are dropped; the developer hears only whether the
                // video completed.
                listener.onAdClose(isComplete);
            }

            @Override
            public void onShowFail(String message) {
                listener.onShowFail(message);
            }

            @Override
            public void onVideoAdClicked(boolean isComplete, String unitId) {
                // The completion flag that the manager sends with a click is dropped.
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
        return manager.checkReady(false);
    }

    public void show() {
        // Passes null for both of the manager's show arguments, where the rewarded handler passes
        // a reward id as the first.
        manager.show(null, null);
    }
}

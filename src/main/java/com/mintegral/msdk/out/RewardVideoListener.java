/*
 * Callbacks an app implements for a rewarded video unit; onAdClose adds the reward name and a
 * float amount to whether playback completed.
 */
package com.mintegral.msdk.out;

/**
 * The developer's listener for rewarded video handlers.
 */
public interface RewardVideoListener {

    void onLoadSuccess(String unitId);

    void onVideoLoadSuccess(String unitId);

    void onVideoLoadFail(String message);

    void onAdShow();

    void onAdClose(boolean isComplete, String rewardName, float rewardAmount);

    void onShowFail(String message);

    void onVideoAdClicked(String unitId);

    void onVideoComplete(String unitId);

    void onEndcardShow(String unitId);
}

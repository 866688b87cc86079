package com.mintegral.msdk.videocommon.listener;

/**
 * What RewardVideoManager reports to the public handlers; the handlers hand each event on to the
 * developer's listener.
 */
public interface InterVideoOutListener {

    void onLoadSuccess(String unitId);

    void onVideoLoadSuccess(String unitId);

    void onVideoLoadFail(String message);

    void onAdShow();

    /**
     * rewardName and rewardAmount come from the reward target of the show's placement.
     */
    void onAdClose(boolean isComplete, String rewardName, int rewardAmount);

    void onShowFail(String message);

    void onVideoAdClicked(boolean isComplete, String unitId);

    void onVideoComplete(String unitId);

    void onEndcardShow(String unitId);
}

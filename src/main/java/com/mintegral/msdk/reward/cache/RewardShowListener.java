package com.mintegral.msdk.reward.cache;

import com.mintegral.msdk.videocommon.model.ChannelTarget;

/**
 * Show events of one campaign, from the player screen back to RewardVideoManager.
 */
public interface RewardShowListener {

    void onAdShow();

    void onShowFail(String message);

    void onAdClose(boolean isComplete, ChannelTarget target);

    void onAdClicked(boolean isComplete, String unitId);

    boolean isCustomClose();

    void onVideoStart(String unitId);

    void onVideoComplete(String unitId);

    void onEndcardShow(String unitId);
}

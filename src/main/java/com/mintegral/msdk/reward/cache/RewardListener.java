package com.mintegral.msdk.reward.cache;

import com.mintegral.msdk.videocommon.model.ChannelTarget;

/**
 * Player-side events of one rewarded show, and the reward decision.
 */
public interface RewardListener {

    void onVideoStart();

    void onAdShowResult(boolean result, ChannelTarget target);

    void onLoadError(String error);

    void onCallbackResult(boolean result, String info);

    void onPlayError(String error);

    void onShowError(String error);

    void onRewardStart(String unitId);

    boolean isRewardGranted();
}

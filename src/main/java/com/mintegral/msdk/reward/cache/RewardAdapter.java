package com.mintegral.msdk.reward.cache;

/**
 * A source of rewarded campaigns that reports its loads to one listener (null detaches it).
 */
public interface RewardAdapter {

    void setLoadListener(RewardLoadListener listener);
}

package com.mintegral.msdk.reward.cache;

import com.mintegral.msdk.base.entity.CampaignEx;

/**
 * Load events of a RewardCache: the campaigns arrived (onLoadSuccess), a campaign's video is
 * ready (onCampaignLoaded), or the load failed.
 */
public interface RewardLoadListener {

    void onLoadSuccess(String unitId);

    void onLoadFail(String message);

    void onCampaignLoaded(CampaignEx campaign);
}

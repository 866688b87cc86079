/*
 * A Runnable that stores a freshly loaded campaign list for the owning RewardCache's unit, purges
 * expired event rows from the SDK database, then passes the unit's ads to RewardCache.handleAds,
 * in that order, logging its start and finish under one tag.
 */
package com.mintegral.msdk.reward.cache;

import androidx.browser.R;

import com.mintegral.msdk.base.database.EventDao;
import com.mintegral.msdk.base.database.SdkDatabaseHelper;
import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.videocommon.cache.CampaignCache;

import java.util.List;

final class CacheCampaignsTask implements Runnable {
   final RewardCache cache;
   final List campaigns;
   final CampaignUnit unit;

   CacheCampaignsTask(RewardCache cache, List campaigns, CampaignUnit unit) {
      this.cache = cache;
      this.campaigns = campaigns;
      this.unit = unit;
   }

   @Override
   public final void run() {
      String tag = R.id.OPwZWNdsD;
      Logger.info(tag, "在子线程处理业务逻辑 开始");
      // A null or empty list skips caching, but the purge and ad handling below still run.
      if (this.campaigns != null && this.campaigns.size() > 0) {
         List campaignList = this.campaigns;
         Logger.info(tag, "onload 把广告存在本地 size:" + campaignList.size());
         String unitId = this.cache.unitId;
         // When CampaignCache.getInstance() returns null, the list is not cached and nothing
         // reports it.
         if (CampaignCache.getInstance() != null) {
            CampaignCache.getInstance().cacheCampaigns(unitId, campaignList);
         }
      }

      SdkDatabaseHelper helper = SdkDatabaseHelper.getInstance(this.cache.context);
      // The expired-event purge runs on every run, whatever the campaign list holds.
      EventDao.getInstance(helper).deleteExpired();
      CampaignUnit campaignUnit = this.unit;
      if (campaignUnit != null && campaignUnit.getAds() != null && this.unit.getAds().size() > 0) {
         RewardCache.handleAds(this.cache, this.unit.getAds());
      }

      Logger.info(tag, "在子线程处理业务逻辑 完成");
   }
}

/*
 * Wraps another RewardListener and decides, per event, whether to forward it. At construction the
 * offer is classed as spare, either by the campaign's own timeout check or by a random draw
 * against the unit's play ratio. For a spare offer each event maps to a numbered step (1 video
 * start, 2 play error, 3 show error, 4 callback result, 5 show result), and forwarding depends on
 * isStepAllowed for that step. Reward callbacks also pass through passesSampling, and the step
 * chosen by isLastStep fires the campaign's native video tracking URLs.
 */
package com.mintegral.msdk.reward.listener;

import android.content.Context;
import android.text.TextUtils;

import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionsIntent;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.click.ClickHandler;
import com.mintegral.msdk.control.AdSettings;
import com.mintegral.msdk.control.CampaignController;
import com.mintegral.msdk.reward.cache.RewardListener;
import com.mintegral.msdk.videocommon.model.ChannelTarget;
import com.mintegral.msdk.videocommon.model.PriorityConfig;
import com.mintegral.msdk.videocommon.setting.StrategyConfig;
import com.mintegral.msdk.videocommon.setting.StrategyManager;
import com.mintegral.msdk.videocommon.setting.VideoConfig;

import java.util.List;
import java.util.Random;

public final class SamplingRewardListener extends DefaultRewardListener {
   /**
    * The wrapped listener; when it is null, every override only logs through super.
    */
   private RewardListener listener;
   /**
    * Fixed at construction by isSpareOffer; when false, the step filter is bypassed.
    */
   private boolean spareOfferEnabled;
   private VideoConfig unit;
   private String adUnitId;
   private boolean interstitial;
   private Context context;
   private CampaignEx campaign;
   /**
    * This flag, loadErrorNotified and showResultNotified each let their event through at most once
    * per instance; onCallbackResult, onShowError and onPlayError have no such guard.
    */
   private boolean videoStartNotified;
   private boolean loadErrorNotified;
   private boolean showResultNotified;
   /**
    * Set when a spare offer's show result is held back under step 5; isRewardGranted returns it.
    */
   private boolean rewardSkipped;

   public SamplingRewardListener(Context context, boolean interstitial, VideoConfig unit, CampaignEx campaign, RewardListener listener, String adUnitId) {
      this.spareOfferEnabled = false;
      this.videoStartNotified = false;
      this.loadErrorNotified = false;
      this.showResultNotified = false;
      this.rewardSkipped = false;
      this.listener = listener;
      // isSpareOffer works only from its arguments, so it can run before the fields are assigned;
      // it also writes the campaign's spare offer flag.
      this.spareOfferEnabled = this.isSpareOffer(unit, campaign);
      this.unit = unit;
      this.adUnitId = adUnitId;
      this.interstitial = interstitial;
      this.context = context;
      this.campaign = campaign;
   }

   @Override
   public final void onVideoStart() {
      super.onVideoStart();
      // videoStartNotified limits this block to one run per instance.
      if (this.listener != null && !this.videoStartNotified) {
         if (!this.spareOfferEnabled || !this.isStepAllowed(1)) {
            this.listener.onVideoStart();
            if (this.isLastStep(1)) {
               this.sendNativeVideoTracking();
            }
         }

         // onRewardStart is forwarded on the first video start even when the start itself was held
         // back.
         this.listener.onRewardStart(this.adUnitId);
         this.videoStartNotified = true;
      }
   }

   @Override
   public final void onAdShowResult(boolean result, ChannelTarget target) {
      super.onAdShowResult(result, target);
      if (this.listener != null && !this.showResultNotified) {
         if (!this.spareOfferEnabled) {
            this.listener.onAdShowResult(result, target);
            this.showResultNotified = true;
         } else {
            if (!this.isStepAllowed(5)) {
               int priority;
               PriorityConfig rule;
               // Without a unit or bid rule the priority defaults to 1, so the load error below is
               // not sent.
               if (this.unit != null && (rule = this.unit.getBidRule()) != null) {
                  priority = rule.getPriority();
               } else {
                  priority = 1;
               }

               // Under priority 0, isStepAllowed(1) is always true, so a spare offer with priority
               // 0 sends a load error built from R.color.ZiYJwRA ahead of the show result.
               if (priority == 0 && this.isStepAllowed(1)) {
                  this.listener.onLoadError(R.color.ZiYJwRA);
               }

               this.listener.onAdShowResult(result, target);
            } else {
               // When step 5 is allowed, the show result is withheld from the wrapped listener and
               // recorded for isRewardGranted.
               this.rewardSkipped = true;
            }

            this.showResultNotified = true;
         }
      }
   }

   @Override
   public final void onLoadError(String message) {
      super.onLoadError(message);
      if (this.listener != null && !this.loadErrorNotified) {
         if (!this.spareOfferEnabled || !this.isStepAllowed(1)) {
            this.listener.onLoadError(message);
         }

         // The flag is set even when the error was held back, so a later load error is not
         // forwarded either.
         this.loadErrorNotified = true;
      }
   }

   @Override
   public final void onCallbackResult(boolean result, String message) {
      super.onCallbackResult(result, message);
      if (this.listener != null) {
         if (!this.spareOfferEnabled || !this.isStepAllowed(4)) {
            // The result is forwarded only when passesSampling returns false, and this is checked
            // again on every call.
            boolean sampled = this.passesSampling(result);
            if (!sampled) {
               this.listener.onCallbackResult(result, message);
            }
         }
      }
   }

   @Override
   public final void onShowError(String message) {
      super.onShowError(message);
      if (this.listener != null && (!this.spareOfferEnabled || !this.isStepAllowed(3))) {
         this.listener.onShowError(message);
         // Tracking follows only a forwarded show error, and only when step 3 is the resolved last
         // step.
         if (this.isLastStep(3)) {
            this.sendNativeVideoTracking();
         }
      }
   }

   @Override
   public final void onPlayError(String message) {
      super.onPlayError(message);
      if (this.listener != null && (!this.spareOfferEnabled || !this.isStepAllowed(2))) {
         this.listener.onPlayError(message);
         if (this.isLastStep(2)) {
            this.sendNativeVideoTracking();
         }
      }
   }

   private boolean isSpareOffer(VideoConfig config, CampaignEx campaign) {
      boolean result = false;

      try {
         String appId = SdkController.getInstance().getAppId();
         long sessionTimeout;
         AdSettings settings;
         if (!TextUtils.isEmpty(appId) && (settings = CampaignController.getInstance().getAppSettings(appId)) != null) {
            // The app settings' session timeout is multiplied by 1000, so 30 becomes 30000;
            // without an app id or settings it is 0.
            sessionTimeout = settings.getSessionTimeout() * 1000L;
         } else {
            sessionTimeout = 0L;
         }

         StrategyConfig strategy = StrategyManager.getInstance().loadConfig();
         long reqTimeout = strategy != null ? strategy.getReqTimeout() : 0L;
         // A campaign that passes its own isSpareOffer check with these two timeouts is spare
         // outright, whatever the play ratio.
         if (campaign != null && campaign.isSpareOffer(reqTimeout, sessionTimeout)) {
            campaign.setSpareOfferFlag(1);
            return true;
         }

         campaign.setSpareOfferFlag(0);
         // Bid campaigns, and calls with a null config, skip the ratio draw and stay not spare.
         if (campaign != null && !campaign.isBidCampaign() && config != null) {
            if (config.getPlayRatio() == 1.0D) {
               return false;
            }

            double ratio = config.getPlayRatio();
            // nextDouble lies in [0, 1), so a play ratio of 0.8 makes about 20% of instances
            // spare; a ratio of 1.0 has already returned false.
            if (new Random().nextDouble() > ratio) {
               result = true;
            }
         }
      } catch (Exception e) {
         // any failure leaves the offer unsampled
      }

      return result;
   }

   /**
    * Priority 0 allows steps up to 4 and so never step 5; any other priority allows only the steps
    * listed in the rule's order ids. With no unit, no rule or null order ids, it falls back to
    * steps up to 4. Example: order ids [2, 5] allow steps 2 and 5 and reject 1, 3 and 4.
    */
   private boolean isStepAllowed(int step) {
      if (this.unit != null) {
         PriorityConfig rule = this.unit.getBidRule();
         if (rule != null) {
            if (rule.getPriority() == 0) {
               return step <= 4;
            }

            List<Integer> orderIds = rule.getOrderIds();
            if (orderIds != null) {
               return orderIds.contains(step);
            }
         }
      }

      return step <= 4;
   }

   /**
    * With a unit, the last step is resolved from it by ad type code 287 or 94. Without a unit, it
    * is step 3 for an interstitial and step 2 otherwise.
    */
   private boolean isLastStep(int step) {
      if (this.unit != null) {
         if (this.interstitial) {
            return step == this.unit.resolveDefaultType(287);
         } else {
            return step == this.unit.resolveDefaultType(94);
         }
      } else if (this.interstitial) {
         return step == 3;
      } else {
         return step == 2;
      }
   }

   /**
    * Opens each non-empty tracking URL of the campaign through ClickHandler.handleClick. A null
    * campaign, tracking object or URL array makes it a no-op, and exceptions are printed only when
    * MIntegralConstans.DEBUG is set.
    */
   private void sendNativeVideoTracking() {
      try {
         if (this.campaign != null && this.campaign.getNativeVideoTracking() != null) {
            String[] urls = this.campaign.getNativeVideoTracking().getTrackingUrls();
            if (urls != null) {
               for (String url : urls) {
                  if (!TextUtils.isEmpty(url)) {
                     ClickHandler.handleClick(this.context, this.campaign, this.adUnitId, url, false, true);
                  }
               }
            }
         }
      } catch (Exception e) {
         if (MIntegralConstans.DEBUG) {
            e.printStackTrace();
         }
      }
   }

   /**
    * True only after a spare offer's show result was withheld under step 5.
    */
   @Override
   public final boolean isRewardGranted() {
      return this.rewardSkipped;
   }

   /**
    * Returns true when the reward callback should be withheld. Reward type 1 withholds every true
    * result. Type 2 withholds a true result only when passesRandomSampling also passes. Type 3
    * withholds at random, whatever the result. No unit, any other type or a thrown error gives
    * false, so the callback is forwarded.
    */
   private boolean passesSampling(boolean result) {
      try {
         if (this.unit == null) {
            return false;
         }

         int rewardType = this.unit.getRewardType();
         if (rewardType == 1) {
            return result;
         }

         if (rewardType == 2) {
            boolean sampled = false;
            if (result && this.passesRandomSampling()) {
               sampled = true;
            }

            return sampled;
         }

         if (rewardType == 3) {
            return this.passesRandomSampling();
         }
      } catch (Throwable e) {
         Logger.error(BrowserActionsIntent.UnxfaWcVQ, androidx.asynclayoutinflater.R.drawable.GcHWUuRb, e);
      }

      return false;
   }

   /**
    * True with a chance of about 1 minus the score ratio: a ratio of 0.7 gives about 30%, and 1.0
    * never gives true.
    */
   private boolean passesRandomSampling() {
      try {
         if (this.unit == null) {
            return false;
         }

         double ratio = this.unit.getScoreRatio();
         if (ratio == 1.0D) {
            return false;
         }

         return new Random().nextDouble() > ratio;
      } catch (Throwable e) {
         Logger.error(BrowserActionsIntent.UnxfaWcVQ, androidx.asynclayoutinflater.R.drawable.GcHWUuRb, e);
         return false;
      }
   }
}

/*
 * Sits between the video player's events and a reward event listener, passing each event to the
 * base controller first. At construction it decides once, through shouldSkipByRate, whether stage
 * filtering is on. When filtering is on, events whose stage (1 start and error, 2 progress, 3 end
 * card, 4 close, 5 completion) is in the configured stage set are withheld. Start, error and
 * completion are forwarded at most once each, the reward rule can swallow a close, and the
 * configured tracking stage also fires the campaign's native video tracking URLs.
 */
package com.mintegral.msdk.reward.control;

import android.content.Context;
import android.text.TextUtils;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.LogUtil;
import com.mintegral.msdk.cache.AppConfig;
import com.mintegral.msdk.cache.CampaignCacheManager;
import com.mintegral.msdk.reward.unit.RewardEventListener;
import com.mintegral.msdk.videocommon.model.RewardResult;
import com.mintegral.msdk.videocommon.model.StageConfig;
import com.mintegral.msdk.videocommon.setting.AppRewardSetting;
import com.mintegral.msdk.videocommon.setting.RewardSetting;
import com.mintegral.msdk.videocommon.setting.RewardSettingManager;
import com.tapdaq.sdk.common.TMServiceErrorHandler;
import com.tapdaq.sdk.helpers.TDSession;

import java.util.List;
import java.util.Random;

public final class RewardController extends BaseController {
  private Context context;
  private RewardEventListener listener;
  /**
   * Set only in the constructor; when false, every event is forwarded except closes that the
   * reward rule swallows.
   */
  private boolean checkEnabled = false;
  /**
   * playStarted, errorSent and completeSent make start, error and completion one-shot even if the
   * player reports them again; progress, end card and close have no such guard.
   */
  private boolean playStarted = false;
  private boolean errorSent = false;
  private boolean completeSent = false;
  /**
   * Set only when filtering withholds the completion event, and read through isSkipped.
   */
  private boolean skipped = false;
  private boolean isInterstitial;
  private RewardSetting adSetting;
  private String unitId;
  private CampaignEx campaign;

  public RewardController(
      Context context,
      boolean isInterstitial,
      RewardSetting adSetting,
      CampaignEx campaign,
      RewardEventListener listener,
      String unitId
  ) {
    this.listener = listener;
    // Also writes the campaign's spare offer flag as a side effect.
    this.checkEnabled = shouldSkipByRate(adSetting, campaign);
    this.adSetting = adSetting;
    this.unitId = unitId;
    this.isInterstitial = isInterstitial;
    this.context = context;
    this.campaign = campaign;
  }

  @Override
  public final void onPlayStart() {
    super.onPlayStart();
    if (listener != null && !playStarted) {
      // Forwarded when filtering is off or stage 1 is outside the stage set; stages 2 to 4 below
      // use the same test.
      if (!checkEnabled || (checkEnabled && !isStageAllowed(1))) {
        listener.onPlayStart();
        if (isTrackingStage(1)) {
          sendNativeVideoTracking();
        }
      }
      // Sent on the first start even when the start event itself is withheld.
      listener.onRewardStart(unitId);
      playStarted = true;
    }
  }

  @Override
  public final void onVideoComplete(boolean finished, RewardResult output) {
    super.onVideoComplete(finished, output);
    if (listener != null && !completeSent) {
      if (!checkEnabled) {
        listener.onVideoComplete(finished, output);
        completeSent = true;
        return;
      }

      // The default rule (stage at most 4) never includes stage 5, so without a stage list the
      // completion goes through.
      if (!isStageAllowed(5)) {
        int currentType = 1;
        if (adSetting != null) {
          StageConfig rewardCfg = adSetting.getStageConfig();
          if (rewardCfg != null) {
            currentType = rewardCfg.getType();
          }
        }
        // With type 0, stage 1 always counts as in the set, so a type 0 config sends a play error
        // before the completion; the default type of 1 skips this.
        if (currentType == 0 && isStageAllowed(1)) {
          listener.onPlayError(TDSession.EnzqKspeB);
        }

        listener.onVideoComplete(finished, output);
      } else {
        // Completion is withheld; completeSent is still set, so a later report cannot deliver it.
        skipped = true;
      }

      completeSent = true;
    }
  }

  @Override
  public final void onPlayError(String msg) {
    super.onPlayError(msg);
    if (listener != null && !errorSent) {
      if (!checkEnabled || (checkEnabled && !isStageAllowed(1))) {
        listener.onPlayError(msg);
      }

      errorSent = true;
    }
  }

  @Override
  public final void onAdClosed(boolean isCompleteView, String rewardInfo) {
    super.onAdClosed(isCompleteView, rewardInfo);
    if (listener != null) {
      if (!checkEnabled || (checkEnabled && !isStageAllowed(4))) {
        if (checkRewardRule(isCompleteView)) {
          return;
        }

        listener.onAdClosed(isCompleteView, rewardInfo);
      }
    }
  }

  @Override
  public final void onEndCardShow(String unitId) {
    super.onEndCardShow(unitId);
    if (listener != null) {
      if (!checkEnabled || (checkEnabled && !isStageAllowed(3))) {
        listener.onEndCardShow(unitId);
        if (isTrackingStage(3)) {
          sendNativeVideoTracking();
        }
      }
    }
  }

  @Override
  public final void onPlayProgress(String rewardInfo) {
    super.onPlayProgress(rewardInfo);
    if (listener != null) {
      if (!checkEnabled || (checkEnabled && !isStageAllowed(2))) {
        listener.onPlayProgress(rewardInfo);
        if (isTrackingStage(2)) {
          sendNativeVideoTracking();
        }
      }
    }
  }

  public final boolean isSkipped() {
    return skipped;
  }

  /**
   * Example: a load timeout of 30 becomes 30000 ms and goes, with the app setting's start time,
   * into the spare offer test; a spare offer always turns filtering on. Otherwise, for a non-bid
   * campaign with a setting, a check rate of 0.25 turns filtering on about 75% of the time,
   * because a uniform draw in [0,1) must exceed the rate. A rate of exactly 1.0, a bid or null
   * campaign, a null setting, or any exception leaves filtering off.
   */
  private boolean shouldSkipByRate(RewardSetting cfg, CampaignEx campaign) {
    try {
      long loadTimeout = 0;
      String unitId = SdkController.getInstance().getAppId();
      if (!TextUtils.isEmpty(unitId)) {
        AppConfig appConfig = CampaignCacheManager.getInstance().getCachedCampaign(unitId);
        if (appConfig != null) {
          loadTimeout = appConfig.getLoadTimeout() * 1000L;
        }
      }

      long startTime = 0;
      AppRewardSetting startTimeReporter = RewardSettingManager.getInstance().getAppSetting();
      if (startTimeReporter != null) {
        startTime = startTimeReporter.getStartTime();
      }

      if (campaign != null && campaign.isSpareOffer(startTime, loadTimeout)) {
        campaign.setSpareOfferFlag(1);
        return true;
      } else if (campaign != null) {
        campaign.setSpareOfferFlag(0);
      }

      if (campaign != null && !campaign.isBidCampaign() && cfg != null) {
        if (cfg.getCheckRate() == 1.0) {
          return false;
        }

        double random = cfg.getCheckRate();
        double rand = new Random().nextDouble();
        return rand > random;
      }
    } catch (Exception e) {
    }

    return false;
  }

  // True for stages in the configured list, or for stages up to 4 when no list applies
  @SuppressWarnings("unchecked")
  private boolean isStageAllowed(int stage) {
    if (adSetting != null) {
      StageConfig rewardCfg = adSetting.getStageConfig();
      if (rewardCfg != null) {
        if (rewardCfg.getType() == 0) {
          return stage <= 4;
        }
        // contains receives a boxed Integer, so the list only matches Integer elements.
        List stages = rewardCfg.getStages();
        if (stages != null) {
          return stages.contains(stage);
        }
      }
    }
    return stage <= 4;
  }

  /**
   * The tracking stage is read from the setting with 287 for interstitials and 94 otherwise;
   * without a setting it is 3 for interstitials and 2 otherwise.
   */
  private boolean isTrackingStage(int stage) {
    if (adSetting != null) {
      if (isInterstitial) {
        return stage == adSetting.getTrackingStage(287);
      } else {
        return stage == adSetting.getTrackingStage(94);
      }
    } else if (isInterstitial) {
      return stage == 3;
    } else {
      return stage == 2;
    }
  }

  /**
   * Any exception is swallowed and printed only when the SDK debug flag is set.
   */
  private void sendNativeVideoTracking() {
    try {
      if (campaign != null && campaign.getNativeVideoTracking() != null) {
        String[] nativeTrackings = campaign.getNativeVideoTracking().getTrackingUrls();
        if (nativeTrackings != null) {
          for (String nativeUrl : nativeTrackings) {
            if (!TextUtils.isEmpty(nativeUrl)) {
              com.mintegral.msdk.click.ClickTracker.track(this.context, campaign, unitId, nativeUrl, false, true);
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
   * True means the close is swallowed: type 1 when the view completed, type 2 when it completed
   * and the random check passes, type 3 on the random check alone; any other type gives false.
   */
  private boolean checkRewardRule(boolean isCompleteView) {
    boolean isNeedSkip = false;

    try {
      if (adSetting == null) {
        return false;
      }
      int rewardType = adSetting.getRewardType();
      if (rewardType == 1) {
        return isCompleteView;
      } else if (rewardType == 2) {
        isNeedSkip = isCompleteView && checkRandomRate();
        return isNeedSkip;
      } else if (rewardType == 3) {
        isNeedSkip = checkRandomRate();
        return isNeedSkip;
      }
    } catch (Throwable throwable) {
      LogUtil.error(TDSession.QCvjsO, TMServiceErrorHandler.ZfwIqDATWA, throwable);
    }

    return false;
  }

  /**
   * Example: a rate of 0.6 passes about 40% of the time; a rate of exactly 1.0 never passes, and a
   * null setting or thrown error gives false.
   */
  private boolean checkRandomRate() {
    try {
      if (adSetting == null) {
        return false;
      }

      double random = adSetting.getRewardRate();
      if (random == 1.0) {
        return false;
      }

      double rand = new Random().nextDouble();
      return rand > random;
    } catch (Throwable th) {
      LogUtil.error(TDSession.QCvjsO, TMServiceErrorHandler.ZfwIqDATWA, th);
    }

    return false;
  }
}

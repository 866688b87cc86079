/*
 * Receives a reward unit's callbacks and relays them to the outer wrapper's listener. Each
 * callback first removes the timeout runnable, if one was set, from the wrapper's handler, so a
 * callback that arrives in time stops the timeout from firing. For that to work, setTimeoutTask
 * must run before any callback. Relaying happens only when notifyListener was true at
 * construction.
 */
package com.mintegral.msdk.reward.listener;

import android.text.TextUtils;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.LogUtil;
import com.mintegral.msdk.reward.unit.RewardCallback;
import com.mintegral.msdk.reward.unit.RewardUnit;
import com.tapdaq.sdk.debug.TMServiceAdapter;
import com.tapdaq.sdk.helpers.TDMemoryInfo;
import com.tapdaq.sdk.helpers.TDSession;
import com.tapdaq.sdk.helpers.TDSystemInfo;
import com.tapdaq.sdk.model.base.TDBaseRequest;

public final class TimeoutRewardListener implements RewardCallback {
  final ListenerWrapper outer;
  private RewardUnit rewardUnit;
  private Runnable timeoutTask;
  private boolean notifyListener;
  /**
   * Limits the campaign info report to one per instance, even if readiness is signalled again.
   */
  private volatile boolean reported;

  public TimeoutRewardListener(ListenerWrapper outer, RewardUnit rewardUnit, boolean notifyListener) {
    this.outer = outer;
    this.rewardUnit = rewardUnit;
    this.notifyListener = notifyListener;
  }

  public final void setTimeoutTask(Runnable task) {
    this.timeoutTask = task;
  }

  @Override
  public final void onPlayEnd(String unitId) {
    if (timeoutTask != null) {
      LogUtil.d(TDBaseRequest.tpvjS, TMServiceAdapter.FCB);
      ListenerWrapper.getHandler(outer).removeCallbacks(timeoutTask);
    }

    if (ListenerWrapper.getListener(outer) != null && notifyListener) {
      ListenerWrapper.getListener(outer).playEnd(ListenerWrapper.getUnitId(outer));
    }
  }

  @Override
  public final void onCampaignReady(CampaignEx ex) {
    if (timeoutTask != null) {
      LogUtil.d(TDBaseRequest.tpvjS, TDSession.DMoeMkxoBdj);
      ListenerWrapper.getHandler(outer).removeCallbacks(timeoutTask);
    }

    if (ListenerWrapper.getListener(outer) != null && notifyListener) {
      ListenerWrapper.getListener(outer).landPageClose(ListenerWrapper.getUnitId(outer));
    }

    // Reporting needs a campaign and a non-empty unit id from the wrapper, and it runs whether or
    // not the listener is notified.
    if (ex != null && !TextUtils.isEmpty(ListenerWrapper.getUnitId(outer)) && !reported) {
      reported = true;
      com.mintegral.msdk.reward.tracking.RewardReporter
          .reportCampaignInfo(com.mintegral.msdk.base.controller.SdkController.getInstance().getContext(), ex, ListenerWrapper.getUnitId(outer));
      LogUtil.d(TDBaseRequest.tpvjS, TDMemoryInfo.svbMbDymGs);
    }
  }

  @Override
  public final void onError(String errorMsg) {
    if (timeoutTask != null) {
      LogUtil.d(TDBaseRequest.tpvjS, TDSystemInfo.mNvLO);
      ListenerWrapper.getHandler(outer).removeCallbacks(timeoutTask);
    }

    if (rewardUnit != null) {
      // Detaches this callback from the failed unit and drops the reference, so later errors skip
      // this step.
      rewardUnit.setListener(null);
      rewardUnit = null;
    }

    if (ListenerWrapper.getListener(outer) != null && notifyListener) {
      ListenerWrapper.getListener(outer).loadFailed(errorMsg);
    }
  }
}

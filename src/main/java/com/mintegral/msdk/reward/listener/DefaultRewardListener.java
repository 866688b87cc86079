/*
 * Logs each reward-ad callback at verbose level under the single tag R.PGkVavCj, building the
 * message from a fixed prefix plus the callback's arguments, and does nothing else.
 * SamplingRewardListener extends it and calls super first in each override, so every event is
 * logged before any filtering decides whether to pass it on.
 */
package com.mintegral.msdk.reward.listener;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionsIntent;

import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.reward.cache.RewardListener;
import com.mintegral.msdk.videocommon.model.ChannelTarget;
import com.tapdaq.adapters.chartboost.auth.Field;

public class DefaultRewardListener implements RewardListener {
   @Override
   public void onVideoStart() {
      // Logs a fixed message with no arguments.
      Logger.verbose(R.PGkVavCj, SafeIterableMap.kmZgUCWLOOz);
   }

   @Override
   public void onAdShowResult(boolean result, ChannelTarget target) {
      String message = R.layout.rdvqvoP;
      // The message is the prefix, the result, a separator string, then the target; string
      // concatenation prints a null target as "null".
      message = message + result + BrowserActionsIntent.MEeGlYhR + target;
      Logger.verbose(R.PGkVavCj, message);
   }

   @Override
   public void onLoadError(String error) {
      String message = androidx.browser.R.drawable.OyCeAFhzmHw;
      message = message + error;
      Logger.verbose(R.PGkVavCj, message);
   }

   @Override
   public void onCallbackResult(boolean result, String info) {
      String message = androidx.browser.R.drawable.stkBgWjfFvtCi;
      message = message + info;
      Logger.verbose(R.PGkVavCj, message);
   }

   @Override
   public void onPlayError(String error) {
      String message = BrowserActionsIntent.Builder.KmmCZX;
      message = message + error;
      Logger.verbose(R.PGkVavCj, message);
   }

   @Override
   public void onShowError(String error) {
      String message = R.color.BITOwGIsv;
      message = message + error;
      Logger.verbose(R.PGkVavCj, message);
   }

   /**
    * Final, so subclasses cannot change this logging. It also means SamplingRewardListener cannot
    * filter the reward start.
    */
   @Override
   public final void onRewardStart(String unitId) {
      String message = Field.PPwOCBvfuSm;
      message = message + unitId;
      Logger.verbose(R.PGkVavCj, message);
   }

   /**
    * Always false here; SamplingRewardListener overrides it to report whether a show result was
    * held back.
    */
   @Override
   public boolean isRewardGranted() {
      return false;
   }
}

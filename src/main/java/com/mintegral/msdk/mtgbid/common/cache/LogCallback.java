/*
 * Logs every report request outcome, success or failure alike, at debug level under the bid
 * cache's tag.
 */
package com.mintegral.msdk.mtgbid.common.cache;

import com.mintegral.msdk.base.common.report.request.CacheCallback;
import com.mintegral.msdk.base.utils.LogUtil;

final class LogCallback extends CacheCallback {
  LogCallback() {
  }

  @Override
  public final void onSuccess(String message) {
    LogUtil.d(BidCache.getTag(), message);
  }

  @Override
  public final void onFailure(String message) {
    LogUtil.d(BidCache.getTag(), message);
  }
}

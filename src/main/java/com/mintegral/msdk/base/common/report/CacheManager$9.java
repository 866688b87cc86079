/*
 * Report-send callback with no effect beyond debug logging under TMServiceErrorHandler.ZfwIqDATWA,
 * using one message on success and another on failure. It ignores the passed strings and the
 * stored CacheManager.
 */
package com.mintegral.msdk.base.common.report;

import com.mintegral.msdk.base.common.report.sender.CacheCallback;
import com.mintegral.msdk.base.utils.LogUtil;
import com.tapdaq.sdk.common.TMAdapter;
import com.tapdaq.sdk.common.TMServiceErrorHandler;
import com.tapdaq.sdk.debug.TMServiceAdapter;

final class CacheManager$9 extends CacheCallback {
    final CacheManager cacheManager;
    CacheManager$9(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    public final void onSuccess(String result) {
        LogUtil.debug(TMServiceErrorHandler.ZfwIqDATWA, TMServiceAdapter.ULGE);
    }

    public final void onFailure(String error) {
        LogUtil.debug(TMServiceErrorHandler.ZfwIqDATWA, TMAdapter.qREYTeUCmJmII);
    }
}

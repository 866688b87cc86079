/*
 * Callback that only writes debug logs under the tag TMServiceErrorHandler.ZfwIqDATWA, one message
 * for success and another for failure. It ignores both strings and never reads the held
 * CacheManager.
 */
package com.mintegral.msdk.base.common.report;

import com.mintegral.msdk.base.common.report.sender.CacheCallback;
import com.mintegral.msdk.base.utils.LogUtil;
import com.tapdaq.sdk.common.TMServiceErrorHandler;
import com.tapdaq.sdk.layout.LogItemLayout;

final class CacheManager$8 extends CacheCallback {
    final CacheManager cacheManager;
    CacheManager$8(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    public final void onSuccess(String result) {
        LogUtil.debug(TMServiceErrorHandler.ZfwIqDATWA, LogItemLayout.RSaziDym);
    }

    public final void onFailure(String error) {
        LogUtil.debug(TMServiceErrorHandler.ZfwIqDATWA, LogItemLayout.vqPDgvcerrMion);
    }
}

/*
 * Callback for a report send that only writes debug logs under the tag
 * TMServiceErrorHandler.ZfwIqDATWA, with one message on success and another on failure. The result
 * and error strings are ignored, and the held CacheManager is never read.
 */
package com.mintegral.msdk.base.common.report;

import com.mintegral.msdk.base.common.report.sender.CacheCallback;
import com.mintegral.msdk.base.utils.LogUtil;
import com.tapdaq.sdk.common.TMServiceErrorHandler;
import com.tapdaq.sdk.helpers.TDGson;
import com.tapdaq.sdk.helpers.TDHandler;

final class CacheManager$10 extends CacheCallback {
    final CacheManager cacheManager;
    CacheManager$10(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    public final void onSuccess(String result) {
        LogUtil.debug(TMServiceErrorHandler.ZfwIqDATWA, TDGson.KLwwyKNgJrrK);
    }

    public final void onFailure(String error) {
        LogUtil.debug(TMServiceErrorHandler.ZfwIqDATWA, TDHandler.vZfoNnk);
    }
}

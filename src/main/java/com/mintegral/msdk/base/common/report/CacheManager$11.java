/*
 * Callback for uploading one cached ad unit. On success it deletes that unit's database row by id.
 * When needClear is true and more than 20 rows remain, it also clears the controller cache. On
 * failure it does nothing, so the row stays in the database.
 */
package com.mintegral.msdk.base.common.report;

import com.mintegral.msdk.base.cache.AdUnitDao;
import com.mintegral.msdk.base.cache.DbHelperFactory;
import com.mintegral.msdk.base.common.report.sender.CacheCallback;
import com.mintegral.msdk.base.controller.ControllerManager;
import com.mintegral.msdk.base.entity.AdUnit;
import com.mintegral.msdk.base.utils.LogUtil;
import com.tapdaq.sdk.listeners.TMInitListenerBase;

/**
 * 成功后从数据库移除对应数据，数量超过 20 时清理缓存
 *
 */
final class CacheManager$11 extends CacheCallback {
    final CacheManager cacheManager;
    final AdUnit adUnit;
    final Boolean needClear;

    CacheManager$11(CacheManager cacheManager, AdUnit adUnit, Boolean needClear) {
        this.cacheManager = cacheManager;
        this.adUnit = adUnit;
        this.needClear = needClear;
    }

    public final void onSuccess(String result) {
        LogUtil.info(CacheManager.TAG, TMInitListenerBase.mUwxqQOK);
        AdUnitDao.getInstance(DbHelperFactory.getInstance(CacheManager.getContext(this.cacheManager))).deleteById(this.adUnit.getId());
        // The count is read after the delete, so the threshold applies to the rows left: 21
        // remaining clears the cache, while 20 does not. needClear is unboxed here, so it must not
        // be null when this runs.
        if ((this.needClear) && (AdUnitDao.getInstance(DbHelperFactory.getInstance(CacheManager.getContext(this.cacheManager))).getCount() > 20)) {
            ControllerManager.getInstance().clearCache();
        }
    }

    public final void onFailure(String error) {
    }
}

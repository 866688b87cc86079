/*
 * Callback for sending a cached file. On success it logs and then deletes the file when one was
 * given. On failure it only logs, so the file stays on disk. The result and error strings are not
 * read.
 */
package com.mintegral.msdk.base.common.report;

import com.mintegral.msdk.base.common.report.sender.CacheCallback;
import com.mintegral.msdk.base.utils.LogUtil;
import com.tapdaq.sdk.helpers.TDActivityUtil;
import com.tapdaq.sdk.helpers.TDDate;

import java.io.File;

/**
 * 成功后删除文件
 *
 */
final class CacheManager$3 extends CacheCallback {
    final CacheManager cacheManager;
    final File file;

    CacheManager$3(CacheManager cacheManager, File file) {
        this.cacheManager = cacheManager;
        this.file = file;
    }

    public final void onSuccess(String result) {
        LogUtil.info(CacheManager.TAG, TDActivityUtil.ttnxqmQAO);
        if (this.file != null) {
            this.file.delete();
        }
    }

    public final void onFailure(String error) {
        LogUtil.info(CacheManager.TAG, TDDate.uZZiBpRVTu);
    }
}

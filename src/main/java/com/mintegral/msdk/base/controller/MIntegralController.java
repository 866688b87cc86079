package com.mintegral.msdk.base.controller;

import android.content.Context;

import com.mintegral.msdk.base.common.report.ReportSender;
import com.mintegral.msdk.base.database.ResourceDao;
import com.mintegral.msdk.base.database.SdkDatabaseHelper;
import com.mintegral.msdk.base.entity.CampaignCacheEntity;

import java.util.List;

/**
 * Sends the reports that were cached for a later attempt (ReportSender drops each one once it is
 * delivered).
 */
public final class MIntegralController {
    private static final int BATCH = 20;
    private static final MIntegralController INSTANCE = new MIntegralController();

    private MIntegralController() {
    }

    public static MIntegralController getInstance() {
        return INSTANCE;
    }

    public void uploadCrashAndEvents() {
        Context context = SdkController.getInstance().getContext();
        if (context == null) {
            return;
        }
        List<CampaignCacheEntity> cached = ResourceDao.getInstance(SdkDatabaseHelper.getInstance(context)).getResources(BATCH);
        if (cached == null) {
            return;
        }
        ReportSender sender = new ReportSender(context);
        for (CampaignCacheEntity entity : cached) {
            sender.reportCampaign(entity, Boolean.FALSE);
        }
    }

    /**
     * The local video proxy, which also keeps how far each video has been played.
     */
    public com.mintegral.msdk.proxy.DownloadCache getDownloadCache(Context context) {
        return com.mintegral.msdk.proxy.DownloadCache.getInstance(context);
    }
}

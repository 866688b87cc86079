package com.mintegral.msdk.alarm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mintegral.msdk.base.common.report.ReportSender;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.database.RecordStore;
import com.mintegral.msdk.base.database.SdkDatabaseHelper;
import com.mintegral.msdk.base.entity.CampaignCacheEntity;
import com.mintegral.msdk.control.AdSettings;
import com.mintegral.msdk.control.CampaignController;

import java.util.List;

/**
 * Reports the campaign batches the settings answer stored (CampaignController.processCampaignList)
 * and repeats every settings interval, on the Looper of the thread that starts it.
 */
public class ReportTimer {
    private static final ReportTimer INSTANCE = new ReportTimer();

    private volatile Handler handler;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            loadCampaigns();
        }
    };

    private ReportTimer() {
    }

    public static ReportTimer getInstance() {
        return INSTANCE;
    }

    public boolean isRunning() {
        return handler != null;
    }

    public synchronized void start() {
        if (handler == null) {
            handler = new Handler(Looper.myLooper());
            handler.post(tick);
        }
    }

    /** Reports the stored batches now and schedules the next round. */
    public void loadCampaigns() {
        Handler h = handler;
        if (h == null) {
            return;
        }
        h.removeCallbacks(tick);
        Context context = SdkController.getInstance().getContext();
        if (context != null) {
            List<CampaignCacheEntity> batches = RecordStore.getInstance(SdkDatabaseHelper.getInstance(context)).queryAll();
            if (batches != null) {
                ReportSender sender = new ReportSender(context);
                for (CampaignCacheEntity batch : batches) {
                    sender.reportImpression(batch);
                }
            }
        }
        CampaignController controller = CampaignController.getInstance();
        AdSettings settings = controller.getAppSettings(SdkController.getInstance().getAppId());
        if (settings == null) {
            settings = controller.createDefaultUnitSetting();
        }
        h.postDelayed(tick, settings.getIntervalSeconds() * 1000L);
    }
}

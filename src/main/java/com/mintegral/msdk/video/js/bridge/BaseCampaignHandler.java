package com.mintegral.msdk.video.js.bridge;

import android.os.Handler;
import android.os.Looper;

import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.click.ClickHandler;
import com.mintegral.msdk.videocommon.setting.VideoConfig;

/**
 * The page's common module for one campaign: init payload, clicks, reports, pause and close.
 * The screen binds it to its unit and to an OperateListener that hears what the page did.
 */
public class BaseCampaignHandler {
    private static final String TAG = "BaseCampaignHandler";
    protected String unitId;
    protected String appKey;
    protected VideoConfig unitInfo;
    protected OperateListener operateListener;
    protected ClickHandler clickHandler;
    protected boolean initialized;
    private int showMode;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * What the page did, for the screen. It also hears the progress of the click it started.
     */
    public interface OperateListener extends ClickHandler.ClickListener {
        void notifyInit();

        void setClickAction(boolean clickAction);

        void notifyEvent(int type, String data);

        void notifyPause();
    }

    public final void bind(String unitId, String appKey, VideoConfig unitInfo, int showMode,
            OperateListener listener) {
        this.unitId = unitId;
        this.appKey = appKey;
        this.unitInfo = unitInfo;
        this.showMode = showMode;
        this.operateListener = listener;
    }

    public final int getShowMode() {
        return showMode;
    }

    public String buildPayload() {
        return null;
    }

    public void onStatusChanged(int event, String data) {
        Logger.d(TAG, event + " " + data);
    }

    public void onEventRecorded(int type, String data) {
        Logger.d(TAG, type + " " + data);
    }

    public void onCampaignReport(int type, String data) {
        Logger.d(TAG, type + " " + data);
    }

    public void onPause() {
    }

    public void onClose() {
    }

    protected final void schedule(Runnable task) {
        handler.post(task);
    }

    /**
     * Runs after a click the page asked to retry: a page that never took its init payload is
     * reported to the listener again, so the screen can bring it up.
     */
    protected static final class RetryTask implements Runnable {
        private final BaseCampaignHandler owner;
        private final OperateListener listener;

        public RetryTask(BaseCampaignHandler owner, OperateListener listener) {
            this.owner = owner;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (!owner.initialized && listener != null) {
                listener.notifyInit();
            }
        }
    }
}

/*
 * Turns video player events into tracking calls and download-cache updates, then forwards each
 * event to the delegate listener. Per-instance flags make close, click, impression and ad-URL
 * tracking fire at most once per tracker. Progress events (type 15) report impressions, update
 * progress in the download cache and may be rewritten once to type 17. Close (12) and shown (13)
 * events store records through the CampaignTracker helpers. A throwable is logged and skips the
 * forward.
 */
package com.mintegral.msdk.video.module.events.handlers;

import androidx.asynclayoutinflater.R;

import com.mintegral.msdk.base.controller.MIntegralController;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.proxy.DownloadCache;
import com.mintegral.msdk.video.module.MintegralVideoView;
import com.mintegral.msdk.video.module.events.ModuleEventListener;
import com.mintegral.msdk.video.module.tracking.ClickTracker;
import com.mintegral.msdk.videocommon.download.DownloadManager;
import com.mintegral.msdk.videocommon.setting.StrategyManager;
import com.mintegral.msdk.videocommon.setting.VideoConfig;
import com.mintegral.msdk.videocommon.model.ChannelTarget;
import com.mintegral.msdk.videocommon.download.DownloadConfig;

import java.util.Map;

public class VideoEventTracker extends CampaignTracker {

    /**
     * Fraction of the duration that progress must reach for the one-time type 17. For example, 0.5
     * with a duration of 30 triggers at position 15 or later.
     */
    protected double progressRatio = 1.0f;

    private boolean progressReached = false;
    private boolean clickTrackingSent;
    private boolean impressionTrackingSent;
    private boolean adUrlsSent;
    private boolean closeTrackingSent;
    private Map<Integer, String> advImpList;
    /**
     * Starts at -1 so the first progress event never matches it.
     */
    private int lastPosition = -1;

    public VideoEventTracker(CampaignEx campaign,
                             ChannelTarget channelTarget,
                             DownloadConfig task,
                             String unitId,
                             ModuleEventListener listener,
                             double progressRatio) {
        super(campaign, task, channelTarget, unitId, listener);
        if (valid) {
            // The progress map list is read only for a valid tracker and stays null otherwise.
            this.advImpList = campaign.getAdvImpList();
        }
        this.progressRatio = progressRatio;
    }

    @Override
    public void onEvent(int type, Object params) {
        try {
            switch (type) {
                case 1:
                    break;
                case 2:
                case 6:
                    // 2, 6 and 16 share closeTrackingSent, so close tracking fires at most once per
                    // tracker.
                    if (valid && !closeTrackingSent) {
                        closeTrackingSent = true;
                        cancelDownload();
                        ClickTracker.fireCloseTracking(SdkController.getInstance().getContext(), this.campaign);
                    }
                    break;
                case 16:
                    if (valid && !closeTrackingSent) {
                        closeTrackingSent = true;
                        cancelDownload();
                        ClickTracker.fireCloseTracking(SdkController.getInstance().getContext(), this.campaign);
                    }
                    break;
                // Param 2 fires click tracking and 1 fires impression tracking, each once; other
                // values are ignored.
                case 7:
                    if (valid && params != null && params instanceof Integer) {
                        int p = (Integer) params;
                        if (p == 2) {
                            if (!clickTrackingSent) {
                                clickTrackingSent = true;
                                ClickTracker.fireClickTracking(SdkController.getInstance().getContext(), this.campaign);
                            }
                        } else if (p == 1) {
                            if (!impressionTrackingSent) {
                                impressionTrackingSent = true;
                                ClickTracker.fireImpressionTracking(SdkController.getInstance().getContext(), this.campaign);
                            }
                        }
                    }
                    break;
                case 15:
                    // Both impression calls guard themselves, so repeating them on every progress
                    // event sends each impression at most once.
                    reportImpression();
                    reportImpressionOnlyUrl();
                    int position = 0;
                    int duration = 0;
                    // Without progress info both values stay 0, and duration then falls back to
                    // the campaign's video length.
                    if (params != null && params instanceof MintegralVideoView.ProgressInfo) {
                        MintegralVideoView.ProgressInfo temp = (MintegralVideoView.ProgressInfo) params;
                        position = temp.position;
                        duration = temp.duration;
                    }
                    // Fall back to the campaign's video length when no duration is reported
                    if (duration == 0 && this.campaign != null) {
                        duration = this.campaign.getVideoLength();
                    }

                    ClickTracker.fireProgressTracking(SdkController.getInstance().getContext(), this.campaign, position, duration);
                    ClickTracker.fireProgressMap(this.campaign, this.advImpList, unitId, position);

                    if (!this.adUrlsSent) {
                        this.adUrlsSent = true;
                        ClickTracker.fireAdUrls(this.campaign, unitId);
                    }
                    // When duration is 0 the check passes on the first progress event.
                    if (!progressReached && position >= (duration * progressRatio)) {
                        progressReached = true;

                        // The delegate listener receives 17 instead of 15 exactly once per
                        // tracker.
                        type = 17;
                    }
                    Logger.d(R.id.XTOB, androidx.browser.R.string.oEtTyYwuUaTzncq + position);

                    VideoConfig rule = StrategyManager.getInstance().getRuleOrDefault(SdkController.getInstance().getAppKey(), unitId, false);
                    DownloadCache downloadCache = MIntegralController.getInstance()
                            .getDownloadCache(SdkController.getInstance().getContext());
                    // A null campaign uses the fixed default key instead of the video URL.
                    downloadCache.updateProgress(campaign == null ? R.drawable.GcHWUuRb : this.campaign.getVideoUrlEncode(),
                            position,
                            duration,
                            rule.getSkipPercent(),
                            rule.getPlayPercent());
                    // Two consecutive events at the same position mark the video finished in the
                    // download cache. For example, positions 29, 30, 30 mark it finished on the
                    // third event.
                    if (lastPosition == position) {
                        MIntegralController.getInstance()
                                .getDownloadCache(SdkController.getInstance().getContext())
                                .setFinished(this.campaign != null ? this.campaign.getVideoUrlEncode() : R.drawable.GcHWUuRb,
                                        true);
                    }
                    lastPosition = position;
                    break;
                case 11:
                    // Clears the shared download manager's cancelled flag, then cancels only this
                    // tracker's task.
                    DownloadManager.getInstance().setCancelled(false);
                    cancelDownload();
                    break;
                case 12:
                    if (params != null && params instanceof String) {
                        // The close record is written only when the source arrives as a String.
                        // The later steps run either way: cancel, save, mark shown, delete the
                        // file, then reset the manager's flag.
                        String source = (String) params;
                        handleClose(source);
                    }
                    cancelDownload();
                    saveCampaignRecord();
                    markCampaignShown();
                    deleteVideoFile();
                    DownloadManager.getInstance().setCancelled(false);
                    break;
                case 13:
                    saveCampaignRecord();
                    markCampaignShown();
                    break;
                default:
                    break;
            }
            // Forwards the type, possibly rewritten to 17; this is skipped when any step above
            // throws.
            listener.onEvent(type, params);
        } catch (Throwable e) {
            Logger.e(R.id.XTOB, e.getMessage(), e);
        }
    }
}

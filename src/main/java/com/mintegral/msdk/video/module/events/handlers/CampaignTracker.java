/*
 * Reports the lifecycle of one campaign shown in a video ad unit. onEvent passes each event to the
 * base logging listener and then to a delegate listener, and subclasses call the helpers here from
 * their own event handling. The helpers fire impression URLs, build playable, error and close
 * records, tag the notice URL, save cache and shown marks, cancel the download and delete the
 * cached video. Most helpers run only when valid is true, and two per-instance flags together with
 * static AdRecordStore maps keep impressions from firing twice.
 */
package com.mintegral.msdk.video.module.events.handlers;

import android.text.TextUtils;

import androidx.arch.core.executor.TaskExecutor;
import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsIntent;

import com.mintegral.msdk.base.common.cache.AdRecordStore;
import com.mintegral.msdk.base.common.report.TrackingHelper;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.database.CampaignStore;
import com.mintegral.msdk.base.database.EventDao;
import com.mintegral.msdk.base.database.ListCacheDao;
import com.mintegral.msdk.base.database.RecordStore2;
import com.mintegral.msdk.base.database.SdkDatabaseHelper;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CacheRecord;
import com.mintegral.msdk.base.entity.RecordEntity;
import com.mintegral.msdk.base.utils.DeviceUtils;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.base.utils.StringUtils;
import com.mintegral.msdk.click.ClickHandler;
import com.mintegral.msdk.video.module.events.ModuleEventListener;
import com.mintegral.msdk.video.module.tracking.ClickTracker;
import com.mintegral.msdk.videocommon.cache.CampaignCache;
import com.mintegral.msdk.videocommon.model.ChannelTarget;
import com.mintegral.msdk.videocommon.download.DownloadConfig;

import java.io.File;

public class CampaignTracker extends LogEventListener {
    /**
     * The default listener lets onEvent forward without a null check, even when the constructor
     * rejected its arguments and never replaced it.
     */
    protected ModuleEventListener listener = new LogEventListener();
    protected CampaignEx campaign;
    protected DownloadConfig downloadTask;
    protected ChannelTarget channelTarget;
    protected String unitId;
    /**
     * Gates most helpers. reportVideoState, reportErrorEvent and appendNoticeParam check only
     * campaign, and cancelDownload checks only downloadTask, so these still run after a subclass
     * clears valid.
     */
    protected boolean valid;

    /**
     * Per-tracker guard for reportImpression; it is set before anything is sent, so a failure
     * partway through is not retried.
     */
    private boolean impressionSent = false;
    /**
     * Per-tracker guard for reportImpressionOnlyUrl, used alongside the process-wide
     * AdRecordStore.loadTimes map.
     */
    private boolean onlyImpressionSent = false;

    /**
     * If any required argument is missing, every field keeps its default and valid stays false.
     * channelTarget is not checked and may be null.
     */
    public CampaignTracker(CampaignEx campaign, DownloadConfig downloadTask, ChannelTarget channelTarget, String unitId, ModuleEventListener listener) {
        if (campaign != null && StringUtils.isNotEmpty(unitId) && downloadTask != null && listener != null) {
            this.campaign = campaign;
            this.unitId = unitId;
            this.downloadTask = downloadTask;
            this.channelTarget = channelTarget;
            this.listener = listener;
            valid = true;
        }
    }

    @Override
    public void onEvent(int type, Object params) {
        // Base logging runs first, then the delegate listener gets the same type and params.
        super.onEvent(type, params);
        listener.onEvent(type, params);
    }

    public final void reportVideoState(int uiType) {
        if (campaign != null) {
            // Only UI types 1 and 2 fire indexed tracking; any other value is ignored.
            if (uiType == 1 || uiType == 2) {
                ClickTracker.fireIndexedTracking(SdkController.getInstance().getContext(), this.campaign, uiType);
            }
        }
    }

    public final void reportPlayable() {
        if (valid && campaign != null) {
            int netType = DeviceUtils.getNetworkType(SdkController.getInstance().getContext());
            // The record's type is chosen from campaign.isMraid() before it is handed to
            // TrackingHelper.
            RecordEntity record = new RecordEntity(R.color.MlWFrBppVHlzBI, campaign.getId(),
                    campaign.getRequestId(), this.unitId, netType);
            if (campaign.isMraid()) {
                record.setType(RecordEntity.TYPE_MRAID);
            } else {
                record.setType(RecordEntity.TYPE_NORMAL);
            }
            TrackingHelper.reportPlayable(record, SdkController.getInstance().getContext(), this.unitId);
        }
    }

    public final void reportErrorEvent(int type, String msg) {
        if (campaign != null) {
            int netType = DeviceUtils.getNetworkType(SdkController.getInstance().getContext());
            // The error type and message are carried in the record, so callers can report an end
            // state with a reason.
            RecordEntity record = new RecordEntity(androidx.browser.R.id.luYHrYvG, campaign.getId(), campaign.getRequestId(), this.unitId, netType, type, msg);
            TrackingHelper.reportEnd(record, SdkController.getInstance().getContext(), this.unitId);
        }
    }

    /**
     * Rewrites the campaign's notice URL for code types 1 and 2 only; an empty URL or any other
     * code leaves it untouched.
     */
    public final void appendNoticeParam(int codeType) {
        if (campaign != null) {
            String url = campaign.getNoticeUrl();
            if (!TextUtils.isEmpty(url) && (codeType == 1 || codeType == 2)) {
                // When the URL already carries the marker, the two parameter forms are swapped in
                // place. Code 2 turns firstParam into secondParam and code 1 turns it back, so
                // calling with 2 twice changes the URL once.
                if (url.contains(androidx.browser.R.id.ektno)) {
                    String firstParam = androidx.browser.R.integer.jTywZcRLkUMR;
                    String secondParam = R.id.yRkymSDzeihBJs;
                    if (codeType == 2) {
                        if (url.contains(firstParam)) {
                            url = url.replace(firstParam, secondParam);
                        }
                    } else {
                        if (url.contains(secondParam)) {
                            url = url.replace(secondParam, firstParam);
                        }
                    }
                } else {
                    // Otherwise the code is appended with one of two separators, chosen by whether
                    // the URL already contains a given token.
                    StringBuilder stringBuilder = new StringBuilder(url);
                    if (url.contains(androidx.browser.R.HCHOuQ)) {
                        stringBuilder.append(TaskExecutor.hVgccRTJFXyKvfk).append(codeType);
                    } else {
                        stringBuilder.append(BrowserActionItem.pnJ).append(codeType);
                    }
                    url = stringBuilder.toString();
                }

                // The rewritten URL is stored on the campaign, so a later handleClose record uses
                // the tagged notice URL.
                campaign.setNoticeUrl(url);
            }
        }
    }

    public final void saveCampaignRecord() {
        try {
            // Also requires an SDK context, because the database helper is built from it.
            if (valid && campaign != null && StringUtils.isNotEmpty(unitId) && null != SdkController.getInstance().getContext()) {
                ListCacheDao listCache = ListCacheDao.getInstance(SdkDatabaseHelper
                        .getInstance(SdkController.getInstance().getContext()));
                CacheRecord entity = new CacheRecord();
                entity.setTime(System.currentTimeMillis());
                entity.setUnitId(unitId);
                entity.setCampaignId(campaign.getId());
                // saveOrUpdate keys the row by unit and campaign with the current time; any
                // throwable is logged, so callers never see a failure.
                listCache.saveOrUpdate(entity);
            }
        } catch (Throwable e) {
            Logger.e(R.id.XTOB, e.getMessage(), e);
        }
    }

    public final void markCampaignShown() {
        try {
            if (valid && campaign != null && StringUtils.isNotEmpty(unitId)) {
                // Throwables from the cache are logged and swallowed, like in saveCampaignRecord.
                CampaignCache.getInstance().markShown(campaign, unitId);
            }
        } catch (Throwable e) {
            Logger.e(R.id.XTOB, e.getMessage(), e);
        }
    }

    protected final void cancelDownload() {
        if (downloadTask != null) {
            // Only flags the task as cancelled; it does not check valid.
            downloadTask.setCancelled(true);
        }
    }

    protected final void reportImpressionOnlyUrl() {
        try {
            // Fires only once per URL across all trackers while loadTimes holds it, and never when
            // loadTimes is null.
            if (valid
                    && !TextUtils.isEmpty(campaign.getOnlyImpressionURL())
                    && AdRecordStore.loadTimes != null
                    && !AdRecordStore.loadTimes.containsKey(campaign.getOnlyImpressionURL())
                    && !this.onlyImpressionSent) {
                // The URL is recorded before the click is sent. If handleClick throws, the URL
                // stays marked while onlyImpressionSent stays false, and neither this tracker nor
                // another fires it again.
                AdRecordStore.loadTimes.put(campaign.getOnlyImpressionURL(), System.currentTimeMillis());
                ClickHandler.handleClick(SdkController.getInstance().getContext(), campaign, unitId, campaign.getOnlyImpressionURL(), false, true);
                markCampaignShown();
                onlyImpressionSent = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected final void reportImpression() {
        try {
            if (valid && !impressionSent && !TextUtils.isEmpty(campaign.getImpressionURL())) {
                impressionSent = true;
                String impressionUrl = campaign.getImpressionURL();
                // A spare offer flag of 1 appends a fixed suffix to the impression URL.
                if (campaign.getSpareOfferFlag() == 1) {
                    impressionUrl = impressionUrl + R.color.KOiCrKugzO;
                }
                ClickHandler.handleClick(SdkController.getInstance().getContext(), campaign, unitId, impressionUrl, false, true);
                ClickTracker.fireLandingTracking(SdkController.getInstance().getContext(), this.campaign);
                // The event row for this campaign id is deleted on a new thread, off the caller's
                // thread; its failures are only logged.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EventDao eventDao = EventDao.getInstance(SdkDatabaseHelper
                                    .getInstance(SdkController.getInstance().getContext()));
                            eventDao.deleteById(campaign.getId());
                        } catch (Throwable th) {
                            Logger.e(R.id.XTOB, th.getMessage(), th);
                        }
                    }
                }).start();

                // The capped record is added only when the static closeRecords store exists and
                // the campaign has an id.
                if (valid && AdRecordStore.closeRecords != null && !TextUtils.isEmpty(campaign.getId())) {
                    AdRecordStore.addRecordCapped(unitId, campaign, R.color.dRdLdYJdIShVt);
                }
            }
        } catch (Throwable e) {
            Logger.e(R.id.XTOB, e.getMessage(), e);
        }
    }

    protected final void deleteVideoFile() {
        try {
            if (valid && downloadTask != null) {
                // Uses the campaign held by the download task, not this.campaign, to find the
                // stored row by its encoded video URL.
                if (downloadTask.getCampaign() != null
                        && !TextUtils.isEmpty(downloadTask.getCampaign()
                        .getVideoUrlEncode())) {
                    String videoUrl = downloadTask.getCampaign().getVideoUrlEncode();
                    CampaignStore store = CampaignStore.getInstance(SdkDatabaseHelper.getInstance(SdkController.getInstance().getContext()));
                    store.deleteByVideoUrl(videoUrl);
                }
                if (!TextUtils.isEmpty(downloadTask.getFilePath())) {
                    String filePath = downloadTask.getFilePath();
                    File pathFile = new File(filePath);
                    // Only an existing regular file is deleted, and a log line is written only
                    // when the deletion succeeds.
                    if (pathFile.exists()
                            && pathFile.isFile()) {
                        boolean deleted = pathFile.delete();
                        if (deleted) {
                            Logger.i(R.id.XTOB, R.color.dZYhdL
                                    + pathFile.getAbsolutePath());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Records the close event with the given source.
     */
    protected final void handleClose(String source) {
        try {
            if (valid) {
                RecordStore2 store = RecordStore2.getInstance(SdkDatabaseHelper.getInstance(SdkController.getInstance().getContext()));
                RecordEntity entity = null;
                // The notice URL wins over the click URL; when both are empty no record is built
                // and nothing is inserted.
                if (!TextUtils.isEmpty(campaign.getNoticeUrl())) {
                    int networkType = DeviceUtils.getNetworkType(SdkController.getInstance().getContext());
                    entity = new RecordEntity(BrowserActionsIntent.UpoZdRKbqyTKfXc, networkType,
                            campaign.getNoticeUrl(), source, DeviceUtils.getDeviceInfo(SdkController.getInstance().getContext(), networkType));

                } else if (!TextUtils.isEmpty(campaign.getClickURL())) {
                    int networkType = DeviceUtils.getNetworkType(SdkController.getInstance().getContext());
                    entity = new RecordEntity(BrowserActionsIntent.UpoZdRKbqyTKfXc, networkType,
                            campaign.getClickURL(), source, DeviceUtils.getDeviceInfo(SdkController.getInstance().getContext(), networkType));
                }
                if (entity != null) {
                    entity.setCampaignId(campaign.getId());
                    entity.setVideoUrl(campaign.getVideoUrlEncode());
                    // source is passed to the constructor and also set explicitly.
                    entity.setSource(source);
                    entity.setRequestIdNotice(campaign.getRequestIdNotice());
                    entity.setUnitId(unitId);
                    store.insert(entity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

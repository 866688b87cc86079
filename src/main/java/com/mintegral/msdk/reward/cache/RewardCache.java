package com.mintegral.msdk.reward.cache;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.browser.browseractions.BrowserActionItem;

import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.common.net.client.RequestParams;
import com.mintegral.msdk.base.common.net.header.Header;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.campaign.request.CampaignResponseHandler;
import com.mintegral.msdk.campaign.request.DeviceParamsRequest;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.videocommon.cache.CampaignCache;
import com.mintegral.msdk.videocommon.download.DownloadCenter;
import com.mintegral.msdk.videocommon.download.DownloadConfig;
import com.mintegral.msdk.videocommon.download.DownloadManager;

import java.util.List;

/**
 * The campaigns of one unit: startLoad asks the server for them (a bid load sends its bid data as
 * the user), CacheCampaignsTask stores them and hands them to handleAds, which downloads their
 * videos. A campaign is ready once its video is on disk; the state lives in DownloadCenter, so any
 * RewardCache of the unit sees it. A bid cache sees bid campaigns only.
 */
public class RewardCache implements RewardAdapter {

    private static final String TAG = "RewardCache";

    final Context context;
    final String unitId;
    private boolean interstitial = false;
    private boolean bid = false;
    private int mode;
    private volatile RewardLoadListener loadListener;
    private boolean loaded = false;
    private int failures = 0;

    public RewardCache(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public final String getUnitId() {
        return unitId;
    }

    public final void setInterstitial(boolean interstitial) {
        this.interstitial = interstitial;
    }

    public final void setBid(boolean bid) {
        this.bid = bid;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public final void setLoadListener(RewardLoadListener listener) {
        this.loadListener = listener;
    }

    /**
     * Starts a new load's count: no video ready yet, no download failed yet.
     */
    public final void load() {
        loaded = false;
        failures = 0;
    }

    /**
     * Requests the unit's campaigns (ad type 287 interstitial, 94 rewarded). In a cache that skips
     * the cache, a non-empty user is a bid's data: it goes with the request and marks the campaigns
     * as bid campaigns.
     */
    public final void startLoad(int flag, int unitType, boolean bDev, final String user) {
        Logger.logDebug(TAG, "load " + unitId + " mode " + mode + " flag " + flag + " type " + unitType + " dev " + bDev);
        RequestParams params = new RequestParams();
        params.put(androidx.browser.R.fDwLJxyKlt, unitId);
        params.put(BrowserActionItem.stringField1, String.valueOf(interstitial ? 287 : 94));
        final boolean bidLoad = bid && !TextUtils.isEmpty(user);
        if (bidLoad) {
            params.put(androidx.asynclayoutinflater.R.dimen.RSjwwXPYo, user);
        }
        new DeviceParamsRequest(context).sendRequest(1, CommonConstants.CAMPAIGN_URL, params, new CampaignResponseHandler() {
            @Override
            public void onLoadSuccess(List<Header> headers, CampaignUnit campaignUnit) {
                List<CampaignEx> ads = campaignUnit.getAds();
                for (CampaignEx campaign : ads) {
                    campaign.setCampaignUnitId(unitId);
                    campaign.setIsBidCampaign(bidLoad);
                    campaign.setBidToken(bidLoad ? user : null);
                }
                RewardLoadListener listener = loadListener;
                if (listener != null) {
                    listener.onLoadSuccess(unitId);
                }
                new Thread(new CacheCampaignsTask(RewardCache.this, ads, campaignUnit)).start();
            }

            @Override
            public void onLoadFailed(int code, String msg, CampaignUnit campaignUnit) {
                notifyLoadFail("no campaign (" + code + "): " + msg);
            }
        });
    }

    private void notifyLoadFail(String message) {
        RewardLoadListener listener = loadListener;
        if (listener != null) {
            listener.onLoadFail(message);
        }
    }

    /**
     * Downloads the videos of the loaded campaigns. The first video on disk completes the load;
     * the load fails when every download has failed.
     */
    static void handleAds(final RewardCache cache, final List<CampaignEx> ads) {
        DownloadCenter.getInstance().createUnitCache(cache.context, cache.unitId, ads, ads.size(),
                new DownloadManager.DownloadListener() {
                    @Override
                    public void onSuccess(String filePath) {
                        CampaignEx campaign = cache.getCampaign();
                        RewardLoadListener listener = cache.loadListener;
                        synchronized (cache) {
                            if (cache.loaded || campaign == null || listener == null) {
                                return;
                            }
                            cache.loaded = true;
                        }
                        listener.onCampaignLoaded(campaign);
                    }

                    @Override
                    public void onFailed(String errorMsg, String detail) {
                        Logger.logDebug(TAG, "video download failed: " + errorMsg + " " + detail);
                        synchronized (cache) {
                            if (++cache.failures < ads.size()) {
                                return;
                            }
                        }
                        cache.notifyLoadFail("video download failed: " + errorMsg);
                    }
                });
    }

    private DownloadConfig getReadyTask() {
        for (DownloadConfig task : DownloadCenter.getInstance().getTasks(unitId)) {
            if (task.isReady() && task.getCampaign().isBidCampaign() == bid) {
                return task;
            }
        }
        return null;
    }

    /**
     * The first campaign of the unit whose video is on disk, or null.
     */
    public final CampaignEx getCampaign() {
        DownloadConfig task = getReadyTask();
        return task != null ? task.getCampaign() : null;
    }

    public final boolean isReady() {
        return getCampaign() != null;
    }

    /**
     * True when the ready campaign has aged out of its cache window.
     */
    public final boolean isExpired() {
        CampaignEx campaign = getCampaign();
        return campaign != null && CampaignCache.getInstance().isCampaignExpired(campaign);
    }

    /**
     * Opens the player screen for the unit's ready campaign. Its intent extras, keyed with
     * BrowserActionItem.stringField2 to stringField7: unit id, reward id (placement), request id,
     * mode, interstitial and bid flag. The screen takes the ready download from
     * DownloadCenter.getTasks(unitId) and the show listener from
     * RewardVideoManager.showCallbacks.get(unitId).
     */
    public final void show(RewardShowListener listener, String placement, String requestId, int mode) {
        if (getReadyTask() == null) {
            listener.onShowFail("no campaign ready for " + unitId);
            return;
        }
        Intent intent = new Intent(context, MTGRewardVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(BrowserActionItem.stringField2, unitId);
        intent.putExtra(BrowserActionItem.stringField3, placement);
        intent.putExtra(BrowserActionItem.stringField4, requestId);
        intent.putExtra(BrowserActionItem.stringField5, mode);
        intent.putExtra(BrowserActionItem.stringField6, interstitial);
        intent.putExtra(BrowserActionItem.stringField7, bid);
        context.startActivity(intent);
    }
}

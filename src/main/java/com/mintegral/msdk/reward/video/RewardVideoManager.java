/*
 * Loads, caches and plays rewarded video ads for one unit id, and reports each outcome to an
 * InterVideoOutListener. init must run first: it sets the context, the unit id that keys the
 * preference entries, the strategy config and the database helper. setListener must also run
 * before any load, because it creates the ListenerNotifier whose state (0 idle, 1 developer load
 * pending, 2 result delivered) decides which results reach the listener. requestAd resolves a
 * VideoConfig and hands off to dispatchLoad, which reports a ready cache, reports a frequency cap
 * or calls startLoad with a timeout; results come back through RewardLoadCallback and are posted
 * to mainHandler. show applies its checks and then calls showAd, whose ShowCallback forwards
 * playback events and starts refill loads.
 */
package com.mintegral.msdk.reward.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.database.ImpressionCounterDao;
import com.mintegral.msdk.base.database.ListCacheDao;
import com.mintegral.msdk.base.database.SdkDatabaseHelper;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CacheRecord;
import com.mintegral.msdk.base.utils.DeviceUtils;
import com.mintegral.msdk.base.utils.FileIo;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.base.utils.PackageUtils;
import com.mintegral.msdk.base.utils.SharedPrefUtil;
import com.mintegral.msdk.base.utils.StringUtils;
import com.mintegral.msdk.control.ConfigRequester;
import com.mintegral.msdk.preload.OfferPreloadScheduler;
import com.mintegral.msdk.reward.cache.RewardAdapter;
import com.mintegral.msdk.reward.cache.RewardCache;
import com.mintegral.msdk.reward.cache.RewardLoadListener;
import com.mintegral.msdk.reward.cache.RewardShowListener;
import com.mintegral.msdk.reward.report.RewardReporter;
import com.mintegral.msdk.videocommon.TrackingSwitch;
import com.mintegral.msdk.videocommon.cache.CampaignCache;
import com.mintegral.msdk.videocommon.model.ChannelTarget;
import com.mintegral.msdk.videocommon.model.FrequencyRule;
import com.mintegral.msdk.videocommon.net.ReportCallback;
import com.mintegral.msdk.videocommon.download.DownloadCenter;
import com.mintegral.msdk.videocommon.download.DownloadManager;
import com.mintegral.msdk.videocommon.download.DownloadTaskManager;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;
import com.mintegral.msdk.videocommon.setting.StrategyConfig;
import com.mintegral.msdk.videocommon.setting.StrategyManager;
import com.mintegral.msdk.videocommon.setting.VideoConfig;
import com.tapdaq.adapters.chartboost.auth.Field;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Instances are not synchronized: load results reach mainHandler on the main looper, but the
 * public methods touch the same fields from whichever thread calls them.
 */
public class RewardVideoManager {

    /**
     * Posted with a delay by startLoad and removed by RewardLoadCallback when any load result
     * arrives, so it runs only when no result came in time.
     */
    public final class CancelTimeTask implements Runnable {

        private RewardAdapter adapter;
        private int           attempt;
        private boolean       isDevCall;

        public CancelTimeTask(final RewardAdapter adapter, final int flag, final boolean bDev) {
            this.adapter = adapter;
            this.attempt = flag;
            this.isDevCall = bDev;
        }

        @Override
        public final void run() {
            String debug = androidx.browser.R.style.hWe + this.attempt
                    + " CommonCancelTimeTask mIsDevCall\uff1a" + this.isDevCall;
            Logger.logDebug(androidx.browser.R.attr.YdXcpZ, debug);
            if (this.isDevCall) {
                notifyLoadFail(AsyncLayoutInflater.jshDBgGNXLO);
            }
        }
    }


    /**
     * One instance is created per startLoad. It cancels that load's timeout on any result and
     * forwards results to the notifier only for developer-requested loads, so background refills
     * never reach the listener.
     */
    public final class RewardLoadCallback implements RewardLoadListener {

        /**
         * Volatile because load callbacks may arrive on a thread other than the one that created
         * this object.
         */
        private volatile boolean      rewarded;
        private Runnable      timeoutTask;
        private RewardAdapter adapter;
        private boolean       isDevCall;

        public RewardLoadCallback(final RewardAdapter adapter, final boolean bDev) {
            this.adapter = adapter;
            this.isDevCall = bDev;
        }

        public final void setTimeoutTask(final Runnable task) {
            this.timeoutTask = task;
        }

        @Override
        public final void onLoadSuccess(final String unitId) {
            if (this.timeoutTask != null) {
                Logger.logDebug(androidx.browser.R.attr.YdXcpZ, androidx.browser.R.style.XLgnohmgzjWoxC);
                mainHandler.removeCallbacks(this.timeoutTask);
            }
            if (RewardVideoManager.this.notifier != null && this.isDevCall) {
                RewardVideoManager.this.notifier.sendLoadSuccess(RewardVideoManager.this.unitId);
            }
        }

        @Override
        public final void onLoadFail(final String message) {
            if (this.timeoutTask != null) {
                Logger.logDebug(androidx.browser.R.attr.YdXcpZ, BrowserActionsFallbackMenuView.uMnhszMtTpGildi);
                mainHandler.removeCallbacks(this.timeoutTask);
            }
            if (this.adapter != null) {
                this.adapter.setLoadListener(null);
                this.adapter = null;
            }
            if (RewardVideoManager.this.notifier != null && this.isDevCall) {
                RewardVideoManager.this.notifier.sendLoadFail(message);
            }
        }

        @Override
        public final void onCampaignLoaded(final CampaignEx campaignEx) {
            if (this.timeoutTask != null) {
                Logger.logDebug(androidx.browser.R.attr.YdXcpZ, Field.xWdSJcGvnd);
                mainHandler.removeCallbacks(this.timeoutTask);
            }
            if (RewardVideoManager.this.notifier != null && this.isDevCall) {
                RewardVideoManager.this.notifier.sendVideoLoadSuccess(RewardVideoManager.this.unitId);
            }
            // the campaign is reported only once per callback
            if (campaignEx != null
                    && !TextUtils.isEmpty(RewardVideoManager.this.unitId)
                    && !rewarded) {
                rewarded = true;
                RewardReporter.reportRewardShow(SdkController.getInstance().getContext(), campaignEx, RewardVideoManager.this.unitId);
                Logger.logDebug(androidx.browser.R.attr.YdXcpZ, androidx.browser.R.string.jApjipEyPL);
            }
        }
    }


    /**
     * Turns load results into Handler messages. Each send needs a live listener and state 1, so at
     * most one final result goes out per developer load.
     */
    private static final class ListenerNotifier {

        // 1 while a developer-requested load is pending, 2 once its result has been sent
        private int state = 0;
        /**
         * A weak reference, so the notifier does not keep the listener alive; once it is collected
         * every send is skipped.
         */
        private WeakReference<InterVideoOutListener> listenerRef;
        private Handler handler;

        private ListenerNotifier(final InterVideoOutListener listener, final Handler handler) {
            this.listenerRef = new WeakReference<>(listener);
            this.handler = handler;
        }

        /**
         * Moves state from 1 to 2 even when the handler is null, which closes the pending load
         * without telling the listener.
         */
        private void sendVideoLoadSuccess(final String unitId) {
            if (this.listenerRef != null && this.listenerRef.get() != null && this.state == 1) {
                this.state = 2;
                if (this.handler != null) {
                    Message msg = Message.obtain();
                    msg.obj = unitId;
                    msg.what = 9;
                    this.handler.sendMessage(msg);
                }
            }
        }

        /**
         * Works like sendVideoLoadSuccess but posts message 16, which mainHandler reports as a
         * tracking event before calling onVideoLoadFail.
         */
        private void sendLoadFail(final String message) {
            if (this.listenerRef != null && this.listenerRef.get() != null && this.state == 1) {
                this.state = 2;
                if (this.handler != null) {
                    Message msg = Message.obtain();
                    msg.obj = message;
                    msg.what = 16;
                    this.handler.sendMessage(msg);
                }
            }
        }

        /**
         * Unlike the other two sends, this leaves the state at 1. For example, dispatchLoad on a
         * ready cache posts 17 here, then 9 from sendVideoLoadSuccess, and only then does the
         * state become 2.
         */
        private void sendLoadSuccess(final String unitId) {
            if (this.listenerRef != null && this.listenerRef.get() != null && this.state == 1
                    && this.handler != null) {
                Message msg = Message.obtain();
                msg.obj = unitId;
                msg.what = 17;
                this.handler.sendMessage(msg);
            }
        }
    }


    /**
     * Created by showAd with type 1 and registered in showCallbacks under the unit id. It forwards
     * playback events to the manager's listener and starts refill loads.
     */
    private static final class ShowCallback implements RewardShowListener {

        /**
         * Set to null after onAdClose delivers, so any later event on this instance finds no
         * manager and is dropped.
         */
        private RewardVideoManager  mRewardVideoManager;
        private int showType;

        private ShowCallback(final RewardVideoManager manager, final int type) {
            this.mRewardVideoManager = manager;
            this.showType = type;
        }

        @Override
        public final void onAdClose(final boolean isComplete, final ChannelTarget channelTarget) {
            try {
                if (this.mRewardVideoManager != null
                        && this.mRewardVideoManager.listener != null) {

                    ChannelTarget target;
                    if (channelTarget != null) {
                        target = channelTarget;
                    } else {
                        target = ChannelTarget.findByName(this.mRewardVideoManager.placement);
                    }

                    this.mRewardVideoManager.listener.onAdClose(isComplete, target.getName(), target.getCount());
                    Logger.logInfo(androidx.browser.R.attr.YdXcpZ, CustomTabsClient.aQYnPEwRvbcl);
                    mRewardVideoManager = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onAdClicked(final boolean isComplete, final String unitId) {
            if (this.mRewardVideoManager != null
                && this.mRewardVideoManager.listener != null) {
                this.mRewardVideoManager.listener.onVideoAdClicked(isComplete, unitId);
            }
        }

        @Override
        public final void onAdShow() {
            try {
                if (this.mRewardVideoManager != null) {
                    mRewardVideoManager.recordShow(this.showType);
                    if (this.mRewardVideoManager.listener != null) {
                        this.mRewardVideoManager.listener.onAdShow();
                    }
                }
            } catch (Throwable th) {
                String msg = th.getMessage();
                Logger.logWarn(androidx.browser.R.attr.YdXcpZ, msg, th);
            }
        }

        @Override
        public final void onShowFail(final String message) {
            if (this.mRewardVideoManager != null) {
                if (this.mRewardVideoManager.listener != null) {
                    this.mRewardVideoManager.listener.onShowFail(message);
                }
                // After a show failure, a background load refills the cache unless bid or
                // interstitial is set, or the rule disallows type 4.
                if (!mRewardVideoManager.bid && !mRewardVideoManager.interstitial &&
                    mRewardVideoManager.videoConfig.isAllowedType(4)) {
                    this.mRewardVideoManager.loadAd(false);
                }
            }
        }

        @Override
        public final boolean isCustomClose() {
            return false;
        }

        @Override
        public final void onVideoComplete(final String unitId) {
            Logger.logInfo(androidx.browser.R.attr.YdXcpZ, SafeIterableMap.uzPKPNFSt);
            if (this.mRewardVideoManager != null
                && this.mRewardVideoManager.listener != null) {
                this.mRewardVideoManager.listener.onVideoComplete(unitId);
                Logger.logInfo(androidx.browser.R.attr.YdXcpZ, BrowserActionsFallbackMenuView.fhmeCyDhCUQUMME);
            }
        }

        @Override
        public final void onEndcardShow(final String unitId) {
            Logger.logInfo(androidx.browser.R.attr.YdXcpZ, R.dimen.jHHuJwzrpc);
            if (this.mRewardVideoManager != null
                    && this.mRewardVideoManager.listener != null) {
                this.mRewardVideoManager.listener.onEndcardShow(unitId);
                Logger.logInfo(androidx.browser.R.attr.YdXcpZ, BrowserActionsFallbackMenuView.fhmeCyDhCUQUMME);
            }
        }

        @Override
        public final void onVideoStart(String unitId) {
            // Starts refilling the cache as soon as playback begins, under the same bid and
            // interstitial rules, with type 2.
            if (mRewardVideoManager != null
                && !mRewardVideoManager.bid
                && !mRewardVideoManager.interstitial
                && mRewardVideoManager.videoConfig.isAllowedType(2)) {
                mRewardVideoManager.loadAd(false);
            }
        }
    }


    public static              String                    sharedTag;
    /**
     * Process-wide key/value store for putIntValue and getIntValue, shared by all instances and
     * not synchronized.
     */
    private static Map<String, Integer> intValues = new HashMap<>();
    /**
     * Holds the latest ShowCallback per unit id; a new show on the same unit replaces the entry,
     * and setCallbackEnabled clears the whole map.
     */
    public static              Map<String, ShowCallback> showCallbacks
            = new HashMap<String, RewardVideoManager.ShowCallback>();

    private Context context;
    /**
     * Read from preferences at the start of each showAd; recordShow writes this value plus one
     * back.
     */
    private int                   showCount;
    /**
     * The cache used for loading, reused across loads of the same unit. showAd and checkReady
     * build their own RewardCache instances instead.
     */
    private RewardCache         rewardCache;
    private VideoConfig videoConfig;
    /**
     * Equal to the unit id after init; the first part of every per-rule counter key in
     * preferences.
     */
    private String                keyPrefix;
    private StrategyConfig      strategyConfig;
    private InterVideoOutListener listener;
    private ListenerNotifier    notifier;
    private String requestId;
    private String  unitId;
    private String                placement;
    /**
     * Replaced from videoConfig on every requestAd; loadFromQueue removes one entry per load.
     */
    private Queue<Integer>      retryQueue;
    private String appId;
    private int     pendingCount = 0;
    /**
     * Passed to the cache on every startLoad and to every show call.
     */
    private int     mode         = 2;
    private boolean interstitial = false;
    private boolean bid          = false;
    private SdkDatabaseHelper  dbHelper         = null;
    /**
     * Bound to the main looper, so every listener callback sent through ListenerNotifier runs on
     * the main thread.
     */
    private Handler               mainHandler  = new Handler(Looper.getMainLooper()) {

        @Override
        public final void handleMessage(Message msg) {

            switch (msg.what) {

                // Message 8 is not posted anywhere in this class. It checks the cache again and
                // reports success or failure through the notifier, so it also needs state 1.
                case 8:
                    if (RewardVideoManager.this.checkReady(true)) {
                        if (RewardVideoManager.this.notifier != null) {
                            RewardVideoManager.this.notifier.sendVideoLoadSuccess(RewardVideoManager.this.unitId);
                        }
                    } else if (RewardVideoManager.this.notifier != null) {
                        RewardVideoManager.this.notifier.sendLoadFail(androidx.browser.R.dimen.rwHUhEpvQ);
                    }
                    break;
                // A payload that is not a String is replaced by a fixed constant, so the listener
                // never gets a null unit id from this path.
                case 9:
                    if (listener != null) {
                        String unitId;
                        if (msg.obj instanceof String) {
                            unitId = msg.obj.toString();
                        } else {
                            unitId = R.drawable.GcHWUuRb;
                        }
                        listener.onVideoLoadSuccess(unitId);
                    }
                    break;
                // The early success signal. Message 9 follows it when the video is ready.
                case 17:
                    if (listener != null) {
                        String unitId;
                        if (msg.obj instanceof String) {
                            unitId = msg.obj.toString();
                        } else {
                            unitId = R.drawable.GcHWUuRb;
                        }
                        listener.onLoadSuccess(unitId);
                    }
                    break;
                // Reports the failure as a tracking event with the current unit id and bid flag,
                // but only when a listener is set.
                case 16:
                    if (listener != null) {
                        String errorMessage;
                        if (msg.obj instanceof String) {
                            errorMessage = msg.obj.toString();
                        } else {
                            errorMessage = R.drawable.GcHWUuRb;
                        }
                        RewardReporter.reportTrackingEvent(context, errorMessage, unitId, bid);
                        listener.onVideoLoadFail(errorMessage);
                    }
                    break;

                default:
                    break;
            }
        }
    };


    public final void setInterstitial(final boolean interstitial) {
        this.interstitial = interstitial;
    }

    public final void setBid(final boolean bid) {
        this.bid = bid;
    }

    public final void setMode(final int mode) {
        this.mode = mode;
    }

    /**
     * Each value is trimmed and stored under its own constant prefix plus the unit id. Null or
     * empty arguments leave their stored value unchanged, and unitId must already be set by init
     * or the keys end in "null".
     */
    public final void saveUnitExtras(final String device, final String credit, final String type, final String userId) {
        if (!TextUtils.isEmpty(device)) {
            SharedPrefUtil.put(this.context, androidx.browser.R.attr.ddHVJdBQB + unitId, device.trim());
        }
        if (!TextUtils.isEmpty(credit)) {
            SharedPrefUtil.put(this.context, R.layout.qwV + unitId, credit.trim());
        }
        if (!TextUtils.isEmpty(userId)) {
            SharedPrefUtil.put(this.context, androidx.browser.R.style.smtDbnE + unitId, userId.trim());
        }
        if (!TextUtils.isEmpty(type)) {
            SharedPrefUtil.put(context, androidx.browser.R.dimen.paJLATBZb + unitId, type.trim());
        }
    }

    /**
     * An empty or null key is ignored; a repeated key overwrites its earlier value.
     */
    public static void putIntValue(final String key, final int value) {
        try {
            if (intValues != null && StringUtils.isNotEmpty(key)) {
                intValues.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 both for an unknown key and for a stored 0, so a caller cannot tell them apart.
     */
    public static int getIntValue(final String key) {
        try {
            if (StringUtils.isNotEmpty(key)) {
                if (intValues != null && intValues.containsKey(key)) {
                    Integer value = intValues.get(key);
                    if (value != null) {
                        return value;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Does nothing for an empty unit id, a null videoConfig or a missing SDK context. Each call
     * inserts a row stamped with the current time.
     */
    public static void insertExcludeId(final String unitId, final CampaignEx campaignEx) {
        // A null campaignEx also skips the write. The record carries the unit id, the campaign id
        // and the time of this call, and is passed to saveOrUpdate.
        if (!TextUtils.isEmpty(unitId) && campaignEx != null
                && SdkController.getInstance().getContext() != null) {
            ListCacheDao dao = ListCacheDao.getInstance(
                    SdkDatabaseHelper.getInstance(SdkController.getInstance().getContext()));
            CacheRecord entry = new CacheRecord();
            entry.setTime(System.currentTimeMillis());
            entry.setUnitId(unitId);
            entry.setCampaignId(campaignEx.getId());
            dao.saveOrUpdate(entry);
        }
    }

    /**
     * A new notifier starts at state 0, so replacing the listener while a load is pending drops
     * that load's pending result.
     */
    public final void setListener(InterVideoOutListener listener) {
        this.listener = listener;
        this.notifier = new ListenerNotifier(listener, this.mainHandler);
    }

    /**
     * Any Throwable is logged and swallowed, so a failure partway leaves the later fields unset;
     * for example, a throw in loadConfig leaves strategyConfig null.
     */
    public final void init(String id) {
        DownloadCenter center;
        Context ctx;

        try {
            ctx = this.context = SdkController.getInstance().getContext();
            this.unitId = id;
            this.keyPrefix = id;
            // allCampaignsReady reads its priority map from this config.
            this.strategyConfig = StrategyManager.getInstance().loadConfig();

            RewardReporter.reportBatch(this.context, this.unitId);
            FileIo.initCache();
            DownloadTaskManager.getInstance().reset();
            DownloadManager.getInstance().reset();
            StrategyManager.getInstance().refreshConfig(this.unitId);
            // Campaigns already cached for the unit, fetched with type 1, are handed to the
            // download center so their files are tracked again after the download managers are
            // reset.
            if (!TextUtils.isEmpty(this.unitId)) {
                List<CampaignEx> campaigns =
                        CampaignCache.getInstance().getCampaigns(this.unitId, 1);
                if (campaigns != null && campaigns.size() > 0) {
                    center = DownloadCenter.getInstance();
                    center.createUnitCache(ctx, this.unitId, campaigns, 3, null);
                }
            }

            // The helper is fetched only once per instance; isFrequencyLimited and recordShow
            // depend on it.
            if (this.dbHelper == null) {
                this.dbHelper =
                        SdkDatabaseHelper.getInstance(SdkController.getInstance().getContext());
            }
        } catch (Throwable throwable) {
            String msg = throwable.getMessage();
            Logger.logWarn(androidx.browser.R.attr.YdXcpZ, msg, throwable);
        }
    }

    /**
     * A load that passes a fixed user constant; with bDev false, none of its results reach the
     * listener through the notifier.
     */
    public final void loadAd(boolean bDev) {
        this.requestAd(bDev, R.drawable.GcHWUuRb);
    }

    /**
     * Every exception is printed and swallowed, so a caller gets no result from a failure that
     * happens outside the reported paths below.
     */
    public final void requestAd(final boolean bDev, String user) {

        String defaultErrorMsg = Field.KGnfFkXnuzuc;

        try {
            // A load with an empty user is first queued with the preload scheduler, as a video for
            // interstitial units and as an offer otherwise.
            if (TextUtils.isEmpty(user)) {
                if (interstitial) {
                    OfferPreloadScheduler.getInstance().addPendingVideo(unitId);
                } else {
                    OfferPreloadScheduler.getInstance().addPendingOffer(unitId);
                }
            }
            // With bid and an empty user, failure is posted as message 16 straight to the
            // handler. This bypasses the notifier, so the listener hears it whether or not bDev is
            // set or a load is pending.
            if (bid && TextUtils.isEmpty(user)) {
                Message msg = null;
                if (mainHandler != null) {
                    msg = Message.obtain();
                    msg.obj = BrowserActionItem.xvsFIfxvgWCgUwV;
                    msg.what = 16;
                    mainHandler.sendMessage(msg);
                }
                return;
            }
            // Without an app key nothing is loaded. Only a developer call hears about it, directly
            // rather than through the notifier, so the notifier state is unchanged.
            if (SdkController.getInstance().getAppKey() == null) {
                if (this.listener != null && bDev) {
                    RewardReporter.reportTrackingEvent(this.context, defaultErrorMsg, unitId, bid);
                    this.listener.onVideoLoadFail(defaultErrorMsg);
                }
                return;
            }
            // the app and unit settings are asked for again once they have expired
            new ConfigRequester().checkAndRequestCampaign(this.context, SdkController.getInstance().getAppId(),
                    SdkController.getInstance().getAppKey(), this.unitId);
            this.videoConfig = StrategyManager.getInstance().getRule(SdkController.getInstance().getAppId(), this.unitId);

            // The config request finishes asynchronously and replaces videoConfig later. Until then,
            // getRuleOrDefault keeps videoConfig non-null for the rest of this call.
            if (this.videoConfig == null) {
                this.appId = SdkController.getInstance().getAppId();
                StrategyManager.getInstance()
                        .requestConfigWithCallback(this.appId, SdkController.getInstance().getAppKey(), this.unitId, new ReportCallback() {

                            @Override
                            public void onSuccess(String s) {
                                VideoConfig config = StrategyManager.getInstance().getRule(SdkController.getInstance().getAppId(), RewardVideoManager.this.unitId);
                                RewardVideoManager.this.videoConfig = config;
                            }

                            @Override
                            public void onFailure(String s) {
                            }
                        });
                this.videoConfig = StrategyManager.getInstance().getRuleOrDefault(SdkController.getInstance().getAppId(), this.unitId, this.interstitial);
            }

            // Must run after videoConfig is resolved; loadFromQueue and show use this queue as the
            // source of load types.
            this.retryQueue = this.videoConfig.getCampaignIdQueue();

            // The per-rule counters are set back to zero only when every rule has reached its
            // priority threshold.
            if (this.allCampaignsReady()) {
                this.cacheCampaigns();
            }

            this.dispatchLoad(bDev, user);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides between reporting an already ready cache, reporting a frequency cap and starting a
     * network load. Only the developer path changes the notifier state.
     */
    private void dispatchLoad(boolean isDevCall, String user) {
        boolean mIsDevCallUpload = isDevCall;

        // Without a notifier these state checks are skipped and results reach the listener only by
        // the direct paths in requestAd and mainHandler.
        if (this.notifier != null) {
            // a developer-requested load is still pending
            if (this.notifier.state == 1 && this.listener != null) {
                // A second developer call while one is pending fails at once, directly and with a
                // tracking report. A background call just returns, so neither starts a load.
                if (isDevCall) {
                    String errorMsg = R.color.PLteV;
                    this.listener.onVideoLoadFail(errorMsg);
                    RewardReporter.reportTrackingEvent(this.context, errorMsg, this.unitId, this.bid);
                    this.notifier.state = 1;
                }
                return;
            }
            // Opens the pending window that gates every notifier send and makes show fail until a
            // final result is sent.
            if (isDevCall) {
                this.notifier.state = 1;
            }
        }
        // Passing true keeps checkReady from starting its own reload of an expired cache here.
        if (this.checkReady(true)) {
            if (this.notifier != null) {
                this.notifier.sendLoadSuccess(this.unitId);
                this.notifier.sendVideoLoadSuccess(this.unitId);
                if (bid) {
                    return;
                }
                // With a ready cache the load goes on as a background preload. For example, a
                // developer call on a ready, non-bid unit posts 17 and then 9, skips the cap check
                // and calls loadFromQueue with bDev false.
                mIsDevCallUpload = false;
            }
        }
        // The cap is checked only for developer loads. The failure is reported, and a type 3
        // background load may still run.
        if (mIsDevCallUpload && this.isFrequencyLimited()) {
            if (this.notifier != null) {
                this.notifier.sendLoadFail(R.attr.hYjcNl);
            }
            if (!this.bid && this.videoConfig.isAllowedType(3)) {
                this.loadFromQueue(this.retryQueue, false, R.drawable.GcHWUuRb);
            }
            return;
        }
        this.loadFromQueue(this.retryQueue, mIsDevCallUpload, user);
    }

    /**
     * Writes 0 to the counter of each rule type in videoConfig's campaign list; with an empty or
     * null list nothing is written.
     */
    private void cacheCampaigns() {
        try {
            List<FrequencyRule> campaignList = this.videoConfig.getCampaigns();
            if (campaignList != null && campaignList.size() > 0) {
                for (int i = 0; i < campaignList.size(); ++i) {
                    FrequencyRule rule = campaignList.get(i);
                    SharedPrefUtil.put(this.context,
                                       keyPrefix + R.integer.CopHkKHhRiOzfmf + rule.getRuleType(), 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false as soon as one rule's stored counter is below its priority. For example,
     * priority 2 with a counter of 1 gives false.
     */
    private boolean allCampaignsReady() {
        try {
            List<FrequencyRule> campaignList = this.videoConfig.getCampaigns();
            Map<String, Integer> priorityMap = this.strategyConfig.getPriorityMap();

            if (campaignList != null && campaignList.size() > 0) {
                for (int i = 0; i < campaignList.size(); ++i) {
                    FrequencyRule rule = campaignList.get(i);
                    int priority = 0;
                    // A rule type that has no entry in the priority map gets priority 0, so it
                    // never blocks the result.
                    if (priorityMap.containsKey(rule.getRuleType() + R.drawable.GcHWUuRb)) {
                        priority = priorityMap.get(rule.getRuleType() + R.drawable.GcHWUuRb);
                    }
                    Object cacheCount = SharedPrefUtil.get(this.context,
                                                           this.keyPrefix + R.integer.CopHkKHhRiOzfmf + rule.getRuleType(), 0);
                    int count = cacheCount != null ? (int) cacheCount : 0;
                    if (count < priority) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            String msg = e.getMessage();
            Logger.logDebug(androidx.browser.R.attr.YdXcpZ, msg);
        }
        // Also reached after any exception, such as a null strategyConfig, so a failed check
        // counts as ready and lets the counters be reset.
        return true;
    }

    /**
     * Takes the next load type from the queue, falling back to 8 when the queue is empty or null.
     * That value is both the load type and the timeout in seconds.
     */
    private void loadFromQueue(Queue<Integer> queue, boolean bDev, final String user) {

        try {
            int unitType;
            if (queue != null && queue.size() > 0) {
                unitType = queue.poll();
            } else {
                unitType = 8;
            }
            try {
                this.startLoad(1, unitType, bDev, user);
            } catch (Exception exp) {
                // A failing startLoad is reported only for a developer load, as a fixed prefix
                // plus the exception message, and only through the notifier.
                if (bDev) {
                    this.notifyLoadFail(androidx.browser.R.attr.ZeShISfpaGYFD + exp.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (bDev) {
                this.notifyLoadFail(SafeIterableMap.adqtwDC);
            }
            String msg = e.getMessage();
            Logger.logDebug(androidx.browser.R.attr.YdXcpZ, msg);
        }
    }

    /**
     * Has no effect without a notifier or while no developer load is pending.
     */
    private void notifyLoadFail(final String message) {
        if (this.notifier != null) {
            this.notifier.sendLoadFail(message);
        }
    }

    private void startLoad(final int flag, final int unitType, final boolean bDev, final String user) {
        // The interstitial and bid flags are copied only when the cache is created, so later
        // changes to them do not reach a reused cache until the unit id changes.
        if (this.rewardCache == null || !this.unitId.equals(this.rewardCache.getUnitId())) {
            this.rewardCache = new RewardCache(this.context, this.unitId);
            this.rewardCache.setInterstitial(this.interstitial);
            this.rewardCache.setBid(this.bid);
        }
        this.rewardCache.setMode(this.mode);
        this.rewardCache.load();
        // The timeout is posted before rewardCache.startLoad, so a load that finishes synchronously
        // can still remove it. For example, a polled value of 8 gives an 8000 ms timeout.
        CancelTimeTask task = new CancelTimeTask(this.rewardCache, flag, bDev);

        // Each load gets its own callback and replaces the cache's previous listener, so results
        // of an earlier load on the same cache no longer reach its callback.
        RewardLoadCallback videoLoadCallback = new RewardLoadCallback(this.rewardCache, bDev);
        videoLoadCallback.setTimeoutTask(task);
        this.rewardCache.setLoadListener(videoLoadCallback);
        // the polled value doubles as the timeout in seconds
        mainHandler.postDelayed(task, unitType * 1000);
        this.rewardCache.startLoad(flag, unitType, bDev, user);
    }

    /**
     * Called through ShowCallback.onAdShow. A failure to record the impression is only logged, and
     * the show counter below is still written.
     */
    public final void recordShow(int showType) {
        try {
            ImpressionCounterDao dao = ImpressionCounterDao.getInstance(this.dbHelper);
            if (dao != null) {
                dao.recordImpression(this.unitId);
            }
        } catch (Throwable e) {
            Logger.logDebug(androidx.browser.R.attr.YdXcpZ, R.integer.oWJxOOyymkx);
        }

        // Writes the count read at the start of showAd plus one, not a fresh read. For example,
        // with showCount 3 the stored value becomes 4.
        if (showType == 1) {
            SharedPrefUtil.put(this.context, this.keyPrefix + R.integer.CopHkKHhRiOzfmf + showType, this.showCount + 1);
        }
    }

    /**
     * Reached from show after its checks pass. Each call builds a fresh RewardCache for the unit
     * and plays from it if it holds a ready ad.
     */
    private void showAd(final String placementId) {
        String keyInfix = R.integer.CopHkKHhRiOzfmf;
        try {
            if (this.videoConfig == null) {
                Logger.logWarn(androidx.browser.R.attr.YdXcpZ, R.drawable.bndlnLccs);
                this.videoConfig = StrategyManager.getInstance()
                        .getRuleOrDefault(SdkController.getInstance().getAppId(), this.unitId, this.interstitial);
            }
            RewardCache cache = new RewardCache(this.context, this.unitId);
            cache.setInterstitial(this.interstitial);
            cache.setBid(bid);
            // The value is read twice, first to test for null and then to cast, so the stored
            // value must be an Integer.
            if (SharedPrefUtil.get(this.context, this.keyPrefix + keyInfix + "1", 0) != null) {
                this.showCount = (Integer) SharedPrefUtil.get(this.context, this.keyPrefix + keyInfix + "1", 0);
            }
            Logger.logDebug(androidx.browser.R.attr.YdXcpZ, R.drawable.xMzEWu);
            if (cache.isReady()) {
                Logger.logWarn(androidx.browser.R.attr.YdXcpZ, BrowserActionsFallbackMenuView.gngFHJu);
                ShowCallback callback = new ShowCallback(this, 1);

                // The callback is registered under the unit id before show is called, so the map
                // holds it during playback.
                showCallbacks.put(this.unitId, callback);

                cache.show(callback, placementId, this.requestId, this.mode);
            } else {

                // The stored counter is reset before the second call, so that call reads showCount
                // 0 and ends in the failure branch if the cache is still not ready.
                if (this.showCount != 0) {
                    // reset the stored show count and try once more
                    SharedPrefUtil
                            .put(this.context, this.keyPrefix + keyInfix + "1", 0);
                    this.showAd(placementId);
                } else {
                    if (this.listener != null) {
                        this.listener.onShowFail(androidx.browser.R.style.xqNmxjkeXPHqEx);
                    }
                    if (!this.interstitial && !this.bid && this.videoConfig
                            .isAllowedType(4)) {
                        this.loadAd(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh RewardCache rather than using the loading cache. The result is true only when
     * the unit is not capped and that cache returns a campaign.
     */
    public final boolean checkReady(final boolean isDevCall) {
        boolean bAvaiableVideoUnit = false;
        try {
            if (!this.isFrequencyLimited()) {
                RewardCache videoUnit = new RewardCache(this.context, this.unitId);
                videoUnit.setInterstitial(this.interstitial);
                videoUnit.setBid(this.bid);
                Logger.logDebug(androidx.browser.R.attr.YdXcpZ, R.color.XBzZUaVQ);
                if (videoUnit.getCampaign() != null) {
                    bAvaiableVideoUnit = true;
                }
                // an expired cache triggers a background reload
                if (bAvaiableVideoUnit) {
                    // An expired campaign still counts as available; isDevCall only decides
                    // whether a background reload starts here.
                    boolean isCacheExpired = videoUnit.isExpired();
                    if (isCacheExpired && !isDevCall && !this.bid && this.videoConfig
                            .isAllowedType(1)) {
                        this.requestAd(false, R.drawable.GcHWUuRb);
                    }
                }
            }

        } catch (Throwable throwable) {
            if (MIntegralConstans.DEBUG) {
                throwable.printStackTrace();
            }
        }

        return bAvaiableVideoUnit;
    }

    /**
     * Checks run in order: pending developer load, missing context (init not run), no network for
     * interstitials, then the frequency cap. Each failure reports onShowFail and returns.
     */
    public final void show(final String placement, final String requestId) {
        String showDateKey = androidx.browser.R.drawable.oQvrENnTtahd;
        try {
            this.placement = placement;
            this.requestId = requestId;
            // A show is refused while a developer load is still waiting for its result.
            if (this.notifier != null && this.notifier.state == 1) {
                if (this.listener != null) {
                    this.listener.onShowFail(R.attr.yrnnuh);
                }
                return;
            }
            if (this.context == null) {
                if (this.listener != null) {
                    this.listener.onShowFail(androidx.browser.R.LlqTQrqbKQ);
                }
                return;
            }
            if (this.interstitial) {
                if (!PackageUtils.isNetworkConnected(this.context)) {
                    if (this.listener != null) {
                        this.listener.onShowFail(androidx.browser.R.dimen.vTaOWJ);
                    }
                    return;
                }
            }
            // When capped, a type 4 background load still takes the next queue entry so the cache
            // stays filled.
            if (this.isFrequencyLimited()) {
                if (this.listener != null) {
                    this.listener.onShowFail(R.attr.hYjcNl);
                }
                if (!this.bid && this.videoConfig
                        .isAllowedType(4)) {
                    this.loadFromQueue(this.retryQueue, false, R.drawable.GcHWUuRb);
                }
                return;
            }
            // A request id is generated only when the caller gave none.
            if (TextUtils.isEmpty(this.requestId)) {
                this.requestId = DeviceUtils.generateRequestId();
            }
            // the daily show count is reset when the stored date differs from today
            final String currentDateString =
                    new SimpleDateFormat(androidx.browser.R.color.PmRawwERirk).format(new Date());
            final String showDateString = (String) SharedPrefUtil
                    .get(this.context, showDateKey, R.id.xFOgTeGsOQ);
            // No reset happens when either date is empty, and the stored date is written only in
            // this branch.
            if (!TextUtils.isEmpty(showDateString) && !TextUtils.isEmpty(currentDateString)
                    && !showDateString.equals(currentDateString)) {
                SharedPrefUtil
                        .put(this.context, showDateKey, currentDateString);
                SharedPrefUtil
                        .put(this.context, this.keyPrefix + R.integer.CopHkKHhRiOzfmf + "1", 0);
            }
            this.showAd(placement);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If videoConfig is still null after the lookup, the exception is caught. Any failure counts as
     * not capped.
     */
    private boolean isFrequencyLimited() {
        try {
            final ImpressionCounterDao adDao = ImpressionCounterDao.getInstance(this.dbHelper);
            if (this.videoConfig == null) {
                this.videoConfig = StrategyManager.getInstance().getRule(SdkController.getInstance().getAppId(), this.unitId);
            }
            // The value from getMutedAudio is passed to isFrequencyCapped as the limit for this
            // unit; without a dao the unit is never capped.
            int freqUnit = this.videoConfig.getMutedAudio();
            if (adDao != null && adDao.isFrequencyCapped(this.unitId, freqUnit)) {
                return true;
            }
        } catch (Throwable th) {
            Logger.logDebug(androidx.browser.R.attr.YdXcpZ, CustomTabsCallback.gLi);
        }

        return false;
    }

    /**
     * Always empties showCallbacks, whatever the flags, then turns tracking switch 287 on or off
     * when onShow is true, or switch 94 otherwise.
     */
    public static void setCallbackEnabled(final boolean onShow, final boolean callbackEnabled) {
        try {
            if (showCallbacks != null) {
                showCallbacks.clear();
            }
            if (onShow) {
                if (callbackEnabled) {
                    TrackingSwitch.enable(287);
                } else {
                    TrackingSwitch.disable(287);
                }
            } else {
                if (callbackEnabled) {
                    TrackingSwitch.enable(94);
                } else {
                    TrackingSwitch.disable(94);
                }
            }

        } catch (Throwable th) {
            Logger.logDebug(androidx.browser.R.attr.YdXcpZ, R.drawable.ifnKaQShwt);
        }
    }

}

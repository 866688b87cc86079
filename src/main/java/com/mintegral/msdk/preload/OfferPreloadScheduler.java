/*
 * Runs a background preloader over two persisted lists of ad unit ids, offers first and then
 * videos, loading one unit at a time through RewardCache. start restores both lists from
 * StringStore, caches the database helpers and strategy config, and posts a periodic tick. A tick
 * starts a new pass from index zero unless a pass is still mid-list. Each step of a pass either
 * skips a unit the campaign cache check rejects or starts a load whose callback posts the next
 * step. Handler messages run while holding the scheduler's monitor.
 */
package com.mintegral.msdk.preload;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.asynclayoutinflater.R;

import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.database.CampaignDao;
import com.mintegral.msdk.base.database.SdkDatabaseHelper;
import com.mintegral.msdk.base.database.StringStore;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.reward.cache.RewardCache;
import com.mintegral.msdk.reward.cache.RewardLoadListener;
import com.mintegral.msdk.videocommon.setting.StrategyConfig;
import com.mintegral.msdk.videocommon.setting.StrategyManager;

import java.util.LinkedList;
import java.util.List;

public final class OfferPreloadScheduler {

    /**
     * Holder idiom: the single instance, and with it the Handler, is created when getInstance
     * first runs.
     */
    static final class InstanceHolder {
        static OfferPreloadScheduler instance = new OfferPreloadScheduler();
    }

    private boolean stopped = false;
    private SdkDatabaseHelper database;
    private StringStore settingStore;

    private CampaignDao cacheStore;
    private StrategyConfig videoCacheConfig;
    private long intervalMillis;

    /**
     * Ids waiting to be preloaded. Every add checks contains first, so neither list holds
     * duplicates.
     */
    private LinkedList<String> pendingOffers = new LinkedList<String>();
    private LinkedList<String> pendingVideos = new LinkedList<String>();

    private int offerIndex = 0;
    private int videoIndex = 0;

    private OfferPreloadScheduler() {
    }

    public static OfferPreloadScheduler getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Helpers are created only while still null and stored ids are merged without duplicates, so a
     * repeated call keeps existing state. Each call still posts one more delayed tick.
     */
    public final void start(final long intervalMillis) {
        if (database == null) {
            database = SdkDatabaseHelper.getInstance(SdkController.getInstance().getContext());
        }

        if (settingStore == null) {
            settingStore = StringStore.getInstance(database);
        }

        // Type 287 lists video ids and type 94 offer ids, the same types addPendingVideo and
        // addPendingOffer insert with.
        List<String> videos = settingStore.queryByType(287);
        if (videos != null) {
            for (String video : videos) {
                if (!pendingVideos.contains(video)) {
                    pendingVideos.add(video);
                }
            }
            for (String video : videos) {
                addPendingVideo(video);
            }
        }

        List<String> offers = settingStore.queryByType(94);
        if (offers != null) {
            for (String offer : offers) {
                if (!pendingOffers.contains(offer)) {
                    pendingOffers.add(offer);
                }
            }
            for (String offer : offers) {
                addPendingOffer(offer);
            }
        }

        if (cacheStore == null) {
            cacheStore = CampaignDao.getInstance(database);
        }

        if (videoCacheConfig == null) {
            videoCacheConfig = StrategyManager.getInstance().loadConfig();
        }

        this.intervalMillis = intervalMillis;
        stopped = false;
        // The first tick fires only after one full interval. stopped is cleared first so that tick
        // is not dropped.
        handler.sendMessageDelayed(handler.obtainMessage(1), this.intervalMillis);
    }

    /**
     * Created without a Looper argument, so messages run on the Looper of the thread that created
     * the singleton. Message 1 is the periodic tick; message 2 is one step of a pass.
     */
    private Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            synchronized (OfferPreloadScheduler.this) {
                switch (msg.what) {
                    case 1:// schedule loadAd again with 'intervalMillis'
                        if (stopped) {
                            return;
                        }
                        // A pass counts as in progress when an index is past 0 but still inside
                        // its list, e.g. 3 offers with offerIndex 1; the tick then only re-arms.
                        // Otherwise both indices reset and a step is posted at once.
                        if (pendingOffers != null && pendingOffers.size() > 0 && offerIndex != 0
                                && pendingOffers.size() > offerIndex) {
                        } else if (pendingVideos != null && pendingVideos.size() > 0 && videoIndex != 0
                                && pendingVideos.size() > videoIndex) {

                        } else {
                            videoIndex = 0;
                            offerIndex = 0;
                            sendMessage(obtainMessage(2));
                        }
                        sendMessageDelayed(obtainMessage(1), intervalMillis);
                        break;
                    case 2: // loadRewardAd
                        try {
                            // Offers are drained first; a video is taken only once offerIndex has
                            // reached the end of pendingOffers. With both lists exhausted nothing
                            // is posted, and the pass ends until the next tick resets it.
                            if (pendingOffers != null && pendingOffers.size() > 0 && offerIndex < pendingOffers.size()) {
                                String unitId = pendingOffers.get(offerIndex);
                                // The index advances before the readiness check, so a skipped unit
                                // is not retried within this pass.
                                offerIndex++;
                                // A false result has already posted the next step itself; on true,
                                // the load's callbacks post it.
                                if (isReadyToLoad(unitId)) {
                                    loadRewardAd(unitId, false);
                                }
                            } else {
                                if (pendingVideos != null && pendingVideos.size() > 0 && videoIndex < pendingVideos.size()) {
                                    String unitId = pendingVideos.get(videoIndex);
                                    videoIndex++;
                                    if (isReadyToLoad(unitId)) {
                                        loadRewardAd(unitId, true);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Logger.error(R.layout.NHTzYSf, e.getMessage(), e);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 判断给定offer 是否满足load的条件
     *
     * @param unitId 要load的广告id
     */
    private boolean isReadyToLoad(String unitId) {
        // Without a cache DAO the unit counts as ready and no step is posted. The check receives
        // the strategy's request timeout, or 0 without a config.
        boolean isReady = true;
        try {
        if (cacheStore != null) {
            long reqTimeout = 0;
            if (videoCacheConfig != null)
                reqTimeout = videoCacheConfig.getReqTimeout();
            // Only 1 returns ready. 0 and -1 both fall through to skip the unit and post the next
            // step, and -1 also forgets the id.
            int checkResult = cacheStore.checkSpareOffer(unitId, reqTimeout); // return -1,0,1
            switch (checkResult) {
                case -1 :
                    if (!TextUtils.isEmpty(unitId)) {
                        // 把此offer从待加载列表和存储中移除
                        if (pendingOffers != null && pendingOffers.contains(unitId)) {
                            // Keeps the cursor on the next unit. With [a, b, c] and offerIndex 2
                            // after taking b, removing b gives [a, c] and offerIndex 1, which
                            // points at c.
                            if (pendingOffers.indexOf(unitId) < offerIndex) {
                                offerIndex--;
                            }
                            pendingOffers.remove(unitId);
                        } else if (pendingVideos != null && pendingVideos.contains(unitId)) {
                            if (pendingVideos.indexOf(unitId) < videoIndex) {
                                videoIndex--;
                            }
                            pendingVideos.remove(unitId);
                        }
                        if (settingStore != null) {
                            // The id is also deleted from StringStore, so a later start will not
                            // restore it.
                            settingStore.deleteByName(unitId);
                        }
                    }
                    break;
                case 1:
                    // 需要load，加载结束后由回调继续下一个
                    return isReady;
            }
            // 不load，直接处理下一个
            isReady = false;
            handler.sendMessage(handler.obtainMessage(2));
        }
        } catch (Throwable e) {
            Logger.error(R.layout.NHTzYSf, e.getMessage(), e);
        }

        return isReady;
    }

    /**
     * interstitial is true for ids from the video list and false for ids from the offer list.
     */
    private void loadRewardAd(String unitId, boolean interstitial) {
        try {
            Context context = SdkController.getInstance().getContext();
            // Without a context the unit is skipped and the pass continues.
            if (context == null) {
                handler.sendMessage(handler.obtainMessage(2));
                return;
            }
            final RewardCache cache = new RewardCache(context, unitId);
            cache.setInterstitial(interstitial);
            cache.setLoadListener(new RewardLoadListener() {
                @Override
                public final void onCampaignLoaded(CampaignEx campaign) {

                }

                @Override
                public final void onLoadSuccess(String unitId) {
                    // Each outcome posts the next step and then detaches this listener.
                    handler.sendMessage(handler.obtainMessage(2));
                    cache.setLoadListener(null);
                }

                @Override
                public final void onLoadFail(String message) {
                    handler.sendMessage(handler.obtainMessage(2));
                    cache.setLoadListener(null);
                }

            });
            cache.startLoad(1, 8000, false, null);
        } catch (Exception e) {
            Logger.error(R.layout.NHTzYSf, e.getMessage(), e);
            // A failure while setting up the load also advances the pass, so one bad unit does not
            // stall it.
            handler.sendMessage(handler.obtainMessage(2));
        }

    }

    public final void addPendingOffer(String unitId) {
        // Before start has run, settingStore is null, so the id lives only in memory and is not
        // persisted.
        if (!pendingOffers.contains(unitId)) {
            pendingOffers.add(unitId);
            if (settingStore != null) {
                settingStore.insert(unitId, 94);
            }
        }
    }

    public final void addPendingVideo(String unitId) {
        if (!pendingVideos.contains(unitId)) {
            pendingVideos.add(unitId);
            if (settingStore != null) {
                settingStore.insert(unitId, 287);
            }
        }
    }
}

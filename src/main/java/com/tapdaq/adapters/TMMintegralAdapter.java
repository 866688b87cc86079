/*
 * Connects the Mintegral SDK to Tapdaq's TMAdapter contract for interstitial video and rewarded
 * video, each in a plain waterfall form and a bidding form. initialise starts the SDK on the UI
 * thread and applies consent first. Each load method keeps one handler/listener pair per format
 * and form in four fields: it reuses a pair that is ready or still loading, or else builds a new
 * one. isAdReady and the show methods read the same fields, and each show clears its field, so a
 * new load must come before the next show. The two listener classes gather the TapdaqAd requests
 * waiting on one handler and pass the SDK callbacks on to the ad event handler on the main thread.
 */
package com.tapdaq.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.R;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.activity.MTGCommonActivity;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGBidInterstitialVideoHandler;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.mtgbid.out.BidManager;
import com.mintegral.msdk.out.ChannelManager;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBidRewardVideoHandler;
import com.mintegral.msdk.out.MTGConfiguration;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.tapdaq.sdk.STATUS;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.adnetworks.TapdaqAd;
import com.tapdaq.sdk.adrequest.TDAdRequest;
import com.tapdaq.sdk.common.TDAdapterStatus;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.common.TMAdapter;
import com.tapdaq.sdk.helpers.TDActivityUtil;
import com.tapdaq.sdk.helpers.TLog;
import com.tapdaq.sdk.model.config.TDNetwork;
import com.tapdaq.sdk.model.waterfall.TDBidToken;
import com.tapdaq.sdk.model.waterfall.TDWaterfallBiddingItem;
import com.tapdaq.sdk.model.waterfall.TDWaterfallItem;
import com.tapdaq.sdk.tasks.TDTaskManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * An instance holds at most one live handler for each of the four format and form combinations,
 * and every load, readiness check and show goes through these fields.
 */
public class TMMintegralAdapter extends TMAdapter {

    /**
     * A pair is the SDK handler plus the listener attached when its load began. A null field, or a
     * pair whose handler is not ready and whose listener has stopped loading after a failed load,
     * makes the next load build a fresh pair.
     */
    private Pair<MTGInterstitialVideoHandler, MTGVideoListener> mVideoPair;
    private Pair<MTGRewardVideoHandler, MTGRewardedVideoListener> mRewardedVideoPair;
    private Pair<MTGBidInterstitialVideoHandler, MTGVideoListener> mVideoBidPair;
    private Pair<MTGBidRewardVideoHandler, MTGRewardedVideoListener> mRewardedVideoBidPair;

    @Override
    public int getID() {
        return 7;
    }

    @Override
    public String getAdapterVersion() {
        return R.color.wDSvFs;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void initialise(Activity activity, TDNetwork network) {
        // The base class runs first, so the state that isWaitingState reads reflects this call.
        super.initialise(activity, network);

        // Setup runs only while isWaitingState() is true; otherwise initialise does nothing beyond
        // the base call.
        if (isWaitingState()) {
            //On Mainthread
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Enable Mintegral logs
                    if (TLog.isDebugEnabled()) {
                        // The SDK's debug flag follows Tapdaq's debug logging setting each time
                        // setup runs.
                        MIntegralConstans.DEBUG = true;
                    } else {
                        MIntegralConstans.DEBUG = false;
                    }

                    ChannelManager.setChannel(CustomTabsClient.wdAfmZqkWl);

                    // The SDK singleton from the factory is the same object that setConsent and
                    // isInitialised query.
                    MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();

                    // Get the config info for the app id and app key
                    Map<String, String> skMap = sdk.getMTGConfigurationMap(getAppId(), getAppKey());
                    // Consent is set before sdk.init, so the SDK is started with the privacy value
                    // already applied.
                    setConsent(activity, Tapdaq.getInstance().config().isConsentGiven());

                    sdk.init(skMap, activity);

                    // READY is set right after init is called, but isInitialised also needs the
                    // SDK's own plugin status to reach COMPLETED.
                    setState(activity, TDAdapterStatus.READY);
                }
            });
        }
    }

    @Override
    public boolean isInitialised(Context context) {
        // Both checks must pass: the base adapter state and the SDK reporting
        // PLUGIN_LOAD_STATUS.COMPLETED.
        return super.isInitialised(context) && (MIntegralSDKFactory.getMIntegralSDK().getStatus() == MIntegralSDK.PLUGIN_LOAD_STATUS.COMPLETED);
    }

    @Override
    public String getSdkVersion() {

        try {
            // Reads a static field of MTGConfiguration by reflection. For a static field,
            // Field.get ignores its argument, so passing String.class has no effect on the result.
            return (String) MTGConfiguration.class.getDeclaredField(CustomTabsCallback.FKGj).get(String.class);
        } catch (Exception e) {
            // Any reflection failure, such as a missing field or a non-String value, is logged and
            // falls back to the base version.
            TLog.error(e);
            return super.getSdkVersion();
        }
    }

    @Override
    public boolean hasRequiredActivities(Context context) {
        // Both SDK activities must be available in the app; if either is missing, this returns
        // false.
        return TDActivityUtil.IsActivityAvailable(context, MTGCommonActivity.class)
            && TDActivityUtil.IsActivityAvailable(context, MTGRewardVideoActivity.class);
    }

    @Override
    public boolean canDisplayVideo(Context context) {
        // Depends only on the SDK being initialised, not on a loaded ad; isAdReady answers whether
        // an ad can be shown now.
        return isInitialised(context);
    }

    @Override
    public boolean canDisplayRewardedVideo(Context context) {
        return isInitialised(context);
    }

    @Override
    public void setUserSubjectToGDPR(Context context, STATUS subjectToGDPR) {
        super.setUserSubjectToGDPR(context, subjectToGDPR);
        // Resend the current consent so it is evaluated against the new GDPR status
        setConsent(context, Tapdaq.getInstance().config().isConsentGiven());
    }

    @Override
    public void setConsent(Context context, boolean consent) {
        super.setConsent(context, consent);

        // The SDK gets a consent value that depends on GDPR status. TRUE passes the given consent
        // through, FALSE forces true, and UNKNOWN or any other value forces false. For example,
        // consent=false with status FALSE sends 1, and consent=true with status UNKNOWN sends 0.
        switch (Tapdaq.getInstance().isUserSubjectToGDPR(context)){
            case TRUE:
                break;
            case FALSE:
                //Override to allow tracking
                consent = true;
                break;
            case UNKNOWN:
            default:
                consent = false;
                break;
        }

        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        // The boolean becomes 1 or 0 for the SDK's private-info setting, keyed by the constant in
        // CustomTabsCallback.
        sdk.setUserPrivateInfoType(context, CustomTabsCallback.itmNgGt, consent ? 1 : 0);
    }

    @Override
    public boolean isAdReady(Activity activity, TDAdRequest request) {

        // Request type 2 is served by the interstitial video fields and type 3 by the rewarded
        // video fields. Any other type returns false.
        switch (request.getType()) {
            case 2:

                // A bidding waterfall item is checked with isBidReady on the bid handler; any
                // other item is checked with isReady on the plain handler.
                if (request.getWaterfallItem() instanceof TDWaterfallBiddingItem){
                    return mVideoBidPair != null && mVideoBidPair.first.isBidReady();
                } else {
                    return mVideoPair != null && mVideoPair.first.isReady();
                }
            case 3:

                if (request.getWaterfallItem() instanceof TDWaterfallBiddingItem){
                    return mRewardedVideoBidPair != null && mRewardedVideoBidPair.first.isBidReady();
                } else {
                    return mRewardedVideoPair != null && mRewardedVideoPair.first.isReady();
                }
        }

        return false;
    }

    @Override
    public List<TDBidToken> getBidTokens(Context context) {

        // Returns one bid token, the buyer UID from BidManager, in a fixed-size list.
        return Arrays.asList(new TDBidToken(BidManager.getBuyerUid(context)));
    }

    @Override
    protected void loadVideo(Activity activity, TDAdRequest request) {
        super.loadVideo(activity, request);

        // Each load call makes its own TapdaqAd with a timeout, even when it ends up joining a
        // load that is already in flight.
        final TapdaqAd advert = new TapdaqAd(getStatsManager(), request, getName()).withTimeout(activity, request);

        TDWaterfallItem waterfallItem = request.getWaterfallItem();

        if (waterfallItem instanceof TDWaterfallBiddingItem) {
            // A pair is reused if its handler already holds a bid or its listener is still
            // loading. For example, if a second request arrives while the first bid is loading,
            // isBidReady is false and isLoading is true, so the advert is queued. If the bid is
            // already ready, OnDidLoad fires at once.
            if (mVideoBidPair != null && (mVideoBidPair.first.isBidReady() || mVideoBidPair.second.isLoading())) {
                if (!mVideoBidPair.first.isBidReady() && mVideoBidPair.second.isLoading()) {
                    // The queued advert gets the same load success or failure callback as the
                    // request that started the load.
                    mVideoBidPair.second.addRequest(advert);
                } else {
                    getAdEventHandler().OnDidLoad(advert);
                }
            } else {
                // A new handler replaces any earlier pair in the field. This happens when no pair
                // exists or when the previous load failed and was not retried.
                MTGBidInterstitialVideoHandler videoHandler = new MTGBidInterstitialVideoHandler(activity, request.getAdUnitId());
                MTGVideoListener listener = new MTGVideoListener(activity, advert);
                videoHandler.setInterstitialVideoListener(listener);
                // The pair is stored before the bid load starts, so later loads and isAdReady see
                // the in-flight handler.
                mVideoBidPair = new Pair<>(videoHandler, listener);
                TDWaterfallBiddingItem biddingItem = (TDWaterfallBiddingItem)waterfallItem;

                //Load the bid from the auction data
                if (biddingItem.getAuctionData().containsKey(R.color.IGCTUipuVsnJ)) {
                    // Only a String value under the constant key is passed to loadFromBid; a
                    // missing key or any other type fails the load.
                    Object bidMessage = biddingItem.getAuctionData().get(R.color.IGCTUipuVsnJ);
                    if (bidMessage instanceof String) {
                        videoHandler.loadFromBid((String)bidMessage);
                    } else {
                        // The field is cleared because no bid load was started on this handler, so
                        // the next bidding request builds a new pair instead of queueing onto one
                        // that will never finish.
                        mVideoBidPair = null;
                        getAdEventHandler().OnDidFailToLoad(activity, advert, request, new TMAdError(24100, TaskExecutor.vMDsDNSBpQa));
                    }
                } else {
                    mVideoBidPair = null;
                    getAdEventHandler().OnDidFailToLoad(activity, advert, request, new TMAdError(24100, TaskExecutor.vMDsDNSBpQa));
                }
            }
        } else {
            if (mVideoPair != null && (mVideoPair.first.isReady() || mVideoPair.second.isLoading())) {
                if (!mVideoPair.first.isReady() && mVideoPair.second.isLoading()) {
                    mVideoPair.second.addRequest(advert);
                } else {
                    getAdEventHandler().OnDidLoad(advert);
                }
            } else {
                MTGInterstitialVideoHandler videoHandler = new MTGInterstitialVideoHandler(activity, request.getAdUnitId());
                MTGVideoListener listener = new MTGVideoListener(activity, advert);
                videoHandler.setInterstitialVideoListener(listener);
                mVideoPair = new Pair<>(videoHandler, listener);

                // The plain waterfall path starts the SDK load with no bid payload; the result
                // arrives through the listener attached just above.
                videoHandler.load();
            }
        }
    }

    @Override
    protected void loadRewardedVideo(Activity activity, TDAdRequest request) {
        super.loadRewardedVideo(activity, request);

        // Follows the same reuse, queue and create rules as loadVideo, using the rewarded handler
        // and listener types.
        final TapdaqAd advert = new TapdaqAd(getStatsManager(), request, getName()).withTimeout(activity, request);

        TDWaterfallItem waterfallItem = request.getWaterfallItem();

        if (waterfallItem instanceof TDWaterfallBiddingItem) {
            // The order of checks matches the interstitial path: a ready bid reports loaded at
            // once, a bid still loading queues the advert, and otherwise a new bid handler is
            // made.
            if (mRewardedVideoBidPair != null && (mRewardedVideoBidPair.first.isBidReady() || mRewardedVideoBidPair.second.isLoading())) {
                if (!mRewardedVideoBidPair.first.isBidReady() && mRewardedVideoBidPair.second.isLoading()) {
                    mRewardedVideoBidPair.second.addRequest(advert);
                } else {
                    getAdEventHandler().OnDidLoad(advert);
                }
            } else {
                MTGBidRewardVideoHandler videoHandler = new MTGBidRewardVideoHandler(activity, request.getAdUnitId());
                MTGRewardedVideoListener listener = new MTGRewardedVideoListener(activity, advert);
                videoHandler.setRewardVideoListener(listener);
                mRewardedVideoBidPair = new Pair<>(videoHandler, listener);
                TDWaterfallBiddingItem biddingItem = (TDWaterfallBiddingItem)waterfallItem;

                //Load the bid from the auction data
                if (biddingItem.getAuctionData().containsKey(R.color.IGCTUipuVsnJ)) {
                    Object bidMessage = biddingItem.getAuctionData().get(R.color.IGCTUipuVsnJ);
                    if (bidMessage instanceof String) {
                        // The bid payload comes from the auction data under the same constant key
                        // used for interstitial bids.
                        videoHandler.loadFromBid((String)bidMessage);
                    } else {
                        // The field is cleared for the same reason as in loadVideo: nothing was
                        // loaded on this handler.
                        mRewardedVideoBidPair = null;
                        getAdEventHandler().OnDidFailToLoad(activity, advert, request, new TMAdError(24100, TaskExecutor.vMDsDNSBpQa));
                    }
                } else {
                    mRewardedVideoBidPair = null;
                    getAdEventHandler().OnDidFailToLoad(activity, advert, request, new TMAdError(24100, TaskExecutor.vMDsDNSBpQa));
                }
            }
        } else {
            if (mRewardedVideoPair != null && (mRewardedVideoPair.first.isReady() || mRewardedVideoPair.second.isLoading())) {
                if (!mRewardedVideoPair.first.isReady() && mRewardedVideoPair.second.isLoading()) {
                    mRewardedVideoPair.second.addRequest(advert);
                } else {
                    getAdEventHandler().OnDidLoad(advert);
                }
            } else {
                MTGRewardVideoHandler videoHandler = new MTGRewardVideoHandler(activity, request.getAdUnitId());
                MTGRewardedVideoListener listener = new MTGRewardedVideoListener(activity, advert);
                videoHandler.setRewardVideoListener(listener);
                mRewardedVideoPair = new Pair<>(videoHandler, listener);

                // A plain rewarded load, with the result reported through the rewarded listener's
                // callbacks.
                videoHandler.load();
            }
        }
    }

    @Override
    protected void showVideo(Activity activity, TDAdRequest request) {
        super.showVideo(activity, request);

        // This advert has no timeout, unlike the load adverts, because it tracks display events
        // rather than a load.
        final TapdaqAd advert = new TapdaqAd(getStatsManager(), request, getName());

        // isAdReady also confirms that the matching field is non-null, so the field reads below
        // cannot be null.
        if (isAdReady(activity, request)){

            if (request.getWaterfallItem() instanceof TDWaterfallBiddingItem) {

                MTGBidInterstitialVideoHandler videoHandler = mVideoBidPair.first;
                // The load listener already cleared its adverts and activity on load success. A
                // fresh listener carrying this show's advert receives the display, click, complete
                // and close events.
                videoHandler.setInterstitialVideoListener(new MTGVideoListener(activity, advert));

                videoHandler.showFromBid();
                // Clearing after show means isAdReady returns false until a new load runs, and
                // that load creates a new handler.
                mVideoBidPair = null;
            } else {

                MTGInterstitialVideoHandler videoHandler = mVideoPair.first;
                videoHandler.setInterstitialVideoListener(new MTGVideoListener(activity, advert));

                videoHandler.show();
                mVideoPair = null;
            }
        } else {
            // Fails the display when no ad is ready, including when loading has not finished yet.
            getAdEventHandler().OnDidFailToDisplay(advert, new TMAdError(210, SafeIterableMap.wSJRzJrnrg));
        }
    }

    @Override
    protected void showRewardedVideo(Activity activity, TDAdRequest request) {
        super.showRewardedVideo(activity, request);

        final TapdaqAd advert = new TapdaqAd(getStatsManager(), request, getName());

        if (isAdReady(activity, request)){

            if (request.getWaterfallItem() instanceof TDWaterfallBiddingItem) {

                // As in showVideo, a new listener takes the show's events for this advert.
                MTGBidRewardVideoHandler videoHandler = mRewardedVideoBidPair.first;
                videoHandler.setRewardVideoListener(new MTGRewardedVideoListener(activity, advert));
                // The user ID from Tapdaq's config is passed with the show call.
                String userId = Tapdaq.getInstance().config().getUserId();
                // The bid show takes a constant first argument along with the user ID.
                videoHandler.showFromBid(androidx.asynclayoutinflater.R.drawable.GcHWUuRb, userId);
                // Clearing the field forces a new bid load before the next rewarded bid show.
                mRewardedVideoBidPair = null;
            } else {

                MTGRewardVideoHandler videoHandler = mRewardedVideoPair.first;
                videoHandler.setRewardVideoListener(new MTGRewardedVideoListener(activity, advert));
                String userId = Tapdaq.getInstance().config().getUserId();
                // The plain rewarded show takes only the user ID.
                videoHandler.show(userId);
                mRewardedVideoPair = null;
            }
        } else {
            // Uses the same display failure path as showVideo when nothing is ready.
            getAdEventHandler().OnDidFailToDisplay(advert, new TMAdError(210, SafeIterableMap.wSJRzJrnrg));
        }
    }

    // Listeners

    class MTGVideoListener implements InterstitialVideoListener {

        /**
         * Adverts waiting on this listener's handler. A load can gather several through
         * addRequest, and a listener made in a show method starts with that one advert.
         */
        private List<TapdaqAd> mAdverts;
        /**
         * Starts true at construction and turns false only on load success or failure, so
         * listeners made in a show method stay marked as loading.
         */
        private boolean mIsLoading = true;

        /**
         * Used to post callbacks to the main thread and passed along with load-failure, display
         * and close events. It is set to null by load results, close and show failure.
         */
        private Activity mActivity;

        MTGVideoListener(Activity activity, TapdaqAd advert) {
            mActivity = activity;
            mAdverts = new ArrayList<>();
            mAdverts.add(advert);
        }

        /**
         * Adds another advert to the same in-flight load, so one SDK result is reported once per
         * queued advert.
         */
        void addRequest(TapdaqAd advert) {
            mAdverts.add(advert);
        }

        boolean isLoading() {
            return mIsLoading;
        }

        @Override
        public void onLoadSuccess(final String unitId) {
            // Only logs; loads are reported to the event handler from onVideoLoadSuccess.
            TLog.debug(String.format(Locale.ENGLISH,  SafeIterableMap.kTwQIV, getName(), unitId));
        }

        @Override
        public void onVideoLoadSuccess(final String unitId) {
            TLog.debug(String.format(Locale.ENGLISH, R.style.BKR, getName(), unitId));

            // The list is copied because it is cleared right after the post, and the runnable may
            // run later.
            final List<TapdaqAd> adverts = new ArrayList<>(mAdverts);
            TDTaskManager.getInstance().runOnMainThread(mActivity, new Runnable() {
                @Override
                public void run() {
                    for (TapdaqAd advert : adverts) {
                        getAdEventHandler().OnDidLoad(advert);
                    }
                }
            });
            // Once loading ends and the handler is ready, loadVideo reports later requests as
            // loaded at once instead of queueing them.
            mIsLoading = false;
            mAdverts.clear();
            mActivity = null;
        }

        @Override
        public void onVideoLoadFail(final String error) {
            TLog.debug(String.format(Locale.ENGLISH, AsyncLayoutInflater.jJrNcblgbM, getName(), error));

            // The activity is captured in a local before the field is set to null below, so the
            // posted events still get it.
            final Activity activity = mActivity;
            final List<TapdaqAd> adverts = new ArrayList<>(mAdverts);
            TDTaskManager.getInstance().runOnMainThread(mActivity, new Runnable() {
                @Override
                public void run() {
                    for (TapdaqAd advert : adverts) {
                        getAdEventHandler().OnDidFailToLoad(activity, advert, advert.getAdRequest(), new TMAdError(0, error));
                    }
                }
            });
            // The pair stays in place after a failure. The handler is not ready and this flag is
            // now false, so the next load builds a new pair.
            mIsLoading = false;
            mAdverts.clear();
            mActivity = null;
        }

        /**
         * Does not clear the adverts, so the later click, complete and close callbacks still reach
         * the same adverts.
         */
        @Override
        public void onAdShow() {
            TLog.debug(String.format(Locale.ENGLISH, AsyncLayoutInflater.iCqZNRUExAmA, getName()));

            // The activity is captured so OnDidDisplay receives it even if the field changes
            // before the runnable runs.
            final Activity activity = mActivity;
            final List<TapdaqAd> adverts = new ArrayList<>(mAdverts);
            TDTaskManager.getInstance().runOnMainThread(mActivity, new Runnable() {
                @Override
                public void run() {
                    for (TapdaqAd advert : adverts) {
                        getAdEventHandler().OnDidDisplay(activity, advert);
                    }
                }
            });
        }

        @Override
        public void onAdClose(boolean videoComplete) {
            TLog.debug(String.format(Locale.ENGLISH, SafeIterableMap.QzkAUPlbrWR, getName()));

            final Activity activity = mActivity;
            // The adverts are copied before the clear below, so every displayed advert gets its
            // close event.
            final List<TapdaqAd> adverts = new ArrayList<>(mAdverts);
            TDTaskManager.getInstance().runOnMainThread(mActivity, new Runnable() {
                @Override
                public void run() {
                    for (TapdaqAd advert : adverts) {
                        getAdEventHandler().OnDidClose(activity, advert);
                    }
                }
            });
            // Close ends the show, so the listener drops its adverts and activity.
            mAdverts.clear();
            mActivity = null;
        }

        @Override
        public void onShowFail(final String message) {
            TLog.debug(String.format(Locale.ENGLISH, TaskExecutor.SRFoKmKpbQ, getName(), message));

            // A show failure also ends the listener's life; each advert gets OnDidFailToDisplay
            // with error code 0 and the SDK message.
            final List<TapdaqAd> adverts = new ArrayList<>(mAdverts);
            TDTaskManager.getInstance().runOnMainThread(mActivity, new Runnable() {
                @Override
                public void run() {
                    for (TapdaqAd advert : adverts) {
                        getAdEventHandler().OnDidFailToDisplay(advert, new TMAdError(0, message));
                    }
                }
            });
            mAdverts.clear();
            mActivity = null;
        }

        /**
         * Does not clear the adverts, so repeated clicks are each reported.
         */
        @Override
        public void onVideoAdClicked(final String unitId) {
            TLog.debug(String.format(Locale.ENGLISH, CustomTabsClient.kETik, getName(), unitId));

            final List<TapdaqAd> adverts = new ArrayList<>(mAdverts);
            TDTaskManager.getInstance().runOnMainThread(mActivity, new Runnable() {
                @Override
                public void run() {
                    for (TapdaqAd advert : adverts) {
                        getAdEventHandler().OnDidClick(advert);
                    }
                }
            });
        }

        /**
         * Reports completion on its own; the close that follows is handled separately in
         * onAdClose.
         */
        @Override
        public void onVideoComplete(final String unitId) {
            TLog.debug(String.format(Locale.ENGLISH, androidx.asynclayoutinflater.R.string.lvjciRn, getName(), unitId));

            final List<TapdaqAd> adverts = new ArrayList<>(mAdverts);
            TDTaskManager.getInstance().runOnMainThread(mActivity, new Runnable() {
                @Override
                public void run() {
                    for (TapdaqAd advert : adverts) {
                        getAdEventHandler().OnVideoComplete(advert);
                    }
                }
            });
        }

        @Override
        public void onEndcardShow(final String unitId) {
            // Only logs; no event reaches the event handler.
            TLog.debug(String.format(Locale.ENGLISH, androidx.asynclayoutinflater.R.string.GoRgY, getName(), unitId));
        }
    }

    /**
     * Has the same lifecycle and field rules as MTGVideoListener for the rewarded handlers. The
     * difference is onAdClose, which also reports the reward result.
     */
    class MTGRewardedVideoListener implements RewardVideoListener {

        /**
         * Adverts that one rewarded load or show reports to, filled by the constructor and
         * addRequest.
         */
        private List<TapdaqAd> mAdverts;
        /**
         * Turns false on load success or failure, which is what loadRewardedVideo checks before
         * queueing.
         */
        private boolean mIsLoading = true;

        private Activity mActivity;

        MTGRewardedVideoListener(Activity activity, TapdaqAd advert) {
            mActivity = activity;
            mAdverts = new ArrayList<>();
            mAdverts.add(advert);
        }

        void addRequest(TapdaqAd advert) {
            mAdverts.add(advert);
        }

        boolean isLoading() {
            return mIsLoading;
        }

        @Override
        public void onLoadSuccess(final String unitId) {
            TLog.debug(String.format(Locale.ENGLISH,  SafeIterableMap.kTwQIV, getName(), unitId));
        }

        @Override
        public void onVideoLoadSuccess(final String unitId) {
            TLog.debug(String.format(Locale.ENGLISH, R.style.BKR, getName(), unitId));

            // The copy lets the list be cleared right away while the posted runnable still reports
            // every queued advert.
            final List<TapdaqAd> adverts = new ArrayList<>(mAdverts);
            TDTaskManager.getInstance().runOnMainThread(mActivity, new Runnable() {
                @Override
                public void run() {
                    for (TapdaqAd advert : adverts) {
                        getAdEventHandler().OnDidLoad(advert);
                    }
                }
            });
            // The load is finished, so later rewarded loads see a ready handler or, after a
            // failure, build a new one.
            mIsLoading = false;
            mAdverts.clear();
            mActivity = null;
        }

        @Override
        public void onVideoLoadFail(final String error) {
            TLog.debug(String.format(Locale.ENGLISH, AsyncLayoutInflater.jJrNcblgbM, getName(), error));

            // The activity is captured before it is set to null below, so each failure event gets
            // it.
            final Activity activity = mActivity;
            final List<TapdaqAd> adverts = new ArrayList<>(mAdverts);
            TDTaskManager.getInstance().runOnMainThread(mActivity, new Runnable() {
                @Override
                public void run() {
                    for (TapdaqAd advert : adverts) {
                        getAdEventHandler().OnDidFailToLoad(activity, advert, advert.getAdRequest(), new TMAdError(0, error));
                    }
                }
            });
            // After this the pair is neither ready nor loading, which makes the next rewarded load
            // replace it.
            mIsLoading = false;
            mAdverts.clear();
            mActivity = null;
        }

        @Override
        public void onAdShow() {
            TLog.debug(String.format(Locale.ENGLISH, AsyncLayoutInflater.iCqZNRUExAmA, getName()));

            // The adverts are not cleared here, because reward and close still have to reach them.
            final Activity activity = mActivity;
            final List<TapdaqAd> adverts = new ArrayList<>(mAdverts);
            TDTaskManager.getInstance().runOnMainThread(mActivity, new Runnable() {
                @Override
                public void run() {
                    for (TapdaqAd advert : adverts) {
                        getAdEventHandler().OnDidDisplay(activity, advert);
                    }
                }
            });
        }

        @Override
        public void onAdClose(boolean isComplete, String rewardName, float rewardAmount) {
            TLog.debug(String.format(Locale.ENGLISH, SafeIterableMap.QzkAUPlbrWR, getName()));

            // The activity and the adverts are captured before the fields are cleared at the end
            // of this method.
            final Activity activity = mActivity;
            final List<TapdaqAd> adverts = new ArrayList<>(mAdverts);
            TDTaskManager.getInstance().runOnMainThread(mActivity, new Runnable() {
                @Override
                public void run() {
                    for (TapdaqAd advert : adverts) {
                        // For each advert the reward result is reported before the close, using
                        // the SDK's isComplete flag as the verification outcome.
                        getAdEventHandler().OnRewardVerified(activity, advert, isComplete);
                        getAdEventHandler().OnDidClose(activity, advert);
                    }

                }
            });
            // The rewarded show is over once it closes, so the listener lets go of its adverts and
            // activity.
            mAdverts.clear();
            mActivity = null;
        }

        @Override
        public void onShowFail(final String message) {
            TLog.debug(String.format(Locale.ENGLISH, TaskExecutor.SRFoKmKpbQ, getName(), message));

            // Each advert gets the SDK message as a display failure with code 0 before the list is
            // cleared.
            final List<TapdaqAd> adverts = new ArrayList<>(mAdverts);
            TDTaskManager.getInstance().runOnMainThread(mActivity, new Runnable() {
                @Override
                public void run() {
                    for (TapdaqAd advert : adverts) {
                        getAdEventHandler().OnDidFailToDisplay(advert, new TMAdError(0, message));
                    }
                }
            });
            mAdverts.clear();
            mActivity = null;

        }

        @Override
        public void onVideoAdClicked(final String unitId) {
            TLog.debug(String.format(Locale.ENGLISH, CustomTabsClient.kETik, getName(), unitId));

            // The adverts are not cleared, so several clicks during one show each reach the event
            // handler.
            final List<TapdaqAd> adverts = new ArrayList<>(mAdverts);
            TDTaskManager.getInstance().runOnMainThread(mActivity, new Runnable() {
                @Override
                public void run() {
                    for (TapdaqAd advert : adverts) {
                        getAdEventHandler().OnDidClick(advert);
                    }
                }
            });
        }

        @Override
        public void onVideoComplete(final String unitId) {
            TLog.debug(String.format(Locale.ENGLISH, androidx.asynclayoutinflater.R.string.lvjciRn, getName(), unitId));

            // Reported as it happens, separately from the reward result sent at close.
            final List<TapdaqAd> adverts = new ArrayList<>(mAdverts);
            TDTaskManager.getInstance().runOnMainThread(mActivity, new Runnable() {
                @Override
                public void run() {
                    for (TapdaqAd advert : adverts) {
                        getAdEventHandler().OnVideoComplete(advert);
                    }
                }
            });
        }

        @Override
        public void onEndcardShow(final String unitId) {
            // The end card display is logged only.
            TLog.debug(String.format(Locale.ENGLISH, androidx.asynclayoutinflater.R.string.GoRgY, getName(), unitId));
        }
    }
}

/*
 * Runs one show of a unit's ready campaign. onCreate finds the show listener and the ready
 * download, builds the video view under the container page, and wires both event chains to one
 * ScreenEvents; it then registers the downloaded file with DownloadCache and plays it through the
 * proxy URL. ScreenEvents turns the chains' event codes into show-listener calls and sets the
 * shown, reward and completion flags. The closed flag makes the reward decision happen at most
 * once. An early exit, or a failure before the video starts, sets it; otherwise onDestroy reports
 * the result through SamplingRewardListener to ScreenRewardListener and on to the show listener.
 */
package com.mintegral.msdk.reward.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.browser.browseractions.BrowserActionItem;

import com.iab.omid.library.mintegral.adsession.AdEvents;
import com.iab.omid.library.mintegral.adsession.AdSession;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.click.ClickHandler;
import com.mintegral.msdk.mtgjscommon.windvane.WindVaneUtil;
import com.mintegral.msdk.mtgjscommon.webview.LoggingWebViewClient;
import com.mintegral.msdk.omid.OmidManager;
import com.mintegral.msdk.proxy.DownloadCache;
import com.mintegral.msdk.reward.cache.RewardListener;
import com.mintegral.msdk.reward.cache.RewardShowListener;
import com.mintegral.msdk.reward.listener.SamplingRewardListener;
import com.mintegral.msdk.reward.video.RewardVideoManager;
import com.mintegral.msdk.video.js.JSContainerModule;
import com.mintegral.msdk.video.js.JSNotifyProxy;
import com.mintegral.msdk.video.js.JsVideoModule;
import com.mintegral.msdk.video.js.bridge.BaseCampaignHandler;
import com.mintegral.msdk.video.js.bridge.CampaignJsHandler;
import com.mintegral.msdk.video.js.bridge.PlayableJsBridge;
import com.mintegral.msdk.video.js.bridge.VideoJsBridge;
import com.mintegral.msdk.video.js.bridge.WebViewJsSender;
import com.mintegral.msdk.video.js.bridge.WebViewStateListener;
import com.mintegral.msdk.video.js.factory.IJSFactory;
import com.mintegral.msdk.video.module.MintegralContainerView;
import com.mintegral.msdk.video.module.MintegralVideoView;
import com.mintegral.msdk.video.module.events.ModuleEventListener;
import com.mintegral.msdk.video.module.events.handlers.ClickEventHandler;
import com.mintegral.msdk.video.module.events.handlers.JsEventHandler;
import com.mintegral.msdk.video.module.events.handlers.JsVideoEventHandler;
import com.mintegral.msdk.video.module.events.handlers.ViewEventHandler;
import com.mintegral.msdk.video.module.tracking.ClickTracker;
import com.mintegral.msdk.videocommon.download.DownloadCenter;
import com.mintegral.msdk.videocommon.download.DownloadConfig;
import com.mintegral.msdk.videocommon.model.ChannelTarget;
import com.mintegral.msdk.videocommon.setting.StrategyManager;
import com.mintegral.msdk.videocommon.setting.VideoConfig;

import java.io.File;

/**
 * The player screen of one show, opened by RewardCache.show: it plays the unit's ready video
 * through the local proxy, then shows the end card. Video events go through JsVideoEventHandler,
 * container events through JsEventHandler and ViewEventHandler, both ending in this screen, which
 * tells the show listener; the reward is decided by SamplingRewardListener when the screen closes.
 */
public class MTGRewardVideoActivity extends Activity implements IJSFactory {
    private static final String TAG = "MTGRewardVideoActivity";

    private String unitId;
    private CampaignEx campaign;
    private DownloadConfig download;
    private RewardShowListener showListener;
    private SamplingRewardListener reward;
    private ChannelTarget target;
    private MintegralVideoView videoView;
    private MintegralContainerView containerView;
    private CampaignJsHandler campaignHandler;
    private WebViewStateListener pageState;
    private JSNotifyProxy notifyProxy;
    private ModuleEventListener videoEvents;
    private ModuleEventListener containerEvents;
    private AdSession omidSession;
    /**
     * Set by the first event 1; onDestroy uses it to choose between a show result and a show
     * error.
     */
    private boolean shown;
    /**
     * Set by event 17 and never cleared; it is both the result onDestroy reports and what
     * isRewardGranted answers.
     */
    private boolean rewardReached;
    /**
     * Set by event 11 and passed to onAdClicked, so a click after the video says so.
     */
    private boolean videoCompleted;
    private boolean endCardReported;
    /**
     * Guards the single reward decision; whichever path sets it first has already reported the
     * outcome, or chosen not to report it.
     */
    private boolean closed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unitId = getIntent().getStringExtra(BrowserActionItem.stringField2);
        String placement = getIntent().getStringExtra(BrowserActionItem.stringField3);
        // Falls back to mode 2 when the intent carries no mode.
        int mode = getIntent().getIntExtra(BrowserActionItem.stringField5, 2);
        boolean interstitial = getIntent().getBooleanExtra(BrowserActionItem.stringField6, false);
        boolean bid = getIntent().getBooleanExtra(BrowserActionItem.stringField7, false);
        // Without a unit id the lookup is skipped and the screen exits below.
        showListener = unitId == null ? null : RewardVideoManager.showCallbacks.get(unitId);
        // Picks the first ready task whose bid flag matches this show's, the same choice
        // RewardCache.getReadyTask makes, so the screen plays what show() found ready.
        for (DownloadConfig task : DownloadCenter.getInstance().getTasks(unitId)) {
            if (download == null && task.isReady() && task.getCampaign().isBidCampaign() == bid) {
                download = task;
            }
        }
        // Without a listener or a ready download the screen closes at once. closed stops onDestroy
        // from reporting again, and pageState stays null so the lifecycle methods below do
        // nothing.
        if (showListener == null || download == null) {
            Logger.e(TAG, "nothing to show for " + unitId);
            if (showListener != null) {
                showListener.onShowFail("no campaign ready for " + unitId);
            }
            closed = true;
            finish();
            return;
        }
        campaign = download.getCampaign();
        // each show sends its once-only tracking again
        ClickTracker.reset();
        target = ChannelTarget.findByName(placement);
        String appId = SdkController.getInstance().getAppId();
        // The unit's rule for this app, or a default, supplies the close button setting and the
        // play percent used below.
        VideoConfig config = StrategyManager.getInstance().getRuleOrDefault(appId, unitId, interstitial);
        // Reward outcomes go through this listener, which passes on what it lets through to
        // ScreenRewardListener.
        reward = new SamplingRewardListener(this, interstitial, config, campaign, new ScreenRewardListener(), unitId);

        videoView = new MintegralVideoView(this);
        containerView = new MintegralContainerView(this);
        containerView.setCampaign(campaign, unitId);
        FrameLayout root = new FrameLayout(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Added second, so the container page is drawn over the video.
        root.addView(containerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);

        WebView page = containerView.getWebView();
        notifyProxy = new JSNotifyProxy(new WebViewJsSender(page));
        pageState = new WebViewStateListener(page);
        campaignHandler = new CampaignJsHandler(this, campaign);
        // Page events come back through PageEvents into the container's event chain.
        campaignHandler.bind(unitId, SdkController.getInstance().getAppKey(), config, 0, new PageEvents());
        WindVaneUtil.getInstance().register(page, new LoggingWebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int error, String description, String failingUrl) {
                super.onReceivedError(webView, error, description, failingUrl);
                // Page load errors are also handed to the container view.
                containerView.handlePageError(description);
            }
        }, campaignHandler, new VideoJsBridge(this, containerView), new PlayableJsBridge());

        // One ScreenEvents instance ends both chains, so video events and page events share the
        // shown and end-card flags.
        ScreenEvents screen = new ScreenEvents();
        videoEvents = new JsVideoEventHandler(this, campaign, target, download, unitId, 2,
                config.getCloseEnabled(), screen, config.getPlayPercent() / 100.0);
        containerEvents = new JsEventHandler(this, campaign, target, download, unitId,
                new ViewEventHandler(campaign, download, target, unitId, screen));
        videoView.setEventListener(videoEvents);
        containerView.setEventListener(containerEvents);
        videoView.soundOperate(mode, -1);
        videoView.notifyCloseBtn(config.getCloseEnabled());

        DownloadCache proxy = DownloadCache.getInstance(this);
        // This is registered before the proxy URL is built, so the proxy's answer reads this
        // downloaded file. An unregistered URL would instead be fetched from the source into a
        // temporary file.
        proxy.register(campaign.getVideoUrlEncode(), new File(download.getFilePath()));
        videoView.play(proxy.getProxyUrl(campaign.getVideoUrlEncode()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pageState is null after the early exit in onCreate, so nothing here touches views that
        // were never built.
        if (pageState != null) {
            pageState.onResume();
            videoView.videoOperate(1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pageState != null) {
            pageState.onPause();
            campaignHandler.onPause();
            videoView.videoOperate(2);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (pageState != null) {
            pageState.onStop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (pageState != null) {
            pageState.onConfigurationChanged(newConfig);
            videoEvents.onEvent(116, null);
        }
    }

    /**
     * Back closes an end card; during the video it brings up the alert.
     */
    @Override
    public void onBackPressed() {
        if (containerView == null || containerView.endCardShowing()) {
            super.onBackPressed();
        } else {
            videoEvents.onEvent(8, null);
        }
    }

    @Override
    protected void onDestroy() {
        // videoView is set only when onCreate got past its early exit, and videoEvents and
        // pageState are set along with it.
        if (videoView != null) {
            videoEvents.onEvent(13, null);
            pageState.onDestroy();
            videoView.release();
        }
        if (omidSession != null) {
            omidSession.finish();
        }
        if (!closed) {
            closed = true;
            // The reward is decided once, on the way out.
            if (shown) {
                // rewardReached is the result passed on; ScreenRewardListener turns it into
                // onAdClose for the show listener.
                reward.onAdShowResult(rewardReached, target);
            } else {
                // Leaving before any event 1 counts as a show error, not a close.
                reward.onShowError("closed before the video started");
            }
        }
        super.onDestroy();
    }

    @Override
    public BaseCampaignHandler getJSCommon() {
        // The getters below hand the JS bridges the handler and modules built in onCreate.
        return campaignHandler;
    }

    @Override
    public JSContainerModule getJSContainerModule() {
        return containerView;
    }

    @Override
    public JsVideoModule getJSVideoModule() {
        return videoView;
    }

    @Override
    public JSNotifyProxy getJSNotifyProxy() {
        return notifyProxy;
    }

    private void click() {
        // Each click gets its own ClickHandler with a fresh PageEvents, whose onClickStart tells
        // the show listener.
        ClickHandler handler = new ClickHandler(getApplicationContext(), unitId);
        handler.setListener(new PageEvents());
        handler.handleClick(campaign);
    }

    /**
     * Where both event chains end: the show listener hears the show, the click (a tap on the video,
     * 7 with 2, or on the click button, 113), the end of the video and the end card (both also
     * tracked); 17 marks the reward's play threshold as reached.
     */
    private final class ScreenEvents implements ModuleEventListener {
        /**
         * Receives every event after this screen has handled it.
         */
        private final ClickEventHandler closer = new ClickEventHandler(MTGRewardVideoActivity.this, campaign);

        @Override
        public void onEvent(int type, Object params) {
            switch (type) {
                case 1:
                    // Only the first event 1 counts; repeats do nothing.
                    if (!shown) {
                        shown = true;
                        // the campaign's verification scripts measure the SDK's own video player
                        omidSession = OmidManager.createNativeSession(MTGRewardVideoActivity.this, true,
                                campaign.getOmid(), campaign.getRequestId(), campaign.getId(), unitId);
                        // Without a session, measurement is skipped but the show is still
                        // reported.
                        if (omidSession != null) {
                            omidSession.start();
                            omidSession.registerAdView(videoView);
                            AdEvents omidEvents = AdEvents.createAdEvents(omidSession);
                            omidEvents.loaded();
                            omidEvents.impressionOccurred();
                        }
                        showListener.onAdShow();
                        reward.onVideoStart();
                    }
                    break;
                case 11:
                    // Clicks after this point report the video as complete.
                    videoCompleted = true;
                    ClickTracker.fireEndTracking(MTGRewardVideoActivity.this, campaign);
                    showListener.onVideoComplete(unitId);
                    break;
                case 12:
                    // A failure before the video started ends the show here as a show error, and
                    // closed keeps onDestroy from reporting again. After the start it is only a
                    // play error, and onDestroy still decides the reward.
                    if (!shown) {
                        closed = true;
                        reward.onShowError(String.valueOf(params));
                        finish();
                    } else {
                        reward.onPlayError(String.valueOf(params));
                    }
                    break;
                case 16:
                    // Finishing leads to onDestroy, which reports the result.
                    finish();
                    break;
                case 17:
                    rewardReached = true;
                    break;
                case 7:
                    // equals also covers null or non-Integer params, and those never click.
                    if (Integer.valueOf(2).equals(params)) {
                        click();
                    }
                    break;
                case 113:
                    click();
                    break;
                default:
                    break;
            }
            // Checked after every event, so the end card is reported once, on the first event seen
            // while it shows.
            if (!endCardReported && containerView.endCardShowing()) {
                endCardReported = true;
                ClickTracker.sendEndCardReport(campaign, target, unitId, campaign.getPackageName());
                showListener.onEndcardShow(unitId);
            }
            closer.onEvent(type, params);
        }
    }

    /**
     * What the page and the click report.
     */
    private final class PageEvents implements BaseCampaignHandler.OperateListener {
        @Override
        public void notifyInit() {
            Logger.d(TAG, "page ready for " + unitId);
        }

        @Override
        public void setClickAction(boolean clickAction) {
            Logger.d(TAG, "click action " + clickAction);
        }

        @Override
        public void notifyEvent(int type, String data) {
            // Page events join the container chain, which ends in ScreenEvents.
            containerEvents.onEvent(type, data);
        }

        @Override
        public void notifyPause() {
            videoView.videoOperate(2);
        }

        @Override
        public void onClickStart(CampaignEx clicked) {
            // Reports whether the video had finished when the click began.
            showListener.onAdClicked(videoCompleted, unitId);
        }

        @Override
        public void onClickFinish(CampaignEx clicked, String landingUrl) {
            Logger.d(TAG, "click landed on " + landingUrl);
        }
    }

    /**
     * What SamplingRewardListener lets through, for the show listener.
     */
    private final class ScreenRewardListener implements RewardListener {
        @Override
        public void onVideoStart() {
            showListener.onVideoStart(unitId);
        }

        @Override
        public void onAdShowResult(boolean result, ChannelTarget channelTarget) {
            // The reward result reaches the show listener as onAdClose.
            showListener.onAdClose(result, channelTarget);
        }

        @Override
        public void onLoadError(String error) {
            Logger.e(TAG, "load error " + error);
        }

        @Override
        public void onCallbackResult(boolean result, String info) {
            Logger.d(TAG, "callback " + result + " " + info);
        }

        @Override
        public void onPlayError(String error) {
            Logger.e(TAG, "play error " + error);
        }

        @Override
        public void onShowError(String error) {
            // A show error becomes onShowFail for the listener.
            showListener.onShowFail(error);
        }

        @Override
        public void onRewardStart(String unitId) {
            Logger.d(TAG, "reward start " + unitId);
        }

        @Override
        public boolean isRewardGranted() {
            // The grant depends on event 17 alone.
            return rewardReached;
        }
    }
}

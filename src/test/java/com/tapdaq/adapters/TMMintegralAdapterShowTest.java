package com.tapdaq.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Pair;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.reward.player.PlayerScreen;
import com.mintegral.msdk.reward.video.RewardVideoManager;
import com.tapdaq.sdk.adrequest.TDAdRequest;
import com.tapdaq.sdk.model.config.TDNetwork;
import com.tapdaq.sdk.model.waterfall.TDWaterfallBiddingItem;
import com.tapdaq.sdk.model.waterfall.TDWaterfallItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.AdServer;
import standin.StringTable;
import standin.TrackingRoutes;

/**
 * A show of each kind through the adapter, from a campaign whose video file the test puts on disk
 * (a load from the server rests on a hidden charset). The manager's show formats today's date with
 * a hidden pattern and stops there in runs, so each test goes on from that point through showAd;
 * then it plays the video to the end, clicks and closes, and checks what the host got.
 */
@RunWith(RobolectricTestRunner.class)
public class TMMintegralAdapterShowTest {

    private AdServer server;
    private Activity activity;
    private TMMintegralAdapter adapter;

    @Before
    public void setUp() throws Exception {
        StringTable.fill();
        PlayerScreen.prepare();
        server = TrackingRoutes.install(new AdServer().start());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new TMMintegralAdapter();
        adapter.initialise(activity, new TDNetwork("video network", "test-app-id", "test-app-key"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showVideo() throws Exception {
        showAndCheck(request(2, "video-unit", false), "mVideoPair");
    }

    @Test
    public void showRewardedVideo() throws Exception {
        showAndCheck(request(3, "rewarded-unit", false), "mRewardedVideoPair");
    }

    @Test
    public void showVideoFromBid() throws Exception {
        showAndCheck(request(2, "video-bid-unit", true), "mVideoBidPair");
    }

    @Test
    public void showRewardedVideoFromBid() throws Exception {
        showAndCheck(request(3, "rewarded-bid-unit", true), "mRewardedVideoBidPair");
    }

    @Test
    public void showWithNothingLoadedFailsToDisplay() {
        adapter.show(activity, request(2, "empty-video", false));
        adapter.show(activity, request(3, "empty-rewarded", true));
        List<String> events = adapter.getAdEventHandler().getEvents();
        assertEquals(2, events.size());
        for (String event : events) {
            assertTrue(event, event.startsWith("OnDidFailToDisplay:") && event.contains(" 210 "));
        }
    }

    private static TDAdRequest request(int type, String unitId, boolean bid) {
        return new TDAdRequest(type, unitId, bid ? new TDWaterfallBiddingItem(Collections.<String, Object>singletonMap(
                androidx.browser.R.color.IGCTUipuVsnJ, unitId + "-bid-data")) : new TDWaterfallItem(), 30000);
    }

    /** Loads the request's unit from a ready campaign, shows it and drives the screen. */
    private void showAndCheck(TDAdRequest request, String pairField) throws Exception {
        boolean bid = request.getWaterfallItem() instanceof TDWaterfallBiddingItem;
        CampaignEx campaign = PlayerScreen.readyCampaign(server, request.getAdUnitId(), bid);
        adapter.load(activity, request);
        awaitEvents(1);
        RewardVideoManager manager = manager(pairField);

        adapter.show(activity, request);
        ActivityController<MTGRewardVideoActivity> screen = PlayerScreen.open(PlayerScreen.showAd(manager), campaign, 2000);
        PlayerScreen.idle(Duration.ofSeconds(3));
        PlayerScreen.container(screen).getChildAt(1).performClick(); // the click button
        awaitEvents(4);
        PlayerScreen.container(screen).getChildAt(2).performClick(); // the close button
        screen.pause().stop().destroy();
        PlayerScreen.idle(Duration.ZERO);

        List<String> names = new ArrayList<>();
        for (String event : adapter.getAdEventHandler().getEvents()) {
            names.add(event.substring(0, event.indexOf(':')) + (event.endsWith(" true") ? " true" : ""));
        }
        List<String> expected = new ArrayList<>(Arrays.asList("OnDidLoad", "OnDidDisplay", "OnVideoComplete", "OnDidClick"));
        if (request.getType() == 3) {
            expected.add("OnRewardVerified true");
        }
        expected.add("OnDidClose");
        assertEquals(expected, names);
    }

    /** The manager behind the handler the adapter keeps for this kind, before show lets it go. */
    private RewardVideoManager manager(String pairField) throws Exception {
        Field pair = TMMintegralAdapter.class.getDeclaredField(pairField);
        pair.setAccessible(true);
        Object handler = ((Pair<?, ?>) pair.get(adapter)).first;
        Field manager = (handler instanceof MTGRewardVideoHandler ? MTGRewardVideoHandler.class
                : MTGInterstitialVideoHandler.class).getDeclaredField("manager");
        manager.setAccessible(true);
        return (RewardVideoManager) manager.get(handler);
    }

    /** Runs the main looper until the host has count events, or 10 s have passed. */
    private void awaitEvents(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (adapter.getAdEventHandler().getEvents().size() < count && System.currentTimeMillis() < end) {
            PlayerScreen.idle(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}

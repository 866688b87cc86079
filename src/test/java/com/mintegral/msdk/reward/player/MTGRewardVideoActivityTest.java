/*
 * Drives the reward video screen end to end. setUp fills the string table, sets the PlayerScreen
 * values, starts an AdServer with tracking routes and initialises the SDK. Each test puts a ready
 * campaign on disk and lets a RewardVideoManager with a Recorder listener start the show. It opens
 * the started activity with a fixed media duration and advances the main looper. Tests assert the
 * exact callback order and find tracking hits in the server's request log.
 */
package com.mintegral.msdk.reward.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.mintegral.msdk.reward.player.PlayerScreen.container;
import static com.mintegral.msdk.reward.player.PlayerScreen.idle;
import static com.mintegral.msdk.reward.player.PlayerScreen.open;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.asynclayoutinflater.R;

import com.iab.omid.library.mintegral.adsession.InternalAdSession;
import com.iab.omid.library.mintegral.internal.AdSessionRegistry;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.reward.video.RewardVideoManager;
import com.mintegral.msdk.video.module.MintegralContainerView;
import com.mintegral.msdk.video.module.MintegralVideoView;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.AdServer;
import standin.OmidRoutes;
import standin.TrackingRoutes;

/**
 * A show from the ready campaign of a unit to the closed screen, as the host sees it through the
 * manager's listener. The campaign and its video file are the test's: loading them rests on
 * hidden strings' text. RewardVideoManager.show formats today's date with a hidden pattern, which
 * takes its error path in runs, so the show enters at showAd, the rest of show.
 */
@RunWith(RobolectricTestRunner.class)
public class MTGRewardVideoActivityTest {
    /**
     * Started in setUp and stopped in tearDown; requests() holds every request it has received,
     * and tests poll that log.
     */
    private AdServer server;
    private Application app;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        standin.StringTable.fill();
        PlayerScreen.prepare();
        server = TrackingRoutes.install(new AdServer().start());
        app = RuntimeEnvironment.getApplication();
        SdkController.getInstance().init(app, "app", "key");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showPlaysToTheEndThenClickAndCloseReachTheListener() throws Exception {
        CampaignEx campaign = readyCampaign("unit1");
        // The video lasts 5000 ms, so the 6 s idle below passes its end.
        ActivityController<MTGRewardVideoActivity> screen = open(show("unit1"), campaign, 5000);

        // A zero idle runs only tasks already due, which brings onAdShow and nothing later.
        idle(Duration.ZERO);
        assertEquals(Arrays.asList("show"), events);
        idle(Duration.ofSeconds(6));
        assertEquals(Arrays.asList("show", "complete unit1", "endcard unit1"), events);
        // Impression tracking is sent off the main looper, so it is awaited with a 5 s timeout.
        assertNotNull(server.await(TrackingRoutes.IMPRESSION, 5000));

        MintegralContainerView container = container(screen);
        container.getChildAt(1).performClick(); // the click button
        assertNotNull(server.await(TrackingRoutes.LANDING, 5000));
        // One deadline covers both waits: first the fourth event, the click callback, then the
        // notice request.
        long end = System.currentTimeMillis() + 5000;
        while (events.size() < 4 && System.currentTimeMillis() < end) {
            idle(Duration.ofMillis(50));
        }
        // the notice URL, its click parameter joined with a hidden separator
        boolean noticed = false;
        while (!noticed && System.currentTimeMillis() < end) {
            for (AdServer.Request request : server.requests()) {
                noticed |= request.path.startsWith(TrackingRoutes.NOTICE);
            }
            Thread.sleep(20);
        }
        assertTrue(noticed);
        // isComplete is true because the video had reached its end before the click.
        assertEquals("clicked true unit1", events.get(3));

        container.getChildAt(2).performClick(); // the close button
        // The close button finishes the activity; destroying it and idling lets onAdClose arrive
        // with true, as the video completed.
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        idle(Duration.ZERO);
        assertEquals(Arrays.asList("show", "complete unit1", "endcard unit1", "clicked true unit1", "close true"), events);
    }

    @Test
    public void closedBeforeTheThresholdNoRewardAndNothingLoadedFails() throws Exception {
        // Nothing is on disk for this unit, so the show fails at once and no screen is opened.
        show("empty");
        idle(Duration.ZERO);
        assertEquals(Arrays.asList("fail"), events);

        events.clear();
        CampaignEx campaign = readyCampaign("unit2");
        // A 10 s video idled only 3 s, so the skip comes before completion.
        ActivityController<MTGRewardVideoActivity> screen = open(show("unit2"), campaign, 10000);
        idle(Duration.ofSeconds(3));
        // The video view is the first child of the container's parent, and its child 2 is the skip
        // button.
        MintegralVideoView video = (MintegralVideoView) ((ViewGroup) container(screen).getParent()).getChildAt(0);
        video.getChildAt(2).performClick(); // skip: the end card comes up
        assertTrue(container(screen).endCardShowing());
        container(screen).getChildAt(2).performClick();
        screen.pause().stop().destroy();
        idle(Duration.ZERO);
        // There is no complete event and close reports false, because the video was skipped before
        // its end.
        assertEquals(Arrays.asList("show", "endcard unit2", "close false"), events);
    }

    @Test
    public void showOpensAMeasurementSessionAndCloseFinishesIt() throws Exception {
        // The OMID service script is a static shared by all tests, so it is cleared at the end of
        // this test.
        MIntegralConstans.OMID_JS_SERVICE_CONTENT = OmidRoutes.SCRIPT;
        // A snapshot of the sessions before the show lets the new one be found by difference.
        List<InternalAdSession> before = new ArrayList<>(AdSessionRegistry.getInstance().getAdSessions());
        CampaignEx campaign = readyCampaign("unit3");
        // The campaign's omid field is a one-entry JSON array pointing its verification script at
        // the test server.
        campaign.setOmid(new JSONArray().put(new JSONObject().put(R.toxpV, server.baseUrl() + "/verify.js")).toString());
        ActivityController<MTGRewardVideoActivity> screen = open(show("unit3"), campaign, 5000);
        idle(Duration.ZERO);
        List<InternalAdSession> running = new ArrayList<>(AdSessionRegistry.getInstance().getAdSessions());
        running.removeAll(before);
        // Exactly one new session opens; it owns native video events, and its primary event is the
        // impression.
        assertEquals(1, running.size());
        InternalAdSession session = running.get(0);
        assertTrue(session.isNativeVideoEventsOwner());
        assertNotNull(session.getAdSessionStatePublisher().getPrimaryEvent()); // the impression

        screen.pause().stop().destroy();
        // Destroying the screen finishes the session and removes it from the registry.
        assertTrue(session.isFinished());
        assertEquals(before, new ArrayList<>(AdSessionRegistry.getInstance().getAdSessions()));
        MIntegralConstans.OMID_JS_SERVICE_CONTENT = null;
    }

    @Test
    public void eachShowSendsTheOnceTrackingOnItsFirstPageClick() throws Exception {
        // The two units run one after another, so the once-tracking state must start afresh for
        // each show.
        for (String unitId : Arrays.asList("unit4", "unit5")) {
            CampaignEx campaign = readyCampaign(unitId);
            // Each URL carries once=unitId, which lets onceSent tell the shows apart.
            campaign.setNativeVideoTracking(CampaignEx.TrackingStr2Object(new JSONObject().put(androidx.arch.core.R.stringSlot110,
                    new JSONArray().put(TrackingRoutes.url(server, TrackingRoutes.VIDEO) + "?once=" + unitId)).toString()));
            ActivityController<MTGRewardVideoActivity> screen = open(show(unitId), campaign, 5000);
            // Two page clicks per show; the final list of exactly two entries shows the second
            // click sent nothing.
            screen.get().getJSCommon().onStatusChanged(1, null); // the page's click
            screen.get().getJSCommon().onStatusChanged(1, null);
            for (long end = System.currentTimeMillis() + 5000; !onceSent().contains(unitId) && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
            }
            screen.pause().stop().destroy();
        }
        // A short extra wait leaves room for a duplicate to arrive before the final check.
        Thread.sleep(200);
        assertEquals(Arrays.asList("unit4", "unit5"), onceSent());
    }

    /**
     * Gathers the once parameter of each received request in log order and skips requests that
     * have none.
     */
    private List<String> onceSent() {
        List<String> sent = new ArrayList<>();
        for (AdServer.Request request : server.requests()) {
            if (request.param("once") != null) {
                sent.add(request.param("once"));
            }
        }
        return sent;
    }

    private CampaignEx readyCampaign(String unitId) throws Exception {
        return PlayerScreen.readyCampaign(server, unitId, false);
    }

    /** A manager of the unit whose listener notes what the host would hear, showing its campaign. */
    private Intent show(String unitId) throws Exception {
        // The unit is set and a fresh Recorder attached before showAd. The returned intent is null
        // when no activity was started.
        RewardVideoManager manager = new RewardVideoManager();
        manager.init(unitId);
        manager.setListener(new Recorder());
        return PlayerScreen.showAd(manager);
    }

    /**
     * Records only show, close, fail, click, complete and end-card callbacks into the shared
     * events list; the load callbacks stay empty.
     */
    private final class Recorder implements InterVideoOutListener {
        @Override
        public void onLoadSuccess(String unitId) {
        }

        @Override
        public void onVideoLoadSuccess(String unitId) {
        }

        @Override
        public void onVideoLoadFail(String message) {
        }

        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onAdClose(boolean isComplete, String rewardName, int rewardAmount) {
            events.add("close " + isComplete);
        }

        @Override
        public void onShowFail(String message) {
            events.add("fail");
        }

        @Override
        public void onVideoAdClicked(boolean isComplete, String unitId) {
            events.add("clicked " + isComplete + " " + unitId);
        }

        @Override
        public void onVideoComplete(String unitId) {
            events.add("complete " + unitId);
        }

        @Override
        public void onEndcardShow(String unitId) {
            events.add("endcard " + unitId);
        }
    }
}

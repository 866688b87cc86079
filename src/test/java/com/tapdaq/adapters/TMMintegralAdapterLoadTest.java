package com.tapdaq.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.control.CampaignController;
import com.mintegral.msdk.reward.player.PlayerScreen;
import com.mintegral.msdk.videocommon.download.DownloadCenter;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.AdServer;
import standin.CampaignRoutes;
import standin.StringTable;

@RunWith(RobolectricTestRunner.class)
public class TMMintegralAdapterLoadTest {

    private AdServer server;
    private Activity activity;
    private TMMintegralAdapter adapter;

    @Before
    public void setUp() throws Exception {
        StringTable.fill();
        server = new AdServer().start();
        CampaignRoutes.register(server);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new TMMintegralAdapter();
        adapter.initialise(activity, new TDNetwork("video network", "test-app-id", "test-app-key"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private TDAdRequest bid(int type, String unitId, Object bidData) {
        return new TDAdRequest(type, unitId, new TDWaterfallBiddingItem(
                Collections.singletonMap(androidx.browser.R.color.IGCTUipuVsnJ, bidData)), 30000);
    }

    /** Runs the main looper until the host has count load results, or 20 s have passed. */
    private List<String> loadResults(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        List<String> results;
        do {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            results = new ArrayList<>();
            for (String event : adapter.getAdEventHandler().getEvents()) {
                if (event.startsWith("OnDidLoad") || event.startsWith("OnDidFailToLoad")) {
                    results.add(event);
                }
            }
        } while (results.size() < count && System.currentTimeMillis() < end);
        return results;
    }

    private int campaignRequests() {
        int count = 0;
        for (AdServer.Request request : server.requests()) {
            if (request.path.equals(AdServer.pathOf(CommonConstants.CAMPAIGN_URL))) {
                count++;
            }
        }
        return count;
    }

    /**
     * Each kind goes from the adapter through the SDK to the server and back to the host. The
     * request's parameters are encoded in a charset the program names (a hidden string), so runs
     * send the address alone: the server cannot tell the unit and has no campaign for it, and the
     * SDK's failure path reaches the host.
     */
    @Test
    public void eachKindGoesToTheServerAndBack() throws Exception {
        adapter.load(activity, new TDAdRequest(2, "video-unit", new TDWaterfallItem(), 30000));
        adapter.load(activity, new TDAdRequest(3, "rewarded-unit", new TDWaterfallItem(), 30000));
        adapter.load(activity, bid(2, "video-bid-unit", "video-bid-data"));
        adapter.load(activity, bid(3, "rewarded-bid-unit", "rewarded-bid-data"));

        List<String> results = loadResults(4);
        assertEquals(results.toString(), 4, results.size());
        for (String result : results) {
            assertTrue(result, result.startsWith("OnDidFailToLoad:") && result.contains("no campaign for unit"));
        }
        assertEquals(4, campaignRequests());
    }

    /**
     * A campaign whose video is already on disk (a fresh download opens its temp file in a mode
     * the program names, a hidden string, so runs keep the files they have) is ready at once: its
     * unit's load reaches the host as OnDidLoad, and the bid handler does not take a plain
     * campaign.
     */
    @Test
    public void aCampaignWithItsVideoOnDiskLoadsAtOnce() throws Exception {
        PlayerScreen.readyCampaign(server, "ready-unit", false);
        assertTrue(DownloadCenter.getInstance().getTasks("ready-unit").get(0).isReady());

        adapter.load(activity, new TDAdRequest(3, "ready-unit", new TDWaterfallItem(), 30000));
        List<String> results = loadResults(1);
        assertEquals(1, results.size());
        assertTrue(results.get(0), results.get(0).startsWith("OnDidLoad:"));
        assertTrue(adapter.isAdReady(activity, new TDAdRequest(3, "ready-unit", new TDWaterfallItem(), 0)));
        assertFalse(adapter.isAdReady(activity, bid(3, "ready-unit", "bid-data")));
    }

    @Test
    public void bidDataThatIsNotAStringFailsTheLoadAndFreesTheSlot() throws Exception {
        adapter.load(activity, bid(2, "bad-bid-unit", 42));
        adapter.load(activity, new TDAdRequest(3, "no-bid-unit",
                new TDWaterfallBiddingItem(Collections.<String, Object>emptyMap()), 30000));

        List<String> results = loadResults(2);
        assertEquals(results.toString(), 2, results.size());
        for (String result : results) {
            assertTrue(result, result.startsWith("OnDidFailToLoad:") && result.contains("24100"));
        }
        assertEquals(0, campaignRequests());

        // a later bid load of each kind is not queued behind the failed one
        adapter.load(activity, bid(2, "bad-bid-unit", "bid-data"));
        adapter.load(activity, bid(3, "no-bid-unit", "bid-data"));
        assertEquals(4, loadResults(4).size());
        assertEquals(2, campaignRequests());
    }

    @Test
    public void secondLoadWhilePendingJoinsIt() throws Exception {
        adapter.load(activity, new TDAdRequest(3, "joined-unit", new TDWaterfallItem(), 30000));
        adapter.load(activity, new TDAdRequest(3, "joined-unit", new TDWaterfallItem(), 30000));

        List<String> results = loadResults(2);
        assertEquals(results.toString(), 2, results.size());
        assertEquals(results.get(0), results.get(1));
        assertEquals(1, campaignRequests());
        // the load asked for the unit's settings, as none are stored, and the throttle noted it
        assertFalse(CampaignController.getInstance().checkAndRecordTime("test-app-id", 2, "joined-unit"));
    }
}

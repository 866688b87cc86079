package example;

import android.app.Activity;

import com.tapdaq.adapters.TMMintegralAdapter;
import com.tapdaq.sdk.STATUS;
import com.tapdaq.sdk.adrequest.TDAdRequest;
import com.tapdaq.sdk.model.config.TDNetwork;
import com.tapdaq.sdk.model.waterfall.TDWaterfallBiddingItem;
import com.tapdaq.sdk.model.waterfall.TDWaterfallItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import standin.AdServer;
import standin.CampaignRoutes;
import standin.StringTable;

/**
 * The host's part, and no more: an Activity, the adapter, the network's app id and key; then
 * initialise, consent, bid tokens, a load of each kind and then its show. The host stand-in prints
 * each event it gets. Run with: mvn -B test -Dtest=ExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() throws Exception {
        StringTable.fill();
        AdServer server = new AdServer().start();
        CampaignRoutes.register(server);
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            TMMintegralAdapter adapter = new TMMintegralAdapter();

            adapter.initialise(activity, new TDNetwork("video network", "example-app-id", "example-app-key"));
            adapter.setUserSubjectToGDPR(activity, STATUS.TRUE);
            adapter.setConsent(activity, true);
            System.out.println("initialised: " + adapter.isInitialised(activity));
            System.out.println("bid token: " + adapter.getBidTokens(activity).get(0).getToken());

            TDAdRequest[] requests = {
                new TDAdRequest(2, "example-video", new TDWaterfallItem(), 30000),
                new TDAdRequest(3, "example-rewarded", new TDWaterfallItem(), 30000),
                new TDAdRequest(2, "example-video-bid", bidItem("example-video-bid-data"), 30000),
                new TDAdRequest(3, "example-rewarded-bid", bidItem("example-rewarded-bid-data"), 30000)};
            for (TDAdRequest request : requests) {
                adapter.load(activity, request);
            }

            long end = System.currentTimeMillis() + 20000;
            while (adapter.getAdEventHandler().getEvents().size() < 4 && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            // Each kind is shown after its load, as the host does; a kind that did not load fails
            // to display.
            for (TDAdRequest request : requests) {
                adapter.show(activity, request);
            }
            ShadowLooper.idleMainLooper();
        } finally {
            server.stop();
        }
    }

    /** A waterfall entry won in an auction; the bid data sits in the auction data. */
    private static TDWaterfallBiddingItem bidItem(String bidData) {
        return new TDWaterfallBiddingItem(Collections.<String, Object>singletonMap(androidx.browser.R.color.IGCTUipuVsnJ, bidData));
    }
}

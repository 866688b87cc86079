/*
 * Checks that VideoEventTracker sends each progress tracking URL once and emits the reward
 * threshold event once when fed progress events of type 15. The campaign's native video tracking
 * holds a list of percent-to-URL maps. The listener records every event type the tracker passes
 * on, and the test polls the server log for the "at" parameter.
 */
package com.mintegral.msdk.video.module.events.handlers;

import static org.junit.Assert.assertEquals;

import androidx.arch.core.R;

import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.video.module.MintegralVideoView.ProgressInfo;
import com.mintegral.msdk.video.module.events.ModuleEventListener;
import com.mintegral.msdk.videocommon.download.DownloadConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.AdServer;
import standin.TrackingRoutes;

@RunWith(RobolectricTestRunner.class)
public class VideoEventTrackerTest {

    @Test
    public void progressSendsEachTrackingUrlOnceAndMarksTheRewardThresholdOnce() throws Exception {
        standin.StringTable.fill();
        AdServer server = TrackingRoutes.install(new AdServer().start());
        try {
            SdkController.getInstance().init(RuntimeEnvironment.getApplication(), "app", "key");
            // Each URL ends with at=percent, so the server log shows which mark fired.
            String url = TrackingRoutes.url(server, TrackingRoutes.VIDEO) + "?at=";
            // Percent -> URL; the second map holds two entries that one progress event sends.
            JSONArray progress = new JSONArray()
                    .put(new JSONObject().put("90", url + 90))
                    .put(new JSONObject().put("25", url + 25).put("50", url + 50))
                    .put(new JSONObject().put("75", url + 75));
            CampaignEx campaign = new CampaignEx();
            campaign.setId("c1");
            campaign.setNativeVideoTracking(CampaignEx.TrackingStr2Object(
                    new JSONObject().put(R.stringSlot113, progress).toString()));
            final List<Integer> events = new ArrayList<>();
            // 0.8 is the reward threshold as a fraction of the video's length.
            VideoEventTracker tracker = new VideoEventTracker(campaign, null, new DownloadConfig(campaign), "unit",
                    new ModuleEventListener() {
                        @Override
                        public void onEvent(int type, Object params) {
                            events.add(type);
                        }
                    }, 0.8);

            tracker.onEvent(15, new ProgressInfo(6, 10)); // 70%: 25 and 50
            tracker.onEvent(15, new ProgressInfo(8, 10)); // 90%: 75, and 8 of 10 reaches 0.8
            tracker.onEvent(15, new ProgressInfo(9, 10)); // 100%: 90
            // A repeated 9 of 10 adds no URL and no second threshold event.
            tracker.onEvent(15, new ProgressInfo(9, 10));

            // There is one entry per progress event, and the single 17 comes second, when 8 of 10
            // first reaches 0.8.
            assertEquals(Arrays.asList(15, 17, 15, 15), events);
            List<String> sent = new ArrayList<>();
            long end = System.currentTimeMillis() + 5000;
            // Requests arrive on other threads, so the list is rebuilt from the whole log each
            // poll until four hits or 5 s.
            while (sent.size() < 4 && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                sent.clear();
                for (AdServer.Request request : server.requests()) {
                    if (request.path.equals(TrackingRoutes.VIDEO)) {
                        sent.add(request.param("at"));
                    }
                }
            }
            Thread.sleep(200);
            // Sorting removes any dependence on the order in which the requests arrived.
            Collections.sort(sent);
            assertEquals(Arrays.asList("25", "50", "75", "90"), sent);
        } finally {
            server.stop();
        }
    }
}

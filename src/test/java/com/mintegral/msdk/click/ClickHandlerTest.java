/*
 * Drives ClickHandler against a local ad server whose tracking routes lead from a click URL to a
 * landing URL. A campaign without a click URL produces no listener events. A campaign with one
 * reports start, then finish with the landing URL, and opens exactly one MTGCommonActivity that
 * carries that URL as an extra. The outcome is delivered while the test idles the main looper, so
 * the test polls until both events arrive or five seconds pass.
 */
package com.mintegral.msdk.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.browser.browseractions.BrowserActionsFallbackMenuView;

import com.mintegral.msdk.activity.MTGCommonActivity;
import com.mintegral.msdk.base.entity.CampaignEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.AdServer;
import standin.TrackingRoutes;

@RunWith(RobolectricTestRunner.class)
public class ClickHandlerTest {

    @Test
    public void clickFollowsItsRedirectsAndOpensTheLandingPage() throws Exception {
        standin.StringTable.fill();
        AdServer server = TrackingRoutes.install(new AdServer().start());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The start callback adds "start" and the finish callback adds the landing URL, so the
            // expected list is the two in order.
            final List<String> events = new ArrayList<>();
            ClickHandler handler = new ClickHandler(app, "unit");
            handler.setListener(new ClickHandler.ClickListener() {
                @Override
                public void onClickStart(CampaignEx campaign) {
                    events.add("start");
                }

                @Override
                public void onClickFinish(CampaignEx campaign, String landingUrl) {
                    events.add(landingUrl);
                }
            });
            CampaignEx campaign = new CampaignEx();
            handler.handleClick(campaign);
            assertEquals("a campaign without a click URL is no click", 0, events.size());

            campaign.setClickURL(TrackingRoutes.url(server, TrackingRoutes.CLICK));
            handler.handleClick(campaign);
            long end = System.currentTimeMillis() + 5000;
            while (events.size() < 2 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                // This runs main-looper work the handler has queued, which sleeping alone would
                // leave pending.
                shadowOf(Looper.getMainLooper()).idle();
            }
            String landing = TrackingRoutes.url(server, TrackingRoutes.LANDING);
            assertEquals(Arrays.asList("start", landing), events);
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(MTGCommonActivity.class.getName(), opened.getComponent().getClassName());
            // The landing URL travels under the extra key
            // BrowserActionsFallbackMenuView.unusedStringField011.
            assertEquals(landing, opened.getStringExtra(BrowserActionsFallbackMenuView.unusedStringField011));
            // A second started activity would mean the click opened the page more than once.
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            // Stopping the server in finally releases it even when an assertion fails.
            server.stop();
        }
    }
}

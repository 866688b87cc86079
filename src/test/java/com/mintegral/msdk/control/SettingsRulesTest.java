/*
 * Exercises CampaignController, AdSettings, StrategyManager and ConfigRequester over settings JSON
 * built by two helpers. appSettings gives a receive time, the fixed values 3600 and 60, and a
 * refresh in seconds; unitSettings gives a unit id and a receive time. Before each test, setUp
 * fills the string table and initialises SdkController for app-4. The tests cover four things:
 * defaults for an empty answer, the default rule when a stored rule is not JSON, the cooldown with
 * its one-request-per-interval throttle, and unit settings being fetched again. A unit setting
 * received 61 s ago is requested from the server, while one received now is not.
 */
package com.mintegral.msdk.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.videocommon.setting.StrategyManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AdServer;
import standin.StringTable;

@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {
    private Application app;

    @Before
    public void setUp() {
        StringTable.fill();
        app = RuntimeEnvironment.getApplication();
        SdkController.getInstance().init(app, "app-4", "key-4");
    }

    /** App settings as the settings answer leaves them: received at the given time. */
    private static String appSettings(long received, long refreshSeconds) throws Exception {
        // The 3600 and 60 given here are the limits the receive times in the tests are set
        // against.
        return new JSONObject().put(androidx.asynclayoutinflater.R.integer.ENtb, received).put(AsyncLayoutInflater.fghVO, 3600)
                .put(androidx.browser.R.style.JoWpNGdXS, 60)
                .put(androidx.browser.R.style.BGxzipBledjDu, refreshSeconds).toString();
    }

    private static String unitSettings(String unitId, long received) throws Exception {
        return new JSONObject().put(androidx.browser.R.CWiGFotTm, unitId).put(androidx.asynclayoutinflater.R.integer.ENtb, received).toString();
    }

    @Test
    public void defaultsFillWhatTheAnswerLeavesOut() {
        // The JSON has no keys, so every value asserted below comes from the parser's defaults.
        AdSettings parsed = AdSettings.fromJson("{}");
        assertEquals(3600, parsed.getUpdateInterval());
        assertEquals(7200, parsed.getSessionTimeout());
        assertEquals(1800, parsed.getRefreshSeconds());
        assertEquals(900, parsed.getIntervalSeconds());

        // The built unit defaults share the 1800 s refresh with the parsed app defaults.
        AdSettings built = CampaignController.getInstance().createDefaultUnitSetting();
        assertEquals(2, built.getPageStep());
        assertEquals(0, built.getAdPolicy());
        assertEquals(1800, built.getRefreshSeconds());
        assertEquals(120, built.getHeartbeat());
    }

    @Test
    public void aVideoRuleThatDoesNotParseGivesTheDefault() {
        // A stored rule that does not parse must still give a non-null rule rather than a failure.
        StrategyManager.getInstance().saveRule("app-4", "broken-unit", "not json");
        assertNotNull(StrategyManager.getInstance().getRuleOrDefault("app-4", "broken-unit", false));
    }

    @Test
    public void cooldownEndsWhenTheDataExpires() throws Exception {
        CampaignController controller = CampaignController.getInstance();
        long now = System.currentTimeMillis();
        // Settings received just now keep the app inside its cooldown.
        controller.processCampaignList("app-4", appSettings(now, 1800));
        assertFalse(controller.isCooldownOver("app-4"));
        // Received 3601 s ago, one second past the 3600 in appSettings, so the data counts as
        // expired.
        controller.processCampaignList("app-4", appSettings(now - 3601 * 1000L, 1800));
        assertTrue(controller.isCooldownOver("app-4"));

        // The request throttle lets one request through per refresh interval.
        assertTrue(controller.checkAndRecordTime("app-4", 1, "unit-4"));
        assertFalse(controller.checkAndRecordTime("app-4", 1, "unit-4"));
    }

    @Test
    public void unitSettingsAreRequestedOnlyOnceExpired() throws Exception {
        AdServer server = new AdServer().start();
        try {
            CampaignController controller = CampaignController.getInstance();
            long now = System.currentTimeMillis();
            controller.processCampaignList("app-4", appSettings(now, 0));
            controller.cacheSetting("app-4", "fresh", unitSettings("fresh", now));
            // Received 61 s ago, one second past the 60 in appSettings, so this unit's cached
            // setting is stale.
            controller.cacheSetting("app-4", "stale", unitSettings("stale", now - 61 * 1000L));

            ConfigRequester requester = new ConfigRequester();
            String path = AdServer.pathOf(CommonConstants.SETTING_URL);
            requester.checkAndRequestCampaign(app, "app-4", "key-4", "fresh");
            // This gives any request for the fresh unit time to reach the server before the test
            // checks that none arrived.
            Thread.sleep(300);
            assertTrue(server.requests().isEmpty());
            requester.checkAndRequestCampaign(app, "app-4", "key-4", "stale");
            // This passes once a request for the settings path arrives within 5000 ms.
            assertNotNull(server.await(path, 5000));
        } finally {
            server.stop();
        }
    }
}

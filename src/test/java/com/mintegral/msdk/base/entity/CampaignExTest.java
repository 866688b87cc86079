/*
 * Round-trips a campaign through CampaignEx's JSON parsing and writing, and checks the spare-offer
 * time window. The input carries rating, video length and bid flag as strings, and nested tracking
 * and ad-choice objects as JSON text. The test asserts they come back typed after
 * parseShortCutsCampaign, campaignToJsonObject and a second parse. The @Before step fills the
 * string table so the R.stringSlot keys hold their values before any JSON is built.
 */
package com.mintegral.msdk.base.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.arch.core.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CampaignExTest {

    @Before
    public void fill() {
        standin.StringTable.fill();
    }

    @Test
    public void writtenJsonParsesBackWithNestedTypes() throws Exception {
        // As the page bridge hands a merged campaign back: numbers and nested objects as text.
        JSONObject tracking = new JSONObject()
                .put(R.stringSlot105, new JSONArray().put("http://127.0.0.1/imp"))
                .put(R.stringSlot113, new JSONArray().put(new JSONObject().put("25", "http://127.0.0.1/q1")));
        // Text values go in here and come back as typed values: "4.5" becomes 4.5, "30" becomes 30
        // and "true" becomes a bid campaign.
        JSONObject server = new JSONObject()
                .put(R.stringSlot001, "c1")
                .put(R.stringSlot009, "4.5")
                .put(R.stringSlot033, "30")
                .put(R.stringSlot089, "true")
                .put(R.stringSlot052, tracking.toString())
                .put(R.stringSlot104, new JSONObject().put(R.stringSlot115, 40).toString());
        CampaignEx first = CampaignEx.parseShortCutsCampaign(server);

        // Parsing the written form shows that campaignToJsonObject keeps the nested objects
        // readable for a second parse.
        CampaignEx again = CampaignEx.parseShortCutsCampaign(CampaignEx.campaignToJsonObject(first));

        assertEquals("c1", again.getId());
        assertEquals(4.5, again.getRating(), 0);
        assertEquals(30, again.getVideoLength());
        assertTrue(again.isBidCampaign());
        assertEquals(40, again.getAdchoice().getWidth());
        assertEquals("http://127.0.0.1/imp", again.getNativeVideoTracking().getImpressionUrls()[0]);
        // The string key "25" from the progress entry is read back as the number 25.
        assertEquals("http://127.0.0.1/q1", again.getNativeVideoTracking().getProgressUrls().get(0).get(25));
        // The input has no reward template, so the parsed campaign has none.
        assertNull(again.getRewardTemplateMode());
        // For input holding only a video length, parseSettingCampaign returns null.
        assertNull(CampaignEx.parseSettingCampaign(new JSONObject().put(R.stringSlot033, 30)));
    }

    @Test
    public void spareOfferOnlyBetweenMaxShowTimeAndShowTimeout() {
        CampaignEx c = new CampaignEx();
        // This makes the campaign 60 s old.
        c.setTimestamp(System.currentTimeMillis() - 60_000L);
        // 60 s lies between the 30 s first bound and the 120 s second bound, so the campaign
        // counts as spare.
        assertTrue(c.isSpareOffer(30_000L, 120_000L));
        // A first bound of 90 s is above the 60 s age.
        assertFalse(c.isSpareOffer(90_000L, 120_000L));
        // The 60 s age is already past the 45 s second bound.
        assertFalse(c.isSpareOffer(30_000L, 45_000L));
    }
}

/*
 * Checks AdRecordStore's records for each unit. The capped add keeps only the latest twenty, and
 * recordsToJson reads one kind of record by its key or, given an empty key, every kind in a fixed
 * order.
 */
package com.mintegral.msdk.base.common.cache;

import static org.junit.Assert.assertEquals;

import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.entity.CampaignEx;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StringTable;

@RunWith(RobolectricTestRunner.class)
public class AdRecordStoreTest {

    @BeforeClass
    public static void strings() {
        StringTable.fill();
    }

    private static CampaignEx campaign(String id) {
        CampaignEx campaign = new CampaignEx();
        campaign.setId(id);
        campaign.setRequestId("r" + id);
        return campaign;
    }

    @Test
    public void keepsTheLatestTwentyAndFallsBackInKeyOrder() throws Exception {
        // click and close are the two record keys the test uses. Each unit keeps separate records
        // under each key.
        String click = androidx.browser.R.ivaGJwDS;
        String close = androidx.asynclayoutinflater.R.color.dRdLdYJdIShVt;
        // 25 capped adds with ids 0 to 24 exceed the cap by 25 - 20 = 5. So the list runs from 5
        // to 24, in the order they were added.
        for (int i = 0; i < 25; i++) {
            AdRecordStore.addRecordCapped("u1", campaign(String.valueOf(i)), click);
        }
        // A campaign without an id is not kept: the last entry is still 24 and the count stays at
        // 20.
        AdRecordStore.addRecordCapped("u1", campaign(null), click);
        JSONArray records = new JSONArray(AdRecordStore.recordsToJson("u1", click));
        assertEquals(20, records.length());
        assertEquals("5", records.getJSONObject(0).getString(CustomTabsClient.LuzEXQwDzZsIB));
        assertEquals("24", records.getJSONObject(19).getString(CustomTabsClient.LuzEXQwDzZsIB));

        // Without a key the click records come before the close records; an unknown key finds none.
        AdRecordStore.addRecord("u2", campaign("a"), close);
        AdRecordStore.addRecord("u2", campaign("b"), close);
        AdRecordStore.addRecord("u2", campaign("c"), click);
        assertEquals("c", new JSONArray(AdRecordStore.recordsToJson("u2", "")).getJSONObject(0)
                .getString(CustomTabsClient.LuzEXQwDzZsIB));
        assertEquals(2, new JSONArray(AdRecordStore.recordsToJson("u2", close)).length());
        assertEquals("[]", AdRecordStore.recordsToJson("u2", "other"));
    }
}

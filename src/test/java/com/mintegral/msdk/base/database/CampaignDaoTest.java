package com.mintegral.msdk.base.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.entity.CampaignEx;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StringTable;

@RunWith(RobolectricTestRunner.class)
public class CampaignDaoTest {

    @BeforeClass
    public static void strings() {
        // The schema and the lookup are hidden; this test's own lookup over the DAO's names.
        StringTable.fill();
        CustomTabsClient.TGN = "SELECT * FROM " + androidx.browser.R.dimen.JdUhHEtOLADJleO + " WHERE "
                + androidx.browser.R.color.IGCTUipuVsnJ + "='";
        androidx.asynclayoutinflater.R.attr.cxX = "' AND ";
        CustomTabsClient.qLyesc = "='";
        androidx.arch.core.R.scDHCsgVjOmvBi = "'";
    }

    /**
     * Stores the campaign for the unit in a table of this test's own, made over the names the
     * DAO's insert asks for (the schema is hidden), and returns the DAO.
     */
    public static CampaignDao store(CampaignEx campaign, String unitId) throws Exception {
        ImpressionCounterDaoTest.reset(SdkDatabaseHelper.class, "instance");
        ImpressionCounterDaoTest.reset(CampaignDao.class, "instance");
        SdkDatabaseHelper helper = SdkDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = androidx.browser.R.dimen.JdUhHEtOLADJleO;
        // Columns the insert leaves out when the campaign has no reward template or ad choice.
        db.execSQL("CREATE TABLE " + table + " (" + BrowserActionItem.EKKouWJtZYNJ + ", " + CustomTabsClient.WchEnPn
                + ", " + com.tapdaq.adapters.chartboost.auth.Field.IScqoYamDPEXgKt + ", "
                + androidx.asynclayoutinflater.R.FvhOScg + ")");
        CampaignDao dao = CampaignDao.getInstance(helper);
        // The table gets each column the DAO names, as the insert asks for it.
        Pattern missing = Pattern.compile("has no column named (\\w+)");
        for (int i = 0; i < 200 && dao.insertCampaign(campaign, unitId, 0) == -1; i++) {
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SQLiteDatabase");
            Matcher m = missing.matcher(String.valueOf(logs.get(logs.size() - 1).throwable));
            assertTrue(m.find());
            db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + m.group(1));
        }
        return dao;
    }

    @Test
    public void savesACampaignAndReadsItBack() throws Exception {
        CampaignEx campaign = new CampaignEx();
        campaign.setId("c1");
        campaign.setAppName("App");
        campaign.setClickURL("http://127.0.0.1/click");
        campaign.setRating(4.5);
        campaign.setAdType(94);
        campaign.setIsBidCampaign(true);
        campaign.setBidToken("token");
        campaign.setFca(3);
        CampaignDao dao = store(campaign, "unit1");

        CampaignEx read = dao.findCampaignByUnit("unit1", "c1");
        assertEquals("c1", read.getId());
        assertEquals("App", read.getAppName());
        assertEquals("http://127.0.0.1/click", read.getClickURL());
        assertEquals(4.5, read.getRating(), 0);
        assertEquals(94, read.getAdType());
        assertTrue(read.isBidCampaign());
        assertEquals("token", read.getBidToken());
        assertEquals(3, read.getFca());
        assertNull(dao.findCampaignByUnit("unit2", "c1"));
    }
}

/*
 * Tests ImpressionCounterDao's per-day frequency cap against a table the test creates itself, with
 * a text key column and two integer columns. One of the integer columns holds the time from which
 * the one-day window is measured. The reset helper clears static singleton fields by reflection,
 * so SdkDatabaseHelper and the DAO are rebuilt over this test's application. strings() fills the
 * static SQL fragments the DAO reads before any query runs. The test records impressions for unit
 * u1, then moves the stored time back past a day. This shows the count restarts whether a cap
 * check or an impression is the first to meet the old time.
 */
package com.mintegral.msdk.base.database;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StringTable;

@RunWith(RobolectricTestRunner.class)
public class ImpressionCounterDaoTest {
    /** Other test classes in this sandbox may have created the singletons over another app. */
    public static void reset(Class<?> type, String field) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        // Only static fields work here because the target is null; boolean fields go back to false
        // and all others to null.
        f.set(null, f.getType() == boolean.class ? (Object) false : null);
    }

    @BeforeClass
    public static void strings() {
        // The DAO's SQL is hidden; this test's own table and lookups over the DAO's column names.
        StringTable.fill();
        String table = BrowserActionsIntent.Builder.ULvqBNpGohxmT;
        String key = androidx.browser.R.fDwLJxyKlt;
        // The fragments end with an opening quote, and the last one is a lone closing quote,
        // giving a where clause of the form key='value'.
        androidx.asynclayoutinflater.R.integer.AiMaJerfeNVvVoM = "SELECT * FROM " + table + " WHERE " + key + "='";
        // The same select is assigned to a second field, so both lookups that read these fields
        // query this test's table.
        CustomTabsCallback.lPuQeHI = androidx.asynclayoutinflater.R.integer.AiMaJerfeNVvVoM;
        androidx.browser.R.attr.Ahv = key + "='";
        androidx.arch.core.R.scDHCsgVjOmvBi = "'";
    }

    @Test
    public void capsImpressionsPerDayAndResetsAfterADay() throws Exception {
        reset(SdkDatabaseHelper.class, "instance");
        reset(ImpressionCounterDao.class, "instance");
        SdkDatabaseHelper helper = SdkDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = BrowserActionsIntent.Builder.ULvqBNpGohxmT;
        // IF NOT EXISTS lets the statement succeed when the helper's database already has the
        // table from an earlier run.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + androidx.browser.R.fDwLJxyKlt + " TEXT, "
                + androidx.browser.R.style.zqL + " INTEGER, " + androidx.arch.core.R.tglOBUK + " INTEGER)");
        ImpressionCounterDao dao = ImpressionCounterDao.getInstance(helper);

        // There is no row for u1 yet, so a cap of 2 is not reached.
        assertFalse(dao.isFrequencyCapped("u1", 2));
        dao.recordImpression("u1");
        assertFalse(dao.isFrequencyCapped("u1", 2));
        dao.recordImpression("u1");
        // Two impressions against a cap of 2 reach the cap.
        assertTrue(dao.isFrequencyCapped("u1", 2));
        // A cap of 0 reports not capped here, even with two impressions recorded.
        assertFalse(dao.isFrequencyCapped("u1", 0));
        // Counts are kept per unit, so u2 has none.
        assertFalse(dao.isFrequencyCapped("u2", 1));

        // A first impression more than a day old resets the count, and the next one starts anew.
        ContentValues old = new ContentValues();
        // One day is 86400000 ms; the extra 1000 ms puts the stored time just past that boundary.
        old.put(androidx.browser.R.style.zqL, System.currentTimeMillis() - 86400000L - 1000L);
        db.update(table, old, androidx.browser.R.fDwLJxyKlt + "=?", new String[]{"u1"});
        assertFalse(dao.isFrequencyCapped("u1", 2));
        dao.recordImpression("u1");
        assertFalse(dao.isFrequencyCapped("u1", 2));
        dao.recordImpression("u1");
        assertTrue(dao.isFrequencyCapped("u1", 2));

        // The same when the impression itself meets the day-old first time: it starts the new day.
        db.update(table, old, androidx.browser.R.fDwLJxyKlt + "=?", new String[]{"u1"});
        // No cap check runs in between, so the first recordImpression meets the old time itself
        // and restarts the count at one; two calls then reach the cap of 2 instead of adding to
        // the earlier two.
        dao.recordImpression("u1");
        dao.recordImpression("u1");
        assertTrue(dao.isFrequencyCapped("u1", 2));
    }
}

/*
 * Treats a table of campaign detail rows as a consumable queue. loadCampaigns reads up to limit
 * rows and builds a CampaignDetail from the named columns of each row. It deletes each row right
 * after reading it, so a later call does not return those rows again. getCount reads one integer
 * from the first column of a constant query. Both methods synchronize on the single instance that
 * getInstance creates lazily, so a load and a count cannot interleave.
 */
package com.mintegral.msdk.base.database;

import android.database.Cursor;

import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionsIntent;

import com.mintegral.msdk.base.entity.CampaignDetail;
import com.tapdaq.adapters.chartboost.auth.Field;

import java.util.ArrayList;
import java.util.List;

public class CampaignEntityCache extends BaseDao<CampaignDetail> {
    /**
     * Marked volatile so that the double-checked locking in getInstance publishes a fully built
     * object.
     */
    private static volatile CampaignEntityCache instance = null;

    private CampaignEntityCache(DatabaseHelper paramDatabaseHelper) {
        super(paramDatabaseHelper);
    }

    /**
     * The first caller's helper wins; later arguments are ignored once the instance exists.
     */
    public static CampaignEntityCache getInstance(DatabaseHelper dbHelper) {
        if (instance == null) {
            synchronized (CampaignEntityCache.class) {
                if (instance == null) {
                    instance = new CampaignEntityCache(dbHelper);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when there is no writable database, when the query gives no rows, or when any
     * step throws. Otherwise it returns the list built from the rows read, so callers must test
     * for null as well as for an empty list.
     */
    public final synchronized List<CampaignDetail> loadCampaigns(int limit) {
        String sql = R.layout.znDWbf + limit;
        if (getWritableDatabase() == null) {
            return null;
        }
        Cursor localCursor = null;
        try {
            localCursor = getWritableDatabase().rawQuery(sql, null);
            if ((localCursor == null) || (localCursor.getCount() <= 0)) {
                return null;
            }
            List<CampaignDetail> result = new ArrayList<>();
            int i = 0;
            // moveToNext runs before the i < limit test, so the loop stops after limit rows even
            // if the query returns more. For example, a limit of 3 against 5 rows yields 3 beans.
            while ((localCursor.moveToNext()) && (i < limit)) {
                i++;
                // campaignIdDbPk is not passed to CampaignDetail; it is read only to identify the
                // row for the delete that follows.
                int campaignIdDbPk = localCursor.getInt(localCursor.getColumnIndex(androidx.browser.R.color.IGCTUipuVsnJ));
                String campaignId = localCursor.getString(localCursor.getColumnIndex(R.string.eNjPLwRMsKFza));
                int placementId = localCursor.getInt(localCursor.getColumnIndex(androidx.browser.R.SSIDRrkEd));
                String html = localCursor.getString(localCursor.getColumnIndex(androidx.browser.R.string.vfcoMKwKtbbQPj));
                String impressionUrl = localCursor.getString(localCursor.getColumnIndex(R.drawable.VjpymhWlNZUy));
                int resourceType = localCursor.getInt(localCursor.getColumnIndex(R.layout.VkeuMYU));
                int endcardShowType = localCursor.getInt(localCursor.getColumnIndex(R.string.rFerSpgfcIssz));
                String tklInfos = localCursor.getString(localCursor.getColumnIndex(BrowserActionsIntent.Builder.yMKVgPRD));
                String templatePackageName = localCursor.getString(localCursor.getColumnIndex(androidx.browser.R.drawable.sOrVJnn));
                String spareUrl = localCursor.getString(localCursor.getColumnIndex(androidx.browser.R.id.WUtnpZbaqm));
                String clickUrl = localCursor.getString(localCursor.getColumnIndex(androidx.browser.R.fDwLJxyKlt));
                String noticeUrl = localCursor.getString(localCursor.getColumnIndex(Field.CMlos));
                int mraid = localCursor.getInt(localCursor.getColumnIndex(R.attr.nUDqleutWg));
                int dynamicTemplate = localCursor.getInt(localCursor.getColumnIndex(androidx.browser.R.attr.NrfMEK));
                int jumpTag = localCursor.getInt(localCursor.getColumnIndex(androidx.browser.R.id.KAapYPUY));
                String adType = localCursor.getString(localCursor.getColumnIndex(androidx.arch.core.R.xHVIPEKxOMWl));
                int videoLength = localCursor.getInt(localCursor.getColumnIndex(R.drawable.fhcmHHhqk));
                String requestId = localCursor.getString(localCursor.getColumnIndex(androidx.browser.R.SiRcBgtwem));

                // The constructor's argument order differs from the order in which the columns are
                // read. Swapping two String or two int arguments would still compile but would
                // store the values in the wrong fields.
                CampaignDetail bean = new CampaignDetail(noticeUrl, campaignId, html, impressionUrl, endcardShowType, templatePackageName, tklInfos, spareUrl, resourceType,
                        placementId, clickUrl, mraid, dynamicTemplate, requestId, jumpTag, videoLength, adType);
                // The bean is added before its row is deleted. The delete binds campaignIdDbPk,
                // concatenated with a constant, as its single where argument.
                result.add(bean);

                // Each loaded row is removed from the table.
                getWritableDatabase().delete(androidx.browser.R.SiRcBgtwem, R.drawable.bFAHv, new String[]{campaignIdDbPk + R.drawable.GcHWUuRb});
            }
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return null;
    }

    /**
     * Returns 0 both when the query has no first row and when it throws, so 0 does not by itself
     * mean an empty table.
     */
    public final synchronized int getCount() {
        Cursor localCursor = null;
        try {
            String sql = androidx.browser.R.integer.qyc;
            localCursor = getReadableDatabase().rawQuery(sql, null);
            int count = 0;
            // moveToFirst must succeed before getInt(0) is called; a null cursor or an empty
            // result leaves count at 0.
            if ((localCursor != null) && (localCursor.moveToFirst())) {
                count = localCursor.getInt(0);
            }
            return count;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return 0;
    }
}

/*
 * Records one millisecond timestamp per campaign key in a single database table, behind one lazily
 * created instance shared by the process. insertOrUpdate checks existsByKey and then either
 * updates the matching row or inserts a new one. hasRecentEntry and clearExpired both use a
 * 24-hour window counted back from the current time: the first looks for a row inside it, and the
 * second deletes rows by it. Every method is synchronized on the instance, so the check and the
 * write inside insertOrUpdate cannot interleave with another call on this cache.
 */
package com.mintegral.msdk.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;

import com.mintegral.msdk.out.Campaign;

public class CampaignCache extends BaseDao<Campaign> {
    private static final String TAG = "com.mintegral.msdk.base.b.b";

    /**
     * Marked volatile so that the double-checked creation in getInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile CampaignCache instance = null;

    private CampaignCache(DatabaseHelper paramDatabaseHelper) {
        super(paramDatabaseHelper);
    }

    /**
     * Only the helper passed on the first call is kept; later calls return that same instance and
     * ignore their argument.
     */
    public static CampaignCache getInstance(DatabaseHelper dbHelper) {
        if (instance == null) {
            synchronized (CampaignCache.class) {
                if (instance == null) {
                    instance = new CampaignCache(dbHelper);
                }
            }
        }
        return instance;
    }

    public final synchronized void clearExpired() {
        try {
            // 86400000 ms is 24 hours, so a call at time T appends T minus one day to the constant
            // where-clause fragment.
            long cutoff = System.currentTimeMillis() - 86400000L;
            String whereClause = R.attr.JtRXeJZiZFO + cutoff;

            if (getWritableDatabase() != null) {
                getWritableDatabase().delete(androidx.browser.R.dimen.SyKUaiJThH, whereClause, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the insert's row id, the update's count of changed rows, or -1 when there is no
     * writable database or any step throws.
     */
    public final synchronized long insertOrUpdate(String campaignIdHash, long updatedTime) {
        try {
            if (getWritableDatabase() == null) {
                return -1L;
            }
            ContentValues localContentValues = new ContentValues();
            localContentValues.put(androidx.browser.R.layout.VhPLpSpMpxkkAM, campaignIdHash);
            localContentValues.put(androidx.browser.R.layout.xVqBTkMeWqGcxtk, Long.valueOf(updatedTime));
            if (existsByKey(campaignIdHash)) {
                // The update matches on the escaped key, wrapped in the same closing fragment that
                // existsByKey uses.
                String str = R.drawable.TYqlIyJ + escape(campaignIdHash) + androidx.arch.core.R.scDHCsgVjOmvBi;
                return getWritableDatabase().update(androidx.browser.R.dimen.SyKUaiJThH, localContentValues, str, null);
            }
            return getWritableDatabase().insert(androidx.browser.R.dimen.SyKUaiJThH, null, localContentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1L;
    }

    /**
     * There is no try block here, so a failure in rawQuery propagates to insertOrUpdate, whose
     * catch turns it into -1.
     */
    private synchronized boolean existsByKey(String campaignIdHash) {
        String sql = TaskExecutor.lMJpjNCe + escape(campaignIdHash) + androidx.arch.core.R.scDHCsgVjOmvBi;
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    public final synchronized boolean hasRecentEntry(String campaignIdHash) {
        Cursor cursor = null;
        try {
            long now = System.currentTimeMillis();
            long oneDayAgo = now - 86400000L;

            // Combines the escaped key, the same timestamp column key that insertOrUpdate writes,
            // and the one-day cutoff.
            String sql = R.drawable.rzSuNUTPHmUbT + escape(campaignIdHash) + SafeIterableMap.FwYA + androidx.browser.R.layout.xVqBTkMeWqGcxtk + R.attr.PLzLLjKCHZA + oneDayAgo;

            cursor = getReadableDatabase().rawQuery(sql, null);
            return (cursor != null) && (cursor.getCount() > 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A failed lookup counts as an existing entry.
        return true;
    }
}

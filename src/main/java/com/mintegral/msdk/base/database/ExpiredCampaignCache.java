/*
 * Deletes rows from one table whose timestamp falls before the current time minus a given number
 * of seconds. The where-clause is a constant fragment followed by the computed millisecond cutoff.
 * The single instance is created lazily in getInstance, and deleteOlderThan is synchronized on it.
 */
package com.mintegral.msdk.base.database;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.R;

import com.mintegral.msdk.out.Campaign;

public class ExpiredCampaignCache extends BaseDao<Campaign> {
    private static final String TAG = "com.mintegral.msdk.base.b.c";

    private static volatile ExpiredCampaignCache instance = null;

    private ExpiredCampaignCache(DatabaseHelper paramDatabaseHelper) {
        super(paramDatabaseHelper);
    }

    public static ExpiredCampaignCache getInstance(DatabaseHelper dbHelper) {
        if (instance == null) {
            synchronized (ExpiredCampaignCache.class) {
                if (instance == null) {
                    instance = new ExpiredCampaignCache(dbHelper);
                }
            }
        }
        return instance;
    }

    public final synchronized void deleteOlderThan(Long seconds) {
        try {
            // seconds is a boxed Long, so a null argument throws while unboxing; the catch
            // swallows it and nothing is deleted. For example, 3600 gives a cutoff one hour before
            // now.
            long cutoff = System.currentTimeMillis() - seconds * 1000L;
            String whereClause = AsyncLayoutInflater.hxMUED + cutoff;

            if (getWritableDatabase() != null) {
                getWritableDatabase().delete(R.drawable.qKKKqtqHBMIV, whereClause, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

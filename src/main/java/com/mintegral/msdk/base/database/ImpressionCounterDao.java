/*
 * Tracks per-key impression counts inside a rolling 24-hour window and answers whether a key has
 * reached a cap. Each row keeps the time of the first impression in the current window and a
 * count. recordImpression inserts or increments that row, and isFrequencyCapped compares the count
 * against a limit. Both reset the row to zero time and zero count once its first-impression time
 * is more than 86,400,000 ms (one day) old, so a new window starts with the next impression.
 * Access goes through a lazily created singleton bound to the first DatabaseHelper passed in.
 */
package com.mintegral.msdk.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;

import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.out.Campaign;

public class ImpressionCounterDao extends BaseDao<Campaign> {
    private static final String TAG = "com.mintegral.msdk.base.b.j";
    private static volatile ImpressionCounterDao instance;

    private ImpressionCounterDao(DatabaseHelper dbHelper) {
        super(dbHelper);
    }

    /**
     * Uses double-checked locking on the volatile field. Later calls ignore their dbHelper
     * argument and return the first instance.
     */
    public static ImpressionCounterDao getInstance(DatabaseHelper dbHelper) {
        if (instance == null) {
            synchronized (ImpressionCounterDao.class) {
                if (instance == null) {
                    instance = new ImpressionCounterDao(dbHelper);
                }
            }
        }
        return instance;
    }

    public final boolean isFrequencyCapped(String key, int maxCount) {
        Cursor cursor = null;
        boolean capped = false;
        try {
            String sql = R.integer.AiMaJerfeNVvVoM + escape(key) + androidx.arch.core.R.scDHCsgVjOmvBi;
            // Only the query runs under the instance lock; reading the cursor happens outside it.
            synchronized (this) {
                cursor = getReadableDatabase().rawQuery(sql, null);
            }
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                int firstColIdx = cursor.getColumnIndex(androidx.browser.R.style.zqL);
                long firstRecordTime = cursor.getLong(firstColIdx);
                int countColIdx = cursor.getColumnIndex(androidx.arch.core.R.tglOBUK);
                long impressionCount = cursor.getInt(countColIdx);
                // A zero first-impression time marks a row that was reset and has had no
                // impression since, so it cannot be capped.
                if (firstRecordTime == 0) {
                    return false;
                }
                // Example: with the first impression at T, a check at T + 86,400,001 ms is past
                // one day, so the row is zeroed and the key is uncapped.
                if (System.currentTimeMillis() - 86400000L > firstRecordTime) {
                    resetRecord(key);
                    return false;
                }
                // A maxCount of zero or below disables the cap. With maxCount 3, a count of 3 or
                // more returns true.
                if (maxCount > 0 && impressionCount >= maxCount) {
                    capped = true;
                }
            }
            return capped;
        } catch (Throwable t) {
            Logger.error(TAG, androidx.browser.R.id.nlkVgrfTQLV + t);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable e) {
                }
            }
        }
        return false;
    }

    /**
     * Writes zero into both the first-impression time and the count, but leaves the row in place
     * so hasRecord still finds it.
     */
    private synchronized void resetRecord(String key) {
        try {
            if (getWritableDatabase() == null) return;
            ContentValues values = new ContentValues();
            values.put(androidx.browser.R.style.zqL, 0);
            values.put(androidx.arch.core.R.tglOBUK, 0);
            String where = androidx.browser.R.attr.Ahv + escape(key) + androidx.arch.core.R.scDHCsgVjOmvBi;
            getWritableDatabase().update(BrowserActionsIntent.Builder.ULvqBNpGohxmT, values, where, null);
        } catch (Throwable t) {
            Logger.error(TAG, R.XQJWyIPE);
        }
    }

    public final synchronized void recordImpression(String key) {
        Cursor cursor = null;
        try {
            if (getWritableDatabase() == null) return;
            ContentValues entry = new ContentValues();
            long now = System.currentTimeMillis();
            // hasRecord chooses between updating the existing row and inserting a new one. The
            // method lock keeps another record call from inserting a duplicate in between.
            boolean existed = hasRecord(key);
            if (existed) {
                String sql = R.integer.AiMaJerfeNVvVoM + escape(key) + androidx.arch.core.R.scDHCsgVjOmvBi;
                cursor = getReadableDatabase().rawQuery(sql, null);
                long firstTime = 0;
                long count = 0;
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    firstTime = cursor.getLong(cursor.getColumnIndex(androidx.browser.R.style.zqL));
                    count = cursor.getInt(cursor.getColumnIndex(androidx.arch.core.R.tglOBUK));
                    // An expired window is zeroed and then counted from scratch, so the update
                    // below stores the current time and a count of 1.
                    if (now - 86400000L > firstTime) {
                        resetRecord(key);
                        count = 0;
                        firstTime = 0;
                    }
                }
                // The start time is written only when the window is new or reset. Otherwise the
                // original first-impression time is kept, so the window does not slide forward.
                if (firstTime == 0) {
                    entry.put(androidx.browser.R.style.zqL, now);
                }
                entry.put(androidx.arch.core.R.tglOBUK, count + 1);
                String where = androidx.browser.R.attr.Ahv + escape(key) + androidx.arch.core.R.scDHCsgVjOmvBi;
                getWritableDatabase().update(BrowserActionsIntent.Builder.ULvqBNpGohxmT, entry, where, null);
            } else {
                // A first impression for an unseen key starts a window at now with a count of 1.
                entry.put(androidx.browser.R.style.zqL, now);
                entry.put(androidx.arch.core.R.tglOBUK, 1L);
                entry.put(androidx.browser.R.fDwLJxyKlt, key);
                getWritableDatabase().insert(BrowserActionsIntent.Builder.ULvqBNpGohxmT, null, entry);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable e) {
                }
            }
        }
    }

    /**
     * Returns true when the lookup for the key yields at least one row; any error counts as no
     * row.
     */
    private synchronized boolean hasRecord(String key) {
        try {
            String sql = CustomTabsCallback.lPuQeHI + escape(key) + androidx.arch.core.R.scDHCsgVjOmvBi;
            Cursor cursor = getReadableDatabase().rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable t) {
        }
        return false;
    }
}

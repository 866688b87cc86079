/*
 * Stores timestamped typed values and summarizes the last seven days as JSON. saveRecord inserts
 * one row per entry. buildWeeklyJson pulls the rows from the past 604,800,000 ms through
 * queryRecordsSince and sorts each into one of seven one-day buckets counted back from now. Each
 * bucket keeps one value per type. The result maps seven day labels, taken from constants, to
 * those buckets, giving a per-day view of which types occurred.
 */
package com.mintegral.msdk.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsIntent;

import com.mintegral.msdk.base.entity.StatsEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatsDao extends BaseDao<StatsEntry> {
    private static final String TAG = "com.mintegral.msdk.base.b.k";
    private static volatile StatsDao instance;

    private StatsDao(DatabaseHelper dbHelper) {
        super(dbHelper);
    }

    public static StatsDao getInstance(DatabaseHelper dbHelper) {
        if (instance == null) {
            synchronized (StatsDao.class) {
                if (instance == null) {
                    instance = new StatsDao(dbHelper);
                }
            }
        }
        return instance;
    }

    /**
     * The values are built before the database check, so a missing writable database only skips
     * the insert. Rows are never updated or deduplicated, so each call adds a row.
     */
    public final synchronized void saveRecord(StatsEntry entry) {
        try {
            ContentValues values = new ContentValues();
            values.put(AsyncLayoutInflater.PvFQHBkYfireNWM, entry.id);
            values.put(R.SiRcBgtwem, entry.time);
            values.put(R.id.ppFRAGGsyai, entry.value);
            values.put(R.style.hWfjKLKJ, entry.type);
            if (getWritableDatabase() == null) return;
            getWritableDatabase().insert(BrowserActionsIntent.Builder.QNIp, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a fixed constant string when the query yields null, which happens with no database,
     * no rows or a read error.
     */
    public final String buildWeeklyJson() {
        long now = System.currentTimeMillis();
        List<StatsEntry> records = queryRecordsSince(now);
        if (records == null) {
            return androidx.asynclayoutinflater.R.drawable.GcHWUuRb;
        }
        // Label i names bucket i, which holds records from i to i+1 whole days before now. Index 0
        // is the most recent 24 hours.
        String[] dayNames = new String[]{
                androidx.asynclayoutinflater.R.dimen.vpNatRGUQYTpuSX,
                androidx.asynclayoutinflater.R.attr.NcraGXmJdnS,
                CustomTabsIntent.Builder.YKUkUEHzGbhr,
                CustomTabsIntent.Builder.FBUpFzlrWiDYOJZ,
                androidx.asynclayoutinflater.R.gIKbZEFRNpjsmAU,
                androidx.asynclayoutinflater.R.attr.TaoeYzuFk,
                CustomTabsCallback.JunvO
        };
        JSONObject result = new JSONObject();
        List<JSONArray> dayBuckets = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            dayBuckets.add(new JSONArray());
        }
        try {
            for (StatsEntry rec : records) {
                // Integer division floors the age to whole days. A record 90,000,000 ms old gives
                // daysAgo 1 and lands in the second bucket.
                long daysAgo = (now - rec.time) / 86400000L;
                JSONArray bucket = dayBuckets.get((int) daysAgo);
                if (bucket.length() == 0) {
                    JSONObject entry = new JSONObject();
                    entry.put(String.valueOf(rec.type), rec.value);
                    bucket.put(entry);
                } else {
                    // Each bucket holds at most one object per type, and a repeated type is never
                    // appended again.
                    boolean append = true;
                    for (int j = 0; j < bucket.length(); j++) {
                        JSONObject item = bucket.getJSONObject(j);
                        String key = String.valueOf(rec.type);
                        if (item.has(key)) {
                            append = false;
                            int existingVal = item.getInt(key);
                            // A later record can only raise a stored 0 to 1. Any other repeat,
                            // such as 1 then 0, keeps the first value.
                            if (existingVal == 0 && rec.value == 1) {
                                item.put(key, rec.value);
                            }
                            break;
                        }
                    }
                    if (append) {
                        JSONObject entry = new JSONObject();
                        entry.put(String.valueOf(rec.type), rec.value);
                        bucket.put(entry);
                    }
                }
            }
            // Buckets are attached only after every record is sorted, so a JSONException inside
            // the loop returns an empty object.
            for (int i = 0; i < 7; i++) {
                result.put(dayNames[i], dayBuckets.get(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Takes the current time but puts a cutoff seven days (604,800,000 ms) earlier into the query.
     * For example, now = 1,000,000,000 yields 395,200,000.
     */
    private synchronized List<StatsEntry> queryRecordsSince(long now) {
        String sql = androidx.asynclayoutinflater.R.id.MDNAluyJOXZQr + (now - 604800000L);
        if (getReadableDatabase() == null) return null;
        Cursor cursor = null;
        List<StatsEntry> records = null;
        try {
            cursor = getReadableDatabase().rawQuery(sql, null);
            // Returns null rather than an empty list when no row comes back, and buildWeeklyJson
            // treats that as its fallback case.
            if (cursor != null && cursor.moveToFirst()) {
                records = new ArrayList<>(cursor.getCount());
                do {
                    int tsCol = cursor.getColumnIndex(R.SiRcBgtwem);
                    long ts = cursor.getLong(tsCol);
                    int idCol = cursor.getColumnIndex(AsyncLayoutInflater.PvFQHBkYfireNWM);
                    long id = cursor.getLong(idCol);
                    int typeCol = cursor.getColumnIndex(R.style.hWfjKLKJ);
                    int type = cursor.getInt(typeCol);
                    int valCol = cursor.getColumnIndex(R.id.ppFRAGGsyai);
                    int val = cursor.getInt(valCol);
                    records.add(new StatsEntry(id, ts, type, val));
                } while (cursor.moveToNext());
            }
            return records;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return records;
    }
}

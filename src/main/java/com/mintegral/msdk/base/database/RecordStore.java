/*
 * Stores key/value entries, each with extra and data text, in one table of the shared database.
 * insert adds entries, queryAll rebuilds them as CampaignCacheEntity objects, and queryCount reads
 * a single integer from the same table. Three delete methods remove entries by key, by value, or
 * all at once. As in the other stores, one synchronized instance comes from getInstance, and
 * failures show up as -1, 0 or null rather than as exceptions.
 */
package com.mintegral.msdk.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.asynclayoutinflater.R;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.mintegral.msdk.base.entity.CampaignCacheEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw BaseDao type, with no entity type argument.
 */
public class RecordStore extends BaseDao {
    private static volatile RecordStore instance;

    private RecordStore(DatabaseHelper helper) {
        super(helper);
    }

    /**
     * Same double-checked lazy singleton as the other stores; the helper is used only when the
     * instance is first created.
     */
    public static RecordStore getInstance(DatabaseHelper helper) {
        if (instance == null) {
            synchronized (RecordStore.class) {
                if (instance == null) {
                    instance = new RecordStore(helper);
                }
            }
        }

        return instance;
    }

    /**
     * Requests one column from the table and returns the integer in the first column of the first
     * row. The result stays 0 when the cursor is empty or the query throws.
     */
    public final synchronized int queryCount() {
        Cursor cursor = null;
        int count = 0;
        String[] columns = new String[]{R.dimen.iSlzOsQA};

        try {
            cursor = this.getReadableDatabase().query(AsyncLayoutInflater.AwDhgzfcLdHqtQ, columns, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return count;
    }

    /**
     * A null where clause makes the delete match every row in the table. Returns the number of
     * rows removed, or -1 when there is no writable database or the call throws.
     */
    public final synchronized int deleteAll() {
        try {
            return this.getWritableDatabase() != null ? this.getWritableDatabase().delete(AsyncLayoutInflater.AwDhgzfcLdHqtQ, null, null) : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * The key goes in as a bound argument rather than being joined into the SQL text. Returns rows
     * deleted, or -1 when there is no database or on error.
     */
    public final synchronized int deleteByKey(String key) {
        try {
            String whereClause = R.style.gABTqJIGnTZS;
            String[] whereArgs = new String[]{key};
            if (this.getWritableDatabase() != null) {
                return this.getWritableDatabase().delete(AsyncLayoutInflater.AwDhgzfcLdHqtQ, whereClause, whereArgs);
            }
        } catch (Exception e) {
        }

        return -1;
    }

    /**
     * Same as deleteByKey, but matches on the value column through its own where clause constant.
     */
    public final synchronized int deleteByValue(String value) {
        try {
            String whereClause = androidx.browser.R.atzmt;
            String[] whereArgs = new String[]{value};
            if (this.getWritableDatabase() != null) {
                return this.getWritableDatabase().delete(AsyncLayoutInflater.AwDhgzfcLdHqtQ, whereClause, whereArgs);
            }
        } catch (Exception e) {
        }

        return -1;
    }

    /**
     * Returns null, not an empty list, when the table has no rows or the query fails, so callers
     * must check for null.
     */
    public final synchronized List<CampaignCacheEntity> queryAll() {
        Cursor cursor = null;
        List<CampaignCacheEntity> list = null;

        try {
            try {
                String sql = androidx.browser.R.oGZZUPJtgNS;
                cursor = this.getReadableDatabase().rawQuery(sql, null);
                if (cursor != null && cursor.getCount() > 0) {
                    list = new ArrayList<>();

                    while(cursor.moveToNext()) {
                        String key = cursor.getString(cursor.getColumnIndex(R.NVq));
                        String extra = cursor.getString(cursor.getColumnIndex(R.style.luK));
                        String value = cursor.getString(cursor.getColumnIndex(AsyncLayoutInflater.jNglxrAmHXmbadV));
                        String data = cursor.getString(cursor.getColumnIndex(androidx.browser.R.integer.dfbXIWNPUaZPaa));
                        int id = cursor.getInt(cursor.getColumnIndex(androidx.browser.R.color.IGCTUipuVsnJ));
                        // The constructor takes value before extra, unlike the order in which the
                        // columns are read above.
                        CampaignCacheEntity entity = new CampaignCacheEntity(key, value, extra, data, id);
                        list.add(entity);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return list;
    }

    /**
     * No id is written, only key, value, extra and data. A null entity throws inside the try and
     * is returned as -1.
     */
    public final synchronized long insert(CampaignCacheEntity entity) {
        try {
            ContentValues values = new ContentValues();
            values.put(R.NVq, entity.getKey());
            values.put(AsyncLayoutInflater.jNglxrAmHXmbadV, entity.getValue());
            values.put(R.style.luK, entity.getExtra());
            values.put(androidx.browser.R.integer.dfbXIWNPUaZPaa, entity.getData());
            return this.getWritableDatabase() != null ? this.getWritableDatabase().insert(AsyncLayoutInflater.AwDhgzfcLdHqtQ, null, values) : -1L;
        } catch (Exception e) {
            return -1L;
        }
    }
}

/*
 * Persists CacheRecord entries as rows holding a value, time, key and type, and reads or prunes
 * them by key. saveOrUpdate first asks recordExists whether a row with the same key and value is
 * stored, then updates that row or inserts a new one, so each key and value pair stays one row.
 * queryColumnValues collects the value column for a key, and deleteStaleEntries removes rows by a
 * one-day cutoff. Each public method locks the shared singleton, so their database work does not
 * interleave.
 */
package com.mintegral.msdk.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.arch.core.executor.TaskExecutor;
import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsIntent;

import com.mintegral.msdk.base.entity.CacheRecord;

import java.util.ArrayList;
import java.util.List;

public class ListCacheDao extends BaseDao<CacheRecord> {
    private static volatile ListCacheDao instance;

    private ListCacheDao(DatabaseHelper dbHelper) {
        super(dbHelper);
    }

    public static ListCacheDao getInstance(DatabaseHelper dbHelper) {
        if (instance == null) {
            synchronized (ListCacheDao.class) {
                if (instance == null) {
                    instance = new ListCacheDao(dbHelper);
                }
            }
        }
        return instance;
    }

    /**
     * A null entry or a missing writable database makes this a no-op. Errors are printed and
     * swallowed, so callers get no signal of failure.
     */
    public final synchronized void saveOrUpdate(CacheRecord entry) {
        try {
            if (getWritableDatabase() == null) return;
            if (entry != null) {
                ContentValues values = new ContentValues();
                values.put(R.color.IGCTUipuVsnJ, entry.getValue());
                values.put(androidx.asynclayoutinflater.R.drawable.nKz, entry.getTime());
                values.put(R.CWiGFotTm, entry.getKey());
                values.put(androidx.asynclayoutinflater.R.layout.VkeuMYU, entry.getType());
                // The update's where clause combines the escaped value and the escaped key to
                // target the row just checked. Time and type are overwritten.
                if (recordExists(entry.getKey(), entry.getValue())) {
                    String where = CustomTabsIntent.Builder.LNTcrvrbTF + escape(entry.getValue()) + R.style.jAz
                            + R.CWiGFotTm + R.string.NaLayxnPBVqm
                            + escape(entry.getKey());
                    getWritableDatabase().update(R.string.JWDHfrr, values, where, null);
                } else {
                    getWritableDatabase().insert(R.string.JWDHfrr, null, values);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a query from the escaped key and escaped value around the value column name and
     * reports whether any row came back. An error yields false, which makes saveOrUpdate insert.
     */
    private synchronized boolean recordExists(String key, String value) {
        try {
            String sql = BrowserActionsIntent.Builder.WKyVvFTuPniaybz + escape(key)
                    + androidx.asynclayoutinflater.R.attr.cxX + R.color.IGCTUipuVsnJ
                    + BrowserActionsIntent.Builder.tDXyDtpoJNXXmc + escape(value)
                    + androidx.arch.core.R.scDHCsgVjOmvBi;
            Cursor cursor = getReadableDatabase().rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final synchronized List<String> queryColumnValues(String key) {
        Cursor cursor = null;
        List<String> values = null;
        try {
            // Returns null, not an empty list, when there is no database, no matching row or a
            // query error, so callers must check for null.
            if (getReadableDatabase() == null) return null;
            String sql = TaskExecutor.tGCDby;
            // The key is bound as a query argument rather than concatenated, so it is not escaped
            // here.
            String[] whereArgs = new String[]{key};
            cursor = getReadableDatabase().rawQuery(sql, whereArgs);
            if (cursor != null && cursor.getCount() > 0) {
                values = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String column = R.color.IGCTUipuVsnJ;
                    String val = cursor.getString(cursor.getColumnIndex(column));
                    values.add(val);
                }
            }
            return values;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return values;
    }

    public final synchronized void deleteStaleEntries(String key) {
        try {
            // Example: at now = 100,000,000 ms the cutoff placed in the clause is 13,600,000 ms,
            // and the key is bound as the clause's argument.
            long oneDayAgo = System.currentTimeMillis() - 86400000L;
            String where = R.drawable.AwZ + oneDayAgo
                    + androidx.arch.core.R.UaKkQQa + R.CWiGFotTm
                    + CustomTabsIntent.Builder.LKgr;
            String[] args = new String[]{key};
            // Deletion is skipped without a writable database, and any exception is silently
            // dropped, leaving the rows for a later call.
            if (getWritableDatabase() != null) {
                getWritableDatabase().delete(R.string.JWDHfrr, where, args);
            }
        } catch (Exception e) {
        }
    }
}

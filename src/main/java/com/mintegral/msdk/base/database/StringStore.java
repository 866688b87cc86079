/*
 * Keeps names tagged with an integer type in one table. insert adds a name/type pair, queryByType
 * lists the names for one type, and deleteByName removes rows matching a name argument. One
 * synchronized instance comes from getInstance. deleteByName and insert have no try block, so
 * database exceptions from them reach the caller.
 */
package com.mintegral.msdk.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.asynclayoutinflater.R;

import com.mintegral.msdk.base.entity.ReportRecord;

import java.util.ArrayList;
import java.util.List;

public class StringStore extends BaseDao<ReportRecord> {
    private static volatile StringStore instance;

    private StringStore(DatabaseHelper helper) {
        super(helper);
    }

    public static StringStore getInstance(DatabaseHelper helper) {
        if (instance == null) {
            synchronized(StringStore.class) {
                if (instance == null) {
                    instance = new StringStore(helper);
                }
            }
        }

        return instance;
    }

    /**
     * The type is appended as decimal text to a fixed SQL prefix, so type 3 adds "3". Returns null
     * when nothing matches or the query throws.
     */
    public final synchronized List<String> queryByType(int type) {
        Cursor cursor = null;
        List<String> list = null;

        try {
            String sql = R.integer.OycjJaHYxA + type;

            try {
                cursor = this.getReadableDatabase().rawQuery(sql, null);
                if (cursor != null && cursor.getCount() > 0) {
                    // Sized to the row count up front, since every row adds exactly one name.
                    list = new ArrayList<>(cursor.getCount());

                    while(cursor.moveToNext()) {
                        String name = cursor.getString(cursor.getColumnIndex(androidx.browser.R.CWiGFotTm));
                        list.add(name);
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

    public final synchronized void deleteByName(String name) {
        if (this.getWritableDatabase() != null) {
            // The bound argument is the name followed by a fixed suffix constant, so the match
            // uses that combined string rather than the bare name.
            this.getWritableDatabase().delete(androidx.browser.R.fDwLJxyKlt, R.dimen.GcZAIpVDaZ, new String[]{name + R.drawable.GcHWUuRb});
        }

    }

    /**
     * Unlike CampaignStore.insert, this runs no existence check before writing the row.
     */
    public final synchronized void insert(String name, int type) {
        if (this.getWritableDatabase() != null) {
            ContentValues values = new ContentValues();
            values.put(androidx.browser.R.CWiGFotTm, name);
            values.put(R.string.GBra, type);
            this.getWritableDatabase().insert(androidx.browser.R.fDwLJxyKlt, null, values);
        }
    }
}

/*
 * Treats ReportRecord rows in one table as a queue. insertRecord appends a row, and queryList
 * reads up to count rows, deleting each row as soon as it has been read. count returns the integer
 * result of a constant query. The singleton comes from the first DatabaseHelper passed in, and
 * every instance method is synchronized, so a read-and-delete pass is not interleaved with inserts
 * through this object.
 */
package com.mintegral.msdk.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.arch.core.executor.TaskExecutor;
import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionItem;

import com.mintegral.msdk.base.entity.ReportRecord;

import java.util.ArrayList;
import java.util.List;

public class RecordDao extends BaseDao<ReportRecord> {
    private static volatile RecordDao instance;

    private RecordDao(DatabaseHelper deDatabaseHelper) {
        super(deDatabaseHelper);
    }

    /**
     * Later calls ignore their argument and return the first instance.
     */
    public static RecordDao getInstance(DatabaseHelper deDatabaseHelper) {
        if (instance == null) {
            synchronized (RecordDao.class) {
                if (instance == null) {
                    instance = new RecordDao(deDatabaseHelper);
                }
            }
        }
        return instance;
    }

    /**
     * Maps each ReportRecord getter to its column constant and inserts the row, ignoring the
     * insert result. There is no try block here, so a database exception reaches the caller. A
     * null record throws before anything is written.
     */
    public final synchronized void insertRecord(ReportRecord record) {
        if (getWritableDatabase() == null) return;
        ContentValues cv = new ContentValues();
        cv.put(R.drawable.nKz, record.getUrl());
        cv.put(androidx.browser.R.integer.enZozFBhypLWhpN, record.getId());
        cv.put(TaskExecutor.PNvITWQOkE, record.getStatus());
        cv.put(androidx.browser.R.CWiGFotTm, record.getDesc());
        cv.put(R.aVWWIHsh, record.getPos());
        cv.put(BrowserActionItem.OlawOXiTKngc, record.getType());
        cv.put(androidx.browser.R.string.ZbNzaiNuv, record.getRetryCount());
        cv.put(androidx.browser.R.id.KAapYPUY, record.getTimes());
        getWritableDatabase().insert(R.style.yEXvUlgYWloJBW, null, cv);
    }

    public final synchronized List<ReportRecord> queryList(int count) {
        Cursor cursor = null;
        // count is appended to the constant query text, and the loop also stops after count rows.
        // For example, count 5 reads and deletes at most five rows even if the query returns more.
        String sql = R.style.okHdTST + count;
        List<ReportRecord> records = null;
        try {
            cursor = getReadableDatabase().rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                records = new ArrayList<ReportRecord>();
                int record_count = 0;
                while (cursor.moveToNext() && record_count < count) {
                    record_count++;

                    int id = cursor.getInt(cursor.getColumnIndex(androidx.browser.R.integer.enZozFBhypLWhpN));
                    String url = cursor.getString(cursor.getColumnIndex(R.drawable.nKz));
                    int record_status = cursor.getInt(cursor.getColumnIndex(TaskExecutor.PNvITWQOkE));
                    String record_desc = cursor.getString(cursor.getColumnIndex(androidx.browser.R.CWiGFotTm));
                    int record_pos = cursor.getInt(cursor.getColumnIndex(R.aVWWIHsh));
                    int record_retry_count = cursor.getInt(cursor.getColumnIndex(androidx.browser.R.string.ZbNzaiNuv));
                    int record_times = cursor.getInt(cursor.getColumnIndex(androidx.browser.R.id.KAapYPUY));
                    int type = cursor.getInt(cursor.getColumnIndex(BrowserActionItem.OlawOXiTKngc));

                    // The type is set separately because the constructor takes no type argument.
                    ReportRecord reportRecord = new ReportRecord(id, url, record_status, record_desc, record_pos, record_retry_count, record_times);
                    reportRecord.setType(type);
                    records.add(reportRecord);

                    // each row that has been read is removed from the table
                    int row_id = cursor.getInt(cursor.getColumnIndex(androidx.browser.R.color.IGCTUipuVsnJ));
                    if (getWritableDatabase() != null) {
                        // The row id joined with a constant is the single where argument. If a
                        // later row throws, the list read so far is still returned, and those rows
                        // have already been deleted.
                        getWritableDatabase().delete(R.style.yEXvUlgYWloJBW, R.drawable.bFAHv, new String[]{row_id + R.drawable.GcHWUuRb});
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // null when the query returns no rows or fails before the list exists.
        return records;
    }

    /**
     * Returns column 0 of the first row of a constant query, or 0 for an empty cursor or any
     * exception.
     */
    public final synchronized int count() {
        Cursor cursor = null;
        String sql = R.attr.LbiEJ;
        int n = 0;
        try {
            cursor = getReadableDatabase().rawQuery(sql, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    n = cursor.getInt(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return n;
    }
}

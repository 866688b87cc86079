/*
 * Stores CampaignPackageInfo records, one row per package name, with status, timestamp and value
 * columns, and reads them back. insertOrUpdate checks exists first and then updates the matching
 * row or inserts a new one. insertAll feeds a list through insertOrUpdate on a background thread.
 * getAll and getLimited run raw queries and map each row back to a new CampaignPackageInfo from
 * the same four columns that insertOrUpdate writes. All access goes through the single
 * synchronized instance from getInstance.
 */
package com.mintegral.msdk.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.arch.core.executor.TaskExecutor;
import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;

import com.mintegral.msdk.base.entity.CampaignPackageInfo;
import com.mintegral.msdk.out.Campaign;

import java.util.ArrayList;
import java.util.List;

public class ClickRecordDao extends BaseDao<Campaign> {
    private static volatile ClickRecordDao instance;
    private static final String tag = "com.mintegral.msdk.base.b.q";

    private ClickRecordDao(DatabaseHelper databaseHelper) {
        super(databaseHelper);
    }

    /**
     * The first helper passed is kept for the life of the process; later arguments are ignored.
     */
    public static ClickRecordDao getInstance(DatabaseHelper databaseHelper) {
        if (instance == null) {
            synchronized (ClickRecordDao.class) {
                if (instance == null) {
                    instance = new ClickRecordDao(databaseHelper);
                }
            }
        }
        return instance;
    }

    /**
     * 插入或更新
     */
    public final synchronized long insertOrUpdate(CampaignPackageInfo entity) {
        // A null entity gives 0, while a missing database or an exception gives -1.
        if (entity == null) {
            return 0;
        }
        try {
            if (getWritableDatabase() == null) {
                return -1;
            }
            ContentValues values = new ContentValues();
            values.put(BrowserActionsFallbackMenuView.SGSJJs, entity.getPackageName());
            values.put(R.color.pYWYVntmNRSBcpx, entity.getStatus());
            // The timestamp comes from the entity as given, not from the clock, so callers decide
            // what time is stored.
            values.put(CustomTabsCallback.NlsdNlXAwVNtxN, entity.getTimestamp());
            values.put(R.layout.barpEJahcsJpCqT, entity.getValue());
            // Update returns the count of changed rows; insert returns the new row id or -1.
            if (exists(entity.getPackageName())) {
                String sqlText = BrowserActionsFallbackMenuView.SGSJJs + " = ?";
                return getWritableDatabase().update(androidx.browser.R.id.wooaMEuIT, values, sqlText, new String[]{entity.getPackageName()});
            } else {
                return getWritableDatabase().insert(androidx.browser.R.id.wooaMEuIT, null, values);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Starts the loop on its own thread and returns before any row is written. Each insertOrUpdate takes
     * the lock separately, so other calls can run between entries. Null or empty lists are
     * ignored.
     */
    public final synchronized void insertAll(final List<CampaignPackageInfo> infos) {
        if (infos != null && infos.size() != 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (CampaignPackageInfo info : infos) {
                        insertOrUpdate(info);
                    }
                }
            }).start();

        }
    }

    /**
     * An exception here is printed and turns into false, so insertOrUpdate goes on to try an
     * insert.
     */
    private synchronized boolean exists(String pkg) {
        try {

            String selection = BrowserActionsFallbackMenuView.SGSJJs + " = ?";
            Cursor cursor = getReadableDatabase().query(androidx.browser.R.id.wooaMEuIT, null,
                    selection, new String[]{pkg}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor != null) {
                    cursor.close();
                }
                return true;
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns null, not an empty list, when the query yields no rows or fails before the list is
     * made, so callers must check for null.
     */
    public final synchronized List<CampaignPackageInfo> getAll() {
        List<CampaignPackageInfo> infos = null;
        Cursor cursor = null;
        try {
            String query = TaskExecutor.nQHOg;
            cursor = getReadableDatabase().rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                infos = new ArrayList<CampaignPackageInfo>();
                // If a column lookup or read throws partway through, the catch below leaves infos
                // holding the rows mapped so far, and that partial list is returned.
                while (cursor.moveToNext()) {
                    CampaignPackageInfo info = new CampaignPackageInfo();
                    info.setPackageName(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.SGSJJs)));
                    info.setStatus(cursor.getInt(cursor.getColumnIndex(R.color.pYWYVntmNRSBcpx)));
                    info.setTimestamp(cursor.getLong(cursor.getColumnIndex(CustomTabsCallback.NlsdNlXAwVNtxN)));
                    info.setValue(cursor.getString(cursor.getColumnIndex(R.layout.barpEJahcsJpCqT)));
                    infos.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return infos;
    }

    /**
     * Row mapping and null handling match getAll; only the query text differs.
     */
    public final synchronized List<CampaignPackageInfo> getLimited(int limit) {
        List<CampaignPackageInfo> infos = null;
        Cursor cursor = null;
        try {
            // limit is appended as decimal text to the query constant, e.g. 20 adds the characters
            // "20"; no bind arguments are used.
            String query = R.layout.ruOXyNmyQhJu + limit;
            cursor = getReadableDatabase().rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                infos = new ArrayList<CampaignPackageInfo>();
                while (cursor.moveToNext()) {
                    CampaignPackageInfo info = new CampaignPackageInfo();
                    info.setPackageName(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.SGSJJs)));
                    info.setStatus(cursor.getInt(cursor.getColumnIndex(R.color.pYWYVntmNRSBcpx)));
                    info.setTimestamp(cursor.getLong(cursor.getColumnIndex(CustomTabsCallback.NlsdNlXAwVNtxN)));
                    info.setValue(cursor.getString(cursor.getColumnIndex(R.layout.barpEJahcsJpCqT)));
                    infos.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return infos;
    }
}

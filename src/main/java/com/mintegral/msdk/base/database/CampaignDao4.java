/*
 * Keeps one row per package name built from CampaignEx entries, and prunes rows by age.
 * insertOrUpdate first asks exists whether a row with the same package name is present, then
 * updates that row or inserts a new one, so this path never adds a second row for a package.
 * insertAll sends each list entry through insertOrUpdate on a new background thread. Every public
 * method and exists is synchronized on the single instance from getInstance, so one call's steps
 * never interleave with another's.
 */
package com.mintegral.msdk.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.out.Campaign;

import java.util.List;

public class CampaignDao4 extends BaseDao<Campaign> {
    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully constructed
     * instance.
     */
    private static volatile CampaignDao4 instance;
    private static final String tag = "com.mintegral.msdk.base.b.s";

    private CampaignDao4(DatabaseHelper databaseHelper) {
        super(databaseHelper);
    }

    /**
     * Only the helper passed on the first call is used; later calls get the same instance and
     * their argument is ignored.
     */
    public static CampaignDao4 getInstance(DatabaseHelper databaseHelper) {
        if (instance == null) {
            synchronized (CampaignDao4.class) {
                if (instance == null) {
                    instance = new CampaignDao4(databaseHelper);
                }
            }
        }
        return instance;
    }

    /**
     * 清理
     */
    public final synchronized void deleteBefore(Long time) {
        try {
            // time is given in seconds and turned into a cutoff in milliseconds
            time = System.currentTimeMillis() - time * 1000;
            String sql = R.string.aZW + time;
            // With no writable database nothing is deleted, and any exception is printed and
            // swallowed, so callers never learn whether rows were removed.
            if (getWritableDatabase() != null) {
                getWritableDatabase().delete(androidx.browser.R.color.OGcvBfEwAXQtvG, sql, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入或更新
     */
    public final synchronized long insertOrUpdate(CampaignEx entity) {
        // A null entity returns 0, which is kept apart from -1 (no database or a failure).
        if (entity == null) {
            return 0;
        }
        try {
            if (getWritableDatabase() == null) {
                return -1;
            }
            ContentValues values = new ContentValues();
            values.put(BrowserActionsFallbackMenuView.SGSJJs, entity.getPackageName());
            values.put(R.color.jrxgjw, entity.getClickURL());
            values.put(BrowserActionsIntent.MIZPWWjisY, entity.getClick_mode());
            values.put(R.layout.sjvCZBPmG, entity.isPreClick());
            // The current clock time in ms is written on both insert and update, so an updated row
            // gets a fresh stamp.
            values.put(androidx.browser.R.style.NOMElipZUYWvIw, System.currentTimeMillis());
            // The update branch returns the number of rows changed; the insert branch returns the
            // new row id, or -1 if SQLiteDatabase could not insert.
            if (exists(entity.getPackageName())) {
                String sqlText = BrowserActionsFallbackMenuView.SGSJJs + " = ?";
                return getWritableDatabase().update(androidx.browser.R.color.OGcvBfEwAXQtvG, values, sqlText, new String[]{entity.getPackageName()});
            } else {
                return getWritableDatabase().insert(androidx.browser.R.color.OGcvBfEwAXQtvG, null, values);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public final synchronized void insertAll(final List<CampaignEx> entities) {
        if (entities != null && entities.size() != 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (CampaignEx cei : entities) {
                        insertOrUpdate(cei);
                    }
                }
            }).start();

        }
    }

    /**
     * There is no try/catch here, so a query exception reaches insertOrUpdate, which catches it
     * and returns -1.
     */
    private synchronized boolean exists(String pkg) {

        String selection = BrowserActionsFallbackMenuView.SGSJJs + " = ?";
        Cursor cursor = getReadableDatabase().query(androidx.browser.R.color.OGcvBfEwAXQtvG, null,
                selection, new String[]{pkg}, null, null, null);
        // Only whether any row matched is used, and the cursor is closed on both branches before
        // returning.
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

    }

}

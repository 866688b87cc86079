/*
 * Holds PbEntity rows, one per package name, each with extra info and a type value supplied by the
 * caller. Rows can be cleared, deleted by package, upserted or read back. insertOrUpdate checks
 * exists and then updates or inserts, and insertOrUpdateAll loops a list through it on a new
 * thread. Failures are caught as Throwable and logged through Logger with the class tag rather
 * than thrown. getAllPbInfo reads the column written from pbType into pbValue, so the type stored
 * at write time comes back in that field.
 */
package com.mintegral.msdk.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.entity.PbEntity;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.out.Campaign;
import com.tapdaq.adapters.chartboost.auth.Field;

import java.util.ArrayList;
import java.util.List;

public class PbInfoDao extends BaseDao<Campaign> {
    private static volatile PbInfoDao instance;
    private static final String tag = "com.mintegral.msdk.base.b.p";

    private PbInfoDao(DatabaseHelper databaseHelper) {
        super(databaseHelper);
    }

    public static PbInfoDao getInstance(DatabaseHelper databaseHelper) {
        if (instance == null) {
            synchronized (PbInfoDao.class) {
                if (instance == null) {
                    instance = new PbInfoDao(databaseHelper);
                }
            }
        }
        return instance;
    }

    /**
     * 清理全表数据
     */
    public final synchronized void deleteAll() {
        try {
            if (getWritableDatabase() == null) {
                return;
            }
            getWritableDatabase().delete(BrowserActionItem.QXnnJpUUqahBaPZ, null, null);
            Logger.log(tag, BrowserActionsIntent.fdPvcIhNtX);
        } catch (Throwable e) {
            Logger.log(tag, e.getMessage(), e);
        }
    }

    /**
     * pkg is bound as a query argument; the count of deleted rows is discarded.
     */
    public final synchronized void deleteByPackage(String pkg) {
        try {
            String sqlText = BrowserActionsFallbackMenuView.SGSJJs + " = ?";
            if (getWritableDatabase() == null) {
                return;
            }
            getWritableDatabase().delete(BrowserActionItem.QXnnJpUUqahBaPZ, sqlText, new String[]{pkg});
            Logger.log(tag, "deleteByPKG：" + pkg);
        } catch (Throwable e) {
            Logger.log(tag, e.getMessage(), e);
        }
    }

    public final synchronized long insertOrUpdate(PbEntity pbEntity, String pbType) {
        // A null entity returns 0L; a missing database or a caught Throwable returns -1.
        if (pbEntity == null) {
            return 0L;
        }
        try {
            if (getWritableDatabase() == null) {
                return -1;
            }
            ContentValues values = new ContentValues();
            values.put(BrowserActionsFallbackMenuView.SGSJJs, pbEntity.packageName);
            values.put(androidx.asynclayoutinflater.R.attr.CsQyDnaYzy, pbEntity.extraInfo);
            // The same pbType is stored on every row of a batch from insertOrUpdateAll.
            values.put(androidx.asynclayoutinflater.R.id.DbttpWIEdDCs, pbType);
            // When a row exists it is overwritten by package name, including its type, so the last
            // write wins.
            if (exists(pbEntity.packageName)) {
                Logger.log(tag, BrowserActionsFallbackMenuView.WwZXqsO + pbEntity.packageName);
                String sqlText = BrowserActionsFallbackMenuView.SGSJJs + " = ?";
                return getWritableDatabase().update(BrowserActionItem.QXnnJpUUqahBaPZ, values, sqlText, new String[]{pbEntity.packageName});
            } else {
                Logger.log(tag, BrowserActionItem.WpXuZ + pbEntity.packageName);
                return getWritableDatabase().insert(BrowserActionItem.QXnnJpUUqahBaPZ, null, values);
            }

        } catch (Throwable e) {
            Logger.log(tag, e.getMessage(), e);
        }
        return -1;
    }

    public final synchronized void insertOrUpdateAll(final List<PbEntity> entities, final String pbType) {
        if (entities != null && entities.size() != 0) {
           // The method returns before any row is written, and each insertOrUpdate takes the lock
           // separately.
           new Thread(new Runnable() {
                @Override
                public void run() {
                    for (PbEntity pbEntity : entities)
                    {
                        // This logs once per entity, each time with the whole list size and the
                        // type.
                        Logger.log(tag, Field.PAdF + entities.size() + Field.aFqp + pbType);
                        insertOrUpdate(pbEntity, pbType);
                    }
                }
            }).start();

        } else {
            // A null or empty list is only logged; nothing is written.
            Logger.log(tag, "insertOrUpdate size为空 return");
        }
    }

    /**
     * A Throwable here is logged and gives false, which sends insertOrUpdate down the insert path.
     */
    private synchronized boolean exists(String pkg) {
        try {

            String selection = BrowserActionsFallbackMenuView.SGSJJs + " = ?";
            Cursor cursor = getReadableDatabase().query(BrowserActionItem.QXnnJpUUqahBaPZ, null,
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

        } catch (Throwable e) {
            Logger.log(tag, e.getMessage(), e);
        }

        return false;
    }

    /**
     * Returns null when there are no rows or the query fails; a failure partway through the loop
     * returns the entities read up to that point.
     */
    public final synchronized List<PbEntity> getAllPbInfo() {
        List<PbEntity> list = null;
        Cursor cursor = null;
        try {
            String query = androidx.asynclayoutinflater.R.style.BXMKpsiJKZENK;
            cursor = getReadableDatabase().rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                list = new ArrayList<PbEntity>();
                while (cursor.moveToNext()) {
                    PbEntity pbEntity = new PbEntity();
                    pbEntity.packageName = cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.SGSJJs));
                    pbEntity.extraInfo = cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.CsQyDnaYzy));
                    pbEntity.pbValue = cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.id.DbttpWIEdDCs));
                    Logger.log(tag, "getAllPBInfo pb：" + pbEntity.packageName + Field.aFqp + pbEntity.pbValue);
                    list.add(pbEntity);
                }
                // The count is logged only when at least one row was found.
                Logger.log(tag, R.attr.sHOEDC + list.size());
            }
        } catch (Throwable e) {
            Logger.log(tag, e.getMessage(), e);
        } finally {
            // Closing has its own try, so a failure while closing is logged and the list is still
            // returned.
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable e) {
                Logger.log(tag, e.getMessage(), e);
            }
        }
        return list;
    }

}

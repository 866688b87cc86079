/*
 * Stores campaign rows in one SQLite table through a lazily created singleton bound to the
 * database helper for the SDK context. saveCampaign updates the row whose request id already
 * exists, which it checks with existsByRequestId. Otherwise it inserts a new row, first running a
 * fixed SQL statement held in a constant when countByHost reports more than 99 rows.
 * queryCampaigns and queryIds read rows back with raw SQL built from constant fragments and an
 * escaped argument, deleteExpired removes rows by a time cutoff and host, and updateField runs a
 * built statement. All instance methods are synchronized on the singleton, so calls from different
 * threads run one at a time.
 */
package com.mintegral.msdk.base.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignRecord;
import com.mintegral.msdk.base.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class CampaignDao3 extends BaseDao<CampaignRecord> {
    /**
     * Log tag passed to Logger.d by getInstance and deleteExpired.
     */
    private static final String TAG = "com.mintegral.msdk.base.b.o";
    /**
     * Volatile so that a thread that skips the lock in the double check of getInstance sees a
     * fully constructed instance.
     */
    private static volatile CampaignDao3 instance;

    private CampaignDao3(DatabaseHelper deDatabaseHelper) {
        super(deDatabaseHelper);
    }

    /**
     * Double-checked lazy creation. While SdkController has no context it logs instead of creating
     * and returns null, so callers must handle null; a later call retries once a context exists.
     * Any exception during creation is printed, and the current, possibly null, instance is
     * returned.
     */
    public static CampaignDao3 getInstance() {
        try {
            if (instance == null) {
                synchronized (RecordStore2.class) {
                    if (instance == null) {
                        Context context = SdkController.getInstance().getContext();
                        if (context != null) {
                            instance =
                                    new CampaignDao3(SdkDatabaseHelper.getInstance(context));
                        } else {
                            Logger.d(TAG, R.dimen.EOhqxtekqjLI);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Writes one row for campaign holding its request id, the current time in milliseconds, its
     * notice URL, cHost, its host, its id and flag. Returns silently when there is no writable
     * database or campaign is null. Any exception is printed and swallowed, so callers get no
     * signal of failure.
     */
    public final synchronized void saveCampaign(CampaignEx campaign, String cHost, int flag) {
        try {
            if (getWritableDatabase() == null) return;

            if (campaign == null) return;

            // The same ContentValues serve both branches, so an update overwrites every column,
            // including the stored time.
            ContentValues values = new ContentValues();
            values.put(R.dimen.ejjirSbBkie, campaign.getRequestId());
            values.put(R.drawable.nKz, System.currentTimeMillis());
            values.put(BrowserActionsFallbackMenuView.SpjQ, campaign.getNoticeUrl());
            values.put(androidx.browser.R.CWiGFotTm, cHost);
            values.put(androidx.browser.R.style.UsDOVauBUW, campaign.getHost());
            values.put(R.string.eNjPLwRMsKFza, campaign.getId());
            values.put(androidx.arch.core.R.aEkfqybrhvJ, flag);

            // An existing non-empty request id means update in place. An empty request id always
            // takes the insert path, so several such rows can build up.
            if (!TextUtils.isEmpty(campaign.getRequestId()) && existsByRequestId(campaign.getRequestId())) {
                String id = String.valueOf(campaign.getRequestId());
                String whereClause = SafeIterableMap.lcbpioaNOROhs;
                // The where constant takes the request id as its single bound argument.
                getWritableDatabase().update(androidx.browser.R.drawable.MNVKDRVMrXB, values, whereClause, new String[]{id});
            } else {
                // Example: with 100 rows counted for campaign.getHost(), count > 99 holds and the
                // constant statement runs before the insert; with 99 rows it is skipped.
                // countByHost returns 0 on error, which also skips it.
                int count = countByHost(campaign.getHost());
                if (count > 99) {
                    String sql = CustomTabsClient.uldjvIUzvZGmx;
                    getWritableDatabase().execSQL(sql);
                }

                getWritableDatabase().insert(androidx.browser.R.drawable.MNVKDRVMrXB, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for an empty host, when no rows come back, or when the query fails before the
     * list exists. Otherwise it returns a new list with one CampaignRecord per row, in cursor
     * order. The SQL is text joined from a constant prefix, the escaped host, another fragment,
     * the flag column constant and a closing constant.
     */
    public final synchronized List<CampaignRecord> queryCampaigns(String host) {
        if (!TextUtils.isEmpty(host)) {
            Cursor cursor = null;
            String query =
                    SafeIterableMap.qmuJ
                            + escape(host)
                            + androidx.arch.core.R.UaKkQQa
                            + androidx.arch.core.R.aEkfqybrhvJ
                            + R.zDRmajTvAznw;
            List<CampaignRecord> records = null;
            try {
                cursor = getReadableDatabase().rawQuery(query, null);
                // records stays null for an empty cursor, so callers get null rather than an empty
                // list.
                if (cursor != null && cursor.getCount() > 0) {
                    records = new ArrayList<CampaignRecord>();
                    while (cursor.moveToNext()) {
                        // Columns are looked up by the same constants that saveCampaign writes, so
                        // the two methods must change together.
                        String cHost =
                                cursor.getString(
                                        cursor.getColumnIndex(androidx.browser.R.CWiGFotTm));

                        String requestId =
                                cursor.getString(
                                        cursor.getColumnIndex(R.dimen.ejjirSbBkie));
                        String noticeUrl =
                                cursor.getString(
                                        cursor.getColumnIndex(BrowserActionsFallbackMenuView.SpjQ));
                        long requestTime = cursor.getLong(cursor.getColumnIndex(R.drawable.nKz));
                        String unitId = cursor.getString(cursor.getColumnIndex(androidx.browser.R.style.UsDOVauBUW));
                        String campaignId = cursor.getString(cursor.getColumnIndex(R.string.eNjPLwRMsKFza));
                        int flag = cursor.getInt(cursor.getColumnIndex(androidx.arch.core.R.aEkfqybrhvJ));
                        // The constructor order differs from the read order: campaign id, notice
                        // URL, request id, time, cHost, the value saveCampaign took from getHost,
                        // then flag.
                        records.add(new CampaignRecord(campaignId, noticeUrl, requestId, requestTime, cHost, unitId, flag));
                    }
                }
            } catch (Exception e) {
                // Because records is assigned before the loop, an exception partway through still
                // returns the rows read so far.
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return records;
        } else {
            return null;
        }
    }



    /**
     * Deletes rows matched by a where clause built from constants, the cutoff dueTime and the
     * cHost and flag column constants, with host bound as the one argument. Example: time 3600000
     * at a current time of 10000000 gives a dueTime of 6400000, which is spliced in as a literal
     * number. An empty host is only logged, and exceptions are printed and swallowed.
     */
    public final synchronized void deleteExpired(long time, String host) {
        try {
            if (!TextUtils.isEmpty(host)) {
                long dueTime = System.currentTimeMillis() - time;
                String whereClause =
                        androidx.browser.R.drawable.AwZ
                                + dueTime
                                + androidx.arch.core.R.UaKkQQa
                                + androidx.browser.R.CWiGFotTm
                                + R.attr.VPread
                                + androidx.arch.core.R.aEkfqybrhvJ
                                + R.zDRmajTvAznw;
                if (getWritableDatabase() != null) {
                    getWritableDatabase().delete(
                            androidx.browser.R.drawable.MNVKDRVMrXB, whereClause, new String[]{host});
                }
            } else {
                Logger.d(TAG, androidx.arch.core.R.LbfuFndbUv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs a constant prefix plus the escaped request id. It returns true only when a returned
     * row's request-id column equals requestId exactly, and false when nothing matches or the
     * query fails.
     */
    private synchronized boolean existsByRequestId(String requestId) {
        Cursor cursor = null;
        String query =
                androidx.browser.R.style.qbSLQVr
                        + escape(requestId)
                        + androidx.arch.core.R.scDHCsgVjOmvBi;
        try {
            cursor = getReadableDatabase().rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String _requestId =
                            cursor.getString(
                                    cursor.getColumnIndex(R.dimen.ejjirSbBkie));
                    // A null value in that column throws here, and after the catch prints it the
                    // method returns false.
                    if (_requestId.equals(requestId)) {
                        return true;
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
        return false;
    }

    /**
     * Reads column 0 of the first row as an int. It returns 0 for an empty cursor or a failed
     * query, which saveCampaign treats as being under its limit.
     */
    private synchronized int countByHost(String host) {
        Cursor cursor = null;
        String query =
                androidx.browser.R.style.MYzKd
                        + escape(host)
                        + androidx.arch.core.R.scDHCsgVjOmvBi;
        int n = 0;
        try {
            cursor = getReadableDatabase().rawQuery(query, null);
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

    /**
     * Reuses the prefix and fragments of queryCampaigns, with requestId in place of host and a
     * different closing constant, and collects only the campaign-id column. Returns null for an
     * empty requestId, for no rows, or for a failure before the list exists.
     */
    public final synchronized List<String> queryIds(String requestId) {
        if (!TextUtils.isEmpty(requestId)) {
            Cursor cursor = null;
            String query = SafeIterableMap.qmuJ + escape(requestId) + androidx.arch.core.R.UaKkQQa
                    + androidx.arch.core.R.aEkfqybrhvJ + androidx.browser.R.attr.ziXPGuBjmGGtmC;
            List<String> records = null;
            try {
                cursor = getReadableDatabase().rawQuery(query, null);
                if (cursor != null && cursor.getCount() > 0) {
                    records = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(cursor.getColumnIndex(R.string.eNjPLwRMsKFza));
                        records.add(id);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return records;
        } else {
            return null;
        }
    }



    /**
     * Runs one statement joined from constants, the escaped id, the cHost column constant and the
     * escaped field. It does nothing when either argument is empty. Only SQLException is caught,
     * so any other runtime exception reaches the caller.
     */
    public final synchronized void updateField(String id, String field) {
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(field)) {
            try {
                String sql = AsyncLayoutInflater.mpZcUaEPvSI + escape(id)
                        + androidx.browser.R.style.jAz + androidx.browser.R.CWiGFotTm
                        + CustomTabsClient.RtRebHPNxVWHgw + escape(field);
                if (getReadableDatabase() != null) {
                    getReadableDatabase().execSQL(sql);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Keeps one row per cached campaign video in a shared database table, keyed by the encoded video
 * URL. insert stores the campaign fields with status 0 and the current time. queryCacheInfo reads
 * size, status and time back by id and bid token, while updateStatus, updateTimestamp and
 * deleteByVideoUrl find rows by video URL. Callers share one instance from getInstance, and every
 * method is synchronized on it, so calls run one at a time. The private exists check decides
 * whether insert writes and whether the updates run, and database errors become return values such
 * as 0, -1 or a default VideoCacheInfo.
 */
package com.mintegral.msdk.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.arch.core.R;
import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.VideoCacheInfo;
import com.mintegral.msdk.out.Campaign;
import com.tapdaq.adapters.chartboost.auth.Field;

/**
 * Data-access object over the video cache table, built on BaseDao and the DatabaseHelper given to
 * getInstance.
 */
public class CampaignStore extends BaseDao<Campaign> {
    /**
     * Volatile so the double-checked lock in getInstance gives other threads a fully constructed
     * store rather than a partly built one.
     */
    private static volatile CampaignStore instance;

    private CampaignStore(DatabaseHelper helper) {
        super(helper);
    }

    /**
     * The helper only matters on the first call that finds no instance; later calls ignore their
     * argument and return the existing store.
     */
    public static CampaignStore getInstance(DatabaseHelper helper) {
        if (instance == null) {
            synchronized(CampaignStore.class) {
                if (instance == null) {
                    instance = new CampaignStore(helper);
                }
            }
        }

        return instance;
    }

    /**
     * Matches rows on both id and bid token, each passed through escape before being placed in the
     * SQL text. If several rows match, each loop pass overwrites the same info object, so the last
     * row read wins. No match or any exception returns a VideoCacheInfo with default fields, never
     * null.
     */
    public final synchronized VideoCacheInfo queryCacheInfo(String id, String bidToken) {
        VideoCacheInfo info = new VideoCacheInfo();
        Cursor cursor = null;
        String condition = BrowserActionsIntent.MsoScIGQx + escape(id) + SafeIterableMap.FwYA + BrowserActionItem.vNn + Field.HsA + escape(bidToken) + R.scDHCsgVjOmvBi;
        String sql = TaskExecutor.rVZrIHLlPC + condition;

        try {
            cursor = this.getReadableDatabase().rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                while(cursor.moveToNext()) {
                    info.setVideoUrl(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.XtJ)));
                    info.setStatus(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.XaNvcGnmaXYMD)));
                    info.setDownloadedSize(cursor.getLong(cursor.getColumnIndex(androidx.browser.R.id.uwfEQrjKMGGeZSd)));
                    info.setVideoSize(cursor.getInt(cursor.getColumnIndex(androidx.browser.R.attr.iOxvoCndoXD)));
                    // Stored in seconds, exposed in milliseconds.
                    info.setTimestamp(cursor.getLong(cursor.getColumnIndex(androidx.asynclayoutinflater.R.id.CpOWyuOpQIV)) * 1000L);
                }
            }
        } catch (Exception e) {
        } finally {
            // Runs even when reading a column throws, so the cursor is closed on every path.
            if (cursor != null) {
                cursor.close();
            }

        }

        return info;
    }

    /**
     * Removes the rows whose video URL matches the escaped argument. There is no result: a missing
     * database or any exception ends the call silently.
     */
    public final synchronized void deleteByVideoUrl(String videoUrl) {
        try {
            String whereClause = androidx.asynclayoutinflater.R.color.cAhVUpkSnc + escape(videoUrl) + R.scDHCsgVjOmvBi;
            if (this.getWritableDatabase() == null) {
                return;
            }

            this.getWritableDatabase().delete(CustomTabsIntent.Builder.PNV, whereClause, null);
        } catch (Exception e) {
        }

    }

    /**
     * A zero timestamp counts as no value and leaves the row untouched. Integer division
     * truncates, so 2500 ms is stored as 2 seconds. Only an existing row is updated; an unknown
     * URL causes no insert.
     */
    public final synchronized void updateTimestamp(String videoUrl, long timestampMillis) {
        try {
            if (timestampMillis == 0L) {
                return;
            }

            ContentValues values = new ContentValues();
            // Stored in seconds.
            values.put(androidx.asynclayoutinflater.R.id.CpOWyuOpQIV, timestampMillis / 1000L);
            // The exists query runs before the update, so an unknown URL skips the write entirely.
            if (this.exists(videoUrl)) {
                String whereClause = androidx.asynclayoutinflater.R.color.cAhVUpkSnc + escape(videoUrl) + R.scDHCsgVjOmvBi;
                this.getWritableDatabase().update(CustomTabsIntent.Builder.PNV, values, whereClause, null);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Returns the row id from the database insert, 0 for a null campaign or an already stored
     * video URL, and -1 when there is no writable database or an exception is thrown. A new row
     * always starts with status 0 and the insert time in seconds, so 2500 ms becomes 2. The
     * downloaded size is left unset until updateStatus writes it.
     */
    public final synchronized long insert(CampaignEx campaign, long videoSize) {
        if (campaign == null) {
            return 0L;
        } else {
            try {
                if (this.getWritableDatabase() != null) {
                    ContentValues values = new ContentValues();
                    values.put(androidx.browser.R.color.IGCTUipuVsnJ, campaign.getId());
                    values.put(BrowserActionsFallbackMenuView.SGSJJs, campaign.getPackageName());
                    values.put(androidx.asynclayoutinflater.R.drawable.eLaYLkKLoFreBN, campaign.getAppName());
                    values.put(androidx.browser.R.layout.ADpapQGmUUp, campaign.getAppDesc());
                    values.put(BrowserActionsIntent.ZbevGlFZfGjoaL, campaign.getSize());
                    values.put(androidx.asynclayoutinflater.R.color.uzruUEeE, campaign.getImageSize());
                    values.put(TaskExecutor.nFMZvlxx, campaign.getIconUrl());
                    values.put(androidx.asynclayoutinflater.R.color.caEHWWVlirr, campaign.getImageUrl());
                    values.put(SafeIterableMap.fSNgyvzc, campaign.getImpressionURL());
                    values.put(BrowserActionsFallbackMenuView.xofytlEUzsfGiw, campaign.getNoticeUrl());
                    values.put(androidx.asynclayoutinflater.R.color.jrxgjw, campaign.getClickURL());
                    values.put(androidx.asynclayoutinflater.R.attr.npjmdOmjmQ, campaign.getOnlyImpressionURL());
                    values.put(androidx.asynclayoutinflater.R.integer.ClXqdOxq, campaign.getTimestamp());
                    values.put(androidx.asynclayoutinflater.R.drawable.ZaURExijWhUWpda, campaign.getTemplate());
                    values.put(BrowserActionsIntent.MIZPWWjisY, campaign.getClick_mode());
                    values.put(androidx.asynclayoutinflater.R.attr.nUDqleutWg, campaign.getLandingType());
                    values.put(androidx.browser.R.attr.NrfMEK, campaign.getLinkType());
                    values.put(androidx.asynclayoutinflater.R.string.EiXuJJC, campaign.getRating());
                    values.put(BrowserActionItem.YfzgSIuX, campaign.getClickInterval());
                    values.put(CustomTabsIntent.Builder.uFKPZGtOugRLhbi, campaign.getPreClickInterval());
                    values.put(BrowserActionsIntent.Builder.mnGgaibxcNbWUs, campaign.isPreClick());
                    values.put(androidx.browser.R.id.dGfARkx, campaign.getCacheLevel());
                    values.put(androidx.asynclayoutinflater.R.layout.npDhLC, campaign.getType());
                    values.put(androidx.asynclayoutinflater.R.color.phgukK, campaign.getAdCall());
                    values.put(CustomTabsClient.yBpc, campaign.getFca());
                    values.put(androidx.asynclayoutinflater.R.jwDeNX, campaign.getAd_url_list());
                    values.put(androidx.asynclayoutinflater.R.color.XtJ, campaign.getVideoUrlEncode());
                    values.put(androidx.browser.R.attr.iOxvoCndoXD, videoSize);
                    values.put(androidx.asynclayoutinflater.R.attr.XaNvcGnmaXYMD, 0);
                    // Seconds match the unit that queryCacheInfo multiplies back by 1000 and that
                    // updateTimestamp divides down to.
                    values.put(androidx.asynclayoutinflater.R.id.CpOWyuOpQIV, System.currentTimeMillis() / 1000L);
                    values.put(BrowserActionItem.vNn, campaign.getBidToken());
                    // Skip the insert when a row for this video already exists.
                    if (this.exists(campaign.getVideoUrlEncode())) {
                        return 0L;
                    } else {
                        return this.getWritableDatabase().insert(CustomTabsIntent.Builder.PNV, null, values);
                    }
                } else {
                    return -1L;
                }
            } catch (Exception e) {
                return -1L;
            }
        }
    }

    /**
     * Returns true when the query on the escaped URL yields at least one row, and closes the
     * cursor on both branches. It has no try block, so query exceptions reach the callers, whose
     * catch blocks turn them into their own failure values. Callers already hold the monitor, and
     * Java locks are reentrant, so the synchronized modifier does not block them.
     */
    private synchronized boolean exists(String videoUrl) {
        String sql = androidx.asynclayoutinflater.R.string.pALKiBo + escape(videoUrl) + R.scDHCsgVjOmvBi;
        Cursor cursor = this.getReadableDatabase().rawQuery(sql, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            if (cursor != null) {
                cursor.close();
            }

            return false;
        }
    }

    /**
     * Writes the downloaded size and status together. Returns the number of rows updated, or -1
     * when there is no writable database, no row for the URL, or an exception.
     */
    public final synchronized long updateStatus(String videoUrl, long downloadedSize, int status) {
        try {
            if (this.getWritableDatabase() == null) {
                return -1L;
            } else {
                ContentValues values = new ContentValues();
                values.put(androidx.browser.R.id.uwfEQrjKMGGeZSd, downloadedSize);
                values.put(androidx.asynclayoutinflater.R.attr.XaNvcGnmaXYMD, status);
                if (this.exists(videoUrl)) {
                    String whereClause = androidx.asynclayoutinflater.R.color.cAhVUpkSnc + escape(videoUrl) + R.scDHCsgVjOmvBi;
                    return this.getWritableDatabase().update(CustomTabsIntent.Builder.PNV, values, whereClause, null);
                } else {
                    return -1L;
                }
            }
        } catch (Exception e) {
            return -1L;
        }
    }
}

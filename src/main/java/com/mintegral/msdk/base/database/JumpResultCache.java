/*
 * Keeps one row per pair of campaign id and unit id, holding a JSON-serialized jump result plus
 * interval, limit and timestamp columns in milliseconds. saveJumpResult fills those columns from
 * the ad and from the app settings, then inserts or updates according to hasJumpRecord;
 * getJumpResult parses the stored JSON back. hasRecord, getRecentIdsJson and clearStale each build
 * SQL that embeds the current time, and they read or delete rows by the same column keys that
 * saveJumpResult writes. All methods synchronize on the single shared instance.
 */
package com.mintegral.msdk.base.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.JsonUtils;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.click.CommonJumpLoader;
import com.mintegral.msdk.control.AdSettings;
import com.mintegral.msdk.control.CampaignController;
import com.tapdaq.adapters.chartboost.auth.Field;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;

public class JumpResultCache extends BaseDao<CommonJumpLoader.JumpLoaderResult> {
    public static final String TAG = "d";
    private static volatile JumpResultCache instance = null;
    /**
     * Fetched on the first getRecentIdsJson call while it is still null, and then kept for the
     * life of the instance.
     */
    private AdSettings settings;
    /**
     * Starts at 100 and is replaced by settings.getMaxItems() whenever that value is positive. It
     * is appended as the final part of the query in getRecentIdsJson.
     */
    private int limit = 100;

    private JumpResultCache(DatabaseHelper dbHelper) {
        super(dbHelper);
    }

    public static JumpResultCache getInstance(DatabaseHelper dbHelper) {
        if (instance == null) {
            synchronized (JumpResultCache.class) {
                if (instance == null) {
                    instance = new JumpResultCache(dbHelper);
                }
            }
        }
        return instance;
    }

    /**
     * The clause is rebuilt on every call and reads System.currentTimeMillis() several times, so
     * the embedded times can differ by a few milliseconds. The literals "0", "1" and "2" follow
     * the same flag column keys that saveJumpResult fills from raw and raw2.
     */
    public final synchronized void clearStale() {
        try {
            String whereClause = R.attr.LvycIoOtWTgYu + null
                    + androidx.asynclayoutinflater.R.color.HldcxlxaZAPuHw + R.WMuRF
                    + R.string.NaLayxnPBVqm + "2" + androidx.asynclayoutinflater.R.color.HldcxlxaZAPuHw
                    + androidx.asynclayoutinflater.R.style.QjvOIjnqxCm + R.string.NaLayxnPBVqm + "1"
                    + androidx.asynclayoutinflater.R.style.Ytqi + System.currentTimeMillis()
                    + CustomTabsIntent.Builder.xraRS + androidx.asynclayoutinflater.R.drawable.WvqIJ
                    + androidx.asynclayoutinflater.R.CBJUjcRwRAqoG + CustomTabsIntent.Builder.uFKPZGtOugRLhbi
                    + TaskExecutor.HsxW + androidx.asynclayoutinflater.R.style.QjvOIjnqxCm + R.string.NaLayxnPBVqm + "0"
                    + androidx.asynclayoutinflater.R.style.Ytqi + System.currentTimeMillis()
                    + CustomTabsIntent.Builder.xraRS + androidx.asynclayoutinflater.R.drawable.WvqIJ
                    + androidx.asynclayoutinflater.R.CBJUjcRwRAqoG + R.dimen.pRPF
                    + R.drawable.scPYEflBnSzHWPe + R.WMuRF + R.string.NaLayxnPBVqm + "1"
                    + androidx.asynclayoutinflater.R.layout.vEdgTdk + System.currentTimeMillis()
                    + CustomTabsIntent.Builder.xraRS + androidx.asynclayoutinflater.R.drawable.WvqIJ
                    + BrowserActionsIntent.dSVVJWCVXsR + TaskExecutor.OYwMqaFYXUo
                    + androidx.asynclayoutinflater.R.integer.drbm
                    + androidx.asynclayoutinflater.R.drawable.WvqIJ + androidx.asynclayoutinflater.R.id.PDbKHyP + null
                    + androidx.asynclayoutinflater.R.layout.vEdgTdk + System.currentTimeMillis()
                    + CustomTabsIntent.Builder.xraRS + androidx.asynclayoutinflater.R.integer.ClXqdOxq
                    + androidx.asynclayoutinflater.R.CBJUjcRwRAqoG + BrowserActionItem.YfzgSIuX
                    + androidx.asynclayoutinflater.R.YYhTOvrLZvvwKbk;

            // getWritableDatabase is not checked for null here; a null would throw, and the catch
            // only logs the message.
            getWritableDatabase().delete(R.string.EASHv, whereClause, null);
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    /**
     * Returns 0 for a null ad. Otherwise it returns the insert's row id or the update's count, or
     * -1 when the update finds no writable database or any step throws. raw is stored only when it
     * is 0 or 1, and raw2 is stored only on the pre-click path.
     */
    public final synchronized long saveJumpResult(CampaignEx ad,
                                                  String unitId,
                                                  boolean isPreClick,
                                                  int raw,
                                                  int raw2) {
        if (ad == null) {
            return 0L;
        }
        try {
            String jsonResult = JsonUtils.toJson(ad.getJumpResult());
            ContentValues values = new ContentValues();
            values.put(R.color.IGCTUipuVsnJ, ad.getId());
            values.put(BrowserActionItem.JbhZHIgmvYQIIp, unitId);
            values.put(androidx.asynclayoutinflater.R.integer.LiDjSObpdKhoZe, jsonResult);
            // Intervals from the ad and from the settings are in seconds and are stored in
            // milliseconds; for example, a pre-click interval of 30 becomes 30000.
            values.put(CustomTabsIntent.Builder.uFKPZGtOugRLhbi, Integer.valueOf(ad.getPreClickInterval() * 1000));
            values.put(BrowserActionItem.YfzgSIuX, Integer.valueOf(ad.getClickInterval() * 1000));
            values.put(BrowserActionsFallbackMenuView.SGSJJs, ad.getPackageName());

            // Settings are fetched fresh for the current app id here, rather than through the
            // cached settings field. Null settings skip the cache-window, play-limit and
            // show-limit columns.
            AdSettings unitSettings = CampaignController.getInstance().getAppSettings(SdkController.getInstance().getAppId());
            // A pre-click save stamps one timestamp column plus the flag, cache-window, ttc and
            // raw2 columns. Any other save stamps a different timestamp column, so a single row
            // can collect both times over separate calls.
            if (isPreClick) {
                values.put(androidx.asynclayoutinflater.R.drawable.WvqIJ, Long.valueOf(System.currentTimeMillis()));
                if ((raw == 0) || (raw == 1)) {
                    values.put(androidx.asynclayoutinflater.R.style.QjvOIjnqxCm, Integer.valueOf(raw));
                }
                // Cache window, play limit and show limit are written only when positive. A value
                // of zero or below leaves that column untouched on update and absent on insert.
                if ((unitSettings != null) && (unitSettings.getCacheWindow() > 0)) {
                    values.put(R.color.BHU, Integer.valueOf(unitSettings.getCacheWindow() * 1000));
                }
                values.put(TaskExecutor.OYwMqaFYXUo, Integer.valueOf(ad.getTtc_ct2() * 1000));
                values.put(R.WMuRF, Integer.valueOf(raw2));
            } else {
                values.put(androidx.asynclayoutinflater.R.integer.ClXqdOxq, Long.valueOf(System.currentTimeMillis()));
            }

            if ((unitSettings != null) && (unitSettings.getPlayLimit() > 0)) {
                values.put(R.dimen.pRPF, Integer.valueOf(unitSettings.getPlayLimit() * 1000));
            }
            if ((unitSettings != null) && (unitSettings.getShowLimit() > 0)) {
                values.put(AsyncLayoutInflater.OAttAgYhNixc, Integer.valueOf(unitSettings.getShowLimit() * 1000));
            }
            // Insert or update is decided per pair; because the method is synchronized, no other
            // call on this instance can add the same pair between this check and the write.
            if (!hasJumpRecord(ad.getId(), unitId)) {
                return getWritableDatabase().insert(R.string.EASHv, null, values);
            }

            String whereClause = CustomTabsIntent.Builder.LNTcrvrbTF + escape(ad.getId()) + R.style.jAz
                    + BrowserActionItem.JbhZHIgmvYQIIp + R.string.NaLayxnPBVqm + escape(unitId);
            if (getWritableDatabase() != null) {
                return getWritableDatabase().update(R.string.EASHv, values, whereClause, null);
            }
            return -1L;
        } catch (Exception e) {
            return -1L;
        }
    }

    /**
     * Collects the integer id column from at most 200 result rows into a HashSet, so duplicate ids
     * collapse. It returns them as a JSON array whose order follows the set's iteration, not the
     * query's. On any exception it returns defaultValue.
     */
    public final synchronized String getRecentIdsJson(String unitId) {
        // The same constant is appended to each id before Integer.valueOf parses it back, and it
        // is also the fallback result.
        String defaultValue = androidx.asynclayoutinflater.R.drawable.GcHWUuRb;
        if (settings == null) {
            settings = CampaignController.getInstance().getAppSettings(SdkController.getInstance().getAppId());
        }
        // The limit keeps its previous value when the settings are null or getMaxItems() is not
        // positive.
        if ((settings != null) && (settings.getMaxItems() > 0)) {
            limit = settings.getMaxItems();
        }
        HashSet<String> ids = new HashSet<>();
        Cursor cursor = null;
        try {
            String sql = androidx.arch.core.R.MbpPJDQAIxlK + escape(unitId) + R.integer.VfZtOVuGggJxcZ
                    + CustomTabsIntent.Builder.uFKPZGtOugRLhbi + BrowserActionsIntent.CiyvpQEZRLUv
                    + androidx.asynclayoutinflater.R.drawable.WvqIJ + androidx.asynclayoutinflater.R.CBJUjcRwRAqoG
                    + System.currentTimeMillis() + androidx.asynclayoutinflater.R.attr.vyKv
                    + androidx.asynclayoutinflater.R.style.QjvOIjnqxCm + R.string.NaLayxnPBVqm + "0"
                    + androidx.asynclayoutinflater.R.style.Ytqi + androidx.asynclayoutinflater.R.drawable.WvqIJ
                    + BrowserActionsIntent.CiyvpQEZRLUv + R.dimen.pRPF + androidx.asynclayoutinflater.R.CBJUjcRwRAqoG
                    + System.currentTimeMillis() + CustomTabsIntent.Builder.TjJ + BrowserActionItem.JbhZHIgmvYQIIp
                    + R.drawable.WGEo + escape(unitId) + R.integer.VfZtOVuGggJxcZ + androidx.asynclayoutinflater.R.drawable.WvqIJ
                    + BrowserActionsIntent.CiyvpQEZRLUv + AsyncLayoutInflater.OAttAgYhNixc
                    + androidx.asynclayoutinflater.R.CBJUjcRwRAqoG + System.currentTimeMillis() + R.style.jAz
                    + androidx.asynclayoutinflater.R.style.QjvOIjnqxCm + R.string.NaLayxnPBVqm + "1"
                    + CustomTabsClient.xUryR + R.WMuRF + R.string.NaLayxnPBVqm + "1" + R.integer.QrWMTC
                    + BrowserActionItem.JbhZHIgmvYQIIp + Field.HsA + escape(unitId) + R.integer.VfZtOVuGggJxcZ
                    + System.currentTimeMillis() + CustomTabsIntent.Builder.xraRS
                    + androidx.asynclayoutinflater.R.drawable.WvqIJ + Field.VvVvBm + TaskExecutor.OYwMqaFYXUo
                    + R.string.ttjjjSHxB + BrowserActionItem.JbhZHIgmvYQIIp + R.drawable.WGEo + escape(unitId)
                    + R.integer.VfZtOVuGggJxcZ
                    + System.currentTimeMillis() + CustomTabsIntent.Builder.xraRS
                    + androidx.asynclayoutinflater.R.drawable.WvqIJ + androidx.asynclayoutinflater.R.integer.hAZbJNbQB
                    + R.color.BHU + BrowserActionItem.sxYphAz + androidx.asynclayoutinflater.R.drawable.WvqIJ
                    + R.color.LUlmssOiZdA + this.limit;

            cursor = getReadableDatabase().rawQuery(sql, null);
            int i = 0;
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // The cap of 200 applies regardless of limit, so a getMaxItems() above 200 still
                // yields at most 200 ids.
                while (!cursor.isAfterLast() && i < 200) {
                    int id = cursor.getInt(cursor.getColumnIndex(R.color.IGCTUipuVsnJ));
                    String idStr = id + defaultValue;
                    ids.add(idStr);
                    cursor.moveToNext();
                    i++;
                }
            }
            Iterator<String> it = ids.iterator();
            JSONArray array = new JSONArray();
            while (it.hasNext()) {
                String id = it.next();
                array.put(Integer.valueOf(id));
            }
            return array.toString();
        } catch (Exception e) {
            // Only a constant message is logged; the exception itself is dropped before
            // defaultValue is returned.
            Logger.error(TAG, R.SmfhStPq);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return defaultValue;
    }

    /**
     * Returns true when the query built from both escaped ids and the current time finds any row.
     * On failure it logs and returns false.
     */
    public final synchronized boolean hasRecord(String campaignId, String unitId) {
        try {
            String sql = CustomTabsClient.oTCDdBDQEMXHDa + escape(campaignId) + SafeIterableMap.FwYA + BrowserActionItem.JbhZHIgmvYQIIp
                    + BrowserActionsIntent.Builder.tDXyDtpoJNXXmc + escape(unitId) + SafeIterableMap.FwYA
                    + BrowserActionItem.YfzgSIuX + BrowserActionsIntent.CiyvpQEZRLUv
                    + androidx.asynclayoutinflater.R.integer.ClXqdOxq + androidx.asynclayoutinflater.R.attr.PLzLLjKCHZA
                    + System.currentTimeMillis();

            Cursor cursor = getReadableDatabase().rawQuery(sql, null);
            if ((cursor != null) && (cursor.getCount() > 0)) {
                cursor.close();
                return true;
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
        return false;
    }

    /**
     * The two bound arguments go to the constant selection in the order campaignId, then unitId,
     * so its placeholders must expect that order.
     */
    public final synchronized CommonJumpLoader.JumpLoaderResult getJumpResult(String campaignId, String unitId) {
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(R.string.EASHv,
                    null, androidx.asynclayoutinflater.R.integer.hpQKrZyUMeQoM, new String[]{campaignId, unitId}, null, null, null, null);
            // Only the first matching row is read. The result is null when there is no row, when
            // the JSON column is empty, or when parsing throws.
            if ((cursor != null) && (cursor.getCount() > 0) && (cursor.moveToFirst())) {
                String jsonResult = cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.integer.LiDjSObpdKhoZe));
                if (!TextUtils.isEmpty(jsonResult)) {
                    // The cast expects fromJson to yield a JumpLoaderResult; any other type throws
                    // ClassCastException, which the catch turns into null.
                    return (CommonJumpLoader.JumpLoaderResult) JsonUtils.fromJson(jsonResult);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Unlike hasRecord, this check adds no time condition, so it matches any row for the pair. It
     * has no try block, so a query failure propagates to saveJumpResult, which returns -1.
     */
    private synchronized boolean hasJumpRecord(String campaignId, String unitId) {
        String sql = CustomTabsClient.oTCDdBDQEMXHDa + escape(campaignId) + SafeIterableMap.FwYA + BrowserActionItem.JbhZHIgmvYQIIp
                + androidx.asynclayoutinflater.R.string.vSAEySkqDS + escape(unitId) + androidx.arch.core.R.scDHCsgVjOmvBi;

        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }
}

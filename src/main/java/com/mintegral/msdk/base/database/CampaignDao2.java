/*
 * Stores campaign records in a table of the inherited database, reads one back by key, and deletes
 * rows by unit id. getInstance2 lazily creates one shared instance and returns it to every caller.
 * insertCampaign maps each CampaignEx getter to a column constant and inserts one row.
 * runCampaignQuery splices an escaped key into a query string and rebuilds a CampaignEx from the
 * first row, reading the same column constants. runCampaignQuerySimple deletes rows matching an
 * escaped unit id from the table insertCampaign writes. The insert and delete methods lock the
 * instance, so they never overlap each other, but the query method takes no lock.
 */
package com.mintegral.msdk.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.tapdaq.adapters.chartboost.auth.Field;

/**
 * Reuses CampaignDao's database accessors and its escape helper, adding insert, single-row lookup
 * and delete for campaign rows.
 */
public class CampaignDao2 extends CampaignDao {
    private static final String TAG = "com.mintegral.msdk.base.b.g";
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance2 sees a fully
     * constructed instance, not one still being built by another thread.
     */
    private static volatile CampaignDao2 instance2;

    /**
     * Private, so getInstance2 is the only way to obtain an instance.
     */
    private CampaignDao2(DatabaseHelper databaseHelper) {
        super(databaseHelper);
    }

    /**
     * Only the helper from the first successful call is used; once the instance exists, later
     * calls return it and ignore their argument, even if they pass a different helper.
     */
    public static CampaignDao2 getInstance2(DatabaseHelper databaseHelper) {
        if (instance2 == null) {
            synchronized (CampaignDao2.class) {
                // Checked again under the class lock because two threads can both see null at the
                // first check; without this second test both would construct an instance and one
                // would be lost.
                if (instance2 == null) {
                    instance2 = new CampaignDao2(databaseHelper);
                }
            }
        }

        return instance2;
    }

    /**
     * Returns the new row id on success, 0 for a null campaign, and -1 when no writable database
     * is available or anything throws.
     */
    public final synchronized long insertCampaign(CampaignEx campaignEx) {
        if (campaignEx == null) {
            return 0L;
        }

        try {
            // Checked before any values are built so a missing database returns -1 early; the
            // database is fetched again for the actual insert below.
            if (getWritableDatabase() == null) {
                return -1L;
            }

            // Each put pairs a column constant with a getter. runCampaignQuery reads the same
            // constants back, so changing a constant here without changing it there breaks the
            // round trip for that field.
            ContentValues contentValues = new ContentValues();
            contentValues.put(R.color.IGCTUipuVsnJ, campaignEx.getId());
            contentValues.put(BrowserActionItem.JbhZHIgmvYQIIp, campaignEx.getCampaignUnitId());
            contentValues.put(R.attr.PoMmjNL, campaignEx.getTab());
            contentValues.put(BrowserActionsFallbackMenuView.SGSJJs, campaignEx.getPackageName());
            contentValues.put(androidx.asynclayoutinflater.R.drawable.eLaYLkKLoFreBN, campaignEx.getAppName());
            contentValues.put(R.layout.ADpapQGmUUp, campaignEx.getAppDesc());
            contentValues.put(BrowserActionsIntent.ZbevGlFZfGjoaL, campaignEx.getSize());
            contentValues.put(androidx.asynclayoutinflater.R.color.uzruUEeE, campaignEx.getImageSize());
            contentValues.put(TaskExecutor.nFMZvlxx, campaignEx.getIconUrl());
            contentValues.put(androidx.asynclayoutinflater.R.color.caEHWWVlirr, campaignEx.getImageUrl());
            contentValues.put(SafeIterableMap.fSNgyvzc, campaignEx.getImpressionURL());
            contentValues.put(BrowserActionsFallbackMenuView.xofytlEUzsfGiw, campaignEx.getNoticeUrl());
            contentValues.put(androidx.asynclayoutinflater.R.color.jrxgjw, campaignEx.getClickURL());
            contentValues.put(R.drawable.QNfcknv, campaignEx.getWtick());
            contentValues.put(androidx.asynclayoutinflater.R.attr.npjmdOmjmQ, campaignEx.getOnlyImpressionURL());
            contentValues.put(androidx.asynclayoutinflater.R.integer.ClXqdOxq, campaignEx.getTimestamp());
            contentValues.put(androidx.asynclayoutinflater.R.drawable.ZaURExijWhUWpda, campaignEx.getTemplate());
            contentValues.put(BrowserActionsIntent.MIZPWWjisY, campaignEx.getClick_mode());
            contentValues.put(androidx.asynclayoutinflater.R.attr.nUDqleutWg, campaignEx.getLandingType());
            contentValues.put(R.attr.NrfMEK, campaignEx.getLinkType());
            contentValues.put(androidx.asynclayoutinflater.R.string.EiXuJJC, campaignEx.getRating());
            contentValues.put(BrowserActionItem.YfzgSIuX, campaignEx.getClickInterval());
            contentValues.put(CustomTabsIntent.Builder.uFKPZGtOugRLhbi, campaignEx.getPreClickInterval());
            // A Boolean is bound as 1 or 0 when the row is written, which is why runCampaignQuery
            // treats a stored 1 as true.
            contentValues.put(BrowserActionsIntent.Builder.mnGgaibxcNbWUs, campaignEx.isPreClick());
            contentValues.put(R.id.dGfARkx, campaignEx.getCacheLevel());
            contentValues.put(androidx.asynclayoutinflater.R.layout.npDhLC, campaignEx.getType());
            contentValues.put(androidx.asynclayoutinflater.R.color.phgukK, campaignEx.getAdCall());
            contentValues.put(CustomTabsClient.yBpc, campaignEx.getFca());
            contentValues.put(androidx.asynclayoutinflater.R.jwDeNX, campaignEx.getAd_url_list());
            contentValues.put(androidx.asynclayoutinflater.R.color.XtJ, campaignEx.getVideoUrlEncode());
            contentValues.put(BrowserActionItem.QUSPpgqtrPhsX, campaignEx.getVideoSize());
            contentValues.put(R.string.UduOOfBXLsOGslD, campaignEx.getVideoLength());
            contentValues.put(BrowserActionsFallbackMenuView.PBC, campaignEx.getVideoResolution());
            contentValues.put(R.string.VrozOxBLWntT, campaignEx.getEndcard_click_result());
            contentValues.put(androidx.asynclayoutinflater.R.id.EkAIP, campaignEx.getWatchMile());
            contentValues.put(R.drawable.xlm, campaignEx.getAdvImp());
            contentValues.put(CustomTabsCallback.MruyOF, campaignEx.getBty());
            contentValues.put(BrowserActionsIntent.wUdhzReouxOjX, campaignEx.getTImp());
            contentValues.put(R.id.gYZNbynoM, campaignEx.getGuidelines());
            contentValues.put(androidx.asynclayoutinflater.R.layout.GQsIUBoVXTBx, campaignEx.getOfferType());
            contentValues.put(R.dimen.rGUbqeDTVCeeshj, campaignEx.getHtmlUrl());
            contentValues.put(R.layout.qFHhQOI, campaignEx.getEndScreenUrl());
            contentValues.put(BrowserActionsIntent.Builder.CrNKpZabLwdI, campaignEx.getRewardAmount());
            contentValues.put(androidx.asynclayoutinflater.R.string.YIDnbqsUrkw, campaignEx.getRewardName());
            contentValues.put(androidx.asynclayoutinflater.R.integer.LDchpBSkvECrY, campaignEx.getRewardPlayStatus());
            contentValues.put(R.style.You, campaignEx.getAdvId());
            // Stored as the getter's value times 1000, so a value of 3 is written as 3000;
            // runCampaignQuery passes the stored number to the setter unchanged.
            contentValues.put(TaskExecutor.OYwMqaFYXUo, campaignEx.getTtc_ct2() * 1000);
            contentValues.put(R.WMuRF, campaignEx.getTtc_type());
            contentValues.put(BrowserActionsFallbackMenuView.ssMNImzPa, campaignEx.getRetarget_offer());
            contentValues.put(BrowserActionsIntent.Builder.lclFlZjowOw, campaignEx.getNativeVideoTrackingString());
            contentValues.put(CustomTabsCallback.SkHfJNBXlO, campaignEx.getPlayable_ads_without_video());
            contentValues.put(R.integer.GwpvGJBoeazjekf, campaignEx.getendcard_url());
            contentValues.put(androidx.asynclayoutinflater.R.string.dtunpESr, campaignEx.getVideo_end_type());
            contentValues.put(R.string.oWpIIvYzPCnEa, campaignEx.getLoopbackString());
            contentValues.put(R.string.VOLFcoX, campaignEx.getVideoMD5Value());
            contentValues.put(AsyncLayoutInflater.NVsqSeFuS, campaignEx.getNvT2());
            contentValues.put(BrowserActionsFallbackMenuView.PJxtAhEfCwmzMdE, campaignEx.getGifUrl());
            // When the mode is null the column is left out of the values entirely, so serialize is
            // never called on null and the row gets whatever the table defines for that column.
            if (campaignEx.getRewardTemplateMode() != null) {
                contentValues.put(BrowserActionItem.EKKouWJtZYNJ, campaignEx.getRewardTemplateMode().serialize());
            }

            contentValues.put(BrowserActionItem.KlbUoVezyusmwa, campaignEx.getClickTimeOutInterval());
            contentValues.put(androidx.asynclayoutinflater.R.string.PHvt, campaignEx.getcUA());
            contentValues.put(androidx.arch.core.R.lsOino, campaignEx.getImpUA());
            contentValues.put(Field.FcPlleDTl, campaignEx.getGhId());
            contentValues.put(R.id.yhiAVtvLwhLEOzl, campaignEx.getGhPath());
            contentValues.put(R.dimen.KtViV, campaignEx.getBindId());
            // Writes to the same table that runCampaignQuerySimple deletes from;
            // SQLiteDatabase.insert itself returns -1 when the row cannot be inserted.
            return getWritableDatabase().insert(SafeIterableMap.zoYlghsByUKEoV, null, contentValues);
        } catch (Exception e) {
            // Any exception while building the values or inserting is turned into -1 without
            // logging, so callers cannot tell it apart from a missing database.
            return -1L;
        }
    }

    /**
     * Returns null when no row matches or when an exception occurs before the first row is read;
     * if several rows match, only the first is used. This method takes no lock, unlike the insert
     * and delete methods.
     */
    public final CampaignEx runCampaignQuery(String value) {
        Cursor cursor = null;
        CampaignEx campaignEx = null;
        try {
            // The key goes through the inherited escape helper and is placed between two constant
            // fragments, so the whole statement is one string and no bind arguments are passed to
            // rawQuery.
            String sql = androidx.asynclayoutinflater.R.integer.UZWRrrinCGm + escape(value)
                    + androidx.arch.core.R.scDHCsgVjOmvBi;
            cursor = getReadableDatabase().rawQuery(sql, null);
            // The count test short-circuits before moveToNext, so an empty result leaves
            // campaignEx null rather than creating an empty object.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                campaignEx = new CampaignEx();
                campaignEx.setId(cursor.getString(cursor.getColumnIndex(R.color.IGCTUipuVsnJ)));
                campaignEx.setTab(cursor.getInt(cursor.getColumnIndex(R.attr.PoMmjNL)));
                campaignEx.setPackageName(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.SGSJJs)));
                campaignEx.setAppName(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.drawable.eLaYLkKLoFreBN)));
                campaignEx.setAppDesc(cursor.getString(cursor.getColumnIndex(R.layout.ADpapQGmUUp)));
                campaignEx.setSize(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.ZbevGlFZfGjoaL)));
                campaignEx.setImageSize(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.uzruUEeE)));
                campaignEx.setIconUrl(cursor.getString(cursor.getColumnIndex(TaskExecutor.nFMZvlxx)));
                campaignEx.setImageUrl(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.caEHWWVlirr)));
                campaignEx.setImpressionURL(cursor.getString(cursor.getColumnIndex(SafeIterableMap.fSNgyvzc)));
                campaignEx.setNoticeUrl(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.xofytlEUzsfGiw)));
                campaignEx.setClickURL(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.jrxgjw)));
                campaignEx.setWtick(cursor.getInt(cursor.getColumnIndex(R.drawable.QNfcknv)));
                campaignEx.setOnlyImpressionURL(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.npjmdOmjmQ)));
                // A stored 1 becomes true and any other value, including 0, becomes false.
                campaignEx.setPreClick(cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.Builder.mnGgaibxcNbWUs)) == 1);
                campaignEx.setTemplate(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.drawable.ZaURExijWhUWpda)));
                campaignEx.setLandingType(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.nUDqleutWg)));
                campaignEx.setLinkType(cursor.getInt(cursor.getColumnIndex(R.attr.NrfMEK)));
                campaignEx.setClick_mode(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.MIZPWWjisY)));
                // The rating is read as text and parsed. A null or non-numeric value throws here,
                // so every field set after this line keeps its default in the returned object.
                campaignEx.setRating(Double.parseDouble(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.EiXuJJC))));
                campaignEx.setClickInterval(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.YfzgSIuX)));
                campaignEx.setPreClickInterval(cursor.getInt(cursor.getColumnIndex(CustomTabsIntent.Builder.uFKPZGtOugRLhbi)));
                campaignEx.setTimestamp(cursor.getLong(cursor.getColumnIndex(androidx.asynclayoutinflater.R.integer.ClXqdOxq)));
                campaignEx.setCacheLevel(cursor.getInt(cursor.getColumnIndex(R.id.dGfARkx)));
                campaignEx.setAdCall(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.phgukK)));
                campaignEx.setFca(cursor.getInt(cursor.getColumnIndex(CustomTabsClient.yBpc)));
                campaignEx.setAd_url_list(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.jwDeNX)));
                campaignEx.setVideoLength(cursor.getInt(cursor.getColumnIndex(R.string.UduOOfBXLsOGslD)));
                campaignEx.setVideoSize(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.QUSPpgqtrPhsX)));
                campaignEx.setVideoResolution(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.PBC)));
                campaignEx.setEndcard_click_result(cursor.getInt(cursor.getColumnIndex(R.string.VrozOxBLWntT)));
                campaignEx.setVideoUrlEncode(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.XtJ)));
                campaignEx.setWatchMile(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.id.EkAIP)));
                campaignEx.setTImp(cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.wUdhzReouxOjX)));
                campaignEx.setBty(cursor.getInt(cursor.getColumnIndex(CustomTabsCallback.MruyOF)));
                campaignEx.setAdvImp(cursor.getString(cursor.getColumnIndex(R.drawable.xlm)));
                campaignEx.setGuidelines(cursor.getString(cursor.getColumnIndex(R.id.gYZNbynoM)));
                campaignEx.setOfferType(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.layout.GQsIUBoVXTBx)));
                campaignEx.setHtmlUrl(cursor.getString(cursor.getColumnIndex(R.dimen.rGUbqeDTVCeeshj)));
                campaignEx.setGuidelines(cursor.getString(cursor.getColumnIndex(R.id.gYZNbynoM)));
                campaignEx.setHtmlUrl(cursor.getString(cursor.getColumnIndex(R.dimen.rGUbqeDTVCeeshj)));
                campaignEx.setEndScreenUrl(cursor.getString(cursor.getColumnIndex(R.layout.qFHhQOI)));
                campaignEx.setRewardName(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.YIDnbqsUrkw)));
                campaignEx.setRewardAmount(cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.Builder.CrNKpZabLwdI)));
                campaignEx.setRewardPlayStatus(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.integer.LDchpBSkvECrY)));
                campaignEx.setAdvId(cursor.getString(cursor.getColumnIndex(R.style.You)));
                campaignEx.setTtc_ct2(cursor.getInt(cursor.getColumnIndex(TaskExecutor.OYwMqaFYXUo)));
                campaignEx.setTtc_type(cursor.getInt(cursor.getColumnIndex(R.WMuRF)));
                campaignEx.setRetarget_offer(cursor.getInt(cursor.getColumnIndex(BrowserActionsFallbackMenuView.ssMNImzPa)));
                campaignEx.setCampaignUnitId(cursor.getString(cursor.getColumnIndex(BrowserActionItem.JbhZHIgmvYQIIp)));
                // The same column is read twice: once parsed into a tracking object and once kept
                // as the raw string, so both forms stay available on the campaign.
                campaignEx.setNativeVideoTracking(CampaignEx.TrackingStr2Object(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.Builder.lclFlZjowOw))));
                campaignEx.setNativeVideoTrackingString(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.Builder.lclFlZjowOw)));
                campaignEx.setVideo_end_type(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.dtunpESr)));
                campaignEx.setendcard_url(cursor.getString(cursor.getColumnIndex(R.integer.GwpvGJBoeazjekf)));
                campaignEx.setPlayable_ads_without_video(cursor.getInt(cursor.getColumnIndex(CustomTabsCallback.SkHfJNBXlO)));
                campaignEx.setLoopbackString(cursor.getString(cursor.getColumnIndex(R.string.oWpIIvYzPCnEa)));
                // As with tracking, the loopback column is kept both as the raw string above and
                // as the map parsed from it.
                campaignEx.setLoopbackMap(CampaignEx.loopbackStrToMap(cursor.getString(cursor.getColumnIndex(R.string.oWpIIvYzPCnEa))));
                campaignEx.setRewardTemplateMode(CampaignEx.RewardTemplateMode.parse(cursor.getString(cursor.getColumnIndex(BrowserActionItem.EKKouWJtZYNJ))));
                campaignEx.setVideoMD5Value(cursor.getString(cursor.getColumnIndex(R.string.VOLFcoX)));
                campaignEx.setGifUrl(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.PJxtAhEfCwmzMdE)));
                campaignEx.setNvT2(cursor.getInt(cursor.getColumnIndex(AsyncLayoutInflater.NVsqSeFuS)));
                campaignEx.setClickTimeOutInterval(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.KlbUoVezyusmwa)));
                campaignEx.setcUA(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.PHvt)));
                campaignEx.setImpUA(cursor.getInt(cursor.getColumnIndex(androidx.arch.core.R.lsOino)));
                campaignEx.setGhId(cursor.getString(cursor.getColumnIndex(Field.FcPlleDTl)));
                campaignEx.setGhPath(cursor.getString(cursor.getColumnIndex(R.id.yhiAVtvLwhLEOzl)));
                campaignEx.setBindId(cursor.getString(cursor.getColumnIndex(R.dimen.KtViV)));
            }
        } catch (Exception e) {
            // a partially filled campaign is still returned
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released on the normal path, the empty path and
            // the exception path alike.
            if (cursor != null) {
                cursor.close();
            }
        }

        return campaignEx;
    }

    /**
     * Deletes every row whose unit id matches, taking the same instance lock as insertCampaign. It
     * returns nothing, so callers learn neither how many rows were removed nor whether the delete
     * failed.
     */
    public final synchronized void runCampaignQuerySimple(String unitId) {
        try {
            // Only the where clause is built here, not a full statement. It uses the same constant
            // suffix that runCampaignQuery appends after the escaped value.
            String whereClause = R.attr.nBM + escape(unitId) + androidx.arch.core.R.scDHCsgVjOmvBi;

            if (getWritableDatabase() == null) {
                return;
            }

            // Bind arguments are null because the unit id is already spliced into the where
            // clause; any exception is swallowed and the method simply returns.
            getWritableDatabase().delete(SafeIterableMap.zoYlghsByUKEoV, whereClause, null);
        } catch (Exception e) {
        }
    }
}

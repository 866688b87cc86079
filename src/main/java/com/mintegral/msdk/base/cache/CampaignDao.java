/*
 * Keeps ad campaign records in one SQLite table, named by the same constant in every insert,
 * update and delete here, and rebuilds them as CampaignEx objects. Writers flatten a CampaignEx
 * into ContentValues stamped with the current time, and the list and single-row readers map the
 * columns back one by one. SQL is built by joining fixed text pieces with the caller's values.
 * Cleanup methods delete rows by id, unit, cache level, type, bid flag or age, and
 * getSpareOfferStatus prunes stale rows before judging the rest. Most public methods lock the
 * single shared instance; failures mostly become null, 0, −1 or nothing.
 */
package com.mintegral.msdk.base.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.LogUtil;
import com.mintegral.msdk.cache.AppConfig;
import com.mintegral.msdk.cache.CampaignCacheManager;
import com.mintegral.msdk.mtgbid.analytics.Field;
import com.mintegral.msdk.out.Campaign;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.common.TMAdType;
import com.tapdaq.sdk.common.TMAdapter;
import com.tapdaq.sdk.common.TMServiceErrorHandler;
import com.tapdaq.sdk.debug.TDDebuggerAdapterInfoLayout;
import com.tapdaq.sdk.helpers.TDActivityUtil;
import com.tapdaq.sdk.helpers.TDDate;
import com.tapdaq.sdk.helpers.TDDeviceNetwork;
import com.tapdaq.sdk.helpers.TDGson;
import com.tapdaq.sdk.helpers.TDHandler;
import com.tapdaq.sdk.helpers.TDList;
import com.tapdaq.sdk.helpers.TDMemoryInfo;
import com.tapdaq.sdk.helpers.TDSession;
import com.tapdaq.sdk.helpers.TDSystemInfo;
import com.tapdaq.sdk.helpers.TMReachability;
import com.tapdaq.sdk.layout.LogItemLayout;
import com.tapdaq.sdk.layout.NativeAdItemLayout;
import com.tapdaq.sdk.layout.NativeAdTemplateLayout;
import com.tapdaq.sdk.layout.ServiceItemLayout;
import com.tapdaq.sdk.layout.TDImageView;
import com.tapdaq.sdk.layout.TDPopupWindow;
import com.tapdaq.sdk.listeners.TMInitListenerBase;
import com.tapdaq.sdk.listeners.TMListenerHandler;
import com.tapdaq.sdk.listeners.TapdaqAdEventHandler;
import com.tapdaq.sdk.model.TMAdSize;
import com.tapdaq.sdk.model.TMModel;
import com.tapdaq.sdk.model.analytics.TMStatsEvent;
import com.tapdaq.sdk.model.analytics.stats.TMStatsDataBase;
import com.tapdaq.sdk.model.base.TDCompliance;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The database handles come from BaseDao's getWriteDb and getReadDb. Most writes check the write
 * handle for null and give up quietly; no method checks the read handle, so a null there surfaces
 * as an exception.
 */
public class CampaignDao extends BaseDao<Campaign> {
	/**
	 * Volatile is what makes the double-checked locking in getInstance sound: a thread that sees a
	 * non-null reference also sees the fully built object.
	 */
	private static volatile CampaignDao sInstance;
	/**
	 * Log tag passed to LogUtil by deleteById, deleteStaleEntries and queryCampaignsByIds.
	 */
	private static final String TAG = "com.mintegral.msdk.base.b.f";

	/**
	 * Protected, so code outside the package or a subclass goes through getInstance and shares one
	 * instance and one lock.
	 */
	protected CampaignDao(DatabaseHelper dbHelper) {
		super(dbHelper);
	}

	/**
	 * Only the helper passed on the very first call is used; later calls get the same instance
	 * whatever helper they pass.
	 */
	public static CampaignDao getInstance(DatabaseHelper dbHelper) {
		// The unlocked first check keeps the common path free of locking once the instance exists.
		if (sInstance == null) {
			synchronized (CampaignDao.class) {
				// Rechecked under the class lock because two threads can both pass the first
				// check; without it each could build its own instance with its own monitor.
				if (sInstance == null) {
					sInstance = new CampaignDao(dbHelper);
				}
			}
		}
		return sInstance;
	}

	/**
	 * Deletes rows matching the given id, a tab value and a type. The tab is compared with the
	 * column saveCampaign fills from getCacheLevel, and type with the column filled from getType.
	 * The id follows the same leading piece that deleteOlderThanWeek follows with a unit id.
	 */
	public final synchronized void deleteByIdTabType(String id, int tab, int type) {
		try {
			// Numbers are spliced into the text as decimal digits, so tab 2 and type 1 appear as
			// the characters 2 and 1.
			String where = TDGson.kNIbqWc + id + LogItemLayout.elvXkTAqBuncj + TMAdType.QAoYVVPfBsZ + TMServiceErrorHandler.ZllLMUx + tab + LogItemLayout.elvXkTAqBuncj + TDActivityUtil.gRteOZ + TMServiceErrorHandler.ZllLMUx + type;
			SQLiteDatabase db = getWriteDb();
			// A missing write handle ends the call with nothing deleted and no error reported.
			if (db == null) {
				return;
			}
			// No bound arguments: every value is already inside the clause text.
			db.delete(TDMemoryInfo.aHPdYDPaBBuSGl, where, null);
		} catch (Exception e) {
			// Any exception is discarded, so the caller cannot tell a failed delete from one that
			// matched no rows.
			;
		}

	}

	/**
	 * Same filter as deleteByIdTabType with one more condition driven by hasbid.
	 */
	public final synchronized void deleteByIdTabTypeAndBid(String id, int tab, int type, boolean hasbid) {
		try {
			String where = TDGson.kNIbqWc + id + LogItemLayout.elvXkTAqBuncj + TMAdType.QAoYVVPfBsZ + TMServiceErrorHandler.ZllLMUx + tab + LogItemLayout.elvXkTAqBuncj + TDActivityUtil.gRteOZ + TMServiceErrorHandler.ZllLMUx + type;
			// The extra condition is always added, ending in the literal 1 when hasbid is true and
			// 0 when false. queryCampaignsByUnit, by contrast, adds nothing when its flag is
			// false.
			if (hasbid) {
				where = where + TDSession.zpDguFwHzEfuSAi + "1";
			} else {
				where = where + TDSession.zpDguFwHzEfuSAi + "0";
			}

			SQLiteDatabase db = getWriteDb();
			if (db == null) {
				return;
			}
			db.delete(TDMemoryInfo.aHPdYDPaBBuSGl, where, null);
		} catch (Exception e) {
			;
		}

	}

	/**
	 * Removes every row whose id matches, across all units, since the id sits between the leading
	 * piece and the closing piece with nothing else in the clause.
	 */
	public final synchronized void deleteById(String id) {
		try {
			String where = TMServiceErrorHandler.auAfwLrd + id + TDDebuggerAdapterInfoLayout.txrUl;
			SQLiteDatabase db = getWriteDb();
			if (db == null) {
				return;
			}
			db.delete(TDMemoryInfo.aHPdYDPaBBuSGl, where, null);
		} catch (Exception e) {
			// Unlike the silent deletes around it, a failure here is printed and sent to the log
			// under TAG. getMessage may be null for some exceptions.
			e.printStackTrace();
			LogUtil.d(TAG, e.getMessage());
		}

	}

	/**
	 * Removes only the rows for this id under the given unit; the same id cached for other units
	 * stays.
	 */
	public final synchronized void deleteByIdAndUnit(String id, String unitId) {
		try {
			String where = TMServiceErrorHandler.auAfwLrd + id + TMModel.yiLAtc + TDDeviceNetwork.qhSwOEfy + TMServiceErrorHandler.ZllLMUx + unitId;
			SQLiteDatabase db = getWriteDb();
			if (db == null) {
				return;
			}
			db.delete(TDMemoryInfo.aHPdYDPaBBuSGl, where, null);
		} catch (Exception e) {
			;
		}

	}

	/**
	 * Narrows deleteByIdAndUnit by the column saveCampaign fills from isBidCampaign, ending the
	 * clause with one of two fixed pieces chosen by hasbid.
	 */
	public final synchronized void deleteByIdUnitAndBid(String id, String unitId, boolean hasbid) {
		try {
			String where = TMServiceErrorHandler.auAfwLrd + id + TMModel.yiLAtc + TDDeviceNetwork.qhSwOEfy + TMServiceErrorHandler.ZllLMUx + unitId + LogItemLayout.elvXkTAqBuncj + TDCompliance.qnClESnWXAzVm + TMServiceErrorHandler.ZllLMUx;
			if (hasbid) {
				where = where + TMAdError.UkMNvls;
			} else {
				where = where + TMAdapter.lnaOP;
			}

			SQLiteDatabase db = getWriteDb();
			if (db == null) {
				return;
			}
			db.delete(TDMemoryInfo.aHPdYDPaBBuSGl, where, null);
		} catch (Exception e) {
			;
		}

	}

	/**
	 * Deletes by id plus the column saveCampaign fills from getKeyIaRst, so the parameter must
	 * hold a value of that kind, not an ad type.
	 */
	public final synchronized void deleteByIdAndType(String id, int keyIaRst) {
		try {
			String where = TDGson.kNIbqWc + id + LogItemLayout.elvXkTAqBuncj + TMStatsEvent.vrTtCftVnPWkl + TMServiceErrorHandler.ZllLMUx + keyIaRst;
			SQLiteDatabase db = getWriteDb();
			if (db == null) {
				return;
			}
			db.delete(TDMemoryInfo.aHPdYDPaBBuSGl, where, null);
		} catch (Exception e) {
			;
		}

	}

	/**
	 * Combines id, unit, level against the cache-level column and sysType against the type column.
	 * When hasbid is true it ends with the same piece queryCampaignsByUnit appends for hasBid;
	 * when false, a different piece.
	 */
	public final synchronized void deleteByIdUnitLevelType(String id, String unitId, int level, int sysType, boolean hasbid) {
		try {
			String where = TMServiceErrorHandler.auAfwLrd + id + TMModel.yiLAtc + TDDeviceNetwork.qhSwOEfy + TMServiceErrorHandler.ZllLMUx + unitId + LogItemLayout.elvXkTAqBuncj + TMAdType.QAoYVVPfBsZ + TMServiceErrorHandler.ZllLMUx + level + LogItemLayout.elvXkTAqBuncj + TDActivityUtil.gRteOZ + TMServiceErrorHandler.ZllLMUx + sysType;
			if (hasbid) {
				where = where + TMStatsDataBase.mdnzAkRXSLakzRn;
			} else {
				where = where + TapdaqAdEventHandler.olA;
			}

			SQLiteDatabase db = getWriteDb();
			if (db == null) {
				return;
			}
			db.delete(TDMemoryInfo.aHPdYDPaBBuSGl, where, null);
		} catch (Exception e) {
			;
		}

	}

	/**
	 * The adType value follows the same leading piece that queryIntValue follows with sysType,
	 * then the unit column condition is added.
	 */
	public final synchronized void deleteByTabAndUnit(int adType, String unitId) {
		try {
			String where = TDHandler.ipKCKUHrSeFkX + adType + LogItemLayout.elvXkTAqBuncj + TDDeviceNetwork.qhSwOEfy + TMServiceErrorHandler.ZllLMUx + unitId;
			SQLiteDatabase db = getWriteDb();
			if (db == null) {
				return;
			}
			db.delete(TDMemoryInfo.aHPdYDPaBBuSGl, where, null);
		} catch (Exception e) {
			;
		}

	}

	/**
	 * The clause is just the leading piece and the id with nothing after it. Other methods
	 * continue that same piece with further conditions, so this one matches more widely than any
	 * of them.
	 */
	public final synchronized void deleteByIdPrefix(String id) {
		try {
			String where = TDGson.kNIbqWc + id;
			SQLiteDatabase db = getWriteDb();
			if (db == null) {
				return;
			}
			db.delete(TDMemoryInfo.aHPdYDPaBBuSGl, where, null);
		} catch (Exception e) {
			;
		}

	}

	/**
	 * Matches the id plus the column saveCampaign fills from getIa_ext1 against ext.
	 */
	public final synchronized void deleteByIdAndExt(String id, String ext) {
		try {
			String where = TDGson.kNIbqWc + id + LogItemLayout.elvXkTAqBuncj + Field.HimVrqBcT + TMServiceErrorHandler.ZllLMUx + ext;
			SQLiteDatabase db = getWriteDb();
			if (db == null) {
				return;
			}
			db.delete(TDMemoryInfo.aHPdYDPaBBuSGl, where, null);
		} catch (Exception e) {
			;
		}

	}

	/**
	 * Deletes rows for the given unit by comparing the save-time column against a point one week
	 * back. saveCampaign and insertCampaign write that column as the decimal text of
	 * System.currentTimeMillis at write time.
	 */
	public final synchronized void deleteOlderThanWeek(String unitId) {
		try {
			// 604800000 ms is 7 × 24 × 60 × 60 × 1000. For example, at now = 1,700,000,000,000 the
			// cutoff becomes 1,699,395,200,000.
			long deleteOff = System.currentTimeMillis() - 604800000L;
			String where = TDGson.kNIbqWc + unitId + LogItemLayout.elvXkTAqBuncj + TDDeviceNetwork.bCVkCSJzvjqUf + NativeAdTemplateLayout.jgHgbayodxZpam + deleteOff;
			SQLiteDatabase db = getWriteDb();
			if (db == null) {
				return;
			}
			db.delete(TDMemoryInfo.aHPdYDPaBBuSGl, where, null);
		} catch (Exception e) {
			;
		}

	}

	/**
	 * Applies the given values to the rows matched by a fixed clause whose single placeholder is
	 * bound to campaignId. No save time is stamped here and the affected-row count is dropped.
	 */
	public final synchronized void updateValues(String campaignId, ContentValues contentValues) {
		try {
			SQLiteDatabase db = this.getWriteDb();
			// The handle is not null-checked; a null handle ends in a NullPointerException, which
			// the catch below prints and drops like any other failure.
			db.update(TDMemoryInfo.aHPdYDPaBBuSGl, contentValues, TDMemoryInfo.hToxgky, new String[]{campaignId});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds a JSON summary for one unit. One entry is an array of ids of rows whose deleted
	 * column is 0. The other maps up to seven one-day windows, each an object from campaign id to
	 * its click column. Returns the text of the report even when part of it failed.
	 */
	public final synchronized String buildCacheReport(String unitId) {
		JSONObject report = new JSONObject();

		try {
			String selectPrefix = TDActivityUtil.BPW;
			// The unit id goes between a fixed select prefix and the closing piece.
			String sql = selectPrefix + unitId + TDDebuggerAdapterInfoLayout.txrUl;
			JSONArray unread = new JSONArray();
			JSONObject campaigns = new JSONObject();
			JSONObject day1 = new JSONObject();
			JSONObject day2 = new JSONObject();
			JSONObject day3 = new JSONObject();
			JSONObject day4 = new JSONObject();
			JSONObject day5 = new JSONObject();
			JSONObject day7 = new JSONObject();
			JSONObject week = new JSONObject();
			// Each cutoff is one more day (86,400,000 ms) back. day7Ago equals the one-week cutoff
			// used by deleteOlderThanWeek.
			Long now = System.currentTimeMillis();
			long day1Ago = now - 86400000L;
			long day2Ago = now - 172800000L;
			long day3Ago = now - 259200000L;
			long day4Ago = now - 345600000L;
			long day5Ago = now - 432000000L;
			long day6Ago = now - 518400000L;
			long day7Ago = now - 604800000L;
			// Each counter caps its window at 10 rows. Rows past the cap are skipped, not moved to
			// another window, so the order the query returns rows decides which ten appear.
			int day1Sum = 0;
			int day2Sum = 0;
			int day3Sum = 0;
			int day4Sum = 0;
			int day5Sum = 0;
			int day6Sum = 0;
			int day7Sum = 0;
			Cursor cursor = null;

			try {
				cursor = getReadDb().rawQuery(sql, null);
				if (cursor != null && cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						int isDeleted = cursor.getInt(cursor.getColumnIndex(NativeAdTemplateLayout.aLWgebLjUCEIve));
						// Unread ids are gathered before and apart from the windows, so the array
						// can hold more than seventy ids and include rows older than seven days.
						if (isDeleted == 0) {
							unread.put(cursor.getString(cursor.getColumnIndex(TDHandler.KlNCqEKovlFCue)));
						}

						// The save time was written as text and is read back here as a long.
						long savedAt = cursor.getLong(cursor.getColumnIndex(TDDeviceNetwork.bCVkCSJzvjqUf));
						int pd;
						// Windows use strict comparisons on both sides. For example, with now = N,
						// a row saved at N − 100,000,000 fails the first test, since it is not
						// after N − 86,400,000. It passes the second, being before that and after
						// N − 172,800,000, so it lands in day2 if day2 has fewer than ten. A row
						// saved exactly on a cutoff matches no window.
						if (savedAt > day1Ago && day1Sum < 10) {
							++day1Sum;
							pd = cursor.getInt(cursor.getColumnIndex(TDActivityUtil.lhcoN));
							// Keys are campaign ids, so a repeated id in one window overwrites its
							// earlier entry but still counts toward the cap of ten.
							day1.put(cursor.getString(cursor.getColumnIndex(TDHandler.KlNCqEKovlFCue)), pd);
						} else if (savedAt < day1Ago && savedAt > day2Ago && day2Sum < 10) {
							++day2Sum;
							pd = cursor.getInt(cursor.getColumnIndex(TDActivityUtil.lhcoN));
							day2.put(cursor.getString(cursor.getColumnIndex(TDHandler.KlNCqEKovlFCue)), pd);
						} else if (savedAt < day2Ago && savedAt > day3Ago && day3Sum < 10) {
							++day3Sum;
							pd = cursor.getInt(cursor.getColumnIndex(TDActivityUtil.lhcoN));
							day3.put(cursor.getString(cursor.getColumnIndex(TDHandler.KlNCqEKovlFCue)), pd);
						} else if (savedAt < day3Ago && savedAt > day4Ago && day4Sum < 10) {
							++day4Sum;
							pd = cursor.getInt(cursor.getColumnIndex(TDActivityUtil.lhcoN));
							day4.put(cursor.getString(cursor.getColumnIndex(TDHandler.KlNCqEKovlFCue)), pd);
						} else if (savedAt < day4Ago && savedAt > day5Ago && day5Sum < 10) {
							++day5Sum;
							pd = cursor.getInt(cursor.getColumnIndex(TDActivityUtil.lhcoN));
							day5.put(cursor.getString(cursor.getColumnIndex(TDHandler.KlNCqEKovlFCue)), pd);
						} else if (savedAt < day5Ago && savedAt > day6Ago && day7Sum < 10) {
							++day7Sum;
							pd = cursor.getInt(cursor.getColumnIndex(TDActivityUtil.lhcoN));
							day7.put(cursor.getString(cursor.getColumnIndex(TDHandler.KlNCqEKovlFCue)), pd);
						} else if (savedAt < day6Ago && savedAt > day7Ago && day6Sum < 10) {
							++day6Sum;
							pd = cursor.getInt(cursor.getColumnIndex(TDActivityUtil.lhcoN));
							week.put(cursor.getString(cursor.getColumnIndex(TDHandler.KlNCqEKovlFCue)), pd);
						}
					}

					// The windows are attached only when the query returned rows; an empty result
					// leaves the campaigns object empty.
					campaigns.put(TMAdError.UkMNvls, day1);
					campaigns.put(TMAdapter.gtDIrVf, day2);
					campaigns.put(NativeAdTemplateLayout.DZKRiaKoyLiysc, day3);
					campaigns.put(TDList.TicJHH, day4);
					campaigns.put(TDHandler.SLCwSTlna, day5);
					campaigns.put(TMReachability.ZJvZCFlDEKEh, day7);
					campaigns.put(TDSystemInfo.igLy, week);
				}
			} catch (Throwable ignored) {
				// a failed query still yields a report with what was collected
			} finally {
				// Closed in finally so the cursor is released whether the loop finished or threw.
				if (cursor != null) {
					cursor.close();
				}

			}

			// Both entries are written even after a query failure, holding whatever was gathered
			// before it.
			report.put(TapdaqAdEventHandler.fdnnlLgBjmwamW, unread);
			report.put(TMStatsEvent.BjVcTj, campaigns);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return report.toString();
	}

	/**
	 * Returns the first column of the first row matching sysType and unit, or 0 when nothing
	 * matches or the query fails. A stored 0 cannot be told apart from those cases.
	 */
	public final synchronized int queryIntValue(int sysType, String unitId) {
		Cursor cursor = null;
		int iWeight = 0;

		try {
			String where = TDHandler.ipKCKUHrSeFkX + sysType + LogItemLayout.elvXkTAqBuncj + TDDeviceNetwork.qhSwOEfy + TMServiceErrorHandler.ZllLMUx + unitId;
			// A one-column projection, which is why the value is read at index 0.
			String[] columns = new String[]{ServiceItemLayout.ePUfrwR};
			cursor = getReadDb().query(TDMemoryInfo.aHPdYDPaBBuSGl, columns, where, null, null, null, null);
			// moveToFirst is false for an empty result, leaving 0. With several matches, only the
			// first row the database returns is used.
			if (cursor != null && cursor.moveToFirst()) {
				iWeight = cursor.getInt(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}

		return iWeight;
	}

	/**
	 * Has no unit condition, so it clears matching rows for every unit at once. The cutoff is now
	 * minus 3,600,000 ms (60 × 60 × 1000), and a second condition tests the column saveCampaign
	 * fills from getTimestamp against the literal 0.
	 */
	public final synchronized void deleteOlderThanHour() {
		try {
			long deleteOff = System.currentTimeMillis() - 3600000L;
			String where = TMAdError.OlBToUmBfQUZW + deleteOff + LogItemLayout.elvXkTAqBuncj + TDDate.KtFcodQCM + TDHandler.CcFuZaNZ + "0";
			SQLiteDatabase db = getWriteDb();
			if (db == null) {
				return;
			}
			db.delete(TDMemoryInfo.aHPdYDPaBBuSGl, where, null);
		} catch (Exception e) {
			;
		}

	}

	/**
	 * Deletes rows for one unit using two time points: now itself, next to the column saveCampaign
	 * fills from getPlctb, and now − ttl, against the timestamp column. The unit goes in as a
	 * bound argument. For example, ttl 3,600,000 at now N gives N − 3,600,000, while ttl 0 makes
	 * both points N.
	 */
	public final synchronized void deleteStaleEntries(long ttl, String unitId) {
		try {
			long now = System.currentTimeMillis();
			String where = TDImageView.nVmQugDSBIcwCU + now + TMAdType.umpgtgTKMjKg + NativeAdItemLayout.cnlJFcHFITs + TDActivityUtil.dQgxJwOVW + "0" + TapdaqAdEventHandler.fKKSWdytswRmns + TDDate.KtFcodQCM + NativeAdTemplateLayout.jgHgbayodxZpam + (now - ttl) + TMListenerHandler.uDiMAEZVSREQduS + TDDeviceNetwork.qhSwOEfy + Field.besPUSsorxFwZui;
			// The clause must hold exactly one placeholder for this single argument, or SQLite
			// rejects the statement and the failure is only logged.
			String[] args = new String[]{unitId};
			SQLiteDatabase db = getWriteDb();
			if (db != null) {
				db.delete(TDMemoryInfo.aHPdYDPaBBuSGl, where, args);
			}
		} catch (Exception e) {
			// The message is logged but the caller still gets no result.
			LogUtil.d(TAG, e.getMessage());
		}

	}

	/**
	 * Removes one unit's rows past a caller-chosen age, starting with the same piece
	 * deleteOlderThanHour uses. For example, timeUntilExpired 1,800,000 at now N compares against
	 * N − 1,800,000. The unit is bound as the single argument.
	 */
	public final synchronized void deleteExpiredEntries(long timeUntilExpired, String unitId) {
		try {
			long lastTime = System.currentTimeMillis() - timeUntilExpired;
			String where = TMAdError.OlBToUmBfQUZW + lastTime + TapdaqAdEventHandler.fKKSWdytswRmns + TDDeviceNetwork.qhSwOEfy + Field.besPUSsorxFwZui;
			String[] args = new String[]{unitId};
			SQLiteDatabase db = getWriteDb();
			if (db != null) {
				db.delete(TDMemoryInfo.aHPdYDPaBBuSGl, where, args);
			}
		} catch (Exception e) {
			;
		}

	}

	/**
	 * Writes a campaign, inserting when hasCampaign finds no match and updating otherwise. Returns
	 * 0 for a null campaign and −1 when the write handle is missing or anything throws. Otherwise
	 * it returns the new row id from insert, which is −1 if the insert is refused, or the number
	 * of rows the update changed. So 0 can mean a null campaign or an update that matched nothing.
	 */
	public final synchronized long saveCampaign(CampaignEx campaignEx, String unitID, int cacheLevel) {
		if (campaignEx == null) {
			return 0L;
		} else {
			try {
				SQLiteDatabase db = getWriteDb();
				if (db == null) {
					return -1L;
				} else {
					// The keys are the same constants the readers pass to getColumnIndex, so
					// adding or renaming a column means changing this list, insertCampaign's list
					// and every reader together.
					ContentValues values = new ContentValues();
					values.put(TDHandler.KlNCqEKovlFCue, campaignEx.getId());
					values.put(TDDeviceNetwork.qhSwOEfy, unitID);
					values.put(TMAdType.KHAq, campaignEx.getTab());
					values.put(TDMemoryInfo.hEHlItX, campaignEx.getPackageName());
					values.put(TMModel.anftpOwVNWXWyB, campaignEx.getAppName());
					values.put(NativeAdTemplateLayout.OtMTQ, campaignEx.getAppDesc());
					values.put(TDDebuggerAdapterInfoLayout.ccSSnUD, campaignEx.getSize());
					values.put(TMAdType.ZTv, campaignEx.getImageSize());
					values.put(TMAdSize.LExUrWF, campaignEx.getIconUrl());
					values.put(TMAdSize.BkuTSWxecCRsLgT, campaignEx.getImageUrl());
					values.put(TMAdSize.RDEPUwZGV, campaignEx.getImpressionURL());
					values.put(TDDate.dfxdIAbmxSG, campaignEx.getNoticeUrl());
					values.put(TDDate.rpFTBtNJKbPKwv, campaignEx.getClickURL());
					values.put(TMStatsDataBase.DsMhFGL, campaignEx.getWtick());
					values.put(TMStatsDataBase.DsMhFGL, campaignEx.getWtick());
					values.put(ServiceItemLayout.FmLQEIbFcTNikf, campaignEx.getDeepLinkURL());
					values.put(TDGson.gvkHgN, campaignEx.getOnlyImpressionURL());
					values.put(TDDate.KtFcodQCM, campaignEx.getTimestamp());
					values.put(TDDebuggerAdapterInfoLayout.kZXUMLN, campaignEx.getTemplate());
					values.put(TMModel.xBdbcjmQjroa, campaignEx.getClick_mode());
					values.put(TMModel.BNXaQqoeBcxQCuK, campaignEx.getLandingType());
					values.put(LogItemLayout.wwkiTwoN, campaignEx.getLinkType());
					values.put(TDImageView.xLsRExrsPLJxC, campaignEx.getRating());
					values.put(NativeAdItemLayout.cgcfoFozVDaFVbt, campaignEx.getClickInterval());
					values.put(TDDebuggerAdapterInfoLayout.uINNVL, campaignEx.getPreClickInterval());
					// Boolean values go into SQLite as 1 or 0, which is why the readers compare
					// these columns with == 1.
					values.put(TMAdType.ZfYXTaMJeSHirH, campaignEx.isPreClick());
					// The stored cache level comes from the campaign itself; the cacheLevel
					// parameter is used only in the existence check below.
					values.put(TMAdType.QAoYVVPfBsZ, campaignEx.getCacheLevel());
					values.put(TDActivityUtil.gRteOZ, campaignEx.getType());
					values.put(TDActivityUtil.tiFSOhe, campaignEx.getAdCall());
					values.put(TMAdapter.jFaHU, campaignEx.getFca());
					values.put(TDList.qGhnl, campaignEx.getFcb());
					values.put(TDSystemInfo.nHXBYvsQOvLSj, campaignEx.getAd_url_list());
					values.put(TDCompliance.BzqZlbl, campaignEx.getVideoUrlEncode());
					values.put(LogItemLayout.cCA, campaignEx.getVideoSize());
					values.put(TMAdType.VTprShmj, campaignEx.getVideoLength());
					values.put(TDPopupWindow.dbaUgIlRWCbZ, campaignEx.getVideoResolution());
					values.put(TDHandler.xEhM, campaignEx.getEndcard_click_result());
					values.put(TMAdapter.tHpgRnDnwXkWI, campaignEx.getWatchMile());
					values.put(TDSession.IrjwlRV, campaignEx.getAdvImp());
					values.put(TDDeviceNetwork.qXP, campaignEx.getBty());
					values.put(ServiceItemLayout.HvYCtTxhx, campaignEx.getTImp());
					values.put(TMAdError.IvRhBOqhcU, campaignEx.getGuidelines());
					values.put(TMAdType.JUaixpntkm, campaignEx.getOfferType());
					values.put(LogItemLayout.iQRJZfkykvfd, campaignEx.getHtmlUrl());
					values.put(TDList.mhAIaRneg, campaignEx.getEndScreenUrl());
					values.put(TDDeviceNetwork.nAtrRijy, campaignEx.getRewardAmount());
					values.put(TDSystemInfo.XtXASplTlcaYp, campaignEx.getRewardName());
					values.put(TMListenerHandler.GKCaXeqoKK, campaignEx.getRewardPlayStatus());
					values.put(TMReachability.iunLOUrntTQHC, campaignEx.getAdvId());
					// Stored as 1000 times the getter's value, while the readers pass the stored
					// number straight to setTtc_ct2. For example, 5 is saved as 5000 and comes
					// back as 5000.
					values.put(TDSession.WrnnTUa, campaignEx.getTtc_ct2() * 1000);
					values.put(TMModel.TUQbgEpNlCnTGl, campaignEx.getTtc_type());
					values.put(TMListenerHandler.dJOQtMw, campaignEx.getRetarget_offer());
					values.put(ServiceItemLayout.qBsIncCTUDQQE, campaignEx.getNativeVideoTrackingString());
					values.put(NativeAdTemplateLayout.IAqtihSWTJHs, campaignEx.getPlayable_ads_without_video());
					values.put(TMAdError.ZpbFOlaRhRXg, campaignEx.getendcard_url());
					values.put(TDImageView.XCikwZyZtHjKT, campaignEx.getVideo_end_type());
					values.put(TMAdError.kAdHfQLRASg, campaignEx.getLoopbackString());
					values.put(TDGson.bzEi, campaignEx.getVideoMD5Value());
					values.put(TDPopupWindow.qYPmURFHnELWRau, campaignEx.getNvT2());
					values.put(TMAdapter.kfZGRfMRlwuK, campaignEx.getGifUrl());
					// Written only when present. On the update path an absent value leaves the old
					// column content in place; on insert the column keeps the table's default.
					if (campaignEx.getRewardTemplateMode() != null) {
						values.put(TMReachability.xijCOl, campaignEx.getRewardTemplateMode().serialize());
					}

					values.put(NativeAdItemLayout.mUEbaMsEnjwmCf, campaignEx.getClickTimeOutInterval());
					values.put(TDCompliance.FuiyITBMoetBxsh, campaignEx.getcUA());
					values.put(TMStatsEvent.uotjUiWTiSukc, campaignEx.getImpUA());
					values.put(TMListenerHandler.XFfbBACsjNCKiIF, campaignEx.getJmPd());
					values.put(NativeAdTemplateLayout.aLWgebLjUCEIve, campaignEx.getIsDeleted());
					values.put(TDActivityUtil.lhcoN, campaignEx.getIsClick());
					values.put(LogItemLayout.kGoWMhyXpG, campaignEx.getIsAddSuccesful());
					// Every write, updates included, refreshes the save time to the current
					// millisecond count as text. This is the value deleteOlderThanWeek and
					// buildCacheReport measure age against.
					values.put(TDDeviceNetwork.bCVkCSJzvjqUf, String.valueOf(System.currentTimeMillis()));
					values.put(TapdaqAdEventHandler.CNkbmTc, campaignEx.getKeyIaIcon());
					values.put(TMAdType.SIw, campaignEx.getKeyIaUrl());
					values.put(TMStatsEvent.vrTtCftVnPWkl, campaignEx.getKeyIaRst());
					values.put(TDMemoryInfo.CxTpeVewTxaeW, campaignEx.getKeyIaOri());
					values.put(TMListenerHandler.GLxd, campaignEx.getAdType());
					values.put(Field.HimVrqBcT, campaignEx.getIa_ext1());
					values.put(TDHandler.NAds, campaignEx.getIa_ext2());
					values.put(TDHandler.RnbXFyWiKTjljV, campaignEx.getIsDownLoadZip());
					values.put(TDCompliance.GFTuOMmgnfMwzT, campaignEx.getInteractiveCache());
					values.put(LogItemLayout.Qvj, campaignEx.getGhId());
					values.put(TDDate.pUFBFQpci, campaignEx.getGhPath());
					values.put(TMListenerHandler.gtP, campaignEx.getBindId());
					values.put(TapdaqAdEventHandler.grm, campaignEx.getOc_time());
					values.put(TMStatsDataBase.MVGf, campaignEx.getOc_type());
					values.put(TMAdType.WXha, campaignEx.getT_list());
					// The serialized form and both sizes are written only when an AdChoice object
					// exists, under the same keep-old-content rule as the reward template.
					CampaignEx.AdChoice adChoiceModel = campaignEx.getAdchoice();
					if (adChoiceModel != null) {
						values.put(TMServiceErrorHandler.jBJYRaPfL, adChoiceModel.serialize());
						values.put(TMServiceErrorHandler.ClD, adChoiceModel.getHeight());
						values.put(TMAdSize.KWKEtbDmoYE, adChoiceModel.getWidth());
					}

					values.put(TDHandler.hXc, campaignEx.getPlct());
					values.put(NativeAdItemLayout.cnlJFcHFITs, campaignEx.getPlctb());
					values.put(TMAdType.lwjF, campaignEx.getBannerUrl());
					values.put(TapdaqAdEventHandler.meWLAS, campaignEx.getBannerHtml());
					values.put(TDList.PlucImCHZP, campaignEx.getCreativeId());
					values.put(TDCompliance.qnClESnWXAzVm, campaignEx.isBidCampaign());
					values.put(TDList.jRu, campaignEx.getBidToken());
					values.put(TMInitListenerBase.myAFpLxOVnANC, campaignEx.getMraid());
					values.put(TMAdType.JFabyZ, campaignEx.isMraid());
					values.put(TMAdapter.igEpHchQRZ, campaignEx.getOmid());
					// hasCampaign runs under the same instance lock, which Java lets this thread
					// take again, so no other synchronized method of this DAO can write between
					// the check and the insert or update.
					if (!this.hasCampaign(campaignEx.getId(), campaignEx.getTab(), unitID, cacheLevel, campaignEx.getType(), campaignEx.isBidCampaign())) {
						return db.insert(TDMemoryInfo.aHPdYDPaBBuSGl, (String) null, values);
					} else {
						String whereClause = "";
						// For bid campaigns the update matches rows by unit and bid flag alone,
						// not by campaign id, so every bid row of the unit is overwritten with
						// this campaign's values.
						if (campaignEx.isBidCampaign()) {
							whereClause = TDGson.kNIbqWc + unitID + LogItemLayout.elvXkTAqBuncj + TDCompliance.qnClESnWXAzVm + TDDebuggerAdapterInfoLayout.SZsEeMKVkBjVFO;
						} else {
							// For other campaigns the update matches id, unit and bid flag but not
							// tab, cache level or type. It can therefore change rows that the
							// narrower existence check did not count.
							whereClause = TMStatsDataBase.YtIXQF + campaignEx.getId() + LogItemLayout.elvXkTAqBuncj + TDDeviceNetwork.qhSwOEfy + TMServiceErrorHandler.ZllLMUx + unitID + LogItemLayout.elvXkTAqBuncj + TDCompliance.qnClESnWXAzVm + TMAdType.MVWpPl;
						}

						// update returns an int row count, widened here to the long return type.
						return db.update(TDMemoryInfo.aHPdYDPaBBuSGl, values, whereClause, (String[]) null);
					}
				}
			} catch (Exception e) {
				// Exceptions from building values, from hasCampaign's query or from the write
				// itself all collapse to −1.
				return -1L;
			}
		}
	}

	/**
	 * Adds a row with the same column mapping as saveCampaign but without any existence check, so
	 * each call appends. The results 0, −1 and row id mean the same as in saveCampaign's insert
	 * path.
	 */
	public final synchronized long insertCampaign(CampaignEx campaignEx, String unitID, int cacheLevel) {
		if (campaignEx == null) {
			return 0L;
		} else {
			try {
				SQLiteDatabase db = getWriteDb();
				if (db == null) {
					return -1L;
				} else {
					// The column set mirrors saveCampaign's and the readers', so the three must
					// change together.
					ContentValues values = new ContentValues();
					values.put(TDHandler.KlNCqEKovlFCue, campaignEx.getId());
					values.put(TDDeviceNetwork.qhSwOEfy, unitID);
					values.put(TMAdType.KHAq, campaignEx.getTab());
					values.put(TDMemoryInfo.hEHlItX, campaignEx.getPackageName());
					values.put(TMModel.anftpOwVNWXWyB, campaignEx.getAppName());
					values.put(NativeAdTemplateLayout.OtMTQ, campaignEx.getAppDesc());
					values.put(TDDebuggerAdapterInfoLayout.ccSSnUD, campaignEx.getSize());
					values.put(TMAdType.ZTv, campaignEx.getImageSize());
					values.put(TMAdSize.LExUrWF, campaignEx.getIconUrl());
					values.put(TMAdSize.BkuTSWxecCRsLgT, campaignEx.getImageUrl());
					values.put(TMAdSize.RDEPUwZGV, campaignEx.getImpressionURL());
					values.put(TDDate.dfxdIAbmxSG, campaignEx.getNoticeUrl());
					values.put(TDDate.rpFTBtNJKbPKwv, campaignEx.getClickURL());
					values.put(TMStatsDataBase.DsMhFGL, campaignEx.getWtick());
					values.put(ServiceItemLayout.FmLQEIbFcTNikf, campaignEx.getDeepLinkURL());
					values.put(TDGson.gvkHgN, campaignEx.getOnlyImpressionURL());
					values.put(TDDate.KtFcodQCM, campaignEx.getTimestamp());
					values.put(TDDebuggerAdapterInfoLayout.kZXUMLN, campaignEx.getTemplate());
					values.put(TMModel.xBdbcjmQjroa, campaignEx.getClick_mode());
					values.put(TMModel.BNXaQqoeBcxQCuK, campaignEx.getLandingType());
					values.put(LogItemLayout.wwkiTwoN, campaignEx.getLinkType());
					values.put(TDImageView.xLsRExrsPLJxC, campaignEx.getRating());
					values.put(NativeAdItemLayout.cgcfoFozVDaFVbt, campaignEx.getClickInterval());
					values.put(TDDebuggerAdapterInfoLayout.uINNVL, campaignEx.getPreClickInterval());
					values.put(TMAdType.ZfYXTaMJeSHirH, campaignEx.isPreClick());
					values.put(TMAdType.QAoYVVPfBsZ, campaignEx.getCacheLevel());
					values.put(TDActivityUtil.gRteOZ, campaignEx.getType());
					values.put(TDActivityUtil.tiFSOhe, campaignEx.getAdCall());
					values.put(TMAdapter.jFaHU, campaignEx.getFca());
					values.put(TDList.qGhnl, campaignEx.getFcb());
					values.put(TDSystemInfo.nHXBYvsQOvLSj, campaignEx.getAd_url_list());
					values.put(TDCompliance.BzqZlbl, campaignEx.getVideoUrlEncode());
					values.put(LogItemLayout.cCA, campaignEx.getVideoSize());
					values.put(TMAdType.VTprShmj, campaignEx.getVideoLength());
					values.put(TDPopupWindow.dbaUgIlRWCbZ, campaignEx.getVideoResolution());
					values.put(TDHandler.xEhM, campaignEx.getEndcard_click_result());
					values.put(TMAdapter.tHpgRnDnwXkWI, campaignEx.getWatchMile());
					values.put(TDSession.IrjwlRV, campaignEx.getAdvImp());
					values.put(TDDeviceNetwork.qXP, campaignEx.getBty());
					values.put(ServiceItemLayout.HvYCtTxhx, campaignEx.getTImp());
					values.put(TMAdError.IvRhBOqhcU, campaignEx.getGuidelines());
					values.put(TMAdType.JUaixpntkm, campaignEx.getOfferType());
					values.put(LogItemLayout.iQRJZfkykvfd, campaignEx.getHtmlUrl());
					values.put(TDList.mhAIaRneg, campaignEx.getEndScreenUrl());
					values.put(TDDeviceNetwork.nAtrRijy, campaignEx.getRewardAmount());
					values.put(TDSystemInfo.XtXASplTlcaYp, campaignEx.getRewardName());
					values.put(TMListenerHandler.GKCaXeqoKK, campaignEx.getRewardPlayStatus());
					values.put(TMReachability.iunLOUrntTQHC, campaignEx.getAdvId());
					values.put(TDSession.WrnnTUa, campaignEx.getTtc_ct2() * 1000);
					values.put(TMModel.TUQbgEpNlCnTGl, campaignEx.getTtc_type());
					values.put(TMListenerHandler.dJOQtMw, campaignEx.getRetarget_offer());
					values.put(ServiceItemLayout.qBsIncCTUDQQE, campaignEx.getNativeVideoTrackingString());
					values.put(NativeAdTemplateLayout.IAqtihSWTJHs, campaignEx.getPlayable_ads_without_video());
					values.put(TMAdError.ZpbFOlaRhRXg, campaignEx.getendcard_url());
					values.put(TDImageView.XCikwZyZtHjKT, campaignEx.getVideo_end_type());
					values.put(TMAdError.kAdHfQLRASg, campaignEx.getLoopbackString());
					values.put(TDGson.bzEi, campaignEx.getVideoMD5Value());
					values.put(TDPopupWindow.qYPmURFHnELWRau, campaignEx.getNvT2());
					values.put(TMAdapter.kfZGRfMRlwuK, campaignEx.getGifUrl());
					if (campaignEx.getRewardTemplateMode() != null) {
						values.put(TMReachability.xijCOl, campaignEx.getRewardTemplateMode().serialize());
					}

					values.put(NativeAdItemLayout.mUEbaMsEnjwmCf, campaignEx.getClickTimeOutInterval());
					values.put(TDCompliance.FuiyITBMoetBxsh, campaignEx.getcUA());
					values.put(TMStatsEvent.uotjUiWTiSukc, campaignEx.getImpUA());
					values.put(TMListenerHandler.XFfbBACsjNCKiIF, campaignEx.getJmPd());
					values.put(NativeAdTemplateLayout.aLWgebLjUCEIve, campaignEx.getIsDeleted());
					values.put(TDActivityUtil.lhcoN, campaignEx.getIsClick());
					values.put(LogItemLayout.kGoWMhyXpG, campaignEx.getIsAddSuccesful());
					values.put(TDDeviceNetwork.bCVkCSJzvjqUf, String.valueOf(System.currentTimeMillis()));
					values.put(TapdaqAdEventHandler.CNkbmTc, campaignEx.getKeyIaIcon());
					values.put(TMAdType.SIw, campaignEx.getKeyIaUrl());
					values.put(TMStatsEvent.vrTtCftVnPWkl, campaignEx.getKeyIaRst());
					values.put(TDMemoryInfo.CxTpeVewTxaeW, campaignEx.getKeyIaOri());
					values.put(TMListenerHandler.GLxd, campaignEx.getAdType());
					values.put(Field.HimVrqBcT, campaignEx.getIa_ext1());
					values.put(TDHandler.NAds, campaignEx.getIa_ext2());
					values.put(TDHandler.RnbXFyWiKTjljV, campaignEx.getIsDownLoadZip());
					values.put(TDCompliance.GFTuOMmgnfMwzT, campaignEx.getInteractiveCache());
					values.put(LogItemLayout.Qvj, campaignEx.getGhId());
					values.put(TDDate.pUFBFQpci, campaignEx.getGhPath());
					values.put(TMListenerHandler.gtP, campaignEx.getBindId());
					values.put(TMStatsDataBase.MVGf, campaignEx.getOc_type());
					values.put(TapdaqAdEventHandler.grm, campaignEx.getOc_time());
					values.put(TMAdType.WXha, campaignEx.getT_list());
					CampaignEx.AdChoice adChoiceModel = campaignEx.getAdchoice();
					if (adChoiceModel != null) {
						values.put(TMServiceErrorHandler.jBJYRaPfL, adChoiceModel.serialize());
						values.put(TMServiceErrorHandler.ClD, adChoiceModel.getHeight());
						values.put(TMAdSize.KWKEtbDmoYE, adChoiceModel.getWidth());
					}

					values.put(TDHandler.hXc, campaignEx.getPlct());
					values.put(NativeAdItemLayout.cnlJFcHFITs, campaignEx.getPlctb());
					values.put(TMAdType.lwjF, campaignEx.getBannerUrl());
					values.put(TapdaqAdEventHandler.meWLAS, campaignEx.getBannerHtml());
					values.put(TDList.PlucImCHZP, campaignEx.getCreativeId());
					values.put(TDCompliance.qnClESnWXAzVm, campaignEx.isBidCampaign());
					values.put(TDList.jRu, campaignEx.getBidToken());
					values.put(TMInitListenerBase.myAFpLxOVnANC, campaignEx.getMraid());
					values.put(TMAdType.JFabyZ, campaignEx.isMraid());
					values.put(TMAdapter.igEpHchQRZ, campaignEx.getOmid());
					return db.insert(TDMemoryInfo.aHPdYDPaBBuSGl, (String) null, values);
				}
			} catch (Exception e) {
				return -1L;
			}
		}
	}

	/**
	 * Starts one new thread per call and returns at once; the lock covers only starting the
	 * thread, not the saves. Nothing happens for a null or empty list.
	 */
	public final synchronized void saveCampaignsInBackground(List<CampaignEx> arr, String unitID) {
		if (arr != null && arr.size() != 0) {
			Thread thread = new Thread(new Runnable() {
				@Override
				public final void run() {
					// Each saveCampaign call takes the instance lock for one row only, so other
					// callers and other batches can slip in between rows. The caller must not
					// change the list after handing it over, because the thread walks it later.
					for (CampaignEx ae : arr) {
						// Cache level 1 is used for every row's existence check, and the per-row
						// results are discarded.
						CampaignDao.this.saveCampaign(ae, unitID, 1);
					}
				}
			});
			thread.start();
		}
	}

	/**
	 * Same threading as saveCampaignsInBackground, but each row goes through insertCampaign, so
	 * nothing is matched or replaced.
	 */
	public final synchronized void insertCampaignsInBackground(List<CampaignEx> arr, String unitID) {
		if (arr != null && arr.size() != 0) {
			Thread thread = new Thread(new Runnable() {
				@Override
				public final void run() {
					for (CampaignEx ae : arr) {
						CampaignDao.this.insertCampaign(ae, unitID, 1);
					}
				}
			});
			thread.start();
		}
	}

	/**
	 * Returns −1 when the unit has no campaigns left after pruning, 1 when every remaining
	 * campaign reports isSpareOffer true for nowNetworkTime, and 0 when any reports false or
	 * anything throws.
	 */
	public final synchronized int getSpareOfferStatus(String unitId, long nowNetworkTime) {
		try {
			// Uses the app's stored configuration when there is one, otherwise the object returned
			// by createDefaultCampaign.
			AppConfig appConfig = CampaignCacheManager.getInstance().getAppConfig(SdkController.getInstance().getAppId());
			Object config;
			if (appConfig == null) {
				config = CampaignCacheManager.getInstance().createDefaultCampaign();
			} else {
				config = appConfig;
			}
			// The cache timeout is multiplied by 1000 after widening to long, so a large value
			// cannot overflow int. For example, 7200 becomes 7,200,000 ms.
			long ttl = (long) ((AppConfig) config).getCacheTimeout() * 1000L;
			// Pruning runs first so only surviving rows are judged. The call nests under the lock
			// this method already holds.
			deleteStaleEntries(ttl, unitId);
			// num 0 means no row limit; cache level 0 and type 1 are fixed, and false adds no bid
			// condition.
			List<CampaignEx> campaigns = queryCampaignsByUnit(unitId, 0, 0, 1, false);
			if (campaigns != null && !campaigns.isEmpty()) {
				Iterator iterator = campaigns.iterator();

				// The do-while returns 1 once the iterator runs out and leaves the loop as soon as
				// one campaign says false, ending at 0. For example, [true, true] gives 1 and
				// [true, false] gives 0.
				do {
					if (!iterator.hasNext()) {
						return 1;
					}
				} while (((CampaignEx) iterator.next()).isSpareOffer(nowNetworkTime, ttl));

				return 0;
			} else {
				// Also reached when the query returns null, which readCampaigns does for an empty
				// result or a failure.
				return -1;
			}
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Wraps the caller's text between two fixed pieces and runs it with execSQL on the read
	 * handle. There is no catch, so any SQLException reaches the caller.
	 */
	public final synchronized void executeSql(String sqlArgs) {
		String sql = TDMemoryInfo.WNSZFnbXybYL + sqlArgs + TDDebuggerAdapterInfoLayout.txrUl;
		getReadDb().execSQL(sql);
	}

	/**
	 * Answers whether any row matches, by running the built query and checking the cursor count.
	 * There is no try block, so a failing query throws to the caller; saveCampaign turns that into
	 * −1.
	 */
	public final synchronized boolean hasCampaign(String campaignId, int adType, String unitId, int cacheLevel, int adSource, boolean ishaveBid) {
		Object e = null;
		String whereCampaignID = TMAdSize.SUZEJjBRNkVP;
		String sql;
		// With ishaveBid the test uses only unit and bid flag; campaignId, adType, cacheLevel and
		// adSource are ignored.
		if (ishaveBid) {
			sql = whereCampaignID + TDGson.kNIbqWc + unitId + LogItemLayout.elvXkTAqBuncj + TDCompliance.qnClESnWXAzVm + TDDebuggerAdapterInfoLayout.SZsEeMKVkBjVFO;
		} else {
			// Otherwise it matches id, adType against the tab column, unit, cacheLevel against the
			// cache-level column, adSource against the type column, and a bid condition.
			sql = whereCampaignID + TDDebuggerAdapterInfoLayout.nYJrmgJuRiqjAl + campaignId + TMModel.yiLAtc + TMAdType.KHAq + TMServiceErrorHandler.dsjkpbH + adType + LogItemLayout.elvXkTAqBuncj + TDDeviceNetwork.qhSwOEfy + TMAdError.NrULZBF + unitId + TMModel.yiLAtc + TMAdType.QAoYVVPfBsZ + TMServiceErrorHandler.ZllLMUx + cacheLevel + LogItemLayout.elvXkTAqBuncj + TDActivityUtil.gRteOZ + TMServiceErrorHandler.ZllLMUx + adSource + LogItemLayout.elvXkTAqBuncj + TDCompliance.qnClESnWXAzVm + TMAdType.MVWpPl;
		}
		e = getReadDb().rawQuery(sql, (String[]) null);
		if (e != null) {
			// The cursor is closed on both the found and not-found paths before returning.
			if (((Cursor) e).getCount() > 0) {
				((Cursor) e).close();
				return true;
			}

			((Cursor) e).close();
		}

		return false;
	}

	/**
	 * Builds the select without locking, but the query runs inside readCampaigns, which holds the
	 * instance lock. A positive num adds a limit piece followed by the number, for example 3; zero
	 * or negative adds a fixed piece with no count.
	 */
	public final List<CampaignEx> queryCampaigns(String unitId, int num, int cacheLevel, int type) {
		String whereQuery = NativeAdItemLayout.LWMDwQOZAtA + unitId + TMModel.yiLAtc + TMAdType.QAoYVVPfBsZ + TMServiceErrorHandler.ZllLMUx + cacheLevel + LogItemLayout.elvXkTAqBuncj + TDActivityUtil.gRteOZ + TMServiceErrorHandler.ZllLMUx + type;
		String tabQuery = num > 0 ? TDDebuggerAdapterInfoLayout.eKSeFrcw + num : TMServiceErrorHandler.ZfwIqDATWA;
		String sql = NativeAdTemplateLayout.dIXEpYTkXJNDF + whereQuery + tabQuery;
		return this.readCampaigns(sql);
	}

	/**
	 * With hasBid the same piece deleteByIdUnitLevelType uses for hasbid true is appended. With
	 * false nothing is appended, so bid and non-bid rows both come back.
	 */
	public final synchronized List<CampaignEx> queryCampaignsByUnit(String unitId, int num, int cacheLevel, int type, boolean hasBid) {
		String whereQuery = NativeAdItemLayout.LWMDwQOZAtA + unitId + TMModel.yiLAtc + TMAdType.QAoYVVPfBsZ + TMServiceErrorHandler.ZllLMUx + cacheLevel + LogItemLayout.elvXkTAqBuncj + TDActivityUtil.gRteOZ + TMServiceErrorHandler.ZllLMUx + type;
		if (hasBid) {
			whereQuery = whereQuery + TMStatsDataBase.mdnzAkRXSLakzRn;
		}

		String tabQuery = num > 0 ? TDDebuggerAdapterInfoLayout.eKSeFrcw + num : TMServiceErrorHandler.ZfwIqDATWA;
		String sql = NativeAdTemplateLayout.dIXEpYTkXJNDF + whereQuery + tabQuery;
		return this.readCampaigns(sql);
	}

	/**
	 * Runs the query and maps each row to a CampaignEx. Returns null for an empty result or any
	 * exception, so a returned list always has at least one element. Unlike the readers further
	 * down, it fills the type field but not the deleted, click, add-success, key-ia, ext or zip
	 * fields, which keep their CampaignEx defaults.
	 */
	private synchronized List<CampaignEx> readCampaigns(String sql) {
		Cursor cursor = null;

		try {
			// A monitor on a freshly made object can never be held by another thread, so this
			// block never waits. Mutual exclusion here comes only from the method's own lock.
			synchronized (new Object()) {
				cursor = getReadDb().rawQuery(sql, (String[]) null);
			}

			// Callers get null rather than an empty list and must check for it.
			if (cursor == null || cursor.getCount() <= 0) {
				return null;
			}

			ArrayList<CampaignEx> campaigns = new ArrayList<CampaignEx>();

			while (cursor.moveToNext()) {
				CampaignEx campaignEx = new CampaignEx();
				campaignEx.setId(cursor.getString(cursor.getColumnIndex(TDHandler.KlNCqEKovlFCue)));
				campaignEx.setTab(cursor.getInt(cursor.getColumnIndex(TMAdType.KHAq)));
				campaignEx.setPackageName(cursor.getString(cursor.getColumnIndex(TDMemoryInfo.hEHlItX)));
				campaignEx.setAppName(cursor.getString(cursor.getColumnIndex(TMModel.anftpOwVNWXWyB)));
				campaignEx.setAppDesc(cursor.getString(cursor.getColumnIndex(NativeAdTemplateLayout.OtMTQ)));
				campaignEx.setSize(cursor.getString(cursor.getColumnIndex(TDDebuggerAdapterInfoLayout.ccSSnUD)));
				campaignEx.setImageSize(cursor.getString(cursor.getColumnIndex(TMAdType.ZTv)));
				campaignEx.setIconUrl(cursor.getString(cursor.getColumnIndex(TMAdSize.LExUrWF)));
				campaignEx.setImageUrl(cursor.getString(cursor.getColumnIndex(TMAdSize.BkuTSWxecCRsLgT)));
				campaignEx.setImpressionURL(cursor.getString(cursor.getColumnIndex(TMAdSize.RDEPUwZGV)));
				campaignEx.setNoticeUrl(cursor.getString(cursor.getColumnIndex(TDDate.dfxdIAbmxSG)));
				campaignEx.setClickURL(cursor.getString(cursor.getColumnIndex(TDDate.rpFTBtNJKbPKwv)));
				campaignEx.setWtick(cursor.getInt(cursor.getColumnIndex(TMStatsDataBase.DsMhFGL)));
				campaignEx.setDeepLinkUrl(cursor.getString(cursor.getColumnIndex(ServiceItemLayout.FmLQEIbFcTNikf)));
				campaignEx.setOnlyImpressionURL(cursor.getString(cursor.getColumnIndex(TDGson.gvkHgN)));
				int isPreClick = cursor.getInt(cursor.getColumnIndex(TMAdType.ZfYXTaMJeSHirH));
				campaignEx.setPreClick(isPreClick == 1);
				campaignEx.setTemplate(cursor.getInt(cursor.getColumnIndex(TDDebuggerAdapterInfoLayout.kZXUMLN)));
				campaignEx.setLandingType(cursor.getString(cursor.getColumnIndex(TMModel.BNXaQqoeBcxQCuK)));
				campaignEx.setLinkType(cursor.getInt(cursor.getColumnIndex(LogItemLayout.wwkiTwoN)));
				campaignEx.setClick_mode(cursor.getString(cursor.getColumnIndex(TMModel.xBdbcjmQjroa)));
				// The rating is read as text and parsed. A null or non-numeric value throws, and
				// the catch below then returns null for the whole call rather than skipping the
				// row.
				campaignEx.setRating(Double.parseDouble(cursor.getString(cursor.getColumnIndex(TDImageView.xLsRExrsPLJxC))));
				campaignEx.setClickInterval(cursor.getInt(cursor.getColumnIndex(NativeAdItemLayout.cgcfoFozVDaFVbt)));
				campaignEx.setPreClickInterval(cursor.getInt(cursor.getColumnIndex(TDDebuggerAdapterInfoLayout.uINNVL)));
				campaignEx.setTimestamp(cursor.getLong(cursor.getColumnIndex(TDDate.KtFcodQCM)));
				campaignEx.setCacheLevel(cursor.getInt(cursor.getColumnIndex(TMAdType.QAoYVVPfBsZ)));
				campaignEx.setType(cursor.getInt(cursor.getColumnIndex(TDActivityUtil.gRteOZ)));
				campaignEx.setAdCall(cursor.getString(cursor.getColumnIndex(TDActivityUtil.tiFSOhe)));
				campaignEx.setFca(cursor.getInt(cursor.getColumnIndex(TMAdapter.jFaHU)));
				campaignEx.setFcb(cursor.getInt(cursor.getColumnIndex(TDList.qGhnl)));
				campaignEx.setAd_url_list(cursor.getString(cursor.getColumnIndex(TDSystemInfo.nHXBYvsQOvLSj)));
				campaignEx.setVideoLength(cursor.getInt(cursor.getColumnIndex(TMAdType.VTprShmj)));
				campaignEx.setVideoSize(cursor.getInt(cursor.getColumnIndex(LogItemLayout.cCA)));
				campaignEx.setVideoResolution(cursor.getString(cursor.getColumnIndex(TDPopupWindow.dbaUgIlRWCbZ)));
				campaignEx.setEndcard_click_result(cursor.getInt(cursor.getColumnIndex(TDHandler.xEhM)));
				campaignEx.setVideoUrlEncode(cursor.getString(cursor.getColumnIndex(TDCompliance.BzqZlbl)));
				campaignEx.setWatchMile(cursor.getInt(cursor.getColumnIndex(TMAdapter.tHpgRnDnwXkWI)));
				campaignEx.setTImp(cursor.getInt(cursor.getColumnIndex(ServiceItemLayout.HvYCtTxhx)));
				campaignEx.setBty(cursor.getInt(cursor.getColumnIndex(TDDeviceNetwork.qXP)));
				campaignEx.setAdvImp(cursor.getString(cursor.getColumnIndex(TDSession.IrjwlRV)));
				campaignEx.setOfferType(cursor.getInt(cursor.getColumnIndex(TMAdType.JUaixpntkm)));
				campaignEx.setGuidelines(cursor.getString(cursor.getColumnIndex(TMAdError.IvRhBOqhcU)));
				campaignEx.setHtmlUrl(cursor.getString(cursor.getColumnIndex(LogItemLayout.iQRJZfkykvfd)));
				campaignEx.setEndScreenUrl(cursor.getString(cursor.getColumnIndex(TDList.mhAIaRneg)));
				campaignEx.setRewardName(cursor.getString(cursor.getColumnIndex(TDSystemInfo.XtXASplTlcaYp)));
				campaignEx.setRewardAmount(cursor.getInt(cursor.getColumnIndex(TDDeviceNetwork.nAtrRijy)));
				campaignEx.setRewardPlayStatus(cursor.getInt(cursor.getColumnIndex(TMListenerHandler.GKCaXeqoKK)));
				campaignEx.setAdvId(cursor.getString(cursor.getColumnIndex(TMReachability.iunLOUrntTQHC)));
				campaignEx.setTtc_ct2(cursor.getInt(cursor.getColumnIndex(TDSession.WrnnTUa)));
				campaignEx.setTtc_type(cursor.getInt(cursor.getColumnIndex(TMModel.TUQbgEpNlCnTGl)));
				campaignEx.setRetarget_offer(cursor.getInt(cursor.getColumnIndex(TMListenerHandler.dJOQtMw)));
				campaignEx.setCampaignUnitId(cursor.getString(cursor.getColumnIndex(TDDeviceNetwork.qhSwOEfy)));
				// The tracking column is kept both as a parsed object and as raw text. The text is
				// what saveCampaign writes back, so a campaign can be re-saved without
				// re-serializing.
				campaignEx.setNativeVideoTracking(CampaignEx.TrackingStr2Object(cursor.getString(cursor.getColumnIndex(ServiceItemLayout.qBsIncCTUDQQE))));
				campaignEx.setNativeVideoTrackingString(cursor.getString(cursor.getColumnIndex(ServiceItemLayout.qBsIncCTUDQQE)));
				campaignEx.setVideo_end_type(cursor.getInt(cursor.getColumnIndex(TDImageView.XCikwZyZtHjKT)));
				campaignEx.setendcard_url(cursor.getString(cursor.getColumnIndex(TMAdError.ZpbFOlaRhRXg)));
				campaignEx.setPlayable_ads_without_video(cursor.getInt(cursor.getColumnIndex(NativeAdTemplateLayout.IAqtihSWTJHs)));
				campaignEx.setLoopbackString(cursor.getString(cursor.getColumnIndex(TMAdError.kAdHfQLRASg)));
				// Loopback data is likewise kept as raw text and as a map built from it.
				campaignEx.setLoopbackMap(CampaignEx.loopbackStrToMap(cursor.getString(cursor.getColumnIndex(TMAdError.kAdHfQLRASg))));
				campaignEx.setRewardTemplateMode(CampaignEx.RewardTemplateMode.parse(cursor.getString(cursor.getColumnIndex(TMReachability.xijCOl))));
				campaignEx.setVideoMD5Value(cursor.getString(cursor.getColumnIndex(TDGson.bzEi)));
				campaignEx.setGifUrl(cursor.getString(cursor.getColumnIndex(TMAdapter.kfZGRfMRlwuK)));
				campaignEx.setNvT2(cursor.getInt(cursor.getColumnIndex(TDPopupWindow.qYPmURFHnELWRau)));
				campaignEx.setClickTimeOutInterval(cursor.getInt(cursor.getColumnIndex(NativeAdItemLayout.mUEbaMsEnjwmCf)));
				campaignEx.setcUA(cursor.getInt(cursor.getColumnIndex(TDCompliance.FuiyITBMoetBxsh)));
				campaignEx.setImpUA(cursor.getInt(cursor.getColumnIndex(TMStatsEvent.uotjUiWTiSukc)));
				campaignEx.setGhId(cursor.getString(cursor.getColumnIndex(LogItemLayout.Qvj)));
				campaignEx.setGhPath(cursor.getString(cursor.getColumnIndex(TDDate.pUFBFQpci)));
				campaignEx.setBindId(cursor.getString(cursor.getColumnIndex(TMListenerHandler.gtP)));
				campaignEx.setOc_time(cursor.getInt(cursor.getColumnIndex(TapdaqAdEventHandler.grm)));
				campaignEx.setOc_type(cursor.getInt(cursor.getColumnIndex(TMStatsDataBase.MVGf)));
				campaignEx.setT_list(cursor.getString(cursor.getColumnIndex(TMAdType.WXha)));
				String adchoiceString = cursor.getString(cursor.getColumnIndex(TMServiceErrorHandler.jBJYRaPfL));
				// An empty or null value leaves the AdChoice object unset, while the two size
				// columns below are still read.
				if (!TextUtils.isEmpty(adchoiceString)) {
					campaignEx.setAdchoice(CampaignEx.AdChoice.parse(adchoiceString));
				}

				campaignEx.setAdchoiceSizeHeight(cursor.getInt(cursor.getColumnIndex(TMServiceErrorHandler.ClD)));
				campaignEx.setAdchoiceSizeWidth(cursor.getInt(cursor.getColumnIndex(TMAdSize.KWKEtbDmoYE)));
				campaignEx.setPlct(cursor.getLong(cursor.getColumnIndex(TDHandler.hXc)));
				campaignEx.setPlctb(cursor.getLong(cursor.getColumnIndex(NativeAdItemLayout.cnlJFcHFITs)));
				campaignEx.setBannerUrl(cursor.getString(cursor.getColumnIndex(TMAdType.lwjF)));
				campaignEx.setBannerHtml(cursor.getString(cursor.getColumnIndex(TapdaqAdEventHandler.meWLAS)));
				campaignEx.setCreativeId(cursor.getInt(cursor.getColumnIndex(TDList.PlucImCHZP)));
				int bid = cursor.getInt(cursor.getColumnIndex(TDCompliance.qnClESnWXAzVm));
				// The bid flag was stored as 1 or 0, so only 1 counts as a bid campaign.
				campaignEx.setIsBidCampaign(bid == 1);
				campaignEx.setBidToken(cursor.getString(cursor.getColumnIndex(TDList.jRu)));
				campaignEx.setAdType(cursor.getInt(cursor.getColumnIndex(TMListenerHandler.GLxd)));
				campaignEx.setMraid(cursor.getString(cursor.getColumnIndex(TMInitListenerBase.myAFpLxOVnANC)));
				int isMraid = cursor.getInt(cursor.getColumnIndex(TMAdType.JFabyZ));
				campaignEx.setIsMraid(isMraid == 1);
				campaignEx.setOmid(cursor.getString(cursor.getColumnIndex(TMAdapter.igEpHchQRZ)));
				campaigns.add(campaignEx);
			}

			return campaigns;
		} catch (Exception e) {
			// The stack trace is printed only when the SDK's DEBUG flag is on; the null return
			// happens either way.
			if (MIntegralConstans.DEBUG) {
				e.printStackTrace();
			}
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}
	}

	/**
	 * Same filters and limit as queryCampaigns plus a condition on the column saveCampaign fills
	 * from getRewardPlayStatus. This method is not synchronized and does not use readCampaigns, so
	 * it can run alongside the locked writers.
	 */
	public final List<CampaignEx> queryCampaignsWithReward(String unitId, int num, int cacheLevel, int type, int rewardStatus) {
		String whereQuery = NativeAdItemLayout.LWMDwQOZAtA + unitId + TMModel.yiLAtc + TMAdType.QAoYVVPfBsZ + TMServiceErrorHandler.ZllLMUx + cacheLevel + LogItemLayout.elvXkTAqBuncj + TDActivityUtil.gRteOZ + TMServiceErrorHandler.ZllLMUx + type + LogItemLayout.elvXkTAqBuncj + TMListenerHandler.GKCaXeqoKK + TMServiceErrorHandler.ZllLMUx + rewardStatus;
		String tabQuery = num > 0 ? TDDebuggerAdapterInfoLayout.eKSeFrcw + num : TMServiceErrorHandler.ZfwIqDATWA;
		whereQuery = NativeAdTemplateLayout.dIXEpYTkXJNDF + whereQuery + tabQuery;

		ArrayList<CampaignEx> campaigns = null;
		Cursor cursor = null;

		try {
			synchronized (new Object()) {
				cursor = getReadDb().rawQuery(whereQuery, (String[]) null);
			}

			// campaigns stays null for an empty result, so the caller gets null, not an empty
			// list, as it does on an exception.
			if (cursor != null && cursor.getCount() > 0) {
				campaigns = new ArrayList<>();

				while (cursor.moveToNext()) {
					CampaignEx campaignEx = new CampaignEx();
					campaignEx.setId(cursor.getString(cursor.getColumnIndex(TDHandler.KlNCqEKovlFCue)));
					campaignEx.setTab(cursor.getInt(cursor.getColumnIndex(TMAdType.KHAq)));
					campaignEx.setPackageName(cursor.getString(cursor.getColumnIndex(TDMemoryInfo.hEHlItX)));
					campaignEx.setAppName(cursor.getString(cursor.getColumnIndex(TMModel.anftpOwVNWXWyB)));
					campaignEx.setAppDesc(cursor.getString(cursor.getColumnIndex(NativeAdTemplateLayout.OtMTQ)));
					campaignEx.setSize(cursor.getString(cursor.getColumnIndex(TDDebuggerAdapterInfoLayout.ccSSnUD)));
					campaignEx.setImageSize(cursor.getString(cursor.getColumnIndex(TMAdType.ZTv)));
					campaignEx.setIconUrl(cursor.getString(cursor.getColumnIndex(TMAdSize.LExUrWF)));
					campaignEx.setImageUrl(cursor.getString(cursor.getColumnIndex(TMAdSize.BkuTSWxecCRsLgT)));
					campaignEx.setImpressionURL(cursor.getString(cursor.getColumnIndex(TMAdSize.RDEPUwZGV)));
					campaignEx.setNoticeUrl(cursor.getString(cursor.getColumnIndex(TDDate.dfxdIAbmxSG)));
					campaignEx.setClickURL(cursor.getString(cursor.getColumnIndex(TDDate.rpFTBtNJKbPKwv)));
					campaignEx.setWtick(cursor.getInt(cursor.getColumnIndex(TMStatsDataBase.DsMhFGL)));
					campaignEx.setDeepLinkUrl(cursor.getString(cursor.getColumnIndex(ServiceItemLayout.FmLQEIbFcTNikf)));
					campaignEx.setOnlyImpressionURL(cursor.getString(cursor.getColumnIndex(TDGson.gvkHgN)));
					int isPreClick = cursor.getInt(cursor.getColumnIndex(TMAdType.ZfYXTaMJeSHirH));
					campaignEx.setPreClick(isPreClick == 1);
					campaignEx.setTemplate(cursor.getInt(cursor.getColumnIndex(TDDebuggerAdapterInfoLayout.kZXUMLN)));
					campaignEx.setLandingType(cursor.getString(cursor.getColumnIndex(TMModel.BNXaQqoeBcxQCuK)));
					campaignEx.setLinkType(cursor.getInt(cursor.getColumnIndex(LogItemLayout.wwkiTwoN)));
					campaignEx.setClick_mode(cursor.getString(cursor.getColumnIndex(TMModel.xBdbcjmQjroa)));
					campaignEx.setRating(Double.parseDouble(cursor.getString(cursor.getColumnIndex(TDImageView.xLsRExrsPLJxC))));
					campaignEx.setClickInterval(cursor.getInt(cursor.getColumnIndex(NativeAdItemLayout.cgcfoFozVDaFVbt)));
					campaignEx.setPreClickInterval(cursor.getInt(cursor.getColumnIndex(TDDebuggerAdapterInfoLayout.uINNVL)));
					campaignEx.setTimestamp(cursor.getLong(cursor.getColumnIndex(TDDate.KtFcodQCM)));
					campaignEx.setCacheLevel(cursor.getInt(cursor.getColumnIndex(TMAdType.QAoYVVPfBsZ)));
					campaignEx.setType(cursor.getInt(cursor.getColumnIndex(TDActivityUtil.gRteOZ)));
					campaignEx.setAdCall(cursor.getString(cursor.getColumnIndex(TDActivityUtil.tiFSOhe)));
					campaignEx.setFca(cursor.getInt(cursor.getColumnIndex(TMAdapter.jFaHU)));
					campaignEx.setFcb(cursor.getInt(cursor.getColumnIndex(TDList.qGhnl)));
					campaignEx.setAd_url_list(cursor.getString(cursor.getColumnIndex(TDSystemInfo.nHXBYvsQOvLSj)));
					campaignEx.setVideoLength(cursor.getInt(cursor.getColumnIndex(TMAdType.VTprShmj)));
					campaignEx.setVideoSize(cursor.getInt(cursor.getColumnIndex(LogItemLayout.cCA)));
					campaignEx.setVideoResolution(cursor.getString(cursor.getColumnIndex(TDPopupWindow.dbaUgIlRWCbZ)));
					campaignEx.setEndcard_click_result(cursor.getInt(cursor.getColumnIndex(TDHandler.xEhM)));
					campaignEx.setVideoUrlEncode(cursor.getString(cursor.getColumnIndex(TDCompliance.BzqZlbl)));
					campaignEx.setWatchMile(cursor.getInt(cursor.getColumnIndex(TMAdapter.tHpgRnDnwXkWI)));
					campaignEx.setTImp(cursor.getInt(cursor.getColumnIndex(ServiceItemLayout.HvYCtTxhx)));
					campaignEx.setBty(cursor.getInt(cursor.getColumnIndex(TDDeviceNetwork.qXP)));
					campaignEx.setAdvImp(cursor.getString(cursor.getColumnIndex(TDSession.IrjwlRV)));
					campaignEx.setOfferType(cursor.getInt(cursor.getColumnIndex(TMAdType.JUaixpntkm)));
					campaignEx.setGuidelines(cursor.getString(cursor.getColumnIndex(TMAdError.IvRhBOqhcU)));
					campaignEx.setHtmlUrl(cursor.getString(cursor.getColumnIndex(LogItemLayout.iQRJZfkykvfd)));
					campaignEx.setEndScreenUrl(cursor.getString(cursor.getColumnIndex(TDList.mhAIaRneg)));
					campaignEx.setRewardName(cursor.getString(cursor.getColumnIndex(TDSystemInfo.XtXASplTlcaYp)));
					campaignEx.setRewardAmount(cursor.getInt(cursor.getColumnIndex(TDDeviceNetwork.nAtrRijy)));
					campaignEx.setRewardPlayStatus(cursor.getInt(cursor.getColumnIndex(TMListenerHandler.GKCaXeqoKK)));
					campaignEx.setAdvId(cursor.getString(cursor.getColumnIndex(TMReachability.iunLOUrntTQHC)));
					campaignEx.setTtc_ct2(cursor.getInt(cursor.getColumnIndex(TDSession.WrnnTUa)));
					campaignEx.setTtc_type(cursor.getInt(cursor.getColumnIndex(TMModel.TUQbgEpNlCnTGl)));
					campaignEx.setRetarget_offer(cursor.getInt(cursor.getColumnIndex(TMListenerHandler.dJOQtMw)));
					campaignEx.setCampaignUnitId(cursor.getString(cursor.getColumnIndex(TDDeviceNetwork.qhSwOEfy)));
					campaignEx.setNativeVideoTracking(CampaignEx.TrackingStr2Object(cursor.getString(cursor.getColumnIndex(ServiceItemLayout.qBsIncCTUDQQE))));
					campaignEx.setNativeVideoTrackingString(cursor.getString(cursor.getColumnIndex(ServiceItemLayout.qBsIncCTUDQQE)));
					campaignEx.setVideo_end_type(cursor.getInt(cursor.getColumnIndex(TDImageView.XCikwZyZtHjKT)));
					campaignEx.setendcard_url(cursor.getString(cursor.getColumnIndex(TMAdError.ZpbFOlaRhRXg)));
					campaignEx.setPlayable_ads_without_video(cursor.getInt(cursor.getColumnIndex(NativeAdTemplateLayout.IAqtihSWTJHs)));
					campaignEx.setLoopbackString(cursor.getString(cursor.getColumnIndex(TMAdError.kAdHfQLRASg)));
					campaignEx.setLoopbackMap(CampaignEx.loopbackStrToMap(cursor.getString(cursor.getColumnIndex(TMAdError.kAdHfQLRASg))));
					campaignEx.setRewardTemplateMode(CampaignEx.RewardTemplateMode.parse(cursor.getString(cursor.getColumnIndex(TMReachability.xijCOl))));
					campaignEx.setVideoMD5Value(cursor.getString(cursor.getColumnIndex(TDGson.bzEi)));
					campaignEx.setGifUrl(cursor.getString(cursor.getColumnIndex(TMAdapter.kfZGRfMRlwuK)));
					campaignEx.setNvT2(cursor.getInt(cursor.getColumnIndex(TDPopupWindow.qYPmURFHnELWRau)));
					campaignEx.setClickTimeOutInterval(cursor.getInt(cursor.getColumnIndex(NativeAdItemLayout.mUEbaMsEnjwmCf)));
					campaignEx.setcUA(cursor.getInt(cursor.getColumnIndex(TDCompliance.FuiyITBMoetBxsh)));
					campaignEx.setImpUA(cursor.getInt(cursor.getColumnIndex(TMStatsEvent.uotjUiWTiSukc)));
					campaignEx.setGhId(cursor.getString(cursor.getColumnIndex(LogItemLayout.Qvj)));
					campaignEx.setGhPath(cursor.getString(cursor.getColumnIndex(TDDate.pUFBFQpci)));
					campaignEx.setBindId(cursor.getString(cursor.getColumnIndex(TMListenerHandler.gtP)));
					campaignEx.setOc_time(cursor.getInt(cursor.getColumnIndex(TapdaqAdEventHandler.grm)));
					campaignEx.setOc_type(cursor.getInt(cursor.getColumnIndex(TMStatsDataBase.MVGf)));
					campaignEx.setT_list(cursor.getString(cursor.getColumnIndex(TMAdType.WXha)));
					String adchoiceString = cursor.getString(cursor.getColumnIndex(TMServiceErrorHandler.jBJYRaPfL));
					if (!TextUtils.isEmpty(adchoiceString)) {
						campaignEx.setAdchoice(CampaignEx.AdChoice.parse(adchoiceString));
					}

					campaignEx.setAdchoiceSizeHeight(cursor.getInt(cursor.getColumnIndex(TMServiceErrorHandler.ClD)));
					campaignEx.setAdchoiceSizeWidth(cursor.getInt(cursor.getColumnIndex(TMAdSize.KWKEtbDmoYE)));
					campaignEx.setPlct(cursor.getLong(cursor.getColumnIndex(TDHandler.hXc)));
					campaignEx.setPlctb(cursor.getLong(cursor.getColumnIndex(NativeAdItemLayout.cnlJFcHFITs)));
					campaignEx.setBannerUrl(cursor.getString(cursor.getColumnIndex(TMAdType.lwjF)));
					campaignEx.setBannerHtml(cursor.getString(cursor.getColumnIndex(TapdaqAdEventHandler.meWLAS)));
					campaignEx.setCreativeId(cursor.getInt(cursor.getColumnIndex(TDList.PlucImCHZP)));
					int bid = cursor.getInt(cursor.getColumnIndex(TDCompliance.qnClESnWXAzVm));
					campaignEx.setIsBidCampaign(bid == 1);
					campaignEx.setBidToken(cursor.getString(cursor.getColumnIndex(TDList.jRu)));
					campaignEx.setAdType(cursor.getInt(cursor.getColumnIndex(TMListenerHandler.GLxd)));
					campaignEx.setMraid(cursor.getString(cursor.getColumnIndex(TMInitListenerBase.myAFpLxOVnANC)));
					int isMraid = cursor.getInt(cursor.getColumnIndex(TMAdType.JFabyZ));
					campaignEx.setIsMraid(isMraid == 1);
					campaignEx.setOmid(cursor.getString(cursor.getColumnIndex(TMAdapter.igEpHchQRZ)));
					campaigns.add(campaignEx);
				}
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}

		return campaigns;
	}

	/**
	 * level follows a leading piece of its own and the unit goes between two fixed pieces. The row
	 * mapping differs from readCampaigns: no type field, but the key-ia, ext and ad-type fields
	 * are filled.
	 */
	public final List<CampaignEx> queryCampaignsByTypeAndUnit(int num, int level, String unitId) {
		String whereQuery = TMAdapter.pCsZzwNyq + level + LogItemLayout.elvXkTAqBuncj + TDDeviceNetwork.qhSwOEfy + TMAdError.NrULZBF + unitId + TDDebuggerAdapterInfoLayout.txrUl;
		String tabQuery = num > 0 ? TDDebuggerAdapterInfoLayout.eKSeFrcw + num : TMServiceErrorHandler.ZfwIqDATWA;
		whereQuery = NativeAdTemplateLayout.dIXEpYTkXJNDF + whereQuery + tabQuery;

		ArrayList<CampaignEx> campaigns = null;
		Cursor cursor = null;

		try {
			synchronized (new Object()) {
				cursor = getReadDb().rawQuery(whereQuery, (String[]) null);
			}

			// Null for no rows or an exception; otherwise one object per row in the order
			// returned.
			if (cursor != null && cursor.getCount() > 0) {
				campaigns = new ArrayList<CampaignEx>();

				while (cursor.moveToNext()) {
					CampaignEx campaignEx = new CampaignEx();
					campaignEx.setId(cursor.getString(cursor.getColumnIndex(TDHandler.KlNCqEKovlFCue)));
					campaignEx.setTab(cursor.getInt(cursor.getColumnIndex(TMAdType.KHAq)));
					campaignEx.setPackageName(cursor.getString(cursor.getColumnIndex(TDMemoryInfo.hEHlItX)));
					campaignEx.setAppName(cursor.getString(cursor.getColumnIndex(TMModel.anftpOwVNWXWyB)));
					campaignEx.setAppDesc(cursor.getString(cursor.getColumnIndex(NativeAdTemplateLayout.OtMTQ)));
					campaignEx.setSize(cursor.getString(cursor.getColumnIndex(TDDebuggerAdapterInfoLayout.ccSSnUD)));
					campaignEx.setImageSize(cursor.getString(cursor.getColumnIndex(TMAdType.ZTv)));
					campaignEx.setIconUrl(cursor.getString(cursor.getColumnIndex(TMAdSize.LExUrWF)));
					campaignEx.setImageUrl(cursor.getString(cursor.getColumnIndex(TMAdSize.BkuTSWxecCRsLgT)));
					campaignEx.setImpressionURL(cursor.getString(cursor.getColumnIndex(TMAdSize.RDEPUwZGV)));
					campaignEx.setNoticeUrl(cursor.getString(cursor.getColumnIndex(TDDate.dfxdIAbmxSG)));
					campaignEx.setClickURL(cursor.getString(cursor.getColumnIndex(TDDate.rpFTBtNJKbPKwv)));
					campaignEx.setWtick(cursor.getInt(cursor.getColumnIndex(TMStatsDataBase.DsMhFGL)));
					campaignEx.setDeepLinkUrl(cursor.getString(cursor.getColumnIndex(ServiceItemLayout.FmLQEIbFcTNikf)));
					campaignEx.setOnlyImpressionURL(cursor.getString(cursor.getColumnIndex(TDGson.gvkHgN)));
					int isPreClick = cursor.getInt(cursor.getColumnIndex(TMAdType.ZfYXTaMJeSHirH));
					campaignEx.setPreClick(isPreClick == 1);
					campaignEx.setTemplate(cursor.getInt(cursor.getColumnIndex(TDDebuggerAdapterInfoLayout.kZXUMLN)));
					campaignEx.setLandingType(cursor.getString(cursor.getColumnIndex(TMModel.BNXaQqoeBcxQCuK)));
					campaignEx.setLinkType(cursor.getInt(cursor.getColumnIndex(LogItemLayout.wwkiTwoN)));
					campaignEx.setClick_mode(cursor.getString(cursor.getColumnIndex(TMModel.xBdbcjmQjroa)));
					campaignEx.setRating(Double.parseDouble(cursor.getString(cursor.getColumnIndex(TDImageView.xLsRExrsPLJxC))));
					campaignEx.setClickInterval(cursor.getInt(cursor.getColumnIndex(NativeAdItemLayout.cgcfoFozVDaFVbt)));
					campaignEx.setPreClickInterval(cursor.getInt(cursor.getColumnIndex(TDDebuggerAdapterInfoLayout.uINNVL)));
					campaignEx.setTimestamp(cursor.getLong(cursor.getColumnIndex(TDDate.KtFcodQCM)));
					campaignEx.setCacheLevel(cursor.getInt(cursor.getColumnIndex(TMAdType.QAoYVVPfBsZ)));
					campaignEx.setAdCall(cursor.getString(cursor.getColumnIndex(TDActivityUtil.tiFSOhe)));
					campaignEx.setFca(cursor.getInt(cursor.getColumnIndex(TMAdapter.jFaHU)));
					campaignEx.setFcb(cursor.getInt(cursor.getColumnIndex(TDList.qGhnl)));
					campaignEx.setAd_url_list(cursor.getString(cursor.getColumnIndex(TDSystemInfo.nHXBYvsQOvLSj)));
					campaignEx.setVideoLength(cursor.getInt(cursor.getColumnIndex(TMAdType.VTprShmj)));
					campaignEx.setVideoSize(cursor.getInt(cursor.getColumnIndex(LogItemLayout.cCA)));
					campaignEx.setVideoResolution(cursor.getString(cursor.getColumnIndex(TDPopupWindow.dbaUgIlRWCbZ)));
					campaignEx.setEndcard_click_result(cursor.getInt(cursor.getColumnIndex(TDHandler.xEhM)));
					campaignEx.setVideoUrlEncode(cursor.getString(cursor.getColumnIndex(TDCompliance.BzqZlbl)));
					campaignEx.setWatchMile(cursor.getInt(cursor.getColumnIndex(TMAdapter.tHpgRnDnwXkWI)));
					campaignEx.setTImp(cursor.getInt(cursor.getColumnIndex(ServiceItemLayout.HvYCtTxhx)));
					campaignEx.setBty(cursor.getInt(cursor.getColumnIndex(TDDeviceNetwork.qXP)));
					campaignEx.setAdvImp(cursor.getString(cursor.getColumnIndex(TDSession.IrjwlRV)));
					campaignEx.setGuidelines(cursor.getString(cursor.getColumnIndex(TMAdError.IvRhBOqhcU)));
					campaignEx.setOfferType(cursor.getInt(cursor.getColumnIndex(TMAdType.JUaixpntkm)));
					campaignEx.setHtmlUrl(cursor.getString(cursor.getColumnIndex(LogItemLayout.iQRJZfkykvfd)));
					campaignEx.setGuidelines(cursor.getString(cursor.getColumnIndex(TMAdError.IvRhBOqhcU)));
					campaignEx.setHtmlUrl(cursor.getString(cursor.getColumnIndex(LogItemLayout.iQRJZfkykvfd)));
					campaignEx.setEndScreenUrl(cursor.getString(cursor.getColumnIndex(TDList.mhAIaRneg)));
					campaignEx.setRewardName(cursor.getString(cursor.getColumnIndex(TDSystemInfo.XtXASplTlcaYp)));
					campaignEx.setRewardAmount(cursor.getInt(cursor.getColumnIndex(TDDeviceNetwork.nAtrRijy)));
					campaignEx.setRewardPlayStatus(cursor.getInt(cursor.getColumnIndex(TMListenerHandler.GKCaXeqoKK)));
					campaignEx.setAdvId(cursor.getString(cursor.getColumnIndex(TMReachability.iunLOUrntTQHC)));
					campaignEx.setTtc_ct2(cursor.getInt(cursor.getColumnIndex(TDSession.WrnnTUa)));
					campaignEx.setTtc_type(cursor.getInt(cursor.getColumnIndex(TMModel.TUQbgEpNlCnTGl)));
					campaignEx.setRetarget_offer(cursor.getInt(cursor.getColumnIndex(TMListenerHandler.dJOQtMw)));
					campaignEx.setCampaignUnitId(cursor.getString(cursor.getColumnIndex(TDDeviceNetwork.qhSwOEfy)));
					campaignEx.setNativeVideoTracking(CampaignEx.TrackingStr2Object(cursor.getString(cursor.getColumnIndex(ServiceItemLayout.qBsIncCTUDQQE))));
					campaignEx.setNativeVideoTrackingString(cursor.getString(cursor.getColumnIndex(ServiceItemLayout.qBsIncCTUDQQE)));
					campaignEx.setVideo_end_type(cursor.getInt(cursor.getColumnIndex(TDImageView.XCikwZyZtHjKT)));
					campaignEx.setendcard_url(cursor.getString(cursor.getColumnIndex(TMAdError.ZpbFOlaRhRXg)));
					campaignEx.setPlayable_ads_without_video(cursor.getInt(cursor.getColumnIndex(NativeAdTemplateLayout.IAqtihSWTJHs)));
					campaignEx.setLoopbackString(cursor.getString(cursor.getColumnIndex(TMAdError.kAdHfQLRASg)));
					campaignEx.setLoopbackMap(CampaignEx.loopbackStrToMap(cursor.getString(cursor.getColumnIndex(TMAdError.kAdHfQLRASg))));
					campaignEx.setRewardTemplateMode(CampaignEx.RewardTemplateMode.parse(cursor.getString(cursor.getColumnIndex(TMReachability.xijCOl))));
					campaignEx.setVideoMD5Value(cursor.getString(cursor.getColumnIndex(TDGson.bzEi)));
					campaignEx.setGifUrl(cursor.getString(cursor.getColumnIndex(TMAdapter.kfZGRfMRlwuK)));
					campaignEx.setNvT2(cursor.getInt(cursor.getColumnIndex(TDPopupWindow.qYPmURFHnELWRau)));
					campaignEx.setClickTimeOutInterval(cursor.getInt(cursor.getColumnIndex(NativeAdItemLayout.mUEbaMsEnjwmCf)));
					campaignEx.setcUA(cursor.getInt(cursor.getColumnIndex(TDCompliance.FuiyITBMoetBxsh)));
					campaignEx.setImpUA(cursor.getInt(cursor.getColumnIndex(TMStatsEvent.uotjUiWTiSukc)));
					campaignEx.setKeyIaOri(cursor.getInt(cursor.getColumnIndex(TDMemoryInfo.CxTpeVewTxaeW)));
					campaignEx.setAdType(cursor.getInt(cursor.getColumnIndex(TMListenerHandler.GLxd)));
					campaignEx.setIa_ext1(cursor.getString(cursor.getColumnIndex(Field.HimVrqBcT)));
					campaignEx.setIa_ext2(cursor.getString(cursor.getColumnIndex(TDHandler.NAds)));
					campaignEx.setKeyIaRst(cursor.getInt(cursor.getColumnIndex(TMStatsEvent.vrTtCftVnPWkl)));
					campaignEx.setKeyIaUrl(cursor.getString(cursor.getColumnIndex(TMAdType.SIw)));
					campaignEx.setKeyIaIcon(cursor.getString(cursor.getColumnIndex(TapdaqAdEventHandler.CNkbmTc)));
					campaignEx.setGhId(cursor.getString(cursor.getColumnIndex(LogItemLayout.Qvj)));
					campaignEx.setGhPath(cursor.getString(cursor.getColumnIndex(TDDate.pUFBFQpci)));
					campaignEx.setBindId(cursor.getString(cursor.getColumnIndex(TMListenerHandler.gtP)));
					campaignEx.setOc_time(cursor.getInt(cursor.getColumnIndex(TapdaqAdEventHandler.grm)));
					campaignEx.setOc_type(cursor.getInt(cursor.getColumnIndex(TMStatsDataBase.MVGf)));
					campaignEx.setT_list(cursor.getString(cursor.getColumnIndex(TMAdType.WXha)));
					String adchoiceString = cursor.getString(cursor.getColumnIndex(TMServiceErrorHandler.jBJYRaPfL));
					if (!TextUtils.isEmpty(adchoiceString)) {
						campaignEx.setAdchoice(CampaignEx.AdChoice.parse(adchoiceString));
					}

					campaignEx.setAdchoiceSizeHeight(cursor.getInt(cursor.getColumnIndex(TMServiceErrorHandler.ClD)));
					campaignEx.setAdchoiceSizeWidth(cursor.getInt(cursor.getColumnIndex(TMAdSize.KWKEtbDmoYE)));
					campaignEx.setPlct(cursor.getLong(cursor.getColumnIndex(TDHandler.hXc)));
					campaignEx.setPlctb(cursor.getLong(cursor.getColumnIndex(NativeAdItemLayout.cnlJFcHFITs)));
					campaignEx.setBannerUrl(cursor.getString(cursor.getColumnIndex(TMAdType.lwjF)));
					campaignEx.setBannerHtml(cursor.getString(cursor.getColumnIndex(TapdaqAdEventHandler.meWLAS)));
					campaignEx.setCreativeId(cursor.getInt(cursor.getColumnIndex(TDList.PlucImCHZP)));
					int bid = cursor.getInt(cursor.getColumnIndex(TDCompliance.qnClESnWXAzVm));
					campaignEx.setIsBidCampaign(bid == 1);
					campaignEx.setBidToken(cursor.getString(cursor.getColumnIndex(TDList.jRu)));
					campaignEx.setMraid(cursor.getString(cursor.getColumnIndex(TMInitListenerBase.myAFpLxOVnANC)));
					int isMraid = cursor.getInt(cursor.getColumnIndex(TMAdType.JFabyZ));
					campaignEx.setIsMraid(isMraid == 1);
					campaignEx.setOmid(cursor.getString(cursor.getColumnIndex(TMAdapter.igEpHchQRZ)));
					campaigns.add(campaignEx);
				}
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}

		return campaigns;
	}

	/**
	 * Filters one unit's rows by the deleted column with no row limit. This mapping also fills the
	 * deleted, click, add-success, zip and interactive-cache fields.
	 */
	public final List<CampaignEx> queryCampaignsByDeleted(String unitId, int deleted) {
		String whereQuery = NativeAdItemLayout.LWMDwQOZAtA + unitId + TMModel.yiLAtc + NativeAdTemplateLayout.aLWgebLjUCEIve + TMServiceErrorHandler.dsjkpbH + deleted;
		whereQuery = NativeAdTemplateLayout.dIXEpYTkXJNDF + whereQuery;

		ArrayList<CampaignEx> campaigns = null;
		Cursor cursor = null;

		try {
			synchronized (new Object()) {
				cursor = getReadDb().rawQuery(whereQuery, (String[]) null);
			}

			if (cursor != null && cursor.getCount() > 0) {
				campaigns = new ArrayList<CampaignEx>();

				while (cursor.moveToNext()) {
					CampaignEx campaignEx = new CampaignEx();
					campaignEx.setId(cursor.getString(cursor.getColumnIndex(TDHandler.KlNCqEKovlFCue)));
					campaignEx.setTab(cursor.getInt(cursor.getColumnIndex(TMAdType.KHAq)));
					campaignEx.setPackageName(cursor.getString(cursor.getColumnIndex(TDMemoryInfo.hEHlItX)));
					campaignEx.setAppName(cursor.getString(cursor.getColumnIndex(TMModel.anftpOwVNWXWyB)));
					campaignEx.setAppDesc(cursor.getString(cursor.getColumnIndex(NativeAdTemplateLayout.OtMTQ)));
					campaignEx.setSize(cursor.getString(cursor.getColumnIndex(TDDebuggerAdapterInfoLayout.ccSSnUD)));
					campaignEx.setImageSize(cursor.getString(cursor.getColumnIndex(TMAdType.ZTv)));
					campaignEx.setIconUrl(cursor.getString(cursor.getColumnIndex(TMAdSize.LExUrWF)));
					campaignEx.setImageUrl(cursor.getString(cursor.getColumnIndex(TMAdSize.BkuTSWxecCRsLgT)));
					campaignEx.setImpressionURL(cursor.getString(cursor.getColumnIndex(TMAdSize.RDEPUwZGV)));
					campaignEx.setNoticeUrl(cursor.getString(cursor.getColumnIndex(TDDate.dfxdIAbmxSG)));
					campaignEx.setClickURL(cursor.getString(cursor.getColumnIndex(TDDate.rpFTBtNJKbPKwv)));
					campaignEx.setWtick(cursor.getInt(cursor.getColumnIndex(TMStatsDataBase.DsMhFGL)));
					campaignEx.setDeepLinkUrl(cursor.getString(cursor.getColumnIndex(ServiceItemLayout.FmLQEIbFcTNikf)));
					campaignEx.setOnlyImpressionURL(cursor.getString(cursor.getColumnIndex(TDGson.gvkHgN)));
					int isPreClick = cursor.getInt(cursor.getColumnIndex(TMAdType.ZfYXTaMJeSHirH));
					campaignEx.setPreClick(isPreClick == 1);
					campaignEx.setTemplate(cursor.getInt(cursor.getColumnIndex(TDDebuggerAdapterInfoLayout.kZXUMLN)));
					campaignEx.setLandingType(cursor.getString(cursor.getColumnIndex(TMModel.BNXaQqoeBcxQCuK)));
					campaignEx.setLinkType(cursor.getInt(cursor.getColumnIndex(LogItemLayout.wwkiTwoN)));
					campaignEx.setClick_mode(cursor.getString(cursor.getColumnIndex(TMModel.xBdbcjmQjroa)));
					campaignEx.setRating(Double.parseDouble(cursor.getString(cursor.getColumnIndex(TDImageView.xLsRExrsPLJxC))));
					campaignEx.setClickInterval(cursor.getInt(cursor.getColumnIndex(NativeAdItemLayout.cgcfoFozVDaFVbt)));
					campaignEx.setPreClickInterval(cursor.getInt(cursor.getColumnIndex(TDDebuggerAdapterInfoLayout.uINNVL)));
					campaignEx.setTimestamp(cursor.getLong(cursor.getColumnIndex(TDDate.KtFcodQCM)));
					campaignEx.setCacheLevel(cursor.getInt(cursor.getColumnIndex(TMAdType.QAoYVVPfBsZ)));
					campaignEx.setAdCall(cursor.getString(cursor.getColumnIndex(TDActivityUtil.tiFSOhe)));
					campaignEx.setFca(cursor.getInt(cursor.getColumnIndex(TMAdapter.jFaHU)));
					campaignEx.setFcb(cursor.getInt(cursor.getColumnIndex(TDList.qGhnl)));
					campaignEx.setAd_url_list(cursor.getString(cursor.getColumnIndex(TDSystemInfo.nHXBYvsQOvLSj)));
					campaignEx.setVideoLength(cursor.getInt(cursor.getColumnIndex(TMAdType.VTprShmj)));
					campaignEx.setVideoSize(cursor.getInt(cursor.getColumnIndex(LogItemLayout.cCA)));
					campaignEx.setVideoResolution(cursor.getString(cursor.getColumnIndex(TDPopupWindow.dbaUgIlRWCbZ)));
					campaignEx.setEndcard_click_result(cursor.getInt(cursor.getColumnIndex(TDHandler.xEhM)));
					campaignEx.setVideoUrlEncode(cursor.getString(cursor.getColumnIndex(TDCompliance.BzqZlbl)));
					campaignEx.setWatchMile(cursor.getInt(cursor.getColumnIndex(TMAdapter.tHpgRnDnwXkWI)));
					campaignEx.setTImp(cursor.getInt(cursor.getColumnIndex(ServiceItemLayout.HvYCtTxhx)));
					campaignEx.setBty(cursor.getInt(cursor.getColumnIndex(TDDeviceNetwork.qXP)));
					campaignEx.setAdvImp(cursor.getString(cursor.getColumnIndex(TDSession.IrjwlRV)));
					campaignEx.setGuidelines(cursor.getString(cursor.getColumnIndex(TMAdError.IvRhBOqhcU)));
					campaignEx.setOfferType(cursor.getInt(cursor.getColumnIndex(TMAdType.JUaixpntkm)));
					campaignEx.setHtmlUrl(cursor.getString(cursor.getColumnIndex(LogItemLayout.iQRJZfkykvfd)));
					campaignEx.setGuidelines(cursor.getString(cursor.getColumnIndex(TMAdError.IvRhBOqhcU)));
					campaignEx.setHtmlUrl(cursor.getString(cursor.getColumnIndex(LogItemLayout.iQRJZfkykvfd)));
					campaignEx.setEndScreenUrl(cursor.getString(cursor.getColumnIndex(TDList.mhAIaRneg)));
					campaignEx.setRewardName(cursor.getString(cursor.getColumnIndex(TDSystemInfo.XtXASplTlcaYp)));
					campaignEx.setRewardAmount(cursor.getInt(cursor.getColumnIndex(TDDeviceNetwork.nAtrRijy)));
					campaignEx.setRewardPlayStatus(cursor.getInt(cursor.getColumnIndex(TMListenerHandler.GKCaXeqoKK)));
					campaignEx.setAdvId(cursor.getString(cursor.getColumnIndex(TMReachability.iunLOUrntTQHC)));
					campaignEx.setTtc_ct2(cursor.getInt(cursor.getColumnIndex(TDSession.WrnnTUa)));
					campaignEx.setTtc_type(cursor.getInt(cursor.getColumnIndex(TMModel.TUQbgEpNlCnTGl)));
					campaignEx.setRetarget_offer(cursor.getInt(cursor.getColumnIndex(TMListenerHandler.dJOQtMw)));
					campaignEx.setCampaignUnitId(cursor.getString(cursor.getColumnIndex(TDDeviceNetwork.qhSwOEfy)));
					campaignEx.setNativeVideoTracking(CampaignEx.TrackingStr2Object(cursor.getString(cursor.getColumnIndex(ServiceItemLayout.qBsIncCTUDQQE))));
					campaignEx.setNativeVideoTrackingString(cursor.getString(cursor.getColumnIndex(ServiceItemLayout.qBsIncCTUDQQE)));
					campaignEx.setVideo_end_type(cursor.getInt(cursor.getColumnIndex(TDImageView.XCikwZyZtHjKT)));
					campaignEx.setendcard_url(cursor.getString(cursor.getColumnIndex(TMAdError.ZpbFOlaRhRXg)));
					campaignEx.setPlayable_ads_without_video(cursor.getInt(cursor.getColumnIndex(NativeAdTemplateLayout.IAqtihSWTJHs)));
					campaignEx.setLoopbackString(cursor.getString(cursor.getColumnIndex(TMAdError.kAdHfQLRASg)));
					campaignEx.setLoopbackMap(CampaignEx.loopbackStrToMap(cursor.getString(cursor.getColumnIndex(TMAdError.kAdHfQLRASg))));
					campaignEx.setRewardTemplateMode(CampaignEx.RewardTemplateMode.parse(cursor.getString(cursor.getColumnIndex(TMReachability.xijCOl))));
					campaignEx.setVideoMD5Value(cursor.getString(cursor.getColumnIndex(TDGson.bzEi)));
					campaignEx.setGifUrl(cursor.getString(cursor.getColumnIndex(TMAdapter.kfZGRfMRlwuK)));
					campaignEx.setNvT2(cursor.getInt(cursor.getColumnIndex(TDPopupWindow.qYPmURFHnELWRau)));
					campaignEx.setClickTimeOutInterval(cursor.getInt(cursor.getColumnIndex(NativeAdItemLayout.mUEbaMsEnjwmCf)));
					campaignEx.setcUA(cursor.getInt(cursor.getColumnIndex(TDCompliance.FuiyITBMoetBxsh)));
					campaignEx.setImpUA(cursor.getInt(cursor.getColumnIndex(TMStatsEvent.uotjUiWTiSukc)));
					campaignEx.setIsDeleted(cursor.getInt(cursor.getColumnIndex(NativeAdTemplateLayout.aLWgebLjUCEIve)));
					campaignEx.setIsClick(cursor.getInt(cursor.getColumnIndex(TDActivityUtil.lhcoN)));
					campaignEx.setIsAddSuccesful(cursor.getInt(cursor.getColumnIndex(LogItemLayout.kGoWMhyXpG)));
					campaignEx.setKeyIaOri(cursor.getInt(cursor.getColumnIndex(TDMemoryInfo.CxTpeVewTxaeW)));
					campaignEx.setAdType(cursor.getInt(cursor.getColumnIndex(TMListenerHandler.GLxd)));
					campaignEx.setIa_ext1(cursor.getString(cursor.getColumnIndex(Field.HimVrqBcT)));
					campaignEx.setIa_ext2(cursor.getString(cursor.getColumnIndex(TDHandler.NAds)));
					campaignEx.setKeyIaRst(cursor.getInt(cursor.getColumnIndex(TMStatsEvent.vrTtCftVnPWkl)));
					campaignEx.setKeyIaUrl(cursor.getString(cursor.getColumnIndex(TMAdType.SIw)));
					campaignEx.setKeyIaIcon(cursor.getString(cursor.getColumnIndex(TapdaqAdEventHandler.CNkbmTc)));
					campaignEx.setIsDownLoadZip(cursor.getInt(cursor.getColumnIndex(TDHandler.RnbXFyWiKTjljV)));
					campaignEx.setInteractiveCache(cursor.getString(cursor.getColumnIndex(TDCompliance.GFTuOMmgnfMwzT)));
					campaignEx.setGhId(cursor.getString(cursor.getColumnIndex(LogItemLayout.Qvj)));
					campaignEx.setGhPath(cursor.getString(cursor.getColumnIndex(TDDate.pUFBFQpci)));
					campaignEx.setBindId(cursor.getString(cursor.getColumnIndex(TMListenerHandler.gtP)));
					campaignEx.setOc_time(cursor.getInt(cursor.getColumnIndex(TapdaqAdEventHandler.grm)));
					campaignEx.setOc_type(cursor.getInt(cursor.getColumnIndex(TMStatsDataBase.MVGf)));
					campaignEx.setT_list(cursor.getString(cursor.getColumnIndex(TMAdType.WXha)));
					String adchoiceString = cursor.getString(cursor.getColumnIndex(TMServiceErrorHandler.jBJYRaPfL));
					if (!TextUtils.isEmpty(adchoiceString)) {
						campaignEx.setAdchoice(CampaignEx.AdChoice.parse(adchoiceString));
					}

					campaignEx.setAdchoiceSizeHeight(cursor.getInt(cursor.getColumnIndex(TMServiceErrorHandler.ClD)));
					campaignEx.setAdchoiceSizeWidth(cursor.getInt(cursor.getColumnIndex(TMAdSize.KWKEtbDmoYE)));
					campaignEx.setPlct(cursor.getLong(cursor.getColumnIndex(TDHandler.hXc)));
					campaignEx.setPlctb(cursor.getLong(cursor.getColumnIndex(NativeAdItemLayout.cnlJFcHFITs)));
					campaignEx.setBannerUrl(cursor.getString(cursor.getColumnIndex(TMAdType.lwjF)));
					campaignEx.setBannerHtml(cursor.getString(cursor.getColumnIndex(TapdaqAdEventHandler.meWLAS)));
					campaignEx.setCreativeId(cursor.getInt(cursor.getColumnIndex(TDList.PlucImCHZP)));
					int bid = cursor.getInt(cursor.getColumnIndex(TDCompliance.qnClESnWXAzVm));
					campaignEx.setIsBidCampaign(bid == 1);
					campaignEx.setBidToken(cursor.getString(cursor.getColumnIndex(TDList.jRu)));
					campaignEx.setMraid(cursor.getString(cursor.getColumnIndex(TMInitListenerBase.myAFpLxOVnANC)));
					int isMraid = cursor.getInt(cursor.getColumnIndex(TMAdType.JFabyZ));
					campaignEx.setIsMraid(isMraid == 1);
					campaignEx.setOmid(cursor.getString(cursor.getColumnIndex(TMAdapter.igEpHchQRZ)));
					campaigns.add(campaignEx);
				}
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}

		return campaigns;
	}

	/**
	 * Returns every row of the unit with no limit, using the fullest list mapping in
	 * readCampaignsSimple.
	 */
	public final List<CampaignEx> queryCampaignsByKey(String unitId) {
		String whereQuery = NativeAdItemLayout.LWMDwQOZAtA + unitId + TDDebuggerAdapterInfoLayout.txrUl;
		whereQuery = NativeAdTemplateLayout.dIXEpYTkXJNDF + whereQuery;
		return this.readCampaignsSimple(whereQuery);
	}

	/**
	 * Fetches the unit's rows whose id is one of the JSON array entries. Returns null for a null
	 * array, an empty result or any failure while building or querying.
	 */
	public final List<CampaignEx> queryCampaignsByIds(JSONArray campaignIds, String unitId) {
		if (campaignIds == null) {
			return null;
		} else {
			StringBuffer ids = null;

			try {
				ids = new StringBuffer();
				// The condition is assembled in order: an opening piece, the unit column, its
				// comparison and the unit id, then a piece that opens the id group.
				ids.append(TMListenerHandler.MyGUfUHIEZKv);
				ids.append(TDDeviceNetwork.qhSwOEfy);
				ids.append(TMAdError.NrULZBF);
				ids.append(unitId);
				ids.append(TDHandler.yloyGbhGZ);

				for (int i = 0; i < campaignIds.length(); ++i) {
					// An entry that cannot be read as a number makes getLong throw a
					// JSONException; the catch below turns it into null for the whole call.
					Long id = Long.valueOf(campaignIds.getLong(i));
					// The separator goes before every id except the first, so [11, 22, 33] gives
					// three id conditions joined by two separators. An empty array puts nothing
					// between the group's opening and closing pieces.
					if (i != 0) {
						ids.append(TDDate.PgbJqJTBDPpXxd);
					}

					ids.append(TDHandler.KlNCqEKovlFCue);
					ids.append(TMAdError.NrULZBF);
					ids.append(id);
					ids.append(TDDebuggerAdapterInfoLayout.txrUl);
				}

				ids.append(TMStatsDataBase.FSuawYRdSz);
				// The built condition is logged under TAG before the query runs.
				LogUtil.log(TAG, TDDeviceNetwork.aaSnARUPtGhbKId + ids);
				// Adds a final condition on the interactive-cache column on top of the unit and id
				// group.
				String whereQuery = NativeAdTemplateLayout.dIXEpYTkXJNDF + ids + LogItemLayout.elvXkTAqBuncj + TDCompliance.GFTuOMmgnfMwzT + TMAdapter.dTBuopKmZHpEGGI;
				return this.readCampaignsSimple(whereQuery);
			} catch (Throwable e) {
				e.printStackTrace();
				return null;
			}
		}
	}

	/**
	 * Private and not synchronized; it is shared by queryCampaignsByKey and queryCampaignsByIds.
	 * Its mapping fills the deleted, click, add-success, key-ia, ext, zip and interactive-cache
	 * fields on top of the common ones. Returns null for an empty result or any exception, never
	 * an empty list.
	 */
	private List<CampaignEx> readCampaignsSimple(String whereQuery) {
		Cursor cursor = null;

		try {
			synchronized (new Object()) {
				cursor = getReadDb().rawQuery(whereQuery, (String[]) null);
			}

			ArrayList<CampaignEx> campaigns;
			if (cursor == null || cursor.getCount() <= 0) {
				return null;
			}

			campaigns = new ArrayList<CampaignEx>();

			while (cursor.moveToNext()) {
				CampaignEx campaignEx = new CampaignEx();
				campaignEx.setId(cursor.getString(cursor.getColumnIndex(TDHandler.KlNCqEKovlFCue)));
				campaignEx.setTab(cursor.getInt(cursor.getColumnIndex(TMAdType.KHAq)));
				campaignEx.setPackageName(cursor.getString(cursor.getColumnIndex(TDMemoryInfo.hEHlItX)));
				campaignEx.setAppName(cursor.getString(cursor.getColumnIndex(TMModel.anftpOwVNWXWyB)));
				campaignEx.setAppDesc(cursor.getString(cursor.getColumnIndex(NativeAdTemplateLayout.OtMTQ)));
				campaignEx.setSize(cursor.getString(cursor.getColumnIndex(TDDebuggerAdapterInfoLayout.ccSSnUD)));
				campaignEx.setImageSize(cursor.getString(cursor.getColumnIndex(TMAdType.ZTv)));
				campaignEx.setIconUrl(cursor.getString(cursor.getColumnIndex(TMAdSize.LExUrWF)));
				campaignEx.setImageUrl(cursor.getString(cursor.getColumnIndex(TMAdSize.BkuTSWxecCRsLgT)));
				campaignEx.setImpressionURL(cursor.getString(cursor.getColumnIndex(TMAdSize.RDEPUwZGV)));
				campaignEx.setNoticeUrl(cursor.getString(cursor.getColumnIndex(TDDate.dfxdIAbmxSG)));
				campaignEx.setClickURL(cursor.getString(cursor.getColumnIndex(TDDate.rpFTBtNJKbPKwv)));
				campaignEx.setWtick(cursor.getInt(cursor.getColumnIndex(TMStatsDataBase.DsMhFGL)));
				campaignEx.setDeepLinkUrl(cursor.getString(cursor.getColumnIndex(ServiceItemLayout.FmLQEIbFcTNikf)));
				campaignEx.setOnlyImpressionURL(cursor.getString(cursor.getColumnIndex(TDGson.gvkHgN)));
				int isPreClick = cursor.getInt(cursor.getColumnIndex(TMAdType.ZfYXTaMJeSHirH));
				campaignEx.setPreClick(isPreClick == 1);
				campaignEx.setTemplate(cursor.getInt(cursor.getColumnIndex(TDDebuggerAdapterInfoLayout.kZXUMLN)));
				campaignEx.setLandingType(cursor.getString(cursor.getColumnIndex(TMModel.BNXaQqoeBcxQCuK)));
				campaignEx.setLinkType(cursor.getInt(cursor.getColumnIndex(LogItemLayout.wwkiTwoN)));
				campaignEx.setClick_mode(cursor.getString(cursor.getColumnIndex(TMModel.xBdbcjmQjroa)));
				// As in readCampaigns, a null or non-numeric rating throws and makes the whole
				// call return null.
				campaignEx.setRating(Double.parseDouble(cursor.getString(cursor.getColumnIndex(TDImageView.xLsRExrsPLJxC))));
				campaignEx.setClickInterval(cursor.getInt(cursor.getColumnIndex(NativeAdItemLayout.cgcfoFozVDaFVbt)));
				campaignEx.setPreClickInterval(cursor.getInt(cursor.getColumnIndex(TDDebuggerAdapterInfoLayout.uINNVL)));
				campaignEx.setTimestamp(cursor.getLong(cursor.getColumnIndex(TDDate.KtFcodQCM)));
				campaignEx.setCacheLevel(cursor.getInt(cursor.getColumnIndex(TMAdType.QAoYVVPfBsZ)));
				campaignEx.setAdCall(cursor.getString(cursor.getColumnIndex(TDActivityUtil.tiFSOhe)));
				campaignEx.setFca(cursor.getInt(cursor.getColumnIndex(TMAdapter.jFaHU)));
				campaignEx.setFcb(cursor.getInt(cursor.getColumnIndex(TDList.qGhnl)));
				campaignEx.setAd_url_list(cursor.getString(cursor.getColumnIndex(TDSystemInfo.nHXBYvsQOvLSj)));
				campaignEx.setVideoLength(cursor.getInt(cursor.getColumnIndex(TMAdType.VTprShmj)));
				campaignEx.setVideoSize(cursor.getInt(cursor.getColumnIndex(LogItemLayout.cCA)));
				campaignEx.setVideoResolution(cursor.getString(cursor.getColumnIndex(TDPopupWindow.dbaUgIlRWCbZ)));
				campaignEx.setEndcard_click_result(cursor.getInt(cursor.getColumnIndex(TDHandler.xEhM)));
				campaignEx.setVideoUrlEncode(cursor.getString(cursor.getColumnIndex(TDCompliance.BzqZlbl)));
				campaignEx.setWatchMile(cursor.getInt(cursor.getColumnIndex(TMAdapter.tHpgRnDnwXkWI)));
				campaignEx.setTImp(cursor.getInt(cursor.getColumnIndex(ServiceItemLayout.HvYCtTxhx)));
				campaignEx.setBty(cursor.getInt(cursor.getColumnIndex(TDDeviceNetwork.qXP)));
				campaignEx.setAdvImp(cursor.getString(cursor.getColumnIndex(TDSession.IrjwlRV)));
				campaignEx.setGuidelines(cursor.getString(cursor.getColumnIndex(TMAdError.IvRhBOqhcU)));
				campaignEx.setOfferType(cursor.getInt(cursor.getColumnIndex(TMAdType.JUaixpntkm)));
				campaignEx.setHtmlUrl(cursor.getString(cursor.getColumnIndex(LogItemLayout.iQRJZfkykvfd)));
				campaignEx.setGuidelines(cursor.getString(cursor.getColumnIndex(TMAdError.IvRhBOqhcU)));
				campaignEx.setHtmlUrl(cursor.getString(cursor.getColumnIndex(LogItemLayout.iQRJZfkykvfd)));
				campaignEx.setEndScreenUrl(cursor.getString(cursor.getColumnIndex(TDList.mhAIaRneg)));
				campaignEx.setRewardName(cursor.getString(cursor.getColumnIndex(TDSystemInfo.XtXASplTlcaYp)));
				campaignEx.setRewardAmount(cursor.getInt(cursor.getColumnIndex(TDDeviceNetwork.nAtrRijy)));
				campaignEx.setRewardPlayStatus(cursor.getInt(cursor.getColumnIndex(TMListenerHandler.GKCaXeqoKK)));
				campaignEx.setAdvId(cursor.getString(cursor.getColumnIndex(TMReachability.iunLOUrntTQHC)));
				campaignEx.setTtc_ct2(cursor.getInt(cursor.getColumnIndex(TDSession.WrnnTUa)));
				campaignEx.setTtc_type(cursor.getInt(cursor.getColumnIndex(TMModel.TUQbgEpNlCnTGl)));
				campaignEx.setRetarget_offer(cursor.getInt(cursor.getColumnIndex(TMListenerHandler.dJOQtMw)));
				campaignEx.setCampaignUnitId(cursor.getString(cursor.getColumnIndex(TDDeviceNetwork.qhSwOEfy)));
				campaignEx.setNativeVideoTracking(CampaignEx.TrackingStr2Object(cursor.getString(cursor.getColumnIndex(ServiceItemLayout.qBsIncCTUDQQE))));
				campaignEx.setNativeVideoTrackingString(cursor.getString(cursor.getColumnIndex(ServiceItemLayout.qBsIncCTUDQQE)));
				campaignEx.setVideo_end_type(cursor.getInt(cursor.getColumnIndex(TDImageView.XCikwZyZtHjKT)));
				campaignEx.setendcard_url(cursor.getString(cursor.getColumnIndex(TMAdError.ZpbFOlaRhRXg)));
				campaignEx.setPlayable_ads_without_video(cursor.getInt(cursor.getColumnIndex(NativeAdTemplateLayout.IAqtihSWTJHs)));
				campaignEx.setLoopbackString(cursor.getString(cursor.getColumnIndex(TMAdError.kAdHfQLRASg)));
				campaignEx.setLoopbackMap(CampaignEx.loopbackStrToMap(cursor.getString(cursor.getColumnIndex(TMAdError.kAdHfQLRASg))));
				campaignEx.setRewardTemplateMode(CampaignEx.RewardTemplateMode.parse(cursor.getString(cursor.getColumnIndex(TMReachability.xijCOl))));
				campaignEx.setVideoMD5Value(cursor.getString(cursor.getColumnIndex(TDGson.bzEi)));
				campaignEx.setGifUrl(cursor.getString(cursor.getColumnIndex(TMAdapter.kfZGRfMRlwuK)));
				campaignEx.setNvT2(cursor.getInt(cursor.getColumnIndex(TDPopupWindow.qYPmURFHnELWRau)));
				campaignEx.setClickTimeOutInterval(cursor.getInt(cursor.getColumnIndex(NativeAdItemLayout.mUEbaMsEnjwmCf)));
				campaignEx.setcUA(cursor.getInt(cursor.getColumnIndex(TDCompliance.FuiyITBMoetBxsh)));
				campaignEx.setImpUA(cursor.getInt(cursor.getColumnIndex(TMStatsEvent.uotjUiWTiSukc)));
				campaignEx.setIsDeleted(cursor.getInt(cursor.getColumnIndex(NativeAdTemplateLayout.aLWgebLjUCEIve)));
				campaignEx.setIsClick(cursor.getInt(cursor.getColumnIndex(TDActivityUtil.lhcoN)));
				campaignEx.setIsAddSuccesful(cursor.getInt(cursor.getColumnIndex(LogItemLayout.kGoWMhyXpG)));
				campaignEx.setKeyIaOri(cursor.getInt(cursor.getColumnIndex(TDMemoryInfo.CxTpeVewTxaeW)));
				campaignEx.setAdType(cursor.getInt(cursor.getColumnIndex(TMListenerHandler.GLxd)));
				campaignEx.setIa_ext1(cursor.getString(cursor.getColumnIndex(Field.HimVrqBcT)));
				campaignEx.setIa_ext2(cursor.getString(cursor.getColumnIndex(TDHandler.NAds)));
				campaignEx.setKeyIaRst(cursor.getInt(cursor.getColumnIndex(TMStatsEvent.vrTtCftVnPWkl)));
				campaignEx.setKeyIaUrl(cursor.getString(cursor.getColumnIndex(TMAdType.SIw)));
				campaignEx.setKeyIaIcon(cursor.getString(cursor.getColumnIndex(TapdaqAdEventHandler.CNkbmTc)));
				campaignEx.setIsDownLoadZip(cursor.getInt(cursor.getColumnIndex(TDHandler.RnbXFyWiKTjljV)));
				campaignEx.setInteractiveCache(cursor.getString(cursor.getColumnIndex(TDCompliance.GFTuOMmgnfMwzT)));
				campaignEx.setGhId(cursor.getString(cursor.getColumnIndex(LogItemLayout.Qvj)));
				campaignEx.setGhPath(cursor.getString(cursor.getColumnIndex(TDDate.pUFBFQpci)));
				campaignEx.setBindId(cursor.getString(cursor.getColumnIndex(TMListenerHandler.gtP)));
				campaignEx.setOc_time(cursor.getInt(cursor.getColumnIndex(TapdaqAdEventHandler.grm)));
				campaignEx.setOc_type(cursor.getInt(cursor.getColumnIndex(TMStatsDataBase.MVGf)));
				campaignEx.setT_list(cursor.getString(cursor.getColumnIndex(TMAdType.WXha)));
				String adchoiceString = cursor.getString(cursor.getColumnIndex(TMServiceErrorHandler.jBJYRaPfL));
				if (!TextUtils.isEmpty(adchoiceString)) {
					campaignEx.setAdchoice(CampaignEx.AdChoice.parse(adchoiceString));
				}

				campaignEx.setAdchoiceSizeHeight(cursor.getInt(cursor.getColumnIndex(TMServiceErrorHandler.ClD)));
				campaignEx.setAdchoiceSizeWidth(cursor.getInt(cursor.getColumnIndex(TMAdSize.KWKEtbDmoYE)));
				campaignEx.setPlct(cursor.getLong(cursor.getColumnIndex(TDHandler.hXc)));
				campaignEx.setPlctb(cursor.getLong(cursor.getColumnIndex(NativeAdItemLayout.cnlJFcHFITs)));
				campaignEx.setBannerUrl(cursor.getString(cursor.getColumnIndex(TMAdType.lwjF)));
				campaignEx.setBannerHtml(cursor.getString(cursor.getColumnIndex(TapdaqAdEventHandler.meWLAS)));
				campaignEx.setCreativeId(cursor.getInt(cursor.getColumnIndex(TDList.PlucImCHZP)));
				int bid = cursor.getInt(cursor.getColumnIndex(TDCompliance.qnClESnWXAzVm));
				campaignEx.setIsBidCampaign(bid == 1);
				campaignEx.setBidToken(cursor.getString(cursor.getColumnIndex(TDList.jRu)));
				campaignEx.setMraid(cursor.getString(cursor.getColumnIndex(TMInitListenerBase.myAFpLxOVnANC)));
				int isMraid = cursor.getInt(cursor.getColumnIndex(TMAdType.JFabyZ));
				campaignEx.setIsMraid(isMraid == 1);
				campaignEx.setOmid(cursor.getString(cursor.getColumnIndex(TMAdapter.igEpHchQRZ)));
				campaigns.add(campaignEx);
			}

			return campaigns;
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}

	}

	/**
	 * Reads only the id column of the unit's rows, with an extra condition on the
	 * reward-play-status column. Returns null when nothing matches. If an exception hits mid-loop,
	 * the catch falls through and the ids gathered so far are returned.
	 */
	public final List<String> queryCampaignIds(String unitId) {
		String whereQuery = TDSystemInfo.ucbqamOsosOGDd + unitId + TDDate.bOV + TMListenerHandler.GKCaXeqoKK + TDImageView.leq;
		ArrayList<String> campaignIds = null;
		Cursor cursor = null;

		try {
			cursor = getReadDb().rawQuery(whereQuery, (String[]) null);
			if (cursor != null && cursor.getCount() > 0) {
				campaignIds = new ArrayList<String>();

				while (cursor.moveToNext()) {

					String column = TDHandler.KlNCqEKovlFCue;
					String id = cursor.getString(cursor.getColumnIndex(column));
					campaignIds.add(id);
				}
			}

			return campaignIds;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}

		return campaignIds;
	}

	/**
	 * Returns an open cursor over the unit's rows, or null if the query threw. The caller owns the
	 * cursor and must close it; both callers here do so in finally.
	 */
	private Cursor rawCursor(String unitId) {
		Cursor cursor = null;

		try {
			String sql = LogItemLayout.ekUsrniEH + unitId + TDDebuggerAdapterInfoLayout.txrUl;
			cursor = getReadDb().rawQuery(sql, (String[]) null);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return cursor;
	}

	/**
	 * Always returns a list, empty when there are no rows or the query fails. Entries come from
	 * the column saveCampaign fills from getVideoUrlEncode and may be null where that column is
	 * null.
	 */
	public final List<String> queryVideoUrls(String unitId) {
		ArrayList<String> urls = new ArrayList<String>();
		Cursor cursor = null;

		try {
			cursor = this.rawCursor(unitId);
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					String url = cursor.getString(cursor.getColumnIndex(TDCompliance.BzqZlbl));
					urls.add(url);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}

		return urls;
	}

	/**
	 * Always returns a list of the unit's ids, empty on no rows or failure.
	 */
	public final List<String> queryIds(String unitId) {
		ArrayList<String> campaignIds = new ArrayList<String>();
		Cursor cursor = null;

		try {
			cursor = this.rawCursor(unitId);
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					// Inside this loop the cursor is known to be non-null and non-empty, so the
					// condition is always true and each entry is read from the id column.
					String id = cursor != null && cursor.getCount() > 0 ? cursor.getString(cursor.getColumnIndex(TDHandler.KlNCqEKovlFCue)) : TMServiceErrorHandler.ZfwIqDATWA;
					campaignIds.add(id);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}

		return campaignIds;
	}

	/**
	 * Maps the row the cursor already points at without moving it, so the caller must position it
	 * first. Returns null for a null or empty cursor. This is the only mapping that fills the JmPd
	 * field, and it has no catch, so a bad rating value throws to the caller.
	 */
	private CampaignEx readCampaign(Cursor cursor) {
		CampaignEx campaignEx = null;
		if (cursor != null && cursor.getCount() > 0) {
			campaignEx = new CampaignEx();
			campaignEx.setId(cursor.getString(cursor.getColumnIndex(TDHandler.KlNCqEKovlFCue)));
			campaignEx.setTab(cursor.getInt(cursor.getColumnIndex(TMAdType.KHAq)));
			campaignEx.setPackageName(cursor.getString(cursor.getColumnIndex(TDMemoryInfo.hEHlItX)));
			campaignEx.setAppName(cursor.getString(cursor.getColumnIndex(TMModel.anftpOwVNWXWyB)));
			campaignEx.setAppDesc(cursor.getString(cursor.getColumnIndex(NativeAdTemplateLayout.OtMTQ)));
			campaignEx.setSize(cursor.getString(cursor.getColumnIndex(TDDebuggerAdapterInfoLayout.ccSSnUD)));
			campaignEx.setImageSize(cursor.getString(cursor.getColumnIndex(TMAdType.ZTv)));
			campaignEx.setIconUrl(cursor.getString(cursor.getColumnIndex(TMAdSize.LExUrWF)));
			campaignEx.setImageUrl(cursor.getString(cursor.getColumnIndex(TMAdSize.BkuTSWxecCRsLgT)));
			campaignEx.setImpressionURL(cursor.getString(cursor.getColumnIndex(TMAdSize.RDEPUwZGV)));
			campaignEx.setNoticeUrl(cursor.getString(cursor.getColumnIndex(TDDate.dfxdIAbmxSG)));
			campaignEx.setClickURL(cursor.getString(cursor.getColumnIndex(TDDate.rpFTBtNJKbPKwv)));
			campaignEx.setWtick(cursor.getInt(cursor.getColumnIndex(TMStatsDataBase.DsMhFGL)));
			campaignEx.setDeepLinkUrl(cursor.getString(cursor.getColumnIndex(ServiceItemLayout.FmLQEIbFcTNikf)));
			campaignEx.setOnlyImpressionURL(cursor.getString(cursor.getColumnIndex(TDGson.gvkHgN)));
			int isPreClick = cursor.getInt(cursor.getColumnIndex(TMAdType.ZfYXTaMJeSHirH));
			campaignEx.setPreClick(isPreClick == 1);
			campaignEx.setTemplate(cursor.getInt(cursor.getColumnIndex(TDDebuggerAdapterInfoLayout.kZXUMLN)));
			campaignEx.setLandingType(cursor.getString(cursor.getColumnIndex(TMModel.BNXaQqoeBcxQCuK)));
			campaignEx.setLinkType(cursor.getInt(cursor.getColumnIndex(LogItemLayout.wwkiTwoN)));
			campaignEx.setClick_mode(cursor.getString(cursor.getColumnIndex(TMModel.xBdbcjmQjroa)));
			// Non-numeric or null rating text throws here; findCampaign and findCampaignByUnit
			// catch it and return whatever they held before.
			campaignEx.setRating(Double.parseDouble(cursor.getString(cursor.getColumnIndex(TDImageView.xLsRExrsPLJxC))));
			campaignEx.setClickInterval(cursor.getInt(cursor.getColumnIndex(NativeAdItemLayout.cgcfoFozVDaFVbt)));
			campaignEx.setPreClickInterval(cursor.getInt(cursor.getColumnIndex(TDDebuggerAdapterInfoLayout.uINNVL)));
			campaignEx.setTimestamp(cursor.getLong(cursor.getColumnIndex(TDDate.KtFcodQCM)));
			campaignEx.setCacheLevel(cursor.getInt(cursor.getColumnIndex(TMAdType.QAoYVVPfBsZ)));
			campaignEx.setAdCall(cursor.getString(cursor.getColumnIndex(TDActivityUtil.tiFSOhe)));
			campaignEx.setFca(cursor.getInt(cursor.getColumnIndex(TMAdapter.jFaHU)));
			campaignEx.setFcb(cursor.getInt(cursor.getColumnIndex(TDList.qGhnl)));
			campaignEx.setAd_url_list(cursor.getString(cursor.getColumnIndex(TDSystemInfo.nHXBYvsQOvLSj)));
			campaignEx.setVideoLength(cursor.getInt(cursor.getColumnIndex(TMAdType.VTprShmj)));
			campaignEx.setVideoSize(cursor.getInt(cursor.getColumnIndex(LogItemLayout.cCA)));
			campaignEx.setVideoResolution(cursor.getString(cursor.getColumnIndex(TDPopupWindow.dbaUgIlRWCbZ)));
			campaignEx.setEndcard_click_result(cursor.getInt(cursor.getColumnIndex(TDHandler.xEhM)));
			campaignEx.setVideoUrlEncode(cursor.getString(cursor.getColumnIndex(TDCompliance.BzqZlbl)));
			campaignEx.setWatchMile(cursor.getInt(cursor.getColumnIndex(TMAdapter.tHpgRnDnwXkWI)));
			campaignEx.setTImp(cursor.getInt(cursor.getColumnIndex(ServiceItemLayout.HvYCtTxhx)));
			campaignEx.setBty(cursor.getInt(cursor.getColumnIndex(TDDeviceNetwork.qXP)));
			campaignEx.setAdvImp(cursor.getString(cursor.getColumnIndex(TDSession.IrjwlRV)));

			String guidelinesKey = TMAdError.IvRhBOqhcU;
			campaignEx.setGuidelines(cursor.getString(cursor.getColumnIndex(guidelinesKey)));
			campaignEx.setOfferType(cursor.getInt(cursor.getColumnIndex(TMAdType.JUaixpntkm)));
			String htmlUrlKey = LogItemLayout.iQRJZfkykvfd;
			campaignEx.setHtmlUrl(cursor.getString(cursor.getColumnIndex(htmlUrlKey)));
			campaignEx.setGuidelines(cursor.getString(cursor.getColumnIndex(guidelinesKey)));
			campaignEx.setHtmlUrl(cursor.getString(cursor.getColumnIndex(htmlUrlKey)));
			campaignEx.setEndScreenUrl(cursor.getString(cursor.getColumnIndex(TDList.mhAIaRneg)));
			campaignEx.setRewardName(cursor.getString(cursor.getColumnIndex(TDSystemInfo.XtXASplTlcaYp)));
			campaignEx.setRewardAmount(cursor.getInt(cursor.getColumnIndex(TDDeviceNetwork.nAtrRijy)));
			campaignEx.setRewardPlayStatus(cursor.getInt(cursor.getColumnIndex(TMListenerHandler.GKCaXeqoKK)));
			campaignEx.setAdvId(cursor.getString(cursor.getColumnIndex(TMReachability.iunLOUrntTQHC)));
			campaignEx.setTtc_ct2(cursor.getInt(cursor.getColumnIndex(TDSession.WrnnTUa)));
			campaignEx.setTtc_type(cursor.getInt(cursor.getColumnIndex(TMModel.TUQbgEpNlCnTGl)));
			campaignEx.setRetarget_offer(cursor.getInt(cursor.getColumnIndex(TMListenerHandler.dJOQtMw)));
			campaignEx.setCampaignUnitId(cursor.getString(cursor.getColumnIndex(TDDeviceNetwork.qhSwOEfy)));

			String nativeVideoKey = ServiceItemLayout.qBsIncCTUDQQE;
			campaignEx.setNativeVideoTracking(CampaignEx.TrackingStr2Object(cursor.getString(cursor.getColumnIndex(nativeVideoKey))));
			campaignEx.setNativeVideoTrackingString(cursor.getString(cursor.getColumnIndex(nativeVideoKey)));
			campaignEx.setVideo_end_type(cursor.getInt(cursor.getColumnIndex(TDImageView.XCikwZyZtHjKT)));
			campaignEx.setendcard_url(cursor.getString(cursor.getColumnIndex(TMAdError.ZpbFOlaRhRXg)));
			campaignEx.setPlayable_ads_without_video(cursor.getInt(cursor.getColumnIndex(NativeAdTemplateLayout.IAqtihSWTJHs)));
			String loopbackKey = TMAdError.kAdHfQLRASg;
			campaignEx.setLoopbackString(cursor.getString(cursor.getColumnIndex(loopbackKey)));
			campaignEx.setLoopbackMap(CampaignEx.loopbackStrToMap(cursor.getString(cursor.getColumnIndex(loopbackKey))));
			campaignEx.setRewardTemplateMode(CampaignEx.RewardTemplateMode.parse(cursor.getString(cursor.getColumnIndex(TMReachability.xijCOl))));
			campaignEx.setVideoMD5Value(cursor.getString(cursor.getColumnIndex(TDGson.bzEi)));
			campaignEx.setGifUrl(cursor.getString(cursor.getColumnIndex(TMAdapter.kfZGRfMRlwuK)));
			campaignEx.setNvT2(cursor.getInt(cursor.getColumnIndex(TDPopupWindow.qYPmURFHnELWRau)));
			campaignEx.setClickTimeOutInterval(cursor.getInt(cursor.getColumnIndex(NativeAdItemLayout.mUEbaMsEnjwmCf)));
			campaignEx.setcUA(cursor.getInt(cursor.getColumnIndex(TDCompliance.FuiyITBMoetBxsh)));
			campaignEx.setImpUA(cursor.getInt(cursor.getColumnIndex(TMStatsEvent.uotjUiWTiSukc)));
			campaignEx.setJmPd(cursor.getInt(cursor.getColumnIndex(TMListenerHandler.XFfbBACsjNCKiIF)));
			campaignEx.setIsDeleted(cursor.getInt(cursor.getColumnIndex(NativeAdTemplateLayout.aLWgebLjUCEIve)));
			campaignEx.setIsClick(cursor.getInt(cursor.getColumnIndex(TDActivityUtil.lhcoN)));
			campaignEx.setIsAddSuccesful(cursor.getInt(cursor.getColumnIndex(LogItemLayout.kGoWMhyXpG)));
			campaignEx.setIsDownLoadZip(cursor.getInt(cursor.getColumnIndex(TDHandler.RnbXFyWiKTjljV)));
			campaignEx.setInteractiveCache(cursor.getString(cursor.getColumnIndex(TDCompliance.GFTuOMmgnfMwzT)));
			campaignEx.setKeyIaOri(cursor.getInt(cursor.getColumnIndex(TDMemoryInfo.CxTpeVewTxaeW)));
			campaignEx.setAdType(cursor.getInt(cursor.getColumnIndex(TMListenerHandler.GLxd)));
			campaignEx.setIa_ext1(cursor.getString(cursor.getColumnIndex(Field.HimVrqBcT)));
			campaignEx.setIa_ext2(cursor.getString(cursor.getColumnIndex(TDHandler.NAds)));
			campaignEx.setKeyIaRst(cursor.getInt(cursor.getColumnIndex(TMStatsEvent.vrTtCftVnPWkl)));
			campaignEx.setKeyIaUrl(cursor.getString(cursor.getColumnIndex(TMAdType.SIw)));
			campaignEx.setKeyIaIcon(cursor.getString(cursor.getColumnIndex(TapdaqAdEventHandler.CNkbmTc)));
			campaignEx.setGhId(cursor.getString(cursor.getColumnIndex(LogItemLayout.Qvj)));
			campaignEx.setGhPath(cursor.getString(cursor.getColumnIndex(TDDate.pUFBFQpci)));
			campaignEx.setBindId(cursor.getString(cursor.getColumnIndex(TMListenerHandler.gtP)));
			campaignEx.setOc_time(cursor.getInt(cursor.getColumnIndex(TapdaqAdEventHandler.grm)));
			campaignEx.setOc_type(cursor.getInt(cursor.getColumnIndex(TMStatsDataBase.MVGf)));
			campaignEx.setT_list(cursor.getString(cursor.getColumnIndex(TMAdType.WXha)));
			String adchoiceString = cursor.getString(cursor.getColumnIndex(TMServiceErrorHandler.jBJYRaPfL));
			if (!TextUtils.isEmpty(adchoiceString)) {
				campaignEx.setAdchoice(CampaignEx.AdChoice.parse(adchoiceString));
			}

			campaignEx.setAdchoiceSizeHeight(cursor.getInt(cursor.getColumnIndex(TMServiceErrorHandler.ClD)));
			campaignEx.setAdchoiceSizeWidth(cursor.getInt(cursor.getColumnIndex(TMAdSize.KWKEtbDmoYE)));
			campaignEx.setPlct(cursor.getLong(cursor.getColumnIndex(TDHandler.hXc)));
			campaignEx.setPlctb(cursor.getLong(cursor.getColumnIndex(NativeAdItemLayout.cnlJFcHFITs)));
			campaignEx.setBannerUrl(cursor.getString(cursor.getColumnIndex(TMAdType.lwjF)));
			campaignEx.setBannerHtml(cursor.getString(cursor.getColumnIndex(TapdaqAdEventHandler.meWLAS)));
			campaignEx.setCreativeId(cursor.getInt(cursor.getColumnIndex(TDList.PlucImCHZP)));
			final int bid = cursor.getInt(cursor.getColumnIndex(TDCompliance.qnClESnWXAzVm));
			campaignEx.setIsBidCampaign(bid == 1);
			campaignEx.setBidToken(cursor.getString(cursor.getColumnIndex(TDList.jRu)));
			campaignEx.setMraid(cursor.getString(cursor.getColumnIndex(TMInitListenerBase.myAFpLxOVnANC)));
			final int isMraid = cursor.getInt(cursor.getColumnIndex(TMAdType.JFabyZ));
			campaignEx.setIsMraid(isMraid == 1);
			campaignEx.setOmid(cursor.getString(cursor.getColumnIndex(TMAdapter.igEpHchQRZ)));
		}

		return campaignEx;
	}

	/**
	 * Looks up one campaign by unit and id. Returns null when nothing matches or the query fails;
	 * failures are printed.
	 */
	public final CampaignEx findCampaign(String campaignId, String unitId) {
		String sql = LogItemLayout.ekUsrniEH + unitId + TDDate.bOV + TDHandler.KlNCqEKovlFCue + TMAdError.NrULZBF + campaignId + TDDebuggerAdapterInfoLayout.txrUl;
		CampaignEx campaignEx = null;
		Cursor cursor = null;

		try {
			cursor = getReadDb().rawQuery(sql, (String[]) null);
			if (cursor != null && cursor.getCount() > 0) {
				// Every matching row is fully mapped, but each result replaces the previous one,
				// so with two matches only the second is returned.
				while (cursor.moveToNext()) {
					campaignEx = this.readCampaign(cursor);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}

		return campaignEx;
	}

	/**
	 * Takes unitId first and campaignId second, the reverse of findCampaign, while its SQL puts
	 * the campaign id first. As in findCampaign, the last matching row wins.
	 */
	public final CampaignEx findCampaignByUnit(String unitId, String campaignId) {
		String sql = TDCompliance.Qbwrp + campaignId + TDDate.bOV + TDDeviceNetwork.qhSwOEfy + TMStatsDataBase.cbHtqZwn + unitId + TDDebuggerAdapterInfoLayout.txrUl;
		CampaignEx campaignEx = null;
		Cursor cursor = null;

		try {
			cursor = getReadDb().rawQuery(sql, (String[]) null);
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					campaignEx = this.readCampaign(cursor);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}

		return campaignEx;
	}

}

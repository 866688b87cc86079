/*
 * Stores CampaignEx ad records in a SQLite table reached through BaseDao, and reads them back as
 * CampaignEx lists, single campaigns, id and URL lists, one int value or a JSON summary. One
 * lazily created instance is shared, every method that writes is synchronized on it, and several
 * query methods are not. SQL text is built by joining class constants with values passed through
 * escape() or with numbers written as digits, then handed to rawQuery, query, delete, update or
 * execSQL. saveCampaign asks hasCampaign whether a matching row exists to choose between update
 * and insert, and the two batch methods run those writes on a new thread. Most methods swallow
 * exceptions and report failure through their return value (-1, 0, null or an empty list,
 * depending on the method).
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
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.control.AdSettings;
import com.mintegral.msdk.control.CampaignController;
import com.mintegral.msdk.out.Campaign;
import com.tapdaq.adapters.chartboost.auth.Field;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Data-access object whose BaseDao type parameter is Campaign, while every method here reads or
 * writes CampaignEx values through the database handles that BaseDao supplies.
 */
public class CampaignDao extends BaseDao<Campaign> {
	/**
	 * The single shared instance, marked volatile so that a thread which sees it non-null in
	 * getInstance's unlocked check also sees a fully built object.
	 */
	private static volatile CampaignDao instance;
	/**
	 * Log tag used by the Logger calls in deleteByUnitId, deleteRecordsOlderThan and
	 * queryCampaignsByIds.
	 */
	private static final String TAG = "com.mintegral.msdk.base.b.f";

	/**
	 * Protected so that callers go through getInstance; the helper is passed to BaseDao, which
	 * provides getReadableDatabase and getWritableDatabase for every query below.
	 */
	protected CampaignDao(DatabaseHelper dbHelper) {
		super(dbHelper);
	}

	/**
	 * Double-checked locking: the unlocked test keeps the common path free of the class lock, and
	 * the second test inside the lock stops two racing first callers from each building an
	 * instance. Only the first call's dbHelper is used; later calls return the existing instance
	 * and ignore their argument.
	 */
	public static CampaignDao getInstance(DatabaseHelper dbHelper) {
		if (instance == null) {
			synchronized (CampaignDao.class) {
				if (instance == null) {
					instance = new CampaignDao(dbHelper);
				}
			}

		}
		return instance;
	}

	/**
	 * Deletes a unit's rows whose cache-level and type columns match: tab is compared with the
	 * column that saveCampaign fills from getCacheLevel(), and type with the column filled from
	 * getType(). A null writable database or any exception ends the call silently, so the caller
	 * cannot tell whether rows were removed.
	 */
	public synchronized void deleteCampaign(String unitId, int tab, int type) {
		try {
			// Only the string argument goes through escape(); the int arguments are joined as
			// decimal text, so tab 2 and type 3 appear in the clause as 2 and 3.
			String whereClause = CustomTabsClient.oPSVFfxi + escape(unitId) + R.style.jAz
					+ R.id.dGfARkx
					+ R.string.NaLayxnPBVqm + tab + R.style.jAz + androidx.asynclayoutinflater.R.layout.npDhLC
					+ R.string.NaLayxnPBVqm + type;
			// getWritableDatabase() is called once for the null test and again for the delete
			// itself; the same pattern repeats in the other delete methods.
			if (getWritableDatabase() == null)
				return;
			getWritableDatabase().delete(R.dimen.JdUhHEtOLADJleO, whereClause, null);
		} catch (Exception e) {
		}
	}

	/**
	 * Same clause as deleteCampaign, with campaignId escaped where deleteCampaign puts the unit
	 * id, plus one more condition whose value is the digit 1 when isBidCampaign is true and 0
	 * otherwise, so bid and non-bid rows with the same tab and type can be removed separately.
	 */
	public synchronized void deleteCampaignByFlag(String campaignId, int tab, int type,
												  boolean isBidCampaign) {
		try {
			String whereClause = CustomTabsClient.oPSVFfxi + escape(campaignId) + R.style.jAz + R.id.dGfARkx
					+ R.string.NaLayxnPBVqm + tab + R.style.jAz
					+ androidx.asynclayoutinflater.R.layout.npDhLC + R.string.NaLayxnPBVqm
					+ type
					+ BrowserActionsFallbackMenuView.vDi + (isBidCampaign ? 1 : 0);
			if (getWritableDatabase() == null)
				return;
			getWritableDatabase().delete(R.dimen.JdUhHEtOLADJleO, whereClause, null);
		} catch (Exception e) {
		}
	}

	/**
	 * Filters on two escaped strings: placementId follows the leading constant, and tag is
	 * compared with the column that saveCampaign fills from its placementId argument. Errors are
	 * swallowed.
	 */
	public synchronized void deleteCampaignByTag(String placementId, String tag) {
		try {
			String whereClause = R.style.gDWXAbpXjeLtg + escape(placementId) + SafeIterableMap.FwYA
					+ BrowserActionItem.JbhZHIgmvYQIIp
					+ R.string.NaLayxnPBVqm + escape(tag);
			if (getWritableDatabase() == null)
				return;
			getWritableDatabase().delete(R.dimen.JdUhHEtOLADJleO, whereClause, null);
		} catch (Exception e) {
		}
	}

	/**
	 * Adds a bid condition to the deleteCampaignByTag filter, comparing the column that
	 * saveCampaign fills from isBidCampaign() with one of two constants picked by the flag, rather
	 * than with the 1 or 0 digit that deleteCampaignByFlag uses.
	 */
	public synchronized void deleteCampaignByKeyAndFlag(String placementId, String tag,
														boolean isBidCampaign) {
		try {
			String whereClause = R.style.gDWXAbpXjeLtg + escape(placementId) + SafeIterableMap.FwYA
					+ BrowserActionItem.JbhZHIgmvYQIIp
					+ R.string.NaLayxnPBVqm + escape(tag) + R.style.jAz
					+ CustomTabsClient.PzNXpQ + R.string.NaLayxnPBVqm
					+ (isBidCampaign ? androidx.asynclayoutinflater.R.dimen.vpNatRGUQYTpuSX
					: androidx.asynclayoutinflater.R.id.xFOgTeGsOQ);
			if (getWritableDatabase() == null)
				return;
			getWritableDatabase().delete(R.dimen.JdUhHEtOLADJleO, whereClause, null);
		} catch (Exception e) {
		}
	}

	/**
	 * Deletes by escaped unitId alone. Its catch prints the stack trace and logs the message under
	 * TAG, as deleteRecordsOlderThan also does, where most deletes here stay silent.
	 */
	public synchronized void deleteByUnitId(String unitId) {
		try {
			String whereClause = R.style.gDWXAbpXjeLtg + escape(unitId)
					+ androidx.arch.core.R.scDHCsgVjOmvBi;
			if (getWritableDatabase() == null)
				return;
			getWritableDatabase().delete(R.dimen.JdUhHEtOLADJleO, whereClause, null);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.d(TAG, e.getMessage());
		}

	}

	/**
	 * Joins the placement and tag filter, the cache-level column matched to tab and the type
	 * column matched to type, then one of two suffixes chosen by isBidCampaign. Both branches
	 * append a constant, so this clause always carries a bid-related condition, which
	 * deleteCampaign never does.
	 */
	public synchronized void deleteCampaignByParams(String placementId, String tag, int tab,
													int type, boolean isBidCampaign) {
		try {
			String whereClause = R.style.gDWXAbpXjeLtg + escape(placementId) + SafeIterableMap.FwYA
					+ BrowserActionItem.JbhZHIgmvYQIIp + R.string.NaLayxnPBVqm
					+ escape(tag) + R.style.jAz + R.id.dGfARkx
					+ R.string.NaLayxnPBVqm + tab + R.style.jAz + androidx.asynclayoutinflater.R.layout.npDhLC
					+ R.string.NaLayxnPBVqm + type;
			// This bid suffix is the same constant queryCampaignsByFlag appends when it is asked
			// for bid campaigns.
			if (isBidCampaign) {
				whereClause += androidx.asynclayoutinflater.R.color.TnoSA;
			} else {
				whereClause += BrowserActionItem.eoHqmPBJfG;
			}
			if (getWritableDatabase() == null)
				return;
			getWritableDatabase().delete(R.dimen.JdUhHEtOLADJleO, whereClause, null);
		} catch (Exception e) {
		}
	}

	/**
	 * tab is written as digits after the leading constant, and the escaped unitId is compared with
	 * the column that saveCampaign fills from placementId.
	 */
	public synchronized void deleteCampaignByTab(int tab, String unitId) {
		try {
			String whereClause = CustomTabsIntent.Builder.EqXHjXgZt + tab + R.style.jAz
					+ BrowserActionItem.JbhZHIgmvYQIIp + R.string.NaLayxnPBVqm
					+ escape(unitId);
			if (getWritableDatabase() == null)
				return;
			getWritableDatabase().delete(R.dimen.JdUhHEtOLADJleO, whereClause, null);
		} catch (Exception e) {
		}
	}

	/**
	 * Broadest per-unit delete: the clause holds only the leading constant and the escaped unitId,
	 * without the tab, type or flag conditions that the other unit deletes add.
	 */
	public synchronized void deleteAllByUnitId(String unitId) {
		try {
			String whereClause = CustomTabsClient.oPSVFfxi + escape(unitId);
			if (getWritableDatabase() == null)
				return;
			getWritableDatabase().delete(R.dimen.JdUhHEtOLADJleO, whereClause, null);
		} catch (Exception e) {
		}
	}

	/**
	 * type is compared here with the column that saveCampaign fills from getKeyIaRst(), not the
	 * getType() column that deleteCampaign uses.
	 */
	public synchronized void deleteCampaignByType(String unitId, int type) {
		try {
			String whereClause = CustomTabsClient.oPSVFfxi + escape(unitId) + R.style.jAz + R.ENmKw
					+ R.string.NaLayxnPBVqm + type;
			if (getWritableDatabase() == null)
				return;
			getWritableDatabase().delete(R.dimen.JdUhHEtOLADJleO, whereClause, null);
		} catch (Exception e) {
		}
	}

	/**
	 * The escaped tag is compared with the column that saveCampaign fills from getIa_ext1().
	 */
	public synchronized void deleteByUnitIdAndTag(String unitId, String tag) {
		try {
			String whereClause = CustomTabsClient.oPSVFfxi + escape(unitId) + R.style.jAz
					+ androidx.asynclayoutinflater.R.color.qPVQtx
					+ R.string.NaLayxnPBVqm + escape(tag);
			if (getWritableDatabase() == null)
				return;
			getWritableDatabase().delete(R.dimen.JdUhHEtOLADJleO, whereClause, null);
		} catch (Exception e) {
		}

	}

	/**
	 * Removes a unit's rows by age, using the column that saveCampaign and insertCampaign stamp
	 * with String.valueOf(System.currentTimeMillis()) when they write a row.
	 */
	public synchronized void deleteExpiredByUnitId(String unitId) {
		try {
			long nowTime = System.currentTimeMillis();
			// 1000 * (60 * 60 * 24 * 7) = 604,800,000 ms, seven days; the product is computed in
			// int and fits below the int limit of about 2.1 billion before it is widened to long.
			long expiredTime = 1000 * (60 * 60 * 24 * 7);
			// With now = 1,000,000,000 the cutoff is 1,000,000,000 - 604,800,000 = 395,200,000.
			long expiredMillis = nowTime - expiredTime;
			// The cutoff is joined as plain digits after the save-time column name and a
			// comparison constant.
			String whereClause = CustomTabsClient.oPSVFfxi + escape(unitId) + R.style.jAz + androidx.asynclayoutinflater.R.id.zqrbRHUNN + TaskExecutor.EBmemusngfja
					+ expiredMillis;
			if (getWritableDatabase() == null)
				return;
			getWritableDatabase().delete(R.dimen.JdUhHEtOLADJleO, whereClause, null);
		} catch (Exception e) {
		}

	}

	/**
	 * Applies the given values to rows matched by a constant clause, with unitId bound through
	 * whereArgs. A null database throws a NullPointerException here, which the catch prints and
	 * swallows like any SQL error.
	 */
	synchronized public void updateCampaign(String unitId, ContentValues value) {
		try {
			getWritableDatabase().update(R.dimen.JdUhHEtOLADJleO, value, androidx.asynclayoutinflater.R.drawable.bFAHv,
					new String[]{unitId});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Summarises the rows selected by the escaped campaignId as JSON text with two parts: an array
	 * of ids from rows whose deleted column is 0, and an object of seven day buckets, each mapping
	 * an id to the row's click value. The result text is returned even when the query fails, so
	 * the caller always receives a JSON object string.
	 */
	public synchronized String buildCampaignJson(String campaignId) {
		JSONObject result = new JSONObject();
		try {
			// 查campaign表
			String sql = BrowserActionItem.MLgabLbAnmfjK + escape(campaignId) + androidx.arch.core.R.scDHCsgVjOmvBi;
			// 构建最终json
			JSONArray install = new JSONArray();
			// show receives one object per day bucket; it stays empty when the query returns no
			// rows.
			JSONObject show = new JSONObject();
			JSONObject clickOneDay = new JSONObject();
			JSONObject clickTwoDay = new JSONObject();
			JSONObject clickThreeDay = new JSONObject();
			JSONObject clickFourDay = new JSONObject();
			JSONObject clickFiveDay = new JSONObject();
			JSONObject clickSixDay = new JSONObject();
			JSONObject clickOneDayAfter = new JSONObject();
			// 现在的时间
			Long currentTimeNow = System.currentTimeMillis();
			// 一天前的时间戳
			Long oneTime = currentTimeNow - 1000 * (60 * 60 * 24);
			// oneTime is now minus 86,400,000 ms (24 hours); each following bound subtracts
			// another 86,400,000, so sixTime is now minus 518,400,000 and dayAfter is now minus
			// 604,800,000. Every product fits in int before being subtracted from the long.
			Long twoTime = currentTimeNow - 1000 * (60 * 60 * 24 * 2);
			Long threeTime = currentTimeNow - 1000 * (60 * 60 * 24 * 3);
			Long fourTime = currentTimeNow - 1000 * (60 * 60 * 24 * 4);
			Long fiveTime = currentTimeNow - 1000 * (60 * 60 * 24 * 5);
			Long sixTime = currentTimeNow - 1000 * (60 * 60 * 24 * 6);
			// 七天前
			Long dayAfter = currentTimeNow - 1000 * (60 * 60 * 24 * 7);

			Cursor cursor = null;
			try {
				cursor = getReadableDatabase().rawQuery(sql, null);
				if (cursor != null && cursor.getCount() > 0) {
					int oneCount = 0;
					int twoCount = 0;
					int threeCount = 0;
					int fourCount = 0;
					int fiveCount = 0;
					int sixCount = 0;
					int afterCount = 0;

					// One pass over the rows fills both the id array and the buckets; the counters
					// keep each bucket at ten entries or fewer.
					while (cursor.moveToNext()) {
					    int isDeleted = cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.dimen.JPHUkFOV));
					    // Only rows whose deleted column holds 0 add their id to install, while
					    // the bucket step below runs for every row, deleted or not.
					    if (isDeleted == 0) {
                            String id = cursor.getString(cursor.getColumnIndex(R.color.IGCTUipuVsnJ));
                            install.put(id);
                        }
						// Save-time column written by saveCampaign and insertCampaign. Bucket
						// tests are strict and each bucket stops at 10 entries: with now = T, a
						// row saved at T minus 30 hours lies below oneTime and above twoTime, so
						// it lands in clickTwoDay while twoCount is under 10. A row exactly on a
						// bound, or in a full bucket, matches no branch and is skipped, as are
						// rows older than seven days.
						Long date = cursor.getLong(cursor.getColumnIndex(androidx.asynclayoutinflater.R.id.zqrbRHUNN));
						// 一天以内
						if (date > oneTime && oneCount < 10) {
							oneCount++;
							// JSONObject.put replaces an existing key, so two rows with the same
							// id in one bucket leave a single entry while the counter still rises
							// by two.
							clickOneDay.put(cursor.getString(cursor.getColumnIndex(R.color.IGCTUipuVsnJ)),
									cursor.getInt(cursor.getColumnIndex(R.id.ppFRAGGsyai)));
							// 一到两天之间
						} else if (date < oneTime && date > twoTime && twoCount < 10) {
							twoCount++;
							clickTwoDay.put(cursor.getString(cursor.getColumnIndex(R.color.IGCTUipuVsnJ)),
									cursor.getInt(cursor.getColumnIndex(R.id.ppFRAGGsyai)));
						} else if (date < twoTime && date > threeTime && threeCount < 10) {
							threeCount++;
							clickThreeDay.put(cursor.getString(cursor.getColumnIndex(R.color.IGCTUipuVsnJ)),
									cursor.getInt(cursor.getColumnIndex(R.id.ppFRAGGsyai)));
						} else if (date < threeTime && date > fourTime && fourCount < 10) {
							fourCount++;
							clickFourDay.put(cursor.getString(cursor.getColumnIndex(R.color.IGCTUipuVsnJ)),
									cursor.getInt(cursor.getColumnIndex(R.id.ppFRAGGsyai)));
						} else if (date < fourTime && date > fiveTime && fiveCount < 10) {
							fiveCount++;
							clickFiveDay.put(cursor.getString(cursor.getColumnIndex(R.color.IGCTUipuVsnJ)),
									cursor.getInt(cursor.getColumnIndex(R.id.ppFRAGGsyai)));
						} else if (date < fiveTime && date > sixTime && sixCount < 10) {
							sixCount++;
							clickSixDay.put(cursor.getString(cursor.getColumnIndex(R.color.IGCTUipuVsnJ)),
									cursor.getInt(cursor.getColumnIndex(R.id.ppFRAGGsyai)));
						} else if (date < sixTime && date > dayAfter && afterCount < 10) {
							afterCount++;
							clickOneDayAfter.put(cursor.getString(cursor.getColumnIndex(R.color.IGCTUipuVsnJ)),
									cursor.getInt(cursor.getColumnIndex(R.id.ppFRAGGsyai)));
						}
					}
					// Each bucket is stored under its own constant key; this block runs only when
					// the cursor had rows.
					show.put(androidx.asynclayoutinflater.R.dimen.vpNatRGUQYTpuSX, clickOneDay);
					show.put(androidx.asynclayoutinflater.R.attr.NcraGXmJdnS, clickTwoDay);
					show.put(CustomTabsIntent.Builder.YKUkUEHzGbhr, clickThreeDay);
					show.put(CustomTabsIntent.Builder.FBUpFzlrWiDYOJZ, clickFourDay);
					show.put(androidx.asynclayoutinflater.R.gIKbZEFRNpjsmAU, clickFiveDay);
					show.put(androidx.asynclayoutinflater.R.attr.TaoeYzuFk, clickSixDay);
					show.put(CustomTabsCallback.JunvO, clickOneDayAfter);
				}
			} catch (Throwable e) {
			} finally {
				// The cursor is closed whether the loop finished or a Throwable was swallowed
				// above.
				if (cursor != null) {
					cursor.close();
				}
			}
			// If reading failed midway, install keeps the ids gathered up to that row, but show
			// stays empty because its puts come after the loop.
			result.put(androidx.asynclayoutinflater.R.string.JpiiAGzoyTbRLF, install);
			result.put(androidx.arch.core.R.SYuvUElnyceM, show);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result.toString();
	}

	/**
	 * Reads one int from the first matching row: the query requests only the column named by
	 * CustomTabsCallback.DJSi, with tab as digits and the escaped unitId compared with the
	 * placement column. Returns 0 when nothing matches or the query fails, so that case cannot be
	 * told apart from a stored 0.
	 */
	public synchronized int queryIntValue(int tab, String unitId) {
		Cursor cursor = null;
		String where = CustomTabsIntent.Builder.EqXHjXgZt + tab + R.style.jAz + BrowserActionItem.JbhZHIgmvYQIIp + R.string.NaLayxnPBVqm + escape(unitId);
		int totalOffers = 0;
		String[] columns = new String[]{CustomTabsCallback.DJSi};
		try {
			cursor = getReadableDatabase().query(R.dimen.JdUhHEtOLADJleO, columns, where, null, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				// Index 0 is the single column requested in columns.
				totalOffers = cursor.getInt(0);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return totalOffers;
	}

	/**
	 * Deletes across all units by a cutoff one hour before now: the clause joins a leading
	 * condition with the cutoff, then the column that saveCampaign fills from getTimestamp(),
	 * another constant and the literal "0". Errors are swallowed.
	 */
	public synchronized void deleteStaleRecords() {
		try {
			long currentTime = System.currentTimeMillis();
			// 60 * 60 * 1000 = 3,600,000 ms; with now = 10,000,000 the cutoff is 6,400,000.
			long cutoffTime = currentTime - (60 * 60 * 1000); //  1hr ago
			String whereClause = androidx.arch.core.R.DcmxqRa + cutoffTime +
					R.style.jAz + androidx.asynclayoutinflater.R.integer.ClXqdOxq +
					androidx.asynclayoutinflater.R.integer.ORbDugRscIC + "0";
			if (getWritableDatabase() != null) {
				getWritableDatabase().delete(R.dimen.JdUhHEtOLADJleO, whereClause, null);
			}
		} catch (Exception ex) {

		}
	}


	/**
	 * Deletes one unit's rows by age. The clause contains both now and now minus milliseconds, and
	 * refers to the column filled from getPlctb() and the column filled from getTimestamp().
	 * checkSpareOffer calls this before it loads offers, so rows outside the window are gone
	 * first. Example: milliseconds 1,800,000 and now 10,000,000 put 8,200,000 into the clause.
	 */
	public synchronized void deleteRecordsOlderThan(long milliseconds, String unitId) {
		try {
			long currentTime = System.currentTimeMillis();
			String whereClause = BrowserActionsIntent.DqqOb + currentTime
					+ androidx.arch.core.R.RzMGtvYJv
					+ R.style.aOyewFnagmy + R.drawable.xQlKmMVBb + "0"
					+ androidx.arch.core.R.UaKkQQa
					+ androidx.asynclayoutinflater.R.integer.ClXqdOxq
					+ TaskExecutor.EBmemusngfja + (currentTime - milliseconds)
					+ R.string.uRAgpclhNomu
					+ BrowserActionItem.JbhZHIgmvYQIIp + CustomTabsIntent.Builder.LKgr;
			// SQLiteDatabase.delete binds each whereArgs entry to a ? placeholder in the clause,
			// so the unit id travels as a bound value rather than being joined into the SQL text.
			String whereArgs[] = new String[]{unitId};
			if (getWritableDatabase() != null) {
				getWritableDatabase().delete(R.dimen.JdUhHEtOLADJleO, whereClause, whereArgs);
			}
		} catch (Exception ex) {
			Logger.d(TAG, ex.getMessage());
		}
	}

	/**
	 * Single-cutoff variant of deleteRecordsOlderThan: now minus milliseconds follows the same
	 * leading condition deleteStaleRecords uses, and the unit is again bound through whereArgs.
	 * Errors are swallowed.
	 */
	public synchronized void deleteRecordsOlderThanByUnit(long milliseconds, String unitId) {
		try {
			long currentTime = System.currentTimeMillis();
			long cutoffTime = currentTime - milliseconds;
			String whereClause = androidx.arch.core.R.DcmxqRa + cutoffTime + androidx.arch.core.R.UaKkQQa
					+ BrowserActionItem.JbhZHIgmvYQIIp + CustomTabsIntent.Builder.LKgr;
			String whereArgs[] = new String[]{unitId};
			if (getWritableDatabase() != null) {
				getWritableDatabase().delete(R.dimen.JdUhHEtOLADJleO, whereClause, whereArgs);
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * Upserts one campaign for a placement: it copies the CampaignEx fields into ContentValues,
	 * asks hasCampaign whether a matching row exists, then updates or inserts. Returns 0 for a
	 * null campaign, -1 when the database is null or anything throws, the count of changed rows
	 * after an update, or insert's row id, which SQLiteDatabase reports as -1 on failure.
	 */
	public synchronized long saveCampaign(CampaignEx campaign, String placementId, int tab) {
		if (campaign == null)
			return 0;
		try {
			if (getWritableDatabase() == null)
				return -1;

			// The same constant-to-getter pairs appear again in insertCampaign and, in reverse, in
			// the cursor mappers below, so a column added or renamed has to change in all of them
			// together.
			ContentValues value = new ContentValues();
			value.put(R.color.IGCTUipuVsnJ, campaign.getId());
			value.put(BrowserActionItem.JbhZHIgmvYQIIp, placementId);
			value.put(R.attr.PoMmjNL, campaign.getTab());
			value.put(BrowserActionsFallbackMenuView.SGSJJs, campaign.getPackageName());
			value.put(androidx.asynclayoutinflater.R.drawable.eLaYLkKLoFreBN, campaign.getAppName());
			value.put(R.layout.ADpapQGmUUp, campaign.getAppDesc());
			value.put(BrowserActionsIntent.ZbevGlFZfGjoaL, campaign.getSize());
			value.put(androidx.asynclayoutinflater.R.color.uzruUEeE, campaign.getImageSize());
			value.put(TaskExecutor.nFMZvlxx, campaign.getIconUrl());
			value.put(androidx.asynclayoutinflater.R.color.caEHWWVlirr, campaign.getImageUrl());
			value.put(SafeIterableMap.fSNgyvzc, campaign.getImpressionURL());
			value.put(BrowserActionsFallbackMenuView.xofytlEUzsfGiw, campaign.getNoticeUrl());
			value.put(androidx.asynclayoutinflater.R.color.jrxgjw, campaign.getClickURL());
			value.put(R.drawable.QNfcknv, campaign.getWtick());
			value.put(R.drawable.QNfcknv, campaign.getWtick());
			value.put(TaskExecutor.SStjTvQmq, campaign.getDeepLinkURL());
			value.put(androidx.asynclayoutinflater.R.attr.npjmdOmjmQ, campaign.getOnlyImpressionURL());
			value.put(androidx.asynclayoutinflater.R.integer.ClXqdOxq, campaign.getTimestamp());
			value.put(androidx.asynclayoutinflater.R.drawable.ZaURExijWhUWpda, campaign.getTemplate());
			value.put(BrowserActionsIntent.MIZPWWjisY, campaign.getClick_mode());
			value.put(androidx.asynclayoutinflater.R.attr.nUDqleutWg, campaign.getLandingType());
			value.put(R.attr.NrfMEK, campaign.getLinkType());
			value.put(androidx.asynclayoutinflater.R.string.EiXuJJC, campaign.getRating());
			value.put(BrowserActionItem.YfzgSIuX, campaign.getClickInterval());
			value.put(CustomTabsIntent.Builder.uFKPZGtOugRLhbi, campaign.getPreClickInterval());
			value.put(BrowserActionsIntent.Builder.mnGgaibxcNbWUs, campaign.isPreClick());
			value.put(R.id.dGfARkx, campaign.getCacheLevel());
			value.put(androidx.asynclayoutinflater.R.layout.npDhLC, campaign.getType());
			value.put(androidx.asynclayoutinflater.R.color.phgukK, campaign.getAdCall());
			value.put(CustomTabsClient.yBpc, campaign.getFca());
			value.put(CustomTabsCallback.oYokYKtkUNwF, campaign.getFcb());
			value.put(androidx.asynclayoutinflater.R.jwDeNX, campaign.getAd_url_list());
			value.put(androidx.asynclayoutinflater.R.color.XtJ, campaign.getVideoUrlEncode());
			value.put(BrowserActionItem.QUSPpgqtrPhsX, campaign.getVideoSize());
			value.put(R.string.UduOOfBXLsOGslD, campaign.getVideoLength());
			value.put(BrowserActionsFallbackMenuView.PBC, campaign.getVideoResolution());
			value.put(R.string.VrozOxBLWntT, campaign.getEndcard_click_result());
			value.put(androidx.asynclayoutinflater.R.id.EkAIP, campaign.getWatchMile());
			value.put(R.drawable.xlm, campaign.getAdvImp());
			value.put(CustomTabsCallback.MruyOF, campaign.getBty());
			value.put(BrowserActionsIntent.wUdhzReouxOjX, campaign.getTImp());
			value.put(R.id.gYZNbynoM, campaign.getGuidelines());
			value.put(androidx.asynclayoutinflater.R.layout.GQsIUBoVXTBx, campaign.getOfferType());
			value.put(R.dimen.rGUbqeDTVCeeshj, campaign.getHtmlUrl());
			value.put(R.layout.qFHhQOI, campaign.getEndScreenUrl());
			value.put(BrowserActionsIntent.Builder.CrNKpZabLwdI, campaign.getRewardAmount());
			value.put(androidx.asynclayoutinflater.R.string.YIDnbqsUrkw, campaign.getRewardName());
			value.put(androidx.asynclayoutinflater.R.integer.LDchpBSkvECrY,
					campaign.getRewardPlayStatus());
			value.put(R.style.You, campaign.getAdvId());
			// The stored value is the getter's result times 1000, so 5 is written as 5000.
			value.put(TaskExecutor.OYwMqaFYXUo, campaign.getTtc_ct2() * 1000);
			value.put(R.WMuRF, campaign.getTtc_type());
			value.put(BrowserActionsFallbackMenuView.ssMNImzPa, campaign.getRetarget_offer());
			value.put(BrowserActionsIntent.Builder.lclFlZjowOw, campaign.getNativeVideoTrackingString());
			value.put(CustomTabsCallback.SkHfJNBXlO, campaign.getPlayable_ads_without_video());
			value.put(R.integer.GwpvGJBoeazjekf, campaign.getendcard_url());
			value.put(androidx.asynclayoutinflater.R.string.dtunpESr, campaign.getVideo_end_type());
			value.put(R.string.oWpIIvYzPCnEa, campaign.getLoopbackString());
			value.put(R.string.VOLFcoX, campaign.getVideoMD5Value());
			value.put(AsyncLayoutInflater.NVsqSeFuS, campaign.getNvT2());
			value.put(BrowserActionsFallbackMenuView.PJxtAhEfCwmzMdE, campaign.getGifUrl());

			// The serialized template is written only when present; when it is absent the column
			// is left out of ContentValues, so an update keeps the row's earlier value and an
			// insert gets the column's default.
			if (campaign.getRewardTemplateMode() != null) {
				value.put(BrowserActionItem.EKKouWJtZYNJ, campaign.getRewardTemplateMode().serialize());
			}
			value.put(BrowserActionItem.KlbUoVezyusmwa, campaign.getClickTimeOutInterval());
			value.put(androidx.asynclayoutinflater.R.string.PHvt, campaign.getcUA());

			value.put(androidx.arch.core.R.lsOino, campaign.getImpUA());

			value.put(AsyncLayoutInflater.askdn, campaign.getJmPd());
			value.put(androidx.asynclayoutinflater.R.dimen.JPHUkFOV, campaign.getIsDeleted());
			value.put(R.id.ppFRAGGsyai, campaign.getIsClick());
			value.put(androidx.asynclayoutinflater.R.ETT, campaign.getIsAddSuccesful());
			// Save time as text of the current milliseconds; deleteExpiredByUnitId and
			// buildCampaignJson measure age from this column.
			value.put(androidx.asynclayoutinflater.R.id.zqrbRHUNN, String.valueOf(System.currentTimeMillis()));
			value.put(AsyncLayoutInflater.DWoxneLTJH, campaign.getKeyIaIcon());
			value.put(androidx.asynclayoutinflater.R.dimen.cmPQT, campaign.getKeyIaUrl());
			value.put(R.ENmKw, campaign.getKeyIaRst());
			value.put(AsyncLayoutInflater.QzQtpeXkbzrlJ, campaign.getKeyIaOri());
			value.put(androidx.asynclayoutinflater.R.string.GBra, campaign.getAdType());
			value.put(androidx.asynclayoutinflater.R.color.qPVQtx, campaign.getIa_ext1());
			value.put(TaskExecutor.LjKccAXmXdmJ, campaign.getIa_ext2());
			value.put(TaskExecutor.YtPyzplJcD, campaign.getIsDownLoadZip());
			value.put(BrowserActionItem.wGljaqsZ, campaign.getInteractiveCache());
			value.put(Field.FcPlleDTl, campaign.getGhId());
			value.put(R.id.yhiAVtvLwhLEOzl, campaign.getGhPath());
			value.put(R.dimen.KtViV, campaign.getBindId());
			value.put(R.YpEXdhkMdosu, campaign.getOc_time());
			value.put(SafeIterableMap.nYkgNwPGiismHW, campaign.getOc_type());
			value.put(SafeIterableMap.iZBsqav, campaign.getT_list());
			CampaignEx.Adchoice adchoiceBean = campaign.getAdchoice();
			// Adchoice data (serialized form, height, width) is written only when the campaign has
			// one, with the same effect on update and insert as an omitted reward template.
			if (adchoiceBean != null) {
				value.put(CustomTabsClient.WchEnPn, adchoiceBean.serialize());
				value.put(Field.IScqoYamDPEXgKt, adchoiceBean.getHeight());
				value.put(androidx.asynclayoutinflater.R.FvhOScg, adchoiceBean.getWidth());
			}
			value.put(androidx.asynclayoutinflater.R.style.qpi, campaign.getPlct());
			value.put(R.style.aOyewFnagmy, campaign.getPlctb());
			value.put(androidx.asynclayoutinflater.R.attr.iwdRVDlDC, campaign.getBannerUrl());
			value.put(R.layout.faoNZUYWLfNKnlt, campaign.getBannerHtml());
			value.put(CustomTabsIntent.Builder.lKDYehG, campaign.getCreativeId());
			value.put(CustomTabsClient.PzNXpQ, campaign.isBidCampaign());
            value.put(R.id.rqYCybNAtYD, campaign.getBidToken());
            value.put(R.style.GBUCodK, campaign.getMraid());
            value.put(R.color.ZodgNXEAwkPAZ, campaign.isMraid());
            value.put(BrowserActionsFallbackMenuView.gCxyn, campaign.getOmid());
            // The probe receives the campaign id, getTab(), the placement, the tab argument
            // (checked against the cache-level column) and getType() (checked against the type
            // column), plus the bid flag that picks which query hasCampaign builds.
            if (hasCampaign(campaign.getId(),
					campaign.getTab(), placementId, tab, campaign.getType(), campaign.isBidCampaign())) {
				// The non-bid update matches the campaign id, the placement column and the
				// bid-flag column; the id is joined as getId() returns it.
				String whereClause = CustomTabsIntent.Builder.LNTcrvrbTF + campaign.getId()
						+ R.style.jAz + BrowserActionItem.JbhZHIgmvYQIIp + R.string.NaLayxnPBVqm
						+ escape(placementId) + R.style.jAz + CustomTabsClient.PzNXpQ
						+ R.malfXJpjxto;
                // For bid campaigns the clause is rebuilt from the placement and flag filter that
                // hasCampaign also uses for bids, so the update targets the rows matched by that
                // filter rather than one campaign id.
                if (campaign.isBidCampaign()) {
                    whereClause = CustomTabsClient.oPSVFfxi + escape(placementId) + R.style.jAz
                            + CustomTabsClient.PzNXpQ + androidx.asynclayoutinflater.R.style.cvrRKIWNmNFcs;
                }
				// update returns the number of rows changed, which can be more than one when the
				// clause matches several rows.
				return getWritableDatabase().update(R.dimen.JdUhHEtOLADJleO, value, whereClause, null);

			} else {
				return getWritableDatabase().insert(R.dimen.JdUhHEtOLADJleO, null, value);
			}
		} catch (Exception e) {
		}

		return -1;
	}

	/**
	 * Writes one campaign as a new row without asking hasCampaign, using the same column mapping
	 * as saveCampaign. Returns 0 for null input, -1 when the database is null or an exception
	 * occurs, otherwise insert's row id.
	 */
	public synchronized long insertCampaign(CampaignEx campaign, String placementId, int tab) {
		if (campaign == null)
			return 0;
		try {
			if (getWritableDatabase() == null)
				return -1;

			ContentValues value = new ContentValues();
			value.put(R.color.IGCTUipuVsnJ, campaign.getId());
			value.put(BrowserActionItem.JbhZHIgmvYQIIp, placementId);
			value.put(R.attr.PoMmjNL, campaign.getTab());
			value.put(BrowserActionsFallbackMenuView.SGSJJs, campaign.getPackageName());
			value.put(androidx.asynclayoutinflater.R.drawable.eLaYLkKLoFreBN, campaign.getAppName());
			value.put(R.layout.ADpapQGmUUp, campaign.getAppDesc());
			value.put(BrowserActionsIntent.ZbevGlFZfGjoaL, campaign.getSize());
			value.put(androidx.asynclayoutinflater.R.color.uzruUEeE, campaign.getImageSize());
			value.put(TaskExecutor.nFMZvlxx, campaign.getIconUrl());
			value.put(androidx.asynclayoutinflater.R.color.caEHWWVlirr, campaign.getImageUrl());
			value.put(SafeIterableMap.fSNgyvzc, campaign.getImpressionURL());
			value.put(BrowserActionsFallbackMenuView.xofytlEUzsfGiw, campaign.getNoticeUrl());
			value.put(androidx.asynclayoutinflater.R.color.jrxgjw, campaign.getClickURL());
			value.put(R.drawable.QNfcknv, campaign.getWtick());
			value.put(TaskExecutor.SStjTvQmq, campaign.getDeepLinkURL());
			value.put(androidx.asynclayoutinflater.R.attr.npjmdOmjmQ, campaign.getOnlyImpressionURL());
			value.put(androidx.asynclayoutinflater.R.integer.ClXqdOxq, campaign.getTimestamp());
			value.put(androidx.asynclayoutinflater.R.drawable.ZaURExijWhUWpda, campaign.getTemplate());
			value.put(BrowserActionsIntent.MIZPWWjisY, campaign.getClick_mode());
			value.put(androidx.asynclayoutinflater.R.attr.nUDqleutWg, campaign.getLandingType());
			value.put(R.attr.NrfMEK, campaign.getLinkType());
			value.put(androidx.asynclayoutinflater.R.string.EiXuJJC, campaign.getRating());
			value.put(BrowserActionItem.YfzgSIuX, campaign.getClickInterval());
			value.put(CustomTabsIntent.Builder.uFKPZGtOugRLhbi, campaign.getPreClickInterval());
			value.put(BrowserActionsIntent.Builder.mnGgaibxcNbWUs, campaign.isPreClick());
			value.put(R.id.dGfARkx, campaign.getCacheLevel());
			value.put(androidx.asynclayoutinflater.R.layout.npDhLC, campaign.getType());
			value.put(androidx.asynclayoutinflater.R.color.phgukK, campaign.getAdCall());
			value.put(CustomTabsClient.yBpc, campaign.getFca());
			value.put(CustomTabsCallback.oYokYKtkUNwF, campaign.getFcb());
			value.put(androidx.asynclayoutinflater.R.jwDeNX, campaign.getAd_url_list());
			value.put(androidx.asynclayoutinflater.R.color.XtJ, campaign.getVideoUrlEncode());
			value.put(BrowserActionItem.QUSPpgqtrPhsX, campaign.getVideoSize());
			value.put(R.string.UduOOfBXLsOGslD, campaign.getVideoLength());
			value.put(BrowserActionsFallbackMenuView.PBC, campaign.getVideoResolution());
			value.put(R.string.VrozOxBLWntT, campaign.getEndcard_click_result());
			value.put(androidx.asynclayoutinflater.R.id.EkAIP, campaign.getWatchMile());
			value.put(R.drawable.xlm, campaign.getAdvImp());
			value.put(CustomTabsCallback.MruyOF, campaign.getBty());
			value.put(BrowserActionsIntent.wUdhzReouxOjX, campaign.getTImp());
			value.put(R.id.gYZNbynoM, campaign.getGuidelines());
			value.put(androidx.asynclayoutinflater.R.layout.GQsIUBoVXTBx, campaign.getOfferType());
			value.put(R.dimen.rGUbqeDTVCeeshj, campaign.getHtmlUrl());
			value.put(R.layout.qFHhQOI, campaign.getEndScreenUrl());
			value.put(BrowserActionsIntent.Builder.CrNKpZabLwdI, campaign.getRewardAmount());
			value.put(androidx.asynclayoutinflater.R.string.YIDnbqsUrkw, campaign.getRewardName());
			value.put(androidx.asynclayoutinflater.R.integer.LDchpBSkvECrY,
					campaign.getRewardPlayStatus());
			value.put(R.style.You, campaign.getAdvId());
			value.put(TaskExecutor.OYwMqaFYXUo, campaign.getTtc_ct2() * 1000);
			value.put(R.WMuRF, campaign.getTtc_type());
			value.put(BrowserActionsFallbackMenuView.ssMNImzPa, campaign.getRetarget_offer());
			value.put(BrowserActionsIntent.Builder.lclFlZjowOw, campaign.getNativeVideoTrackingString());
			value.put(CustomTabsCallback.SkHfJNBXlO, campaign.getPlayable_ads_without_video());
			value.put(R.integer.GwpvGJBoeazjekf, campaign.getendcard_url());
			value.put(androidx.asynclayoutinflater.R.string.dtunpESr, campaign.getVideo_end_type());
			value.put(R.string.oWpIIvYzPCnEa, campaign.getLoopbackString());
			value.put(R.string.VOLFcoX, campaign.getVideoMD5Value());
			value.put(AsyncLayoutInflater.NVsqSeFuS, campaign.getNvT2());
			value.put(BrowserActionsFallbackMenuView.PJxtAhEfCwmzMdE, campaign.getGifUrl());

			if (campaign.getRewardTemplateMode() != null) {
				value.put(BrowserActionItem.EKKouWJtZYNJ, campaign.getRewardTemplateMode().serialize());
			}
			value.put(BrowserActionItem.KlbUoVezyusmwa, campaign.getClickTimeOutInterval());
			value.put(androidx.asynclayoutinflater.R.string.PHvt, campaign.getcUA());

			value.put(androidx.arch.core.R.lsOino, campaign.getImpUA());

			value.put(AsyncLayoutInflater.askdn, campaign.getJmPd());
			value.put(androidx.asynclayoutinflater.R.dimen.JPHUkFOV, campaign.getIsDeleted());
			value.put(R.id.ppFRAGGsyai, campaign.getIsClick());
			value.put(androidx.asynclayoutinflater.R.ETT, campaign.getIsAddSuccesful());
			value.put(androidx.asynclayoutinflater.R.id.zqrbRHUNN, String.valueOf(System.currentTimeMillis()));
			value.put(AsyncLayoutInflater.DWoxneLTJH, campaign.getKeyIaIcon());
			value.put(androidx.asynclayoutinflater.R.dimen.cmPQT, campaign.getKeyIaUrl());
			value.put(R.ENmKw, campaign.getKeyIaRst());
			value.put(AsyncLayoutInflater.QzQtpeXkbzrlJ, campaign.getKeyIaOri());
			value.put(androidx.asynclayoutinflater.R.string.GBra, campaign.getAdType());
			value.put(androidx.asynclayoutinflater.R.color.qPVQtx, campaign.getIa_ext1());
			value.put(TaskExecutor.LjKccAXmXdmJ, campaign.getIa_ext2());
			value.put(TaskExecutor.YtPyzplJcD, campaign.getIsDownLoadZip());
			value.put(BrowserActionItem.wGljaqsZ, campaign.getInteractiveCache());
			value.put(Field.FcPlleDTl, campaign.getGhId());
			value.put(R.id.yhiAVtvLwhLEOzl, campaign.getGhPath());
			value.put(R.dimen.KtViV, campaign.getBindId());
			value.put(SafeIterableMap.nYkgNwPGiismHW, campaign.getOc_type());
			value.put(R.YpEXdhkMdosu, campaign.getOc_time());
			value.put(SafeIterableMap.iZBsqav, campaign.getT_list());
			CampaignEx.Adchoice adchoiceBean = campaign.getAdchoice();
			if (adchoiceBean != null) {
				value.put(CustomTabsClient.WchEnPn, adchoiceBean.serialize());
				value.put(Field.IScqoYamDPEXgKt, adchoiceBean.getHeight());
				value.put(androidx.asynclayoutinflater.R.FvhOScg, adchoiceBean.getWidth());
			}
			value.put(androidx.asynclayoutinflater.R.style.qpi, campaign.getPlct());
			value.put(R.style.aOyewFnagmy, campaign.getPlctb());
			value.put(androidx.asynclayoutinflater.R.attr.iwdRVDlDC, campaign.getBannerUrl());
			value.put(R.layout.faoNZUYWLfNKnlt, campaign.getBannerHtml());
			value.put(CustomTabsIntent.Builder.lKDYehG, campaign.getCreativeId());
			value.put(CustomTabsClient.PzNXpQ, campaign.isBidCampaign());
			value.put(R.id.rqYCybNAtYD, campaign.getBidToken());
			value.put(R.style.GBUCodK, campaign.getMraid());
			value.put(R.color.ZodgNXEAwkPAZ, campaign.isMraid());
			value.put(BrowserActionsFallbackMenuView.gCxyn, campaign.getOmid());

			// The put calls above run unconditionally, so value always holds keys and a null
			// nullColumnHack is enough for insert.
			return getWritableDatabase().insert(R.dimen.JdUhHEtOLADJleO, null, value);

		} catch (Exception e) {
		}

		return -1;
	}

	/**
	 * Hands the list to a new thread that calls saveCampaign on each entry with tab 0, then
	 * returns at once. The synchronized modifier covers only starting the thread; each
	 * saveCampaign call takes the instance lock separately, so other writes can interleave between
	 * entries. The thread iterates the caller's list object, so it must not be changed afterwards.
	 */
	synchronized public void saveCampaigns(final List<CampaignEx> campaignList, final String placementId) {
		if (campaignList == null || campaignList.size() == 0)
			return;
		// A new thread per call; the return values of saveCampaign are discarded, so failures are
		// not reported back.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Iterator<CampaignEx> i = campaignList.iterator();
				while (i.hasNext()) {
					CampaignEx campaign = i.next();
					CampaignDao.this.saveCampaign(campaign, placementId, 0);

				}
			}
		}).start();
	}

	/**
	 * 插入campaign到数据库
	 */
	synchronized public void insertCampaigns(final List<CampaignEx> campaignList, final String placementId) {
		// Same pattern as saveCampaigns but through insertCampaign, so every entry becomes a new
		// row even when a matching row already exists.
		if (campaignList == null || campaignList.size() == 0)
			return;
		new Thread(new Runnable() {

			@Override
			public void run() {
				Iterator<CampaignEx> i = campaignList.iterator();
				while (i.hasNext()) {
					CampaignEx campaign = i.next();
					CampaignDao.this.insertCampaign(campaign, placementId, 0);

				}
			}
		}).start();
	}

	/**
	 * Reports whether every stored offer for the unit passes CampaignEx.isSpareOffer. It deletes
	 * rows outside the session window, then loads offers through queryCampaignsByFlag with tab 0
	 * (fallback tab condition), 0 and 1 for the cache-level and type columns, and no bid suffix.
	 * Returns -1 when none are stored, 0 when any offer fails the check or an error occurs, and 1
	 * when all pass.
	 */
	synchronized public int checkSpareOffer(String unit, long thisOfferMaxShowTime) {
		try {
			// Settings are looked up under the SDK's settings key; a missing entry falls back to
			// createDefaultUnitSetting, so showTimeout always has a source.
			AdSettings adSettings = CampaignController.getInstance().getAppSettings(
					SdkController.getInstance().getSettingsKey());
			if (adSettings == null) {
				adSettings = CampaignController.getInstance().createDefaultUnitSetting();
			}


			// Session timeout in seconds turned into milliseconds, e.g. 1800 gives 1,800,000; the
			// L suffix makes the product long.
			long showTimeout = adSettings.getSessionTimeout() * 1000L;
			// 删除超过表观看expire时间的纪录
			deleteRecordsOlderThan(showTimeout, unit);

			// 尝试获取offer
			List<CampaignEx> campaigns = queryCampaignsByFlag(unit, 0, 0, 1, false);

			// queryCampaignsByFlag returns null rather than an empty list when no row matches, so
			// both are checked.
			if (campaigns == null || campaigns.isEmpty()) {
				return -1;
			}
			Iterator<CampaignEx> i = campaigns.iterator();
			while (i.hasNext()) {
				CampaignEx temp = i.next();
				// A single offer that fails the check is enough to return 0.
				if (!temp.isSpareOffer(thisOfferMaxShowTime, showTimeout)) {
					return 0;
				}
			}

			return 1;
		} catch (Exception e) {
		}

		// Reached only when an exception was swallowed, so errors report the same 0 as a failed
		// check.
		return 0;

	}

	/**
	 * Runs one statement built from a constant and the escaped unitId. Nothing here catches an
	 * exception, so a failure reaches the caller.
	 */
	public synchronized void dropTable(String unitId) {
		String sql = R.attr.ognSDtnqOUJJY + escape(unitId)
				+ androidx.arch.core.R.scDHCsgVjOmvBi;
		getReadableDatabase().execSQL(sql);
	}

	/**
	 * Returns true when the probe query yields at least one row. The bid branch checks only the
	 * escaped placement and the bid-flag column; the non-bid branch matches campaign id, the tab
	 * column against tabId, the placement column, the cache-level column against placeTab and the
	 * type column against postion. rawQuery exceptions are not caught here; saveCampaign catches
	 * them and returns -1.
	 */
	synchronized public boolean hasCampaign(String campaignId, int tabId, String placeId, int placeTab, int postion, boolean isBidCampaign) {
		String sql = R.dimen.fiSPJmqtngb;
		if (isBidCampaign) {
			sql += CustomTabsClient.oPSVFfxi + escape(placeId)
					+ R.style.jAz + CustomTabsClient.PzNXpQ
					+ androidx.asynclayoutinflater.R.style.cvrRKIWNmNFcs;
		} else {
			sql += androidx.asynclayoutinflater.R.string.YVWKbYjOFaa
					+ escape(campaignId) + SafeIterableMap.FwYA
					+ R.attr.PoMmjNL
					+ CustomTabsClient.RtRebHPNxVWHgw + tabId + R.style.jAz
					+ BrowserActionItem.JbhZHIgmvYQIIp + Field.HsA
					+ escape(placeId) + SafeIterableMap.FwYA
					+ R.id.dGfARkx + R.string.NaLayxnPBVqm
					+ placeTab + R.style.jAz + androidx.asynclayoutinflater.R.layout.npDhLC
					+ R.string.NaLayxnPBVqm + postion + R.style.jAz
					+ CustomTabsClient.PzNXpQ + R.malfXJpjxto;
		}
		// The cursor is closed on both the true and the false path before returning.
		Cursor cursor = getReadableDatabase().rawQuery(sql, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.close();
			return true;
		}
		if (cursor != null) {
			cursor.close();
		}
		return false;
	}

	/**
	 * 按tab和广告位查询广告
	 */
	public List<CampaignEx> queryCampaigns(String placementId, int tab, int postion, int placeTab) {
		// The escaped placement comes first, postion is compared with the cache-level column and
		// placeTab with the type column. This method is not synchronized; runCampaignQuery, which
		// does the reading, is.
		String condition = CustomTabsIntent.Builder.NNu + escape(placementId) + SafeIterableMap.FwYA
				+ R.id.dGfARkx
				+ R.string.NaLayxnPBVqm + postion + R.style.jAz + androidx.asynclayoutinflater.R.layout.npDhLC
				+ R.string.NaLayxnPBVqm + placeTab;
		// tab above 0 adds a tab condition; 0 or a negative value appends the fallback constant
		// shared with the other query builders.
		if (tab > 0) {
			condition = condition + BrowserActionsIntent.Builder.SFKvAQCwnKbw + tab;
		} else {
			condition = condition + androidx.asynclayoutinflater.R.drawable.GcHWUuRb;
		}

		String sql = R.drawable.qtuOQreM + condition;

		return runCampaignQuery(sql);

	}

	/**
	 * Same filter as queryCampaigns, with the bid suffix appended when isBidCampaign is true;
	 * false adds no bid condition.
	 */
	synchronized public List<CampaignEx> queryCampaignsByFlag(String placeId, int tab, int postion, int placeTab, boolean isBidCampaign) {
		String condition = CustomTabsIntent.Builder.NNu + escape(placeId) + SafeIterableMap.FwYA
				+ R.id.dGfARkx + R.string.NaLayxnPBVqm + postion + R.style.jAz
				+ androidx.asynclayoutinflater.R.layout.npDhLC + R.string.NaLayxnPBVqm + placeTab;
		if (isBidCampaign) {
			condition += androidx.asynclayoutinflater.R.color.TnoSA;
		}

		// The fallback is set first and replaced when tab is above 0, the same outcome as the
		// if/else in queryCampaigns.
		String tabCondition = androidx.asynclayoutinflater.R.drawable.GcHWUuRb;
		if (tab > 0) {
			tabCondition = BrowserActionsIntent.Builder.SFKvAQCwnKbw + tab;
		}
		condition = condition + tabCondition;
		String sql = R.drawable.qtuOQreM + condition;

		return runCampaignQuery(sql);

	}

	/**
	 * 运行查询
	 */
	synchronized private List<CampaignEx> runCampaignQuery(String sql) {
		// Maps every row of the query to a CampaignEx. Returns null, not an empty list, when there
		// are no rows or any read fails, so callers must test for null. This mapper copies type,
		// but not the deleted, click, keyIa, ia_ext, download-zip or interactive-cache columns
		// that queryRawCampaigns reads.
		Cursor cursor = null;
		try {
			cursor = getReadableDatabase().rawQuery(sql, null);
			if (cursor != null && cursor.getCount() > 0) {
				List<CampaignEx> list = new ArrayList<>();
				while (cursor.moveToNext()) {
					CampaignEx campaign = new CampaignEx();
					campaign.setId(cursor.getString(cursor.getColumnIndex(R.color.IGCTUipuVsnJ)));
					campaign.setTab(cursor.getInt(cursor.getColumnIndex(R.attr.PoMmjNL)));
					campaign.setPackageName(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.SGSJJs)));
					campaign.setAppName(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.drawable.eLaYLkKLoFreBN)));
					campaign.setAppDesc(cursor.getString(cursor.getColumnIndex(R.layout.ADpapQGmUUp)));
					campaign.setSize(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.ZbevGlFZfGjoaL)));

					campaign.setImageSize(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.uzruUEeE)));
					campaign.setIconUrl(cursor.getString(cursor.getColumnIndex(TaskExecutor.nFMZvlxx)));
					campaign.setImageUrl(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.caEHWWVlirr)));
					campaign.setImpressionURL(cursor.getString(cursor.getColumnIndex(SafeIterableMap.fSNgyvzc)));
					campaign.setNoticeUrl(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.xofytlEUzsfGiw)));
					campaign.setClickURL(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.jrxgjw)));
					campaign.setWtick(cursor.getInt(cursor.getColumnIndex(R.drawable.QNfcknv)));
					campaign.setDeepLinkUrl(cursor.getString(cursor.getColumnIndex(TaskExecutor.SStjTvQmq)));
					campaign.setOnlyImpressionURL(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.npjmdOmjmQ)));
					// The stored pre-click flag comes back as an int, and only 1 counts as true.
					int result = cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.Builder.mnGgaibxcNbWUs));

					campaign.setPreClick(result == 1);
					campaign.setTemplate(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.drawable.ZaURExijWhUWpda)));
					campaign.setLandingType((cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.nUDqleutWg))));
					campaign.setLinkType(cursor.getInt(cursor.getColumnIndex(R.attr.NrfMEK)));

					campaign.setClick_mode(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.MIZPWWjisY)));
					// A numeric text such as "4.5" becomes 4.5; a null or non-numeric text makes
					// Double.parseDouble throw, and the catch turns the whole query into a null
					// result.
					campaign.setRating(Double.parseDouble(cursor.getString(cursor
							.getColumnIndex(androidx.asynclayoutinflater.R.string.EiXuJJC))));
					campaign.setClickInterval(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.YfzgSIuX)));
					campaign.setPreClickInterval(cursor
							.getInt(cursor.getColumnIndex(CustomTabsIntent.Builder.uFKPZGtOugRLhbi)));
					campaign.setTimestamp(cursor
							.getLong(cursor
									.getColumnIndex(androidx.asynclayoutinflater.R.integer.ClXqdOxq)));
					campaign.setCacheLevel(cursor.getInt(cursor.getColumnIndex(R.id.dGfARkx)));
					campaign.setType(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.layout.npDhLC)));
					campaign.setAdCall(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.phgukK)));
					campaign.setFca(cursor.getInt(cursor.getColumnIndex(CustomTabsClient.yBpc)));
					campaign.setFcb(cursor.getInt(cursor.getColumnIndex(CustomTabsCallback.oYokYKtkUNwF)));
					campaign.setAd_url_list(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.jwDeNX)));
					campaign.setVideoLength(cursor.getInt(cursor.getColumnIndex(R.string.UduOOfBXLsOGslD)));
					campaign.setVideoSize(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.QUSPpgqtrPhsX)));
					campaign.setVideoResolution(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.PBC)));
					campaign.setEndcard_click_result(cursor.getInt(cursor.getColumnIndex(R.string.VrozOxBLWntT)));
					campaign.setVideoUrlEncode(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.XtJ)));
					campaign.setWatchMile(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.id.EkAIP)));
					campaign.setTImp(cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.wUdhzReouxOjX)));
					campaign.setBty(cursor.getInt(cursor.getColumnIndex(CustomTabsCallback.MruyOF)));
					campaign.setAdvImp(cursor.getString(cursor.getColumnIndex(R.drawable.xlm)));
					campaign.setOfferType(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.layout.GQsIUBoVXTBx)));
					campaign.setGuidelines(cursor.getString(cursor.getColumnIndex(R.id.gYZNbynoM)));
					campaign.setHtmlUrl(cursor.getString(cursor.getColumnIndex(R.dimen.rGUbqeDTVCeeshj)));
					campaign.setEndScreenUrl(cursor.getString(cursor.getColumnIndex(R.layout.qFHhQOI)));
					campaign.setRewardName(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.YIDnbqsUrkw)));
					campaign.setRewardAmount(cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.Builder.CrNKpZabLwdI)));
					campaign.setRewardPlayStatus(cursor.getInt(cursor
							.getColumnIndex(androidx.asynclayoutinflater.R.integer.LDchpBSkvECrY)));
					campaign.setAdvId(cursor.getString(cursor
							.getColumnIndex(R.style.You)));
					campaign.setTtc_ct2(cursor.getInt(cursor.getColumnIndex(TaskExecutor.OYwMqaFYXUo)));
					campaign.setTtc_type(cursor.getInt(cursor.getColumnIndex(R.WMuRF)));
					campaign.setRetarget_offer(cursor.getInt(cursor.getColumnIndex(BrowserActionsFallbackMenuView.ssMNImzPa)));
					campaign.setCampaignUnitId(cursor.getString(cursor.getColumnIndex(BrowserActionItem.JbhZHIgmvYQIIp)));
					// The tracking column is read twice: once parsed into an object, once kept as
					// the raw string.
					campaign.setNativeVideoTracking(CampaignEx.TrackingStr2Object(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.Builder.lclFlZjowOw))));
					campaign.setNativeVideoTrackingString(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.Builder.lclFlZjowOw)));
					campaign.setVideo_end_type(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.dtunpESr)));
					campaign.setendcard_url(cursor.getString(cursor.getColumnIndex(R.integer.GwpvGJBoeazjekf)));
					campaign.setPlayable_ads_without_video(cursor.getInt(cursor.getColumnIndex(CustomTabsCallback.SkHfJNBXlO)));
					campaign.setLoopbackString(cursor.getString(cursor.getColumnIndex(R.string.oWpIIvYzPCnEa)));
					// Loopback data is likewise kept both as the raw string and as a map parsed
					// from it.
					campaign.setLoopbackMap(CampaignEx.loopbackStrToMap(cursor.getString(cursor.getColumnIndex(R.string.oWpIIvYzPCnEa))));
					campaign.setRewardTemplateMode(CampaignEx.RewardTemplateMode.parse(cursor.getString(cursor.getColumnIndex(BrowserActionItem.EKKouWJtZYNJ))));
					campaign.setVideoMD5Value(cursor.getString(cursor.getColumnIndex(R.string.VOLFcoX)));
					campaign.setGifUrl(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.PJxtAhEfCwmzMdE)));
					campaign.setNvT2(cursor.getInt(cursor.getColumnIndex(AsyncLayoutInflater.NVsqSeFuS)));
					campaign.setClickTimeOutInterval(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.KlbUoVezyusmwa)));
					campaign.setcUA(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.PHvt)));

					campaign.setImpUA(cursor.getInt(cursor.getColumnIndex(androidx.arch.core.R.lsOino)));

					campaign.setGhId(cursor.getString(cursor.getColumnIndex(Field.FcPlleDTl)));
					campaign.setGhPath(cursor.getString(cursor.getColumnIndex(R.id.yhiAVtvLwhLEOzl)));
					campaign.setBindId(cursor.getString(cursor.getColumnIndex(R.dimen.KtViV)));
					campaign.setOc_time(cursor.getInt(cursor.getColumnIndex(R.YpEXdhkMdosu)));
					campaign.setOc_type(cursor.getInt(cursor.getColumnIndex(SafeIterableMap.nYkgNwPGiismHW)));
					campaign.setT_list(cursor.getString(cursor.getColumnIndex(SafeIterableMap.iZBsqav)));
					// Adchoice is parsed only from non-empty text, matching saveCampaign, which
					// writes it only when present; the height and width columns are read in either
					// case.
					String strAdChoiceBean = cursor.getString(cursor.getColumnIndex(CustomTabsClient.WchEnPn));
					if (!TextUtils.isEmpty(strAdChoiceBean)) {
						CampaignEx.Adchoice adchoiceBean = CampaignEx.Adchoice.parse(strAdChoiceBean);
						campaign.setAdchoice(adchoiceBean);
					}
					campaign.setAdchoiceSizeHeight(cursor.getInt(cursor.getColumnIndex(Field.IScqoYamDPEXgKt)));
					campaign.setAdchoiceSizeWidth(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.FvhOScg)));
					campaign.setPlct(cursor.getLong(cursor.getColumnIndex(androidx.asynclayoutinflater.R.style.qpi)));
					campaign.setPlctb(cursor.getLong(cursor.getColumnIndex(R.style.aOyewFnagmy)));
					campaign.setBannerUrl(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.iwdRVDlDC)));
					campaign.setBannerHtml(cursor.getString(cursor.getColumnIndex(R.layout.faoNZUYWLfNKnlt)));
					campaign.setCreativeId(cursor.getInt(cursor.getColumnIndex(CustomTabsIntent.Builder.lKDYehG)));
					// Stored booleans come back as integers, so the bid and MRAID flags are true
					// only for the value 1.
					campaign.setIsBidCampaign(cursor.getInt(cursor.getColumnIndex(CustomTabsClient.PzNXpQ)) == 1);
					campaign.setBidToken(cursor.getString(cursor.getColumnIndex(R.id.rqYCybNAtYD)));
					campaign.setAdType(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.GBra)));
					campaign.setIsMraid(cursor.getInt(cursor.getColumnIndex(R.color.ZodgNXEAwkPAZ)) == 1);
					campaign.setMraid(cursor.getString(cursor.getColumnIndex(R.style.GBUCodK)));
					campaign.setOmid(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.gCxyn)));

					list.add(campaign);
				}
				return list;

			}
		} catch (Exception e) {
			// The exception is printed only when MIntegralConstans.DEBUG is set; the finally block
			// still closes the cursor.
			if (MIntegralConstans.DEBUG)
				e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * 按tab和广告位查询广告
	 */
	public List<CampaignEx> queryCampaignsByRange(String placementId, int tab, int postion, int placeTab,
												  int range) {
		// Same filter as queryCampaigns plus the column that saveCampaign fills from
		// getRewardPlayStatus() compared with range. The rows are mapped inline rather than
		// through runCampaignQuery, and the method is not synchronized, so it reads without the
		// instance lock.
		try {
			String condition = CustomTabsIntent.Builder.NNu + escape(placementId) + SafeIterableMap.FwYA
					+ R.id.dGfARkx + R.string.NaLayxnPBVqm + postion + R.style.jAz
					+ androidx.asynclayoutinflater.R.layout.npDhLC + R.string.NaLayxnPBVqm + placeTab + R.style.jAz + androidx.asynclayoutinflater.R.integer.LDchpBSkvECrY + R.string.NaLayxnPBVqm + range;
			if (tab > 0) {
				condition = condition + BrowserActionsIntent.Builder.SFKvAQCwnKbw + tab;
			} else {
				condition = condition + androidx.asynclayoutinflater.R.drawable.GcHWUuRb;
			}

			String sql = R.drawable.qtuOQreM + condition;
			Cursor cursor = null;
			// The inner try closes the cursor and swallows read errors; the outer try only guards
			// building the SQL text. Both paths end in null.
			try {
				cursor = getReadableDatabase().rawQuery(sql, null);
				if (cursor != null && cursor.getCount() > 0) {
					List<CampaignEx> list = new ArrayList<CampaignEx>();
					while (cursor.moveToNext()) {
						CampaignEx campaign = new CampaignEx();
						campaign.setId(cursor.getString(cursor.getColumnIndex(R.color.IGCTUipuVsnJ)));
						campaign.setTab(cursor.getInt(cursor.getColumnIndex(R.attr.PoMmjNL)));
						campaign.setPackageName(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.SGSJJs)));
						campaign.setAppName(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.drawable.eLaYLkKLoFreBN)));
						campaign.setAppDesc(cursor.getString(cursor.getColumnIndex(R.layout.ADpapQGmUUp)));
						campaign.setSize(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.ZbevGlFZfGjoaL)));

						campaign.setImageSize(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.uzruUEeE)));
						campaign.setIconUrl(cursor.getString(cursor.getColumnIndex(TaskExecutor.nFMZvlxx)));
						campaign.setImageUrl(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.caEHWWVlirr)));
						campaign.setImpressionURL(cursor.getString(cursor.getColumnIndex(SafeIterableMap.fSNgyvzc)));
						campaign.setNoticeUrl(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.xofytlEUzsfGiw)));
						campaign.setClickURL(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.jrxgjw)));
						campaign.setWtick(cursor.getInt(cursor.getColumnIndex(R.drawable.QNfcknv)));
						campaign.setDeepLinkUrl(cursor.getString(cursor.getColumnIndex(TaskExecutor.SStjTvQmq)));
						campaign.setOnlyImpressionURL(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.npjmdOmjmQ)));
						int result = cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.Builder.mnGgaibxcNbWUs));

						campaign.setPreClick(result == 1);
						campaign.setTemplate(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.drawable.ZaURExijWhUWpda)));
						campaign.setLandingType((cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.nUDqleutWg))));
						campaign.setLinkType(cursor.getInt(cursor.getColumnIndex(R.attr.NrfMEK)));

						campaign.setClick_mode(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.MIZPWWjisY)));
						campaign.setRating(Double.parseDouble(cursor.getString(cursor
								.getColumnIndex(androidx.asynclayoutinflater.R.string.EiXuJJC))));
						campaign.setClickInterval(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.YfzgSIuX)));
						campaign.setPreClickInterval(cursor
								.getInt(cursor.getColumnIndex(CustomTabsIntent.Builder.uFKPZGtOugRLhbi)));
						campaign.setTimestamp(cursor
								.getLong(cursor
										.getColumnIndex(androidx.asynclayoutinflater.R.integer.ClXqdOxq)));
						campaign.setCacheLevel(cursor.getInt(cursor.getColumnIndex(R.id.dGfARkx)));
						campaign.setType(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.layout.npDhLC)));
						campaign.setAdCall(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.phgukK)));
						campaign.setFca(cursor.getInt(cursor.getColumnIndex(CustomTabsClient.yBpc)));
						campaign.setFcb(cursor.getInt(cursor.getColumnIndex(CustomTabsCallback.oYokYKtkUNwF)));
						campaign.setAd_url_list(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.jwDeNX)));
						campaign.setVideoLength(cursor.getInt(cursor.getColumnIndex(R.string.UduOOfBXLsOGslD)));
						campaign.setVideoSize(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.QUSPpgqtrPhsX)));
						campaign.setVideoResolution(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.PBC)));
						campaign.setEndcard_click_result(cursor.getInt(cursor.getColumnIndex(R.string.VrozOxBLWntT)));
						campaign.setVideoUrlEncode(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.XtJ)));
						campaign.setWatchMile(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.id.EkAIP)));
						campaign.setTImp(cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.wUdhzReouxOjX)));
						campaign.setBty(cursor.getInt(cursor.getColumnIndex(CustomTabsCallback.MruyOF)));
						campaign.setAdvImp(cursor.getString(cursor.getColumnIndex(R.drawable.xlm)));
						campaign.setOfferType(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.layout.GQsIUBoVXTBx)));
						campaign.setGuidelines(cursor.getString(cursor.getColumnIndex(R.id.gYZNbynoM)));
						campaign.setHtmlUrl(cursor.getString(cursor.getColumnIndex(R.dimen.rGUbqeDTVCeeshj)));
						campaign.setEndScreenUrl(cursor.getString(cursor.getColumnIndex(R.layout.qFHhQOI)));
						campaign.setRewardName(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.YIDnbqsUrkw)));
						campaign.setRewardAmount(cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.Builder.CrNKpZabLwdI)));
						campaign.setRewardPlayStatus(cursor.getInt(cursor
								.getColumnIndex(androidx.asynclayoutinflater.R.integer.LDchpBSkvECrY)));
						campaign.setAdvId(cursor.getString(cursor
								.getColumnIndex(R.style.You)));
						campaign.setTtc_ct2(cursor.getInt(cursor.getColumnIndex(TaskExecutor.OYwMqaFYXUo)));
						campaign.setTtc_type(cursor.getInt(cursor.getColumnIndex(R.WMuRF)));
						campaign.setRetarget_offer(cursor.getInt(cursor.getColumnIndex(BrowserActionsFallbackMenuView.ssMNImzPa)));
						campaign.setCampaignUnitId(cursor.getString(cursor.getColumnIndex(BrowserActionItem.JbhZHIgmvYQIIp)));
						campaign.setNativeVideoTracking(CampaignEx.TrackingStr2Object(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.Builder.lclFlZjowOw))));
						campaign.setNativeVideoTrackingString(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.Builder.lclFlZjowOw)));
						campaign.setVideo_end_type(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.dtunpESr)));
						campaign.setendcard_url(cursor.getString(cursor.getColumnIndex(R.integer.GwpvGJBoeazjekf)));
						campaign.setPlayable_ads_without_video(cursor.getInt(cursor.getColumnIndex(CustomTabsCallback.SkHfJNBXlO)));
						campaign.setLoopbackString(cursor.getString(cursor.getColumnIndex(R.string.oWpIIvYzPCnEa)));
						campaign.setLoopbackMap(CampaignEx.loopbackStrToMap(cursor.getString(cursor.getColumnIndex(R.string.oWpIIvYzPCnEa))));
						campaign.setRewardTemplateMode(CampaignEx.RewardTemplateMode.parse(cursor.getString(cursor.getColumnIndex(BrowserActionItem.EKKouWJtZYNJ))));
						campaign.setVideoMD5Value(cursor.getString(cursor.getColumnIndex(R.string.VOLFcoX)));
						campaign.setGifUrl(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.PJxtAhEfCwmzMdE)));
						campaign.setNvT2(cursor.getInt(cursor.getColumnIndex(AsyncLayoutInflater.NVsqSeFuS)));
						campaign.setClickTimeOutInterval(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.KlbUoVezyusmwa)));
						campaign.setcUA(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.PHvt)));

						campaign.setImpUA(cursor.getInt(cursor.getColumnIndex(androidx.arch.core.R.lsOino)));

						campaign.setGhId(cursor.getString(cursor.getColumnIndex(Field.FcPlleDTl)));
						campaign.setGhPath(cursor.getString(cursor.getColumnIndex(R.id.yhiAVtvLwhLEOzl)));
						campaign.setBindId(cursor.getString(cursor.getColumnIndex(R.dimen.KtViV)));
						campaign.setOc_time(cursor.getInt(cursor.getColumnIndex(R.YpEXdhkMdosu)));
						campaign.setOc_type(cursor.getInt(cursor.getColumnIndex(SafeIterableMap.nYkgNwPGiismHW)));
						campaign.setT_list(cursor.getString(cursor.getColumnIndex(SafeIterableMap.iZBsqav)));
						String strAdChoiceBean = cursor.getString(cursor.getColumnIndex(CustomTabsClient.WchEnPn));
						if (!TextUtils.isEmpty(strAdChoiceBean)) {
							CampaignEx.Adchoice adchoiceBean = CampaignEx.Adchoice.parse(strAdChoiceBean);
							campaign.setAdchoice(adchoiceBean);
						}
						campaign.setAdchoiceSizeHeight(cursor.getInt(cursor.getColumnIndex(Field.IScqoYamDPEXgKt)));
						campaign.setAdchoiceSizeWidth(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.FvhOScg)));
						campaign.setPlct(cursor.getLong(cursor.getColumnIndex(androidx.asynclayoutinflater.R.style.qpi)));
						campaign.setPlctb(cursor.getLong(cursor.getColumnIndex(R.style.aOyewFnagmy)));
						campaign.setBannerUrl(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.iwdRVDlDC)));
						campaign.setBannerHtml(cursor.getString(cursor.getColumnIndex(R.layout.faoNZUYWLfNKnlt)));
						campaign.setCreativeId(cursor.getInt(cursor.getColumnIndex(CustomTabsIntent.Builder.lKDYehG)));
						campaign.setAdType(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.GBra)));
						campaign.setIsBidCampaign(cursor.getInt(cursor.getColumnIndex(CustomTabsClient.PzNXpQ)) == 1);
						campaign.setBidToken(cursor.getString(cursor.getColumnIndex(R.id.rqYCybNAtYD)));
						campaign.setMraid(cursor.getString(cursor.getColumnIndex(R.style.GBUCodK)));
						campaign.setIsMraid(cursor.getInt(cursor.getColumnIndex(R.color.ZodgNXEAwkPAZ)) == 1);
						campaign.setOmid(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.gCxyn)));

						list.add(campaign);
					}
					return list;

				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * Filters by placeTab and the escaped unitId against the placement column, then adds the tab
	 * condition or the fallback. Its mapper reads the keyIa, ia_ext and ad-type columns but does
	 * not set type.
	 */
	public List<CampaignEx> queryCampaignsByTabAndUnit(int tab, int placeTab, String unitId) {

		try {
			// placeTab is the first value in this clause, right after the leading constant,
			// whereas queryCampaigns puts the placement first.
			String condition = BrowserActionsFallbackMenuView.IGxBl + placeTab
					+ R.style.jAz + BrowserActionItem.JbhZHIgmvYQIIp + Field.HsA
					+ escape(unitId) + androidx.arch.core.R.scDHCsgVjOmvBi;
			if (tab > 0) {
				condition += BrowserActionsIntent.Builder.SFKvAQCwnKbw + tab;
			} else {
				condition += androidx.asynclayoutinflater.R.drawable.GcHWUuRb;
			}

			String sql = R.drawable.qtuOQreM + condition;
			Cursor cursor = null;
			try {
				cursor = getReadableDatabase().rawQuery(sql, null);
				if (cursor != null && cursor.getCount() > 0) {
					List<CampaignEx> list = new ArrayList<CampaignEx>();
					while (cursor.moveToNext()) {
						CampaignEx campaign = new CampaignEx();
						campaign.setId(cursor.getString(cursor.getColumnIndex(R.color.IGCTUipuVsnJ)));
						campaign.setTab(cursor.getInt(cursor.getColumnIndex(R.attr.PoMmjNL)));
						campaign.setPackageName(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.SGSJJs)));
						campaign.setAppName(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.drawable.eLaYLkKLoFreBN)));
						campaign.setAppDesc(cursor.getString(cursor.getColumnIndex(R.layout.ADpapQGmUUp)));
						campaign.setSize(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.ZbevGlFZfGjoaL)));

						campaign.setImageSize(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.uzruUEeE)));
						campaign.setIconUrl(cursor.getString(cursor.getColumnIndex(TaskExecutor.nFMZvlxx)));
						campaign.setImageUrl(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.caEHWWVlirr)));
						campaign.setImpressionURL(cursor.getString(cursor.getColumnIndex(SafeIterableMap.fSNgyvzc)));
						campaign.setNoticeUrl(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.xofytlEUzsfGiw)));
						campaign.setClickURL(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.jrxgjw)));
						campaign.setWtick(cursor.getInt(cursor.getColumnIndex(R.drawable.QNfcknv)));
						campaign.setDeepLinkUrl(cursor.getString(cursor.getColumnIndex(TaskExecutor.SStjTvQmq)));
						campaign.setOnlyImpressionURL(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.npjmdOmjmQ)));
						int result = cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.Builder.mnGgaibxcNbWUs));

						campaign.setPreClick(result == 1);
						campaign.setTemplate(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.drawable.ZaURExijWhUWpda)));
						campaign.setLandingType((cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.nUDqleutWg))));
						campaign.setLinkType(cursor.getInt(cursor.getColumnIndex(R.attr.NrfMEK)));

						campaign.setClick_mode(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.MIZPWWjisY)));
						campaign.setRating(Double.parseDouble(cursor.getString(cursor
								.getColumnIndex(androidx.asynclayoutinflater.R.string.EiXuJJC))));
						campaign.setClickInterval(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.YfzgSIuX)));
						campaign.setPreClickInterval(cursor
								.getInt(cursor.getColumnIndex(CustomTabsIntent.Builder.uFKPZGtOugRLhbi)));
						campaign.setTimestamp(cursor
								.getLong(cursor
										.getColumnIndex(androidx.asynclayoutinflater.R.integer.ClXqdOxq)));
						campaign.setCacheLevel(cursor.getInt(cursor.getColumnIndex(R.id.dGfARkx)));
						campaign.setAdCall(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.phgukK)));
						campaign.setFca(cursor.getInt(cursor.getColumnIndex(CustomTabsClient.yBpc)));
						campaign.setFcb(cursor.getInt(cursor.getColumnIndex(CustomTabsCallback.oYokYKtkUNwF)));
						campaign.setAd_url_list(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.jwDeNX)));
						campaign.setVideoLength(cursor.getInt(cursor.getColumnIndex(R.string.UduOOfBXLsOGslD)));
						campaign.setVideoSize(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.QUSPpgqtrPhsX)));
						campaign.setVideoResolution(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.PBC)));
						campaign.setEndcard_click_result(cursor.getInt(cursor.getColumnIndex(R.string.VrozOxBLWntT)));
						campaign.setVideoUrlEncode(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.XtJ)));
						campaign.setWatchMile(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.id.EkAIP)));
						campaign.setTImp(cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.wUdhzReouxOjX)));
						campaign.setBty(cursor.getInt(cursor.getColumnIndex(CustomTabsCallback.MruyOF)));
						campaign.setAdvImp(cursor.getString(cursor.getColumnIndex(R.drawable.xlm)));
						campaign.setGuidelines(cursor.getString(cursor.getColumnIndex(R.id.gYZNbynoM)));
						campaign.setOfferType(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.layout.GQsIUBoVXTBx)));
						campaign.setHtmlUrl(cursor.getString(cursor.getColumnIndex(R.dimen.rGUbqeDTVCeeshj)));
						campaign.setGuidelines(cursor.getString(cursor.getColumnIndex(R.id.gYZNbynoM)));
						campaign.setHtmlUrl(cursor.getString(cursor.getColumnIndex(R.dimen.rGUbqeDTVCeeshj)));
						campaign.setEndScreenUrl(cursor.getString(cursor.getColumnIndex(R.layout.qFHhQOI)));
						campaign.setRewardName(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.YIDnbqsUrkw)));
						campaign.setRewardAmount(cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.Builder.CrNKpZabLwdI)));
						campaign.setRewardPlayStatus(cursor.getInt(cursor
								.getColumnIndex(androidx.asynclayoutinflater.R.integer.LDchpBSkvECrY)));
						campaign.setAdvId(cursor.getString(cursor
								.getColumnIndex(R.style.You)));
						campaign.setTtc_ct2(cursor.getInt(cursor.getColumnIndex(TaskExecutor.OYwMqaFYXUo)));
						campaign.setTtc_type(cursor.getInt(cursor.getColumnIndex(R.WMuRF)));
						campaign.setRetarget_offer(cursor.getInt(cursor.getColumnIndex(BrowserActionsFallbackMenuView.ssMNImzPa)));
						campaign.setCampaignUnitId(cursor.getString(cursor.getColumnIndex(BrowserActionItem.JbhZHIgmvYQIIp)));
						campaign.setNativeVideoTracking(CampaignEx.TrackingStr2Object(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.Builder.lclFlZjowOw))));
						campaign.setNativeVideoTrackingString(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.Builder.lclFlZjowOw)));
						campaign.setVideo_end_type(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.dtunpESr)));
						campaign.setendcard_url(cursor.getString(cursor.getColumnIndex(R.integer.GwpvGJBoeazjekf)));
						campaign.setPlayable_ads_without_video(cursor.getInt(cursor.getColumnIndex(CustomTabsCallback.SkHfJNBXlO)));
						campaign.setLoopbackString(cursor.getString(cursor.getColumnIndex(R.string.oWpIIvYzPCnEa)));
						campaign.setLoopbackMap(CampaignEx.loopbackStrToMap(cursor.getString(cursor.getColumnIndex(R.string.oWpIIvYzPCnEa))));
						campaign.setRewardTemplateMode(CampaignEx.RewardTemplateMode.parse(cursor.getString(cursor.getColumnIndex(BrowserActionItem.EKKouWJtZYNJ))));
						campaign.setVideoMD5Value(cursor.getString(cursor.getColumnIndex(R.string.VOLFcoX)));
						campaign.setGifUrl(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.PJxtAhEfCwmzMdE)));
						campaign.setNvT2(cursor.getInt(cursor.getColumnIndex(AsyncLayoutInflater.NVsqSeFuS)));
						campaign.setClickTimeOutInterval(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.KlbUoVezyusmwa)));
						campaign.setcUA(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.PHvt)));

						campaign.setImpUA(cursor.getInt(cursor.getColumnIndex(androidx.arch.core.R.lsOino)));

						// These keyIa and ia_ext reads appear only in this mapper,
						// queryNonDeletedCampaigns, queryRawCampaigns and cursorToCampaign.
						campaign.setKeyIaOri(cursor.getInt(cursor.getColumnIndex(AsyncLayoutInflater.QzQtpeXkbzrlJ)));
						campaign.setAdType(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.GBra)));
						campaign.setIa_ext1(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.qPVQtx)));
						campaign.setIa_ext2(cursor.getString(cursor.getColumnIndex(TaskExecutor.LjKccAXmXdmJ)));
						campaign.setKeyIaRst(cursor.getInt(cursor.getColumnIndex(R.ENmKw)));
						campaign.setKeyIaUrl(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.dimen.cmPQT)));
						campaign.setKeyIaIcon(cursor.getString(cursor.getColumnIndex(AsyncLayoutInflater.DWoxneLTJH)));
						campaign.setGhId(cursor.getString(cursor.getColumnIndex(Field.FcPlleDTl)));
						campaign.setGhPath(cursor.getString(cursor.getColumnIndex(R.id.yhiAVtvLwhLEOzl)));
						campaign.setBindId(cursor.getString(cursor.getColumnIndex(R.dimen.KtViV)));
						campaign.setOc_time(cursor.getInt(cursor.getColumnIndex(R.YpEXdhkMdosu)));
						campaign.setOc_type(cursor.getInt(cursor.getColumnIndex(SafeIterableMap.nYkgNwPGiismHW)));
						campaign.setT_list(cursor.getString(cursor.getColumnIndex(SafeIterableMap.iZBsqav)));
						String strAdChoiceBean = cursor.getString(cursor.getColumnIndex(CustomTabsClient.WchEnPn));
						if (!TextUtils.isEmpty(strAdChoiceBean)) {
							CampaignEx.Adchoice adchoiceBean = CampaignEx.Adchoice.parse(strAdChoiceBean);
							campaign.setAdchoice(adchoiceBean);
						}
						campaign.setAdchoiceSizeHeight(cursor.getInt(cursor.getColumnIndex(Field.IScqoYamDPEXgKt)));
						campaign.setAdchoiceSizeWidth(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.FvhOScg)));
						campaign.setPlct(cursor.getLong(cursor.getColumnIndex(androidx.asynclayoutinflater.R.style.qpi)));
						campaign.setPlctb(cursor.getLong(cursor.getColumnIndex(R.style.aOyewFnagmy)));
						campaign.setBannerUrl(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.iwdRVDlDC)));
						campaign.setBannerHtml(cursor.getString(cursor.getColumnIndex(R.layout.faoNZUYWLfNKnlt)));
						campaign.setCreativeId(cursor.getInt(cursor.getColumnIndex(CustomTabsIntent.Builder.lKDYehG)));
						campaign.setIsBidCampaign(cursor.getInt(cursor.getColumnIndex(CustomTabsClient.PzNXpQ)) == 1);
						campaign.setBidToken(cursor.getString(cursor.getColumnIndex(R.id.rqYCybNAtYD)));
						campaign.setMraid(cursor.getString(cursor.getColumnIndex(R.style.GBUCodK)));
						campaign.setIsMraid(cursor.getInt(cursor.getColumnIndex(R.color.ZodgNXEAwkPAZ)) == 1);
						campaign.setOmid(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.gCxyn)));

						list.add(campaign);
					}
					return list;

				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * 按删除标记查询广告
	 */
	public List<CampaignEx> queryNonDeletedCampaigns(String placementId, int tab) {
		// tab is compared with the column that saveCampaign fills from getIsDeleted(), not with a
		// tab column. The mapper below also reads the deleted, click, added-successfully,
		// download-zip and interactive-cache columns, and does not set type.
		try {
			String condition = CustomTabsIntent.Builder.NNu + escape(placementId) + SafeIterableMap.FwYA
					+ androidx.asynclayoutinflater.R.dimen.JPHUkFOV + CustomTabsClient.RtRebHPNxVWHgw + tab;
			String sql = R.drawable.qtuOQreM + condition;
			Cursor cursor = null;
			try {
				cursor = getReadableDatabase().rawQuery(sql, null);
				if (cursor != null && cursor.getCount() > 0) {
					List<CampaignEx> list = new ArrayList<CampaignEx>();
					while (cursor.moveToNext()) {
						CampaignEx campaign = new CampaignEx();
						campaign.setId(cursor.getString(cursor.getColumnIndex(R.color.IGCTUipuVsnJ)));
						campaign.setTab(cursor.getInt(cursor.getColumnIndex(R.attr.PoMmjNL)));
						campaign.setPackageName(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.SGSJJs)));
						campaign.setAppName(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.drawable.eLaYLkKLoFreBN)));
						campaign.setAppDesc(cursor.getString(cursor.getColumnIndex(R.layout.ADpapQGmUUp)));
						campaign.setSize(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.ZbevGlFZfGjoaL)));

						campaign.setImageSize(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.uzruUEeE)));
						campaign.setIconUrl(cursor.getString(cursor.getColumnIndex(TaskExecutor.nFMZvlxx)));
						campaign.setImageUrl(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.caEHWWVlirr)));
						campaign.setImpressionURL(cursor.getString(cursor.getColumnIndex(SafeIterableMap.fSNgyvzc)));
						campaign.setNoticeUrl(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.xofytlEUzsfGiw)));
						campaign.setClickURL(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.jrxgjw)));
						campaign.setWtick(cursor.getInt(cursor.getColumnIndex(R.drawable.QNfcknv)));
						campaign.setDeepLinkUrl(cursor.getString(cursor.getColumnIndex(TaskExecutor.SStjTvQmq)));
						campaign.setOnlyImpressionURL(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.npjmdOmjmQ)));
						int result = cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.Builder.mnGgaibxcNbWUs));

						campaign.setPreClick(result == 1);
						campaign.setTemplate(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.drawable.ZaURExijWhUWpda)));
						campaign.setLandingType((cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.nUDqleutWg))));
						campaign.setLinkType(cursor.getInt(cursor.getColumnIndex(R.attr.NrfMEK)));

						campaign.setClick_mode(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.MIZPWWjisY)));
						campaign.setRating(Double.parseDouble(cursor.getString(cursor
								.getColumnIndex(androidx.asynclayoutinflater.R.string.EiXuJJC))));
						campaign.setClickInterval(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.YfzgSIuX)));
						campaign.setPreClickInterval(cursor
								.getInt(cursor.getColumnIndex(CustomTabsIntent.Builder.uFKPZGtOugRLhbi)));
						campaign.setTimestamp(cursor
								.getLong(cursor
										.getColumnIndex(androidx.asynclayoutinflater.R.integer.ClXqdOxq)));
						campaign.setCacheLevel(cursor.getInt(cursor.getColumnIndex(R.id.dGfARkx)));
						campaign.setAdCall(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.phgukK)));
						campaign.setFca(cursor.getInt(cursor.getColumnIndex(CustomTabsClient.yBpc)));
						campaign.setFcb(cursor.getInt(cursor.getColumnIndex(CustomTabsCallback.oYokYKtkUNwF)));
						campaign.setAd_url_list(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.jwDeNX)));
						campaign.setVideoLength(cursor.getInt(cursor.getColumnIndex(R.string.UduOOfBXLsOGslD)));
						campaign.setVideoSize(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.QUSPpgqtrPhsX)));
						campaign.setVideoResolution(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.PBC)));
						campaign.setEndcard_click_result(cursor.getInt(cursor.getColumnIndex(R.string.VrozOxBLWntT)));
						campaign.setVideoUrlEncode(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.XtJ)));
						campaign.setWatchMile(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.id.EkAIP)));
						campaign.setTImp(cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.wUdhzReouxOjX)));
						campaign.setBty(cursor.getInt(cursor.getColumnIndex(CustomTabsCallback.MruyOF)));
						campaign.setAdvImp(cursor.getString(cursor.getColumnIndex(R.drawable.xlm)));
						campaign.setGuidelines(cursor.getString(cursor.getColumnIndex(R.id.gYZNbynoM)));
						campaign.setOfferType(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.layout.GQsIUBoVXTBx)));
						campaign.setHtmlUrl(cursor.getString(cursor.getColumnIndex(R.dimen.rGUbqeDTVCeeshj)));
						campaign.setGuidelines(cursor.getString(cursor.getColumnIndex(R.id.gYZNbynoM)));
						campaign.setHtmlUrl(cursor.getString(cursor.getColumnIndex(R.dimen.rGUbqeDTVCeeshj)));
						campaign.setEndScreenUrl(cursor.getString(cursor.getColumnIndex(R.layout.qFHhQOI)));
						campaign.setRewardName(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.YIDnbqsUrkw)));
						campaign.setRewardAmount(cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.Builder.CrNKpZabLwdI)));
						campaign.setRewardPlayStatus(cursor.getInt(cursor
								.getColumnIndex(androidx.asynclayoutinflater.R.integer.LDchpBSkvECrY)));
						campaign.setAdvId(cursor.getString(cursor
								.getColumnIndex(R.style.You)));
						campaign.setTtc_ct2(cursor.getInt(cursor.getColumnIndex(TaskExecutor.OYwMqaFYXUo)));
						campaign.setTtc_type(cursor.getInt(cursor.getColumnIndex(R.WMuRF)));
						campaign.setRetarget_offer(cursor.getInt(cursor.getColumnIndex(BrowserActionsFallbackMenuView.ssMNImzPa)));
						campaign.setCampaignUnitId(cursor.getString(cursor.getColumnIndex(BrowserActionItem.JbhZHIgmvYQIIp)));
						campaign.setNativeVideoTracking(CampaignEx.TrackingStr2Object(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.Builder.lclFlZjowOw))));
						campaign.setNativeVideoTrackingString(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.Builder.lclFlZjowOw)));
						campaign.setVideo_end_type(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.dtunpESr)));
						campaign.setendcard_url(cursor.getString(cursor.getColumnIndex(R.integer.GwpvGJBoeazjekf)));
						campaign.setPlayable_ads_without_video(cursor.getInt(cursor.getColumnIndex(CustomTabsCallback.SkHfJNBXlO)));
						campaign.setLoopbackString(cursor.getString(cursor.getColumnIndex(R.string.oWpIIvYzPCnEa)));
						campaign.setLoopbackMap(CampaignEx.loopbackStrToMap(cursor.getString(cursor.getColumnIndex(R.string.oWpIIvYzPCnEa))));
						campaign.setRewardTemplateMode(CampaignEx.RewardTemplateMode.parse(cursor.getString(cursor.getColumnIndex(BrowserActionItem.EKKouWJtZYNJ))));
						campaign.setVideoMD5Value(cursor.getString(cursor.getColumnIndex(R.string.VOLFcoX)));
						campaign.setGifUrl(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.PJxtAhEfCwmzMdE)));
						campaign.setNvT2(cursor.getInt(cursor.getColumnIndex(AsyncLayoutInflater.NVsqSeFuS)));
						campaign.setClickTimeOutInterval(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.KlbUoVezyusmwa)));
						campaign.setcUA(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.PHvt)));

						campaign.setImpUA(cursor.getInt(cursor.getColumnIndex(androidx.arch.core.R.lsOino)));
						// These three status columns are read only here, in queryRawCampaigns and
						// in cursorToCampaign.
						campaign.setIsDeleted(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.dimen.JPHUkFOV)));
						campaign.setIsClick(cursor.getInt(cursor.getColumnIndex(R.id.ppFRAGGsyai)));
						campaign.setIsAddSuccesful(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.ETT)));

						campaign.setKeyIaOri(cursor.getInt(cursor.getColumnIndex(AsyncLayoutInflater.QzQtpeXkbzrlJ)));
						campaign.setAdType(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.GBra)));
						campaign.setIa_ext1(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.qPVQtx)));
						campaign.setIa_ext2(cursor.getString(cursor.getColumnIndex(TaskExecutor.LjKccAXmXdmJ)));
						campaign.setKeyIaRst(cursor.getInt(cursor.getColumnIndex(R.ENmKw)));
						campaign.setKeyIaUrl(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.dimen.cmPQT)));
						campaign.setKeyIaIcon(cursor.getString(cursor.getColumnIndex(AsyncLayoutInflater.DWoxneLTJH)));
						campaign.setIsDownLoadZip(cursor.getInt(cursor.getColumnIndex(TaskExecutor.YtPyzplJcD)));
						campaign.setInteractiveCache(cursor.getString(cursor.getColumnIndex(BrowserActionItem.wGljaqsZ)));
						campaign.setGhId(cursor.getString(cursor.getColumnIndex(Field.FcPlleDTl)));
						campaign.setGhPath(cursor.getString(cursor.getColumnIndex(R.id.yhiAVtvLwhLEOzl)));
						campaign.setBindId(cursor.getString(cursor.getColumnIndex(R.dimen.KtViV)));
						campaign.setOc_time(cursor.getInt(cursor.getColumnIndex(R.YpEXdhkMdosu)));
						campaign.setOc_type(cursor.getInt(cursor.getColumnIndex(SafeIterableMap.nYkgNwPGiismHW)));
						campaign.setT_list(cursor.getString(cursor.getColumnIndex(SafeIterableMap.iZBsqav)));
						String strAdChoiceBean = cursor.getString(cursor.getColumnIndex(CustomTabsClient.WchEnPn));
						if (!TextUtils.isEmpty(strAdChoiceBean)) {
							CampaignEx.Adchoice adchoiceBean = CampaignEx.Adchoice.parse(strAdChoiceBean);
							campaign.setAdchoice(adchoiceBean);
						}
						campaign.setAdchoiceSizeHeight(cursor.getInt(cursor.getColumnIndex(Field.IScqoYamDPEXgKt)));
						campaign.setAdchoiceSizeWidth(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.FvhOScg)));
						campaign.setPlct(cursor.getLong(cursor.getColumnIndex(androidx.asynclayoutinflater.R.style.qpi)));
						campaign.setPlctb(cursor.getLong(cursor.getColumnIndex(R.style.aOyewFnagmy)));
						campaign.setBannerUrl(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.iwdRVDlDC)));
						campaign.setBannerHtml(cursor.getString(cursor.getColumnIndex(R.layout.faoNZUYWLfNKnlt)));
						campaign.setCreativeId(cursor.getInt(cursor.getColumnIndex(CustomTabsIntent.Builder.lKDYehG)));
						campaign.setIsBidCampaign(cursor.getInt(cursor.getColumnIndex(CustomTabsClient.PzNXpQ)) == 1);
						campaign.setBidToken(cursor.getString(cursor.getColumnIndex(R.id.rqYCybNAtYD)));
						campaign.setMraid(cursor.getString(cursor.getColumnIndex(R.style.GBUCodK)));
						campaign.setIsMraid(cursor.getInt(cursor.getColumnIndex(R.color.ZodgNXEAwkPAZ)) == 1);
						campaign.setOmid(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.gCxyn)));

						list.add(campaign);
					}
					return list;

				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * 按unit查询广告
	 */
	public List<CampaignEx> queryCampaignsByUnit(String unitId) {
		// Selects the unit's rows and maps them with queryRawCampaigns, which returns null when
		// nothing matches.
		String condition = CustomTabsIntent.Builder.NNu + escape(unitId) + androidx.arch.core.R.scDHCsgVjOmvBi;
		String sql = R.drawable.qtuOQreM + condition;

		return queryRawCampaigns(sql);

	}

	/**
	 * 根据offerid查询campaignex对象
	 */
	public List<CampaignEx> queryCampaignsByIds(JSONArray ids, String unitId) {
		// A null array returns null at once; an empty array still builds a query, with nothing
		// between the opening and closing constants.
		if (ids == null) return null;
		try {
			StringBuffer sql = new StringBuffer();
			sql.append(SafeIterableMap.ZKI);
			sql.append(BrowserActionItem.JbhZHIgmvYQIIp);
			sql.append(Field.HsA);
			sql.append(escape(unitId));
			sql.append(R.integer.VfZtOVuGggJxcZ);
			// Each id is read with getLong, so a non-numeric entry throws JSONException and the
			// method returns null. For [12, 34] the loop appends the id fragment for 12, the
			// separator constant, then the fragment for 34; ids are joined as digits, so they need
			// no escaping.
			for (int i = 0; i < ids.length(); i++) {
				Long id = ids.getLong(i);
				if (i != 0) {
					sql.append(R.color.licVldAIT);
				}
				sql.append(R.color.IGCTUipuVsnJ);
				sql.append(Field.HsA);
				sql.append(id);
				sql.append(androidx.arch.core.R.scDHCsgVjOmvBi);
			}
			sql.append(BrowserActionsFallbackMenuView.jMRCgupRQTCdk);


			// The id condition is logged before it is wrapped into the final query.
			Logger.log(TAG, BrowserActionsFallbackMenuView.VNG + sql);

			// The final query adds a condition on the column that saveCampaign fills from
			// getInteractiveCache() after the id list.
			String queryStr = R.drawable.qtuOQreM + sql + R.style.jAz + BrowserActionItem.wGljaqsZ + androidx.asynclayoutinflater.R.drawable.xioauIlFJYhYt;
			return runCampaignQuerySimple(queryStr);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 查询数据库
	 */
	private List<CampaignEx> queryRawCampaigns(String sql) {
		// Shared mapper for queryCampaignsByUnit and, through runCampaignQuerySimple,
		// queryCampaignsByIds. It reads the widest column set of the list mappers, type and the
		// status flags included, but not the JmPd column that only cursorToCampaign reads. Returns
		// null on no rows or on failure.
		Cursor cursor = null;
		try {
			cursor = getReadableDatabase().rawQuery(sql, null);
			if (cursor != null && cursor.getCount() > 0) {
				List<CampaignEx> list = new ArrayList<CampaignEx>();
				while (cursor.moveToNext()) {
					CampaignEx campaign = new CampaignEx();
					campaign.setId(cursor.getString(cursor.getColumnIndex(R.color.IGCTUipuVsnJ)));
					campaign.setTab(cursor.getInt(cursor.getColumnIndex(R.attr.PoMmjNL)));
					campaign.setPackageName(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.SGSJJs)));
					campaign.setAppName(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.drawable.eLaYLkKLoFreBN)));
					campaign.setAppDesc(cursor.getString(cursor.getColumnIndex(R.layout.ADpapQGmUUp)));
					campaign.setSize(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.ZbevGlFZfGjoaL)));

					campaign.setImageSize(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.uzruUEeE)));
					campaign.setIconUrl(cursor.getString(cursor.getColumnIndex(TaskExecutor.nFMZvlxx)));
					campaign.setImageUrl(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.caEHWWVlirr)));
					campaign.setImpressionURL(cursor.getString(cursor.getColumnIndex(SafeIterableMap.fSNgyvzc)));
					campaign.setNoticeUrl(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.xofytlEUzsfGiw)));
					campaign.setClickURL(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.jrxgjw)));
					campaign.setWtick(cursor.getInt(cursor.getColumnIndex(R.drawable.QNfcknv)));
					campaign.setDeepLinkUrl(cursor.getString(cursor.getColumnIndex(TaskExecutor.SStjTvQmq)));
					campaign.setOnlyImpressionURL(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.npjmdOmjmQ)));
					int result = cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.Builder.mnGgaibxcNbWUs));

					campaign.setPreClick(result == 1);
					campaign.setTemplate(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.drawable.ZaURExijWhUWpda)));
					campaign.setLandingType((cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.nUDqleutWg))));
					campaign.setLinkType(cursor.getInt(cursor.getColumnIndex(R.attr.NrfMEK)));

					campaign.setClick_mode(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.MIZPWWjisY)));
					campaign.setRating(Double.parseDouble(cursor.getString(cursor
							.getColumnIndex(androidx.asynclayoutinflater.R.string.EiXuJJC))));
					campaign.setClickInterval(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.YfzgSIuX)));
					campaign.setPreClickInterval(cursor
							.getInt(cursor.getColumnIndex(CustomTabsIntent.Builder.uFKPZGtOugRLhbi)));
					campaign.setTimestamp(cursor
							.getLong(cursor
									.getColumnIndex(androidx.asynclayoutinflater.R.integer.ClXqdOxq)));
					campaign.setCacheLevel(cursor.getInt(cursor.getColumnIndex(R.id.dGfARkx)));
					campaign.setType(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.layout.npDhLC)));
					campaign.setAdCall(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.phgukK)));
					campaign.setFca(cursor.getInt(cursor.getColumnIndex(CustomTabsClient.yBpc)));
					campaign.setFcb(cursor.getInt(cursor.getColumnIndex(CustomTabsCallback.oYokYKtkUNwF)));
					campaign.setAd_url_list(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.jwDeNX)));
					campaign.setVideoLength(cursor.getInt(cursor.getColumnIndex(R.string.UduOOfBXLsOGslD)));
					campaign.setVideoSize(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.QUSPpgqtrPhsX)));
					campaign.setVideoResolution(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.PBC)));
					campaign.setEndcard_click_result(cursor.getInt(cursor.getColumnIndex(R.string.VrozOxBLWntT)));
					campaign.setVideoUrlEncode(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.XtJ)));
					campaign.setWatchMile(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.id.EkAIP)));
					campaign.setTImp(cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.wUdhzReouxOjX)));
					campaign.setBty(cursor.getInt(cursor.getColumnIndex(CustomTabsCallback.MruyOF)));
					campaign.setAdvImp(cursor.getString(cursor.getColumnIndex(R.drawable.xlm)));
					campaign.setGuidelines(cursor.getString(cursor.getColumnIndex(R.id.gYZNbynoM)));
					campaign.setOfferType(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.layout.GQsIUBoVXTBx)));
					campaign.setHtmlUrl(cursor.getString(cursor.getColumnIndex(R.dimen.rGUbqeDTVCeeshj)));
					campaign.setGuidelines(cursor.getString(cursor.getColumnIndex(R.id.gYZNbynoM)));
					campaign.setHtmlUrl(cursor.getString(cursor.getColumnIndex(R.dimen.rGUbqeDTVCeeshj)));
					campaign.setEndScreenUrl(cursor.getString(cursor.getColumnIndex(R.layout.qFHhQOI)));
					campaign.setRewardName(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.YIDnbqsUrkw)));
					campaign.setRewardAmount(cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.Builder.CrNKpZabLwdI)));
					campaign.setRewardPlayStatus(cursor.getInt(cursor
							.getColumnIndex(androidx.asynclayoutinflater.R.integer.LDchpBSkvECrY)));
					campaign.setAdvId(cursor.getString(cursor
							.getColumnIndex(R.style.You)));
					campaign.setTtc_ct2(cursor.getInt(cursor.getColumnIndex(TaskExecutor.OYwMqaFYXUo)));
					campaign.setTtc_type(cursor.getInt(cursor.getColumnIndex(R.WMuRF)));
					campaign.setRetarget_offer(cursor.getInt(cursor.getColumnIndex(BrowserActionsFallbackMenuView.ssMNImzPa)));
					campaign.setCampaignUnitId(cursor.getString(cursor.getColumnIndex(BrowserActionItem.JbhZHIgmvYQIIp)));
					campaign.setNativeVideoTracking(CampaignEx.TrackingStr2Object(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.Builder.lclFlZjowOw))));
					campaign.setNativeVideoTrackingString(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.Builder.lclFlZjowOw)));
					campaign.setVideo_end_type(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.dtunpESr)));
					campaign.setendcard_url(cursor.getString(cursor.getColumnIndex(R.integer.GwpvGJBoeazjekf)));
					campaign.setPlayable_ads_without_video(cursor.getInt(cursor.getColumnIndex(CustomTabsCallback.SkHfJNBXlO)));
					campaign.setLoopbackString(cursor.getString(cursor.getColumnIndex(R.string.oWpIIvYzPCnEa)));
					campaign.setLoopbackMap(CampaignEx.loopbackStrToMap(cursor.getString(cursor.getColumnIndex(R.string.oWpIIvYzPCnEa))));
					campaign.setRewardTemplateMode(CampaignEx.RewardTemplateMode.parse(cursor.getString(cursor.getColumnIndex(BrowserActionItem.EKKouWJtZYNJ))));
					campaign.setVideoMD5Value(cursor.getString(cursor.getColumnIndex(R.string.VOLFcoX)));
					campaign.setGifUrl(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.PJxtAhEfCwmzMdE)));
					campaign.setNvT2(cursor.getInt(cursor.getColumnIndex(AsyncLayoutInflater.NVsqSeFuS)));
					campaign.setClickTimeOutInterval(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.KlbUoVezyusmwa)));
					campaign.setcUA(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.PHvt)));

					campaign.setImpUA(cursor.getInt(cursor.getColumnIndex(androidx.arch.core.R.lsOino)));
					campaign.setIsDeleted(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.dimen.JPHUkFOV)));
					campaign.setIsClick(cursor.getInt(cursor.getColumnIndex(R.id.ppFRAGGsyai)));
					campaign.setIsAddSuccesful(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.ETT)));

					campaign.setKeyIaOri(cursor.getInt(cursor.getColumnIndex(AsyncLayoutInflater.QzQtpeXkbzrlJ)));
					campaign.setAdType(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.GBra)));
					campaign.setIa_ext1(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.qPVQtx)));
					campaign.setIa_ext2(cursor.getString(cursor.getColumnIndex(TaskExecutor.LjKccAXmXdmJ)));
					campaign.setKeyIaRst(cursor.getInt(cursor.getColumnIndex(R.ENmKw)));
					campaign.setKeyIaUrl(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.dimen.cmPQT)));
					campaign.setKeyIaIcon(cursor.getString(cursor.getColumnIndex(AsyncLayoutInflater.DWoxneLTJH)));
					campaign.setIsDownLoadZip(cursor.getInt(cursor.getColumnIndex(TaskExecutor.YtPyzplJcD)));
					campaign.setInteractiveCache(cursor.getString(cursor.getColumnIndex(BrowserActionItem.wGljaqsZ)));
					campaign.setGhId(cursor.getString(cursor.getColumnIndex(Field.FcPlleDTl)));
					campaign.setGhPath(cursor.getString(cursor.getColumnIndex(R.id.yhiAVtvLwhLEOzl)));
					campaign.setBindId(cursor.getString(cursor.getColumnIndex(R.dimen.KtViV)));
					campaign.setOc_time(cursor.getInt(cursor.getColumnIndex(R.YpEXdhkMdosu)));
					campaign.setOc_type(cursor.getInt(cursor.getColumnIndex(SafeIterableMap.nYkgNwPGiismHW)));
					campaign.setT_list(cursor.getString(cursor.getColumnIndex(SafeIterableMap.iZBsqav)));
					String strAdChoiceBean = cursor.getString(cursor.getColumnIndex(CustomTabsClient.WchEnPn));
					if (!TextUtils.isEmpty(strAdChoiceBean)) {
						CampaignEx.Adchoice adchoiceBean = CampaignEx.Adchoice.parse(strAdChoiceBean);
						campaign.setAdchoice(adchoiceBean);
					}
					campaign.setAdchoiceSizeHeight(cursor.getInt(cursor.getColumnIndex(Field.IScqoYamDPEXgKt)));
					campaign.setAdchoiceSizeWidth(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.FvhOScg)));
					campaign.setPlct(cursor.getLong(cursor.getColumnIndex(androidx.asynclayoutinflater.R.style.qpi)));
					campaign.setPlctb(cursor.getLong(cursor.getColumnIndex(R.style.aOyewFnagmy)));
					campaign.setBannerUrl(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.iwdRVDlDC)));
					campaign.setBannerHtml(cursor.getString(cursor.getColumnIndex(R.layout.faoNZUYWLfNKnlt)));
					campaign.setCreativeId(cursor.getInt(cursor.getColumnIndex(CustomTabsIntent.Builder.lKDYehG)));
					campaign.setIsBidCampaign(cursor.getInt(cursor.getColumnIndex(CustomTabsClient.PzNXpQ)) == 1);
					campaign.setBidToken(cursor.getString(cursor.getColumnIndex(R.id.rqYCybNAtYD)));
					campaign.setMraid(cursor.getString(cursor.getColumnIndex(R.style.GBUCodK)));
					campaign.setIsMraid(cursor.getInt(cursor.getColumnIndex(R.color.ZodgNXEAwkPAZ)) == 1);
					campaign.setOmid(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.gCxyn)));

					list.add(campaign);
				}
				return list;

			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * Used by queryCampaignsByIds; it adds nothing beyond queryRawCampaigns.
	 */
	private List<CampaignEx> runCampaignQuerySimple(String queryStr) {
		return queryRawCampaigns(queryStr);
	}


	/**
	 * Returns campaign ids for the unit under a condition on the reward-play-status column.
	 * Returns null when nothing matches or the query fails, unlike queryUrlList and queryIdList,
	 * which return an empty list.
	 */
	public List<String> queryIdsByUnit(String unitId) {


		Cursor cursor = null;
		List<String> list = null;
		try {
			String sql = androidx.asynclayoutinflater.R.attr.eEAaXuvcHUEJIC + escape(unitId) + androidx.asynclayoutinflater.R.attr.cxX +
					androidx.asynclayoutinflater.R.integer.LDchpBSkvECrY + R.attr.ziXPGuBjmGGtmC;
			cursor = getReadableDatabase().rawQuery(sql, null);
			if (cursor != null && cursor.getCount() > 0) {
				list = new ArrayList<>();
				while (cursor.moveToNext()) {
					String id = cursor.getString(cursor.getColumnIndex(R.color.IGCTUipuVsnJ));
					list.add(id);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}


	/**
	 * Opens and returns a cursor over the unit's rows, or null if the query throws. The caller
	 * owns the cursor and must close it, as queryUrlList and queryIdList do in their finally
	 * blocks.
	 */
	private Cursor queryRawCursor(String unitId) {
		Cursor cursor = null;
		try {
			String sql = R.FatXhvYSvzrbK + escape(unitId)
					+ androidx.arch.core.R.scDHCsgVjOmvBi;
			cursor = getReadableDatabase().rawQuery(sql, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return cursor;
	}

	/**
	 * 获取表下所有视频地址
	 */
	public List<String> queryUrlList(String unitId) {

		// The list is created before the query, so no rows or a failure give an empty list, never
		// null. Each entry is the column filled from getVideoUrlEncode(), and a row with a null
		// value adds null.
		List<String> list = new ArrayList<String>();
		Cursor cursor = null;
		try {
			cursor = queryRawCursor(unitId);
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					list.add(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.XtJ)));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return list;
	}

	/**
	 * 查询offer id
	 */
	public List<String> queryIdList(String unitId) {

		// Empty list on no rows or failure; otherwise one entry per row, read from the id column.
		List<String> list = new ArrayList<String>();
		Cursor cursor = null;
		try {
			cursor = queryRawCursor(unitId);
			String temp;
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					temp = (cursor != null && cursor.getCount() > 0) ? cursor
							.getString(cursor.getColumnIndex(R.color.IGCTUipuVsnJ))
							: androidx.asynclayoutinflater.R.drawable.GcHWUuRb;
					list.add(temp);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return list;
	}

	/**
	 * Builds a CampaignEx from the cursor's current row without moving it, so the caller must
	 * position the cursor first. Returns null for a null or empty cursor. It is the only mapper
	 * that reads JmPd, and it does not set type.
	 */
	private CampaignEx cursorToCampaign(Cursor cursor) {
		CampaignEx campaign = null;
		if (cursor != null && cursor.getCount() > 0) {
			campaign = new CampaignEx();
			campaign.setId(cursor.getString(cursor.getColumnIndex(R.color.IGCTUipuVsnJ)));
			campaign.setTab(cursor.getInt(cursor.getColumnIndex(R.attr.PoMmjNL)));
			campaign.setPackageName(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.SGSJJs)));
			campaign.setAppName(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.drawable.eLaYLkKLoFreBN)));
			campaign.setAppDesc(cursor.getString(cursor.getColumnIndex(R.layout.ADpapQGmUUp)));
			campaign.setSize(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.ZbevGlFZfGjoaL)));

			campaign.setImageSize(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.uzruUEeE)));
			campaign.setIconUrl(cursor.getString(cursor.getColumnIndex(TaskExecutor.nFMZvlxx)));
			campaign.setImageUrl(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.caEHWWVlirr)));
			campaign.setImpressionURL(cursor.getString(cursor.getColumnIndex(SafeIterableMap.fSNgyvzc)));
			campaign.setNoticeUrl(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.xofytlEUzsfGiw)));
			campaign.setClickURL(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.jrxgjw)));
			campaign.setWtick(cursor.getInt(cursor.getColumnIndex(R.drawable.QNfcknv)));
			campaign.setDeepLinkUrl(cursor.getString(cursor.getColumnIndex(TaskExecutor.SStjTvQmq)));
			campaign.setOnlyImpressionURL(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.npjmdOmjmQ)));
			int result = (int) cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.Builder.mnGgaibxcNbWUs));
			campaign.setPreClick(result == 1);
			campaign.setTemplate(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.drawable.ZaURExijWhUWpda)));
			campaign.setLandingType((cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.nUDqleutWg))));
			campaign.setLinkType(cursor.getInt(cursor.getColumnIndex(R.attr.NrfMEK)));

			campaign.setClick_mode(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.MIZPWWjisY)));
			campaign.setRating(Double.parseDouble(cursor.getString(cursor
					.getColumnIndex(androidx.asynclayoutinflater.R.string.EiXuJJC))));
			campaign.setClickInterval(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.YfzgSIuX)));
			campaign.setPreClickInterval(cursor
					.getInt(cursor.getColumnIndex(CustomTabsIntent.Builder.uFKPZGtOugRLhbi)));
			campaign.setTimestamp(cursor
					.getLong(cursor
							.getColumnIndex(androidx.asynclayoutinflater.R.integer.ClXqdOxq)));
			campaign.setCacheLevel(cursor.getInt(cursor.getColumnIndex(R.id.dGfARkx)));
			campaign.setAdCall(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.phgukK)));
			campaign.setFca(cursor.getInt(cursor.getColumnIndex(CustomTabsClient.yBpc)));
			campaign.setFcb(cursor.getInt(cursor.getColumnIndex(CustomTabsCallback.oYokYKtkUNwF)));
			campaign.setAd_url_list(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.jwDeNX)));
			campaign.setVideoLength(cursor.getInt(cursor.getColumnIndex(R.string.UduOOfBXLsOGslD)));
			campaign.setVideoSize(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.QUSPpgqtrPhsX)));
			campaign.setVideoResolution(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.PBC)));
			campaign.setEndcard_click_result(cursor.getInt(cursor.getColumnIndex(R.string.VrozOxBLWntT)));
			campaign.setVideoUrlEncode(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.XtJ)));
			campaign.setWatchMile(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.id.EkAIP)));
			campaign.setTImp(cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.wUdhzReouxOjX)));
			campaign.setBty(cursor.getInt(cursor.getColumnIndex(CustomTabsCallback.MruyOF)));
			campaign.setAdvImp(cursor.getString(cursor.getColumnIndex(R.drawable.xlm)));
			campaign.setGuidelines(cursor.getString(cursor.getColumnIndex(R.id.gYZNbynoM)));
			campaign.setOfferType(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.layout.GQsIUBoVXTBx)));
			campaign.setHtmlUrl(cursor.getString(cursor.getColumnIndex(R.dimen.rGUbqeDTVCeeshj)));
			campaign.setGuidelines(cursor.getString(cursor.getColumnIndex(R.id.gYZNbynoM)));
			campaign.setHtmlUrl(cursor.getString(cursor.getColumnIndex(R.dimen.rGUbqeDTVCeeshj)));
			campaign.setEndScreenUrl(cursor.getString(cursor.getColumnIndex(R.layout.qFHhQOI)));
			campaign.setRewardName(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.YIDnbqsUrkw)));
			campaign.setRewardAmount(cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.Builder.CrNKpZabLwdI)));
			campaign.setRewardPlayStatus(cursor.getInt(cursor
					.getColumnIndex(androidx.asynclayoutinflater.R.integer.LDchpBSkvECrY)));
			campaign.setAdvId(cursor.getString(cursor
					.getColumnIndex(R.style.You)));
			campaign.setTtc_ct2(cursor.getInt(cursor.getColumnIndex(TaskExecutor.OYwMqaFYXUo)));
			campaign.setTtc_type(cursor.getInt(cursor.getColumnIndex(R.WMuRF)));
			campaign.setRetarget_offer(cursor.getInt(cursor.getColumnIndex(BrowserActionsFallbackMenuView.ssMNImzPa)));
			campaign.setCampaignUnitId(cursor.getString(cursor.getColumnIndex(BrowserActionItem.JbhZHIgmvYQIIp)));
			campaign.setNativeVideoTracking(CampaignEx.TrackingStr2Object(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.Builder.lclFlZjowOw))));
			campaign.setNativeVideoTrackingString(cursor.getString(cursor.getColumnIndex(BrowserActionsIntent.Builder.lclFlZjowOw)));
			campaign.setVideo_end_type(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.dtunpESr)));
			campaign.setendcard_url(cursor.getString(cursor.getColumnIndex(R.integer.GwpvGJBoeazjekf)));
			campaign.setPlayable_ads_without_video(cursor.getInt(cursor.getColumnIndex(CustomTabsCallback.SkHfJNBXlO)));
			campaign.setLoopbackString(cursor.getString(cursor.getColumnIndex(R.string.oWpIIvYzPCnEa)));
			campaign.setLoopbackMap(CampaignEx.loopbackStrToMap(cursor.getString(cursor.getColumnIndex(R.string.oWpIIvYzPCnEa))));
			campaign.setRewardTemplateMode(CampaignEx.RewardTemplateMode.parse(cursor.getString(cursor.getColumnIndex(BrowserActionItem.EKKouWJtZYNJ))));
			campaign.setVideoMD5Value(cursor.getString(cursor.getColumnIndex(R.string.VOLFcoX)));
			campaign.setGifUrl(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.PJxtAhEfCwmzMdE)));
			campaign.setNvT2(cursor.getInt(cursor.getColumnIndex(AsyncLayoutInflater.NVsqSeFuS)));
			campaign.setClickTimeOutInterval(cursor.getInt(cursor.getColumnIndex(BrowserActionItem.KlbUoVezyusmwa)));
			campaign.setcUA(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.PHvt)));

			campaign.setImpUA(cursor.getInt(cursor.getColumnIndex(androidx.arch.core.R.lsOino)));
			campaign.setJmPd(cursor.getInt(cursor.getColumnIndex(AsyncLayoutInflater.askdn)));
			campaign.setIsDeleted(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.dimen.JPHUkFOV)));
			campaign.setIsClick(cursor.getInt(cursor.getColumnIndex(R.id.ppFRAGGsyai)));
			campaign.setIsAddSuccesful(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.ETT)));
			campaign.setIsDownLoadZip(cursor.getInt(cursor.getColumnIndex(TaskExecutor.YtPyzplJcD)));
			campaign.setInteractiveCache(cursor.getString(cursor.getColumnIndex(BrowserActionItem.wGljaqsZ)));
			campaign.setKeyIaOri(cursor.getInt(cursor.getColumnIndex(AsyncLayoutInflater.QzQtpeXkbzrlJ)));
			campaign.setAdType(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.string.GBra)));
			campaign.setIa_ext1(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.color.qPVQtx)));
			campaign.setIa_ext2(cursor.getString(cursor.getColumnIndex(TaskExecutor.LjKccAXmXdmJ)));
			campaign.setKeyIaRst(cursor.getInt(cursor.getColumnIndex(R.ENmKw)));
			campaign.setKeyIaUrl(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.dimen.cmPQT)));
			campaign.setKeyIaIcon(cursor.getString(cursor.getColumnIndex(AsyncLayoutInflater.DWoxneLTJH)));
			campaign.setGhId(cursor.getString(cursor.getColumnIndex(Field.FcPlleDTl)));
			campaign.setGhPath(cursor.getString(cursor.getColumnIndex(R.id.yhiAVtvLwhLEOzl)));
			campaign.setBindId(cursor.getString(cursor.getColumnIndex(R.dimen.KtViV)));
			campaign.setOc_time(cursor.getInt(cursor.getColumnIndex(R.YpEXdhkMdosu)));
			campaign.setOc_type(cursor.getInt(cursor.getColumnIndex(SafeIterableMap.nYkgNwPGiismHW)));
			campaign.setT_list(cursor.getString(cursor.getColumnIndex(SafeIterableMap.iZBsqav)));
			String strAdChoiceBean = cursor.getString(cursor.getColumnIndex(CustomTabsClient.WchEnPn));
			if (!TextUtils.isEmpty(strAdChoiceBean)) {
				CampaignEx.Adchoice adchoiceBean = CampaignEx.Adchoice.parse(strAdChoiceBean);
				campaign.setAdchoice(adchoiceBean);
			}
			campaign.setAdchoiceSizeHeight(cursor.getInt(cursor.getColumnIndex(Field.IScqoYamDPEXgKt)));
			campaign.setAdchoiceSizeWidth(cursor.getInt(cursor.getColumnIndex(androidx.asynclayoutinflater.R.FvhOScg)));
			campaign.setPlct(cursor.getLong(cursor.getColumnIndex(androidx.asynclayoutinflater.R.style.qpi)));
			campaign.setPlctb(cursor.getLong(cursor.getColumnIndex(R.style.aOyewFnagmy)));
			campaign.setBannerUrl(cursor.getString(cursor.getColumnIndex(androidx.asynclayoutinflater.R.attr.iwdRVDlDC)));
			campaign.setBannerHtml(cursor.getString(cursor.getColumnIndex(R.layout.faoNZUYWLfNKnlt)));
			campaign.setCreativeId(cursor.getInt(cursor.getColumnIndex(CustomTabsIntent.Builder.lKDYehG)));
			campaign.setIsBidCampaign(cursor.getInt(cursor.getColumnIndex(CustomTabsClient.PzNXpQ)) == 1);
			campaign.setBidToken(cursor.getString(cursor.getColumnIndex(R.id.rqYCybNAtYD)));
			campaign.setMraid(cursor.getString(cursor.getColumnIndex(R.style.GBUCodK)));
			campaign.setIsMraid(cursor.getInt(cursor.getColumnIndex(R.color.ZodgNXEAwkPAZ)) == 1);
			campaign.setOmid(cursor.getString(cursor.getColumnIndex(BrowserActionsFallbackMenuView.gCxyn)));
		}
		return campaign;
	}

	/**
	 * Loads the campaign with the given id in the given unit. Every matching row is mapped and the
	 * last one wins, so with several matches the earlier ones are discarded. Returns null when
	 * nothing matches or on error.
	 */
	public CampaignEx findCampaign(String campaignId, String unitId) {
		CampaignEx campaign = null;
		Cursor cursor = null;
		try {
			String sql = R.FatXhvYSvzrbK + escape(unitId) + androidx.asynclayoutinflater.R.attr.cxX
					+ R.color.IGCTUipuVsnJ + Field.HsA + escape(campaignId)
					+ androidx.arch.core.R.scDHCsgVjOmvBi;
			cursor = getReadableDatabase().rawQuery(sql, null);
			if (cursor != null && cursor.getCount() > 0) {
				// cursorToCampaign reads the row the cursor was just moved to, which is why each
				// moveToNext comes before the call.
				while (cursor.moveToNext()) {
					campaign = cursorToCampaign(cursor);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return campaign;
	}

	/**
	 * Same lookup with a different leading constant; the argument order is unitId then campaignId,
	 * the reverse of findCampaign.
	 */
	public CampaignEx findCampaignByUnit(String unitId, String campaignId) {
		CampaignEx campaign = null;
		Cursor cursor = null;
		try {
			// The escaped campaign id comes first here, and the unit id is compared with the
			// column that saveCampaign fills from placementId.
			String sql = CustomTabsClient.TGN + escape(campaignId) + androidx.asynclayoutinflater.R.attr.cxX
					+ BrowserActionItem.JbhZHIgmvYQIIp + CustomTabsClient.qLyesc + escape(unitId)
					+ androidx.arch.core.R.scDHCsgVjOmvBi;
			cursor = getReadableDatabase().rawQuery(sql, null);
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					campaign = cursorToCampaign(cursor);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return campaign;
	}
}

/*
 * Keeps in-memory lists of campaign-id/request-id records for each ad unit, with a separate static
 * map for each event kind (click, close, install, landing, video, playable). addRecord and
 * addRecordCapped append to the map that recordsFor picks from a key string, and recordsToJson
 * turns one unit's list into a JSON array string. All state lives in static HashMaps and
 * ArrayLists shared across the process, with no locking shown. Records are appended in call order,
 * so each list and each JSON array runs oldest first.
 */
package com.mintegral.msdk.base.common.cache;

import android.text.TextUtils;

import androidx.arch.core.executor.TaskExecutor;
import androidx.asynclayoutinflater.R;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.common.record.AdRecord;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.base.utils.StringUtils;
import com.tapdaq.adapters.chartboost.auth.Field;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdRecordStore {
	private static final String TAG = "c";

	public static Map<String, Long> loadTimes = new HashMap();

	public static Map<String, List<AdRecord>> impressionRecords = new HashMap();

	public static Map<String, List<AdRecord>> clickRecords = new HashMap();

	public static Map<String, List<AdRecord>> closeRecords = new HashMap();

	public static Map<String, List<AdRecord>> installRecords = new HashMap();

	public static Map<String, List<AdRecord>> landingRecords = new HashMap();

	public static Map<String, List<AdRecord>> videoRecords = new HashMap();

	public static Map<String, List<AdRecord>> playableRecords = new HashMap();

	public static void addRecord(String unitId, CampaignEx campaign, String key) {
		// recordsFor calls key.equals, so a null key throws here, before the try block; an unknown
		// key returns null and the record is dropped.
		Map<String, List<AdRecord>> cache = recordsFor(key);
		if ((campaign == null) || (cache == null)) {
			return;
		}
		try {
			// Records need a campaign id; campaigns without one are skipped silently.
			if (TextUtils.isEmpty(campaign.getId())) {
				return;
			}
			AdRecord adRecord = new AdRecord(
					campaign.getId(), campaign.getRequestId());
			// The first record for a unit creates its list, and later records append to it.
			if (cache.containsKey(unitId)) {
				((List) cache.get(unitId)).add(adRecord);
			} else {
				List<AdRecord> list = new ArrayList();
				list.add(adRecord);
				cache.put(unitId, list);
			}
		} catch (Throwable e) {
			// Any failure while building or storing the record is logged and swallowed, so callers
			// never see an exception from here.
			Logger.error(TAG, e.getMessage(), e);
		}
	}

	// Like addRecord, but keeps at most 20 records per unit by dropping the oldest.
	public static void addRecordCapped(String unitId, CampaignEx campaign, String key) {
		Map<String, List<AdRecord>> cache = recordsFor(key);
		if ((campaign == null) || (cache == null)) {
			return;
		}
		try {
			if (TextUtils.isEmpty(campaign.getId())) {
				return;
			}
			AdRecord adRecord = new AdRecord(
					campaign.getId(), campaign.getRequestId());
			if (cache.containsKey(unitId)) {
				List<AdRecord> list = (List) cache.get(unitId);
				// With 20 records present, index 0 (the oldest) is removed before the add, so the
				// list stays at 20 and the newest record sits at the end.
				if (list.size() == 20) {
					list.remove(0);
				}
				list.add(adRecord);
			} else {
				List<AdRecord> list = new ArrayList();
				list.add(adRecord);
				cache.put(unitId, list);
			}
		} catch (Throwable e) {
			Logger.error(TAG, e.getMessage(), e);
		}
	}

	public static String recordsToJson(String unitId, String key) {
		JSONArray adResultJsonArray = new JSONArray();

		Map<String, List<AdRecord>> cache = null;
		// With no key, the first map in the fixed order click, close, install, landing, video,
		// playable that holds the unit is used. Only that one map's records are returned, even if
		// other maps also hold the unit.
		if (TextUtils.isEmpty(key)) {
			if (clickRecords.containsKey(unitId)) {
				cache = clickRecords;
			} else if (closeRecords.containsKey(unitId)) {
				cache = closeRecords;
			} else if (installRecords.containsKey(unitId)) {
				cache = installRecords;
			} else if (landingRecords.containsKey(unitId)) {
				cache = landingRecords;
			} else if (videoRecords.containsKey(unitId)) {
				cache = videoRecords;
			} else if (playableRecords.containsKey(unitId)) {
				cache = playableRecords;
			}
		} else {
			cache = recordsFor(key);
		}
		try {
			// A missing map, an empty unitId or an unknown unit all leave the array empty, giving
			// "[]".
			if ((cache != null) && (StringUtils.isNotEmpty(unitId))
					&& (cache.containsKey(unitId))) {
				List<AdRecord> array = (List) cache
						.get(unitId);
				if ((array != null) && (array.size() > 0)) {
					for (int i = 0; i < array.size(); i++) {
						JSONObject adResultJson = new JSONObject();
						// Each record becomes one object with two fields, campaign id and request
						// id, whose names come from external constants.
						adResultJson.put(CustomTabsClient.LuzEXQwDzZsIB,
								((AdRecord) array.get(i)).getCampaignId());
						adResultJson.put(Field.CMlos, ((AdRecord) array.get(i))
								.getRequestId());
						adResultJsonArray.put(adResultJson);
					}
				}
			}
		} catch (Exception e) {
			// On a JSON error the objects added so far are kept and returned.
			e.printStackTrace();
		}
		return adResultJsonArray.toString();
	}

	/**
	 * Maps a key string to one of the six record maps by comparing it to external constants;
	 * anything else yields null, which addRecord and addRecordCapped treat as "ignore".
	 */
	private static Map<String, List<AdRecord>> recordsFor(String key) {
		Map<String, List<AdRecord>> cache;
		if (key.equals(androidx.browser.R.ivaGJwDS)) {
			cache = clickRecords;
		} else if (key.equals(R.color.dRdLdYJdIShVt)) {
			cache = closeRecords;
		} else if (key.equals(androidx.browser.R.drawable.clMkYaPwjIsBe)) {
			cache = installRecords;
		} else if (key.equals(R.color.lfPYGwXAgqXmCF)) {
			cache = landingRecords;
		} else if (key.equals(Field.GgCChxFqfpvS)) {
			cache = videoRecords;
		} else if (key.equals(TaskExecutor.NHvTrhR)) {
			cache = playableRecords;
		} else {
			cache = null;
		}
		return cache;
	}
}

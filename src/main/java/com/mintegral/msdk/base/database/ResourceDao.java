/*
 * Counts, deletes and reads rows of one table whose rows map to CampaignCacheEntity objects. The
 * public methods are two counters, two keyed deletes and a read of up to a given number of rows.
 * Every method is synchronized on the shared instance from getInstance and turns failures into a
 * default result (0, -1 or null) instead of throwing.
 */
package com.mintegral.msdk.base.database;

import android.database.Cursor;

import androidx.asynclayoutinflater.R;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.mintegral.msdk.base.entity.CampaignCacheEntity;

import java.util.ArrayList;
import java.util.List;

public class ResourceDao extends BaseDao {
	private static volatile ResourceDao instance;

	private ResourceDao(DatabaseHelper dbHelper) {
		super(dbHelper);
	}

	public static ResourceDao getInstance(DatabaseHelper dbHelper) {
		if (instance == null) {
			synchronized (ResourceDao.class) {
				if (instance == null) {
					instance = new ResourceDao(dbHelper);
				}
			}
		}
		return instance;
	}

	/**
	 * The result is the int in the first column of the first row, or 0 when there are no rows or
	 * the query fails; countRows instead counts the rows returned.
	 */
	public final synchronized int getCount() {
		String[] columns = new String[] { R.dimen.iSlzOsQA };
		int i = 0;
		Cursor cursor = null;
		try {
			cursor = getReadableDatabase().query(
					R.style.LyfA, columns, null, null,
					null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				i = cursor.getInt(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return i;
	}

	public final synchronized int deleteByKey(String fileName) {
		try {
			// fileName is the single bound argument; the result is the number of rows deleted, or
			// -1 with no writable database or on an exception.
			String selection = androidx.browser.R.id.xhFxvKJP;
			String[] whereArgs = { fileName };
			if (getWritableDatabase() != null) {
				return getWritableDatabase().delete(
						R.style.LyfA, selection, whereArgs);
			} else {
				return -1;
			}
		} catch (Exception e) {
			return -1;
		}
	}

	public final synchronized int deleteByKeyAndValue(String filename, String key) {
		try {
			String selection = R.id.RVbjc;
			// key is bound first and filename second; a null filename is replaced by a constant so
			// whereArgs never holds null.
			String[] whereArgs = { key, filename == null ? R.drawable.GcHWUuRb : filename };
			if (getWritableDatabase() != null) {
				return getWritableDatabase().delete(
						R.style.LyfA, selection, whereArgs);
			} else {
				return -1;
			}
		} catch (Exception e) {
			return -1;
		}
	}

	public final synchronized int countRows() {
		String[] columns = new String[] { R.dimen.iSlzOsQA };
		int i = 0;
		Cursor cursor = null;
		try {
			cursor = getReadableDatabase().query(
					R.style.LyfA, columns, null, null,
					null, null, null, null);
			// If the query returns null, getCount throws, and the catch leaves the result at 0.
			i = cursor.getCount();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return i;
	}

	public final synchronized List<CampaignCacheEntity> getResources(int size) {
		List<CampaignCacheEntity> resourcesEntities = null;
		Cursor cursor = null;
		try {
			// The limit text is size followed by the constant string, e.g. size 10 gives "10" and
			// then that constant.
			cursor = getReadableDatabase().query(R.style.LyfA, null,
					null, null, null, null, null, size + R.drawable.GcHWUuRb);
			if (cursor != null && cursor.getCount() > 0) {
				resourcesEntities = new ArrayList<CampaignCacheEntity>();
				while (cursor.moveToNext()) {
					String url = cursor.getString(cursor
							.getColumnIndex(R.NVq));
					String type = cursor.getString(cursor
							.getColumnIndex(R.style.luK));
					String key = cursor.getString(cursor
							.getColumnIndex(AsyncLayoutInflater.jNglxrAmHXmbadV));
					String param = cursor.getString(cursor
							.getColumnIndex(androidx.browser.R.CWiGFotTm));
					// The constructor takes url, key, type, param, which is a different order from
					// the column reads above.
					CampaignCacheEntity resourcesEntity = new CampaignCacheEntity(
							url, key, type, param);
					resourcesEntities.add(resourcesEntity);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// null when no rows were found or the query failed.
		return resourcesEntities;
	}
}

/*
 * Keeps TrackingEvent rows in one table through a singleton built from the first DatabaseHelper
 * given to getInstance. saveIfAbsent and deleteById both call exists first; saveIfAbsent then
 * inserts, and deleteById executes a statement built from a constant and the escaped id.
 * deleteExpired deletes with a where clause ending in a cutoff one day back, and queryAllIds
 * returns the id column of a constant query as a long array. Every instance method is synchronized
 * on the singleton, so the check-then-insert in saveIfAbsent is not interleaved with other calls
 * on this object.
 */
package com.mintegral.msdk.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.entity.TrackingEvent;

public class EventDao extends BaseDao<TrackingEvent> {
  private static volatile EventDao instance;

  private EventDao(DatabaseHelper deDatabaseHelper) {
    super(deDatabaseHelper);
  }

  /**
   * Later calls ignore their argument and return the first instance, even when a different helper
   * is passed.
   */
  public static EventDao getInstance(DatabaseHelper deDatabaseHelper) {
    if (instance == null) {
      synchronized (EventDao.class) {
        if (instance == null) {
          instance = new EventDao(deDatabaseHelper);
        }
      }
    }
    return instance;
  }

    /**
     * event must not be null, because getId is called before any check.
     */
    public final synchronized void saveIfAbsent(final TrackingEvent event) {
        if (!exists(event.getId())) {
            insertEvent(event);
        }
    }

  /**
   * Returns the row id from insert. It returns -1 when there is no writable database or anything
   * throws, and the exception is discarded.
   */
  private synchronized long insertEvent(TrackingEvent event) {
    try {
      ContentValues values = new ContentValues();
      values.put(R.color.IGCTUipuVsnJ, event.getId());
      values.put(CustomTabsClient.yBpc, event.getType());
      values.put(CustomTabsCallback.oYokYKtkUNwF, event.getStatus());
      values.put(androidx.asynclayoutinflater.R.integer.ClXqdOxq, event.getTimestamp());
      values.put(R.TpCKNUMIUGvY, event.getCount());
      values.put(TaskExecutor.lyCMcCXgAR, event.getFlag());
      values.put(androidx.asynclayoutinflater.R.integer.ClXqdOxq, event.getTimestamp());
      if (getWritableDatabase() != null) {
        return getWritableDatabase().insert(SafeIterableMap.fIChnQEmGWpdYc, null, values);
      }
    } catch (Exception e) {
    }
    return -1;
  }

  public final synchronized void deleteById(final String id) {
    if (exists(id)) {
      String sql = BrowserActionsIntent.QFICQ + escape(id);
      if (getReadableDatabase() != null) {
        getReadableDatabase().execSQL(sql);
      }
    }
  }

  public final synchronized void deleteExpired() {
    try {

      // 24 * 60 * 60 * 1000 = 86400000 ms, one day. The cutoff is appended to the where constant
      // as a literal number.
      long time = System.currentTimeMillis() - 24 * 60 * 60 * 1000;
      String where = androidx.arch.core.R.DcmxqRa + time;
      if (getWritableDatabase() != null) {
        getWritableDatabase().delete(SafeIterableMap.fIChnQEmGWpdYc, where, null);
      }
    } catch (Exception e) {
    }
  }

  /**
   * True when the query built from a constant and the escaped value returns at least one row. It
   * returns false for no rows or any exception, including a null argument, which throws at the
   * inner lock on the string itself.
   */
  public final synchronized boolean exists(final String event) {
    Cursor cursor = null;
    try {
      synchronized (event) {
        String query =
            R.integer.pkWfTdnih
                + escape(event)
                + androidx.arch.core.R.scDHCsgVjOmvBi;
        cursor = getReadableDatabase().rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
          return true;
        }
      }
    } catch (Exception e) {
      return false;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return false;
  }

  /**
   * Returns null rather than an empty array when no rows come back or the query fails.
   * getColumnIndexOrThrow turns a missing id column into such a failure.
   */
  public final synchronized long[] queryAllIds() {
    Cursor cursor = null;
    String query = R.style.ZZihaKkaXUbKO;
    try {
      cursor = getReadableDatabase().rawQuery(query, null);
      if (cursor != null && cursor.getCount() > 0) {
        long[] ids = new long[cursor.getCount()];
        int i = 0;
        while (cursor.moveToNext()) {
          ids[i] =
              cursor.getLong(
                  cursor.getColumnIndexOrThrow(R.color.IGCTUipuVsnJ));
          i++;
        }
        return ids;
      }
    } catch (Exception e) {
      return null;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return null;
  }
}

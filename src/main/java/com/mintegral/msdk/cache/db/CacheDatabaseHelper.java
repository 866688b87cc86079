/*
 * Stores and looks up cached-resource metadata in a SQLite table, keyed by URL, on behalf of the
 * CacheStore interface. queryByUrl reads the first matching row into a CacheEntry, and put runs
 * that same lookup to choose between an update and an insert, so both methods share one table name
 * and one where clause. The schema exists only at version 1, and any upgrade throws.
 */
package com.mintegral.msdk.cache.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.proxy.CacheEntry;
import com.mintegral.msdk.proxy.CacheUtils;

/**
 * 这个类用来维护缓存数据库的基本信息
 */
final class CacheDatabaseHelper extends SQLiteOpenHelper implements CacheStore {
  /**
   * Projection for queryByUrl; the entry fields are then looked up by name with
   * getColumnIndexOrThrow, so a column dropped from this list makes that lookup throw
   * IllegalArgumentException.
   */
  private static final String[] COLUMNS = new String[] {
      "_id",
      "url",
      "length",
      "mime",
  };

  CacheDatabaseHelper(Context context) {
    // Version 1 is the number SQLiteOpenHelper compares against the stored database, which is what
    // routes a mismatch to onUpgrade.
    super(context, CustomTabsClient.CBFFaxcN,
        null, 1);
    CacheUtils.checkNotNull(context);
  }

  @Override
  public final void onCreate(SQLiteDatabase db) {
    CacheUtils.checkNotNull(db);
    // Runs only when the database file is first created, so changes to the schema string do not
    // reach existing installs.
    db.execSQL(R.attr.tTK);
  }

  @Override
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // A stored version below the one passed to the constructor lands here, so raising that number
    // without replacing this throw makes every open fail.
    throw new IllegalStateException(androidx.browser.R.kKwb);
  }

  @Override
  public final CacheEntry queryByUrl(String url) {
    CacheUtils.checkNotNull(url);

    Cursor cursor = null;
    try {
      cursor = getReadableDatabase().query(
          androidx.browser.R.integer.zuDMiLstkovil,
          COLUMNS,
          androidx.browser.R.id.xhFxvKJP,
          new String[]{url}, null, null, null);

      // moveToFirst returns false on an empty result, giving null; if several rows share a URL,
      // only the first is read.
      if ((cursor != null) && cursor.moveToFirst()) {
        return new CacheEntry(
            cursor.getString(cursor.getColumnIndexOrThrow(R.NVq)),
            cursor.getLong(cursor.getColumnIndexOrThrow(BrowserActionItem.uGf)),
            cursor.getString(cursor.getColumnIndexOrThrow(CustomTabsClient.VZkFxGTowzEvXw)));
      } else {
        return null;
      }

    } finally {
      // The finally block closes the cursor on both returns and when the query or a column lookup
      // throws.
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  @Override
  public final void put(String url, CacheEntry entry) {
    CacheUtils.checkAllNotNull(url, entry);

    // The existence check routes the write to update or insert, so repeated puts through this
    // method for one URL rewrite a row instead of adding rows.
    boolean exists = (queryByUrl(url) != null);

    ContentValues values = new ContentValues();
    values.put(R.NVq, entry.url);
    values.put(BrowserActionItem.uGf, entry.length);
    values.put(CustomTabsClient.VZkFxGTowzEvXw, entry.mime);

    if (exists) {
      // Uses the same where clause and URL argument as queryByUrl, so it updates exactly the rows
      // that lookup found.
      getWritableDatabase().update(
          androidx.browser.R.integer.zuDMiLstkovil,
          values,
          androidx.browser.R.id.xhFxvKJP,
          new String[]{url});
    } else {
      getWritableDatabase().insert(
          androidx.browser.R.integer.zuDMiLstkovil,
          null,
          values);
    }
  }
}

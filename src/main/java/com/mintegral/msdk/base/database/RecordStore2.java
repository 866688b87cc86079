/*
 * Stores RecordEntity objects as rows of one table, TaskExecutor.QzKEj, and reads them back by key
 * through a single shared instance created lazily with double-checked locking. insert writes the
 * scalar fields directly and URL-encodes the optional text fields. findByKey rebuilds entities
 * field by field, choosing which fields to fill from the key it was asked for, and deletes every
 * row it visits, so each stored record can be read only once. count runs a raw query and returns
 * the number in its first column. All three operations are synchronized on the same instance, so
 * an insert cannot interleave with a read-and-delete pass.
 */
package com.mintegral.msdk.base.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.arch.core.executor.TaskExecutor;
import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.entity.RecordEntity;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.base.utils.StringUtils;
import com.tapdaq.adapters.chartboost.auth.Field;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RecordStore2 extends BaseDao<RecordEntity> {
    /**
     * Must stay volatile for the double-checked locking in getInstance, so that another thread
     * never sees a reference to a partly constructed object.
     */
    private static volatile RecordStore2 instance;
    private static final String logTag = "com.mintegral.msdk.base.b.w";

    private RecordStore2(DatabaseHelper dbHelper) {
        super(dbHelper);
    }

    /**
     * Only the first call uses dbHelper; every later call returns the existing instance and
     * ignores its argument, even if a different helper is passed.
     */
    public static RecordStore2 getInstance(DatabaseHelper dbHelper) {
        if (instance == null) {
            synchronized (RecordStore2.class) {
                if (instance == null) {
                    instance = new RecordStore2(dbHelper);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the row id that SQLiteDatabase.insert reports, or -1 when records is null, when the
     * insert itself fails, or when any exception is caught below.
     */
    public final synchronized long insert(RecordEntity records) {
        if (records == null) {
            return -1;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(R.id.rDkFnUwthCzwv, records.getKey());
            values.put(R.drawable.aUfdWpouKGWoIk, records.getType());
            values.put(androidx.arch.core.R.xHVIPEKxOMWl, records.getContent());
            values.put(R.string.klJtUHKzm, records.getStatus());
            values.put(androidx.browser.R.id.JcqI, records.getFlag());
            values.put(BrowserActionsIntent.sxhSWdXXD, records.getResultCode());
            // Optional text fields are URL-encoded and put only when non-empty, so a null or empty
            // value leaves that column out of the insert. findByKey hands the stored text on as
            // read, without decoding it here.
            if (!TextUtils.isEmpty(records.getUrl())) {
                values.put(R.attr.Cpcshzw, URLEncoder.encode(records.getUrl(), R.id.JNVxwFtQyUETzx));
            }
            if (!TextUtils.isEmpty(records.getDetail())) {
                values.put(R.uIHmmIJwrEBREb, URLEncoder.encode(records.getDetail(), R.id.JNVxwFtQyUETzx));
            }
            values.put(R.integer.LiDjSObpdKhoZe, records.getLevel());
            values.put(Field.pWqLmkPTgyARI, records.getLabel());
            values.put(R.integer.Xgq, records.getTimestamp());
            values.put(R.layout.VkeuMYU, records.getReference());
            String params = records.getParams();
            if (!TextUtils.isEmpty(params)) {
                values.put(androidx.browser.R.integer.GwpvGJBoeazjekf, URLEncoder.encode(params, R.id.JNVxwFtQyUETzx));
            }
            String reason = records.getReason();
            if (!TextUtils.isEmpty(reason)) {
                values.put(R.color.XtJ, URLEncoder.encode(reason, R.id.JNVxwFtQyUETzx));
            }
            String extraInfo = records.getExtraInfo();
            if (!TextUtils.isEmpty(extraInfo)) {
                values.put(Field.CMlos, URLEncoder.encode(extraInfo, R.id.JNVxwFtQyUETzx));
            }
            String response = records.getResponse();
            if (!TextUtils.isEmpty(response)) {
                values.put(TaskExecutor.KIzwmibFzIaDQZf, URLEncoder.encode(response, R.id.JNVxwFtQyUETzx));
            }
            String data = records.getData();
            if (!TextUtils.isEmpty(data)) {
                values.put(R.color.caEHWWVlirr, URLEncoder.encode(data, R.id.JNVxwFtQyUETzx));
            }
            String source = records.getSource();
            if (!TextUtils.isEmpty(source)) {
                values.put(R.string.GBra, URLEncoder.encode(source, R.id.JNVxwFtQyUETzx));
            }
            values.put(androidx.browser.R.CWiGFotTm, records.getSession());
            values.put(R.string.eNjPLwRMsKFza, records.getDescription());
            // Only for records whose key equals R.GzfrlD, the whole entity is also stored in
            // serialized form in one extra column, and findByKey rebuilds such records from that
            // column alone. An empty serialization is not stored.
            if (R.GzfrlD.equals(records.getKey())) {
                String serialized = RecordEntity.serialize(records);
                if (StringUtils.isNotEmpty(serialized)) {
                    values.put(R.integer.DNnOYMTABnBltR, serialized);
                }
            }
            String name = records.getName();
            if (!TextUtils.isEmpty(name)) {
                values.put(androidx.browser.R.style.hWfjKLKJ, URLEncoder.encode(name, R.id.JNVxwFtQyUETzx));
            }
            String value = records.getValue();
            if (!TextUtils.isEmpty(value)) {
                values.put(TaskExecutor.yeX, URLEncoder.encode(value, R.id.JNVxwFtQyUETzx));
            }
            String info = records.getInfo();
            if (!TextUtils.isEmpty(info)) {
                values.put(Field.oEhu, URLEncoder.encode(info, R.id.JNVxwFtQyUETzx));
            }
            return getWritableDatabase().insert(TaskExecutor.QzKEj, null, values);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(logTag, e.getMessage());
            return -1;
        }
    }

    /**
     * Returns null for an empty key, for no matching rows or on any exception. Otherwise it
     * returns a list that is empty when the key matches none of the known constants, because those
     * rows produce no entity.
     */
    public final synchronized List<RecordEntity> findByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        Cursor cursor = null;
        try {
            // The selection string R.drawable.qhsbRX is bound to the single argument key, so only
            // rows stored under that key are visited.
            cursor = getReadableDatabase().query(TaskExecutor.QzKEj, null, R.drawable.qhsbRX, new String[]{key}, null, null, null);
            if (cursor == null || cursor.getCount() <= 0) {
                return null;
            }
            List<RecordEntity> arrayList = new ArrayList<>();
            while (cursor.moveToNext()) {
                RecordEntity recordEntity;
                // Every column is read up front for each row, whichever branch below ends up using
                // it.
                String rowKey = cursor.getString(cursor.getColumnIndex(R.id.rDkFnUwthCzwv));
                int type = cursor.getInt(cursor.getColumnIndex(R.drawable.aUfdWpouKGWoIk));
                String content = cursor.getString(cursor.getColumnIndex(androidx.arch.core.R.xHVIPEKxOMWl));
                cursor.getInt(cursor.getColumnIndex(R.string.klJtUHKzm));
                cursor.getInt(cursor.getColumnIndex(androidx.browser.R.id.JcqI));
                int resultCode = cursor.getInt(cursor.getColumnIndex(BrowserActionsIntent.sxhSWdXXD));
                String url = cursor.getString(cursor.getColumnIndex(R.attr.Cpcshzw));
                String detail = cursor.getString(cursor.getColumnIndex(R.uIHmmIJwrEBREb));
                int level = cursor.getInt(cursor.getColumnIndex(R.integer.LiDjSObpdKhoZe));
                String label = cursor.getString(cursor.getColumnIndex(Field.pWqLmkPTgyARI));
                int timestamp = cursor.getInt(cursor.getColumnIndex(R.integer.Xgq));
                String description = cursor.getString(cursor.getColumnIndex(R.string.eNjPLwRMsKFza));
                String reason = cursor.getString(cursor.getColumnIndex(R.color.XtJ));
                String session = cursor.getString(cursor.getColumnIndex(androidx.browser.R.CWiGFotTm));
                String extraInfo = cursor.getString(cursor.getColumnIndex(Field.CMlos));
                String source = cursor.getString(cursor.getColumnIndex(R.string.GBra));
                String name = cursor.getString(cursor.getColumnIndex(androidx.browser.R.style.hWfjKLKJ));
                String value = cursor.getString(cursor.getColumnIndex(TaskExecutor.yeX));
                String info = cursor.getString(cursor.getColumnIndex(Field.oEhu));
                // The branch is picked by comparing the queried key, not rowKey, with fixed
                // constants, and each branch fills a different subset of fields. For example, a
                // key equal to R.attr.msztIrismUGZAyV gets only the eight-argument constructor, so
                // its description, reason and session stay unset even though they were read above.
                if (key.equals(BrowserActionsIntent.UpoZdRKbqyTKfXc)) {
                    recordEntity = new RecordEntity(rowKey, type, url, detail, content);
                    recordEntity.setDescription(description);
                    recordEntity.setReason(reason);
                    recordEntity.setExtraInfo(extraInfo);
                    recordEntity.setSession(session);
                } else if (key.equals(androidx.browser.R.drawable.xpeKQJNUJHREO)) {
                    recordEntity = new RecordEntity(rowKey, type, resultCode, url, level, label, timestamp, content);
                    recordEntity.setDescription(description);
                    recordEntity.setReason(reason);
                    recordEntity.setExtraInfo(extraInfo);
                    recordEntity.setSession(session);
                    recordEntity.setDetail(detail);
                    recordEntity.setExtraInfo(extraInfo);
                    recordEntity.setSource(source);
                } else if (key.equals(R.attr.msztIrismUGZAyV)) {
                    recordEntity = new RecordEntity(rowKey, type, resultCode, url, level, label, timestamp, content);
                } else if (key.equals(R.style.GsybdaDLSjGhsB)) {
                    recordEntity = new RecordEntity(rowKey, type, url, detail, content);
                } else if (R.GzfrlD.equals(key)) {
                    String serialized = cursor.getString(cursor.getColumnIndex(R.integer.DNnOYMTABnBltR));
                    recordEntity = new RecordEntity(serialized);
                } else if (androidx.browser.R.drawable.dhn.equals(key)) {
                    String reference = cursor.getString(cursor.getColumnIndex(R.layout.VkeuMYU));
                    String params = cursor.getString(cursor.getColumnIndex(androidx.browser.R.integer.GwpvGJBoeazjekf));
                    // This branch passes the queried key rather than rowKey, and the serialized
                    // column is not consulted.
                    recordEntity = new RecordEntity(key, level, label, params, description, session, detail, reference);
                    recordEntity.setExtraInfo(extraInfo);
                    if (!TextUtils.isEmpty(description)) {
                        recordEntity.setDescription(description);
                    }
                    recordEntity.setSource(source);
                    recordEntity.setName(name);
                    recordEntity.setValue(value);
                    recordEntity.setInfo(info);
                } else if (R.drawable.fItzgqqj.equals(key)) {
                    recordEntity = new RecordEntity();
                    recordEntity.setKey(key);
                    recordEntity.setType(type);
                    recordEntity.setLevel(level);
                    recordEntity.setDescription(description);
                    // The response and data columns are read only inside the two branches that use
                    // them, unlike the columns read up front.
                    recordEntity.setResponse(cursor.getString(cursor.getColumnIndex(TaskExecutor.KIzwmibFzIaDQZf)));
                    recordEntity.setDetail(detail);
                    recordEntity.setExtraInfo(extraInfo);
                    recordEntity.setSession(session);
                } else if (Field.cnh.equals(key)) {
                    recordEntity = new RecordEntity();
                    recordEntity.setKey(key);
                    recordEntity.setType(type);
                    recordEntity.setDescription(description);
                    recordEntity.setData(cursor.getString(cursor.getColumnIndex(R.color.caEHWWVlirr)));
                    recordEntity.setDetail(detail);
                    recordEntity.setExtraInfo(extraInfo);
                    recordEntity.setSession(session);
                } else if (CustomTabsClient.EmADaTYXzfqYLG.equals(key)) {
                    recordEntity = new RecordEntity();
                    recordEntity.setKey(key);
                    recordEntity.setName(name);
                    recordEntity.setSession(session);
                    recordEntity.setValue(value);
                    recordEntity.setSource(source);
                    recordEntity.setDescription(description);
                    recordEntity.setExtraInfo(extraInfo);
                    recordEntity.setLevel(level);
                    recordEntity.setDetail(detail);
                    recordEntity.setType(type);
                    recordEntity.setInfo(info);
                } else {
                    recordEntity = null;
                }
                if (recordEntity != null) {
                    arrayList.add(recordEntity);
                }
                // Each row that has been read is removed from the table.
                int rowId = cursor.getInt(cursor.getColumnIndex(androidx.browser.R.color.IGCTUipuVsnJ));
                // Each delete runs while the cursor is still open and commits before the next row
                // is read. If an exception stops the loop partway, the rows already deleted stay
                // gone while the method returns null, so their entities never reach the caller.
                getWritableDatabase().delete(TaskExecutor.QzKEj, R.drawable.bFAHv, new String[]{rowId + R.drawable.GcHWUuRb});
            }
            return arrayList;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(logTag, e.getMessage());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the integer in the first column of the first row produced by the raw SQL in
     * R.layout.PGP. It returns 0 when there is no row or on an exception, which is only printed
     * and not logged through Logger as in the other methods.
     */
    public final synchronized int count() {
        Cursor cursor = null;
        int i = 0;
        try {
            String str = R.layout.PGP;
            cursor = getReadableDatabase().rawQuery(str, null);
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
}

/*
 * Stores and reads campaign records (k) in a SQL table through the database handles a() and b() of
 * base class a. c() lazily builds one shared instance from a Context supplied by controller a.
 * a(CampaignEx, String, int) writes a record, updating the row of a known request id or inserting
 * a new one. The other public methods read records for a key, delete by age and key, or run a
 * statement built from a value and a key. Values are spliced into SQL with single quotes doubled,
 * and every instance method is synchronized.
 */
package com.mintegral.msdk.base.b;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.k;
import com.mintegral.msdk.base.utils.g;
import com.tapdaq.sdk.common.TMAdapter;
import com.tapdaq.sdk.common.TMServiceErrorHandler;
import com.tapdaq.sdk.debug.TDDebuggerAdapterInfoLayout;
import com.tapdaq.sdk.helpers.TDDate;
import com.tapdaq.sdk.helpers.TDGson;
import com.tapdaq.sdk.helpers.TDMemoryInfo;
import com.tapdaq.sdk.helpers.TDSystemInfo;
import com.tapdaq.sdk.helpers.TMReachability;
import com.tapdaq.sdk.layout.LogItemLayout;
import com.tapdaq.sdk.layout.NativeAdItemLayout;
import com.tapdaq.sdk.layout.TDImageView;
import com.tapdaq.sdk.listeners.TapdaqAdEventHandler;
import com.tapdaq.sdk.model.analytics.TMStatsEvent;
import com.tapdaq.sdk.model.base.TDBaseRequest;
import com.tapdaq.sdk.model.base.TDCompliance;

import java.util.ArrayList;
import java.util.List;

public class o extends a<k> {

    /**
     * Log tag passed to g.d.
     */
    private static final String b = "com.mintegral.msdk.base.b.o";

    /**
     * volatile, so a thread that sees a non-null value also sees a fully built instance.
     */
    private static volatile o c = null;

    private o(h helper) {
        super(helper);
    }

    /**
     * Returns null when no Context is available (g.d logs it) or when construction throws. c then
     * stays null, so a later call tries again.
     */
    public static o c() {
        try {
            if (c == null) {
                synchronized (w.class) {
                    // The second check under the lock keeps racing threads from building two
                    // instances.
                    if (c == null) {
                        Context context = com.mintegral.msdk.base.controller.a.d().h();
                        if (context != null) {
                            c = new o(i.a(context));
                        } else {
                            g.d(b, TMAdapter.mtHeIsCm);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }

    /**
     * Returns the int in the first column of the first row. It returns 0 when there is no row, the
     * cursor is null, or an Exception occurs. A null host is queried as the text null, because
     * String.valueOf turns null into that.
     */
    private synchronized int c(String host) {
        Cursor cursor = null;
        try {
            // Doubling single quotes keeps a value such as it's (it''s) inside its SQL string
            // literal.
            cursor = a().rawQuery(LogItemLayout.NofKbRvT + String.valueOf(host).replace("'", "''") + TDDebuggerAdapterInfoLayout.txrUl, null);
            if (cursor != null && cursor.moveToFirst()) {
                int i = cursor.getInt(0);
                if (cursor != null) {
                    cursor.close();
                }
                return i;
            }
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            // Errors other than Exception close the cursor and are rethrown.
            throw th;
        }
    }

    /**
     * An empty or null key only logs. Otherwise the cutoff is now minus maxAge: now 1,000,000 ms
     * with maxAge 60,000 gives 940,000. The cutoff is spliced into the where clause, while key is
     * bound as its one argument.
     */
    public final synchronized void a(long maxAge, String key) {
        try {
            if (!TextUtils.isEmpty(key)) {
                long cutoff = System.currentTimeMillis() - maxAge;
                String where = TDGson.ATLLwLrCzgOqt + cutoff + TapdaqAdEventHandler.fKKSWdytswRmns + TDMemoryInfo.yVzSCWZjThZTYe + LogItemLayout.btjY + TMStatsEvent.qZW + TDDate.caBJqfzhCUYkC;
                String[] whereArgs = {key};
                // With no handle, nothing is deleted and no error is raised.
                if (b() != null) {
                    b().delete(TDBaseRequest.KrmNnMYUDAy, where, whereArgs);
                }
            } else {
                g.d(b, TapdaqAdEventHandler.UjmThtzO);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only if some returned row holds a column exactly equal to requestId. No rows or an
     * Exception give false.
     */
    private synchronized boolean d(String requestId) {
        Cursor cursor = null;
        boolean found = false;
        try {
            cursor = a().rawQuery(TapdaqAdEventHandler.blRPvgRmpfhS + String.valueOf(requestId).replace("'", "''") + TDDebuggerAdapterInfoLayout.txrUl, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    if (cursor.getString(cursor.getColumnIndex(TDDebuggerAdapterInfoLayout.oNSVwWhTgaF)).equals(requestId)) {
                        found = true;
                        break;
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return found;
    }

    /**
     * Returns one column per row. The result is null rather than an empty list for an empty key,
     * no rows, or an Exception during the query. An Exception mid-loop returns the rows read so
     * far.
     */
    public final synchronized List<String> a(String key) {
        List<String> list = null;
        if (!TextUtils.isEmpty(key)) {
            Cursor cursor = null;
            try {
                // Same query as b(String) except for the final fragment.
                cursor = a().rawQuery(NativeAdItemLayout.YXE + key.replace("'", "''") + TapdaqAdEventHandler.fKKSWdytswRmns + TMStatsEvent.qZW + TDImageView.leq, null);
                if (cursor != null && cursor.getCount() > 0) {
                    list = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(cursor.getColumnIndex(TDSystemInfo.puLJEyeraUs)));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return list;
    }

    /**
     * Like a(String), but builds a k from seven columns per row, with the same null results.
     */
    public final synchronized List<k> b(String key) {
        List<k> list = null;
        if (!TextUtils.isEmpty(key)) {
            Cursor cursor = null;
            try {
                cursor = a().rawQuery(NativeAdItemLayout.YXE + key.replace("'", "''") + TapdaqAdEventHandler.fKKSWdytswRmns + TMStatsEvent.qZW + TDDate.caBJqfzhCUYkC, null);
                if (cursor != null && cursor.getCount() > 0) {
                    list = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        list.add(new k(cursor.getString(cursor.getColumnIndex(TDSystemInfo.puLJEyeraUs)), cursor.getString(cursor.getColumnIndex(TMServiceErrorHandler.knWX)), cursor.getString(cursor.getColumnIndex(TDDebuggerAdapterInfoLayout.oNSVwWhTgaF)), cursor.getLong(cursor.getColumnIndex(TMReachability.Lok)), cursor.getString(cursor.getColumnIndex(TDMemoryInfo.yVzSCWZjThZTYe)), cursor.getString(cursor.getColumnIndex(TDBaseRequest.vZhTxoSlGkpzq)), cursor.getInt(cursor.getColumnIndex(TMStatsEvent.qZW))));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return list;
    }

    /**
     * Does nothing unless both value and key are non-empty. Only SQLException is caught, so other
     * runtime errors reach the caller.
     */
    public final synchronized void a(String value, String key) {
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)) {
            try {
                String sql = TDDate.DLekYUqvwyZ + value.replace("'", "''") + LogItemLayout.elvXkTAqBuncj + TDMemoryInfo.yVzSCWZjThZTYe + TMServiceErrorHandler.dsjkpbH + key.replace("'", "''");
                if (a() != null) {
                    a().execSQL(sql);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Nothing is written when the handle or campaignEx is null. The stored time is the current
     * time in milliseconds.
     */
    public final synchronized void a(CampaignEx campaignEx, String key, int type) {
        try {
            if (b() != null) {
                if (campaignEx != null) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(TDDebuggerAdapterInfoLayout.oNSVwWhTgaF, campaignEx.getRequestId());
                    contentValues.put(TMReachability.Lok, Long.valueOf(System.currentTimeMillis()));
                    contentValues.put(TMServiceErrorHandler.knWX, campaignEx.getNoticeUrl());
                    contentValues.put(TDMemoryInfo.yVzSCWZjThZTYe, key);
                    contentValues.put(TDBaseRequest.vZhTxoSlGkpzq, campaignEx.getHost());
                    contentValues.put(TDSystemInfo.puLJEyeraUs, campaignEx.getId());
                    contentValues.put(TMStatsEvent.qZW, Integer.valueOf(type));
                    // a row for this request id already exists: update it, otherwise insert a new one
                    if (!TextUtils.isEmpty(campaignEx.getRequestId()) && d(campaignEx.getRequestId())) {
                        // requestId is bound as the where argument, not spliced into the SQL.
                        b().update(TDBaseRequest.KrmNnMYUDAy, contentValues, TDCompliance.tByxtk, new String[]{String.valueOf(campaignEx.getRequestId())});
                    } else if (c(campaignEx.getHost()) > 99) {
                        b().execSQL(TMServiceErrorHandler.FdOdTWJ);
                        b().insert(TDBaseRequest.KrmNnMYUDAy, null, contentValues);
                    } else {
                        b().insert(TDBaseRequest.KrmNnMYUDAy, null, contentValues);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

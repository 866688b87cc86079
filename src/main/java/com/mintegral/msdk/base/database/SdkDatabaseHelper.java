/*
 * Defines a SQLite database: its name, version 44 and the statements that build it. A first open
 * runs the schema statements. Both an upgrade and a downgrade first run the upgrade statements and
 * then the same schema statements, so any version change goes through one fixed sequence whatever
 * the old and new numbers are. Statement text comes from constants, and the class is a lazily
 * created singleton.
 */
package com.mintegral.msdk.base.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsIntent;

import com.tapdaq.adapters.chartboost.auth.Field;

public class SdkDatabaseHelper extends DatabaseHelper {
    private static volatile SdkDatabaseHelper instance;

    private SdkDatabaseHelper(Context context) {
        super(context);
    }

    /**
     * Holding the application context instead of the caller's keeps the singleton from retaining
     * an Activity. Context arguments after the first call are ignored.
     */
    public static SdkDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SdkDatabaseHelper.class) {
                if (instance == null) {
                    instance = new SdkDatabaseHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    protected final void onCreate(SQLiteDatabase db) {
        runSchemaStatements(db);
    }

    @Override
    protected final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        runUpgradeStatements(db);
        runSchemaStatements(db);
    }

    /**
     * All statements share one try block, so the first one that throws skips every statement after
     * it. The error is only printed, and the database keeps whatever was created before the
     * failure.
     */
    private void runSchemaStatements(SQLiteDatabase db) {
        try {
            db.execSQL(R.color.qmCGosA);
            db.execSQL(SafeIterableMap.EThN);
            db.execSQL(BrowserActionsFallbackMenuView.AfQdOx);
            db.execSQL(androidx.asynclayoutinflater.R.style.eoPoixY);

            db.execSQL(TaskExecutor.agmmIX);
            db.execSQL(R.drawable.hQzasLuoVQ);
            db.execSQL(Field.qYacN);
            db.execSQL(R.color.PEAGOEXQurt);
            db.execSQL(SafeIterableMap.cbLus);
            db.execSQL(androidx.asynclayoutinflater.R.color.qRrqjbxXtg);
            db.execSQL(androidx.asynclayoutinflater.R.attr.rcvSMMRKj);
            db.execSQL(androidx.asynclayoutinflater.R.drawable.OFKX);

            db.execSQL(CustomTabsIntent.Builder.vbWfAWBSQaqm);
            db.execSQL(androidx.asynclayoutinflater.R.dimen.PIEOQotcseb);
            db.execSQL(R.dimen.bezUrHbPrJ);
            db.execSQL(BrowserActionsIntent.Builder.xAB);
            db.execSQL(BrowserActionItem.ZWoyRE);

            db.execSQL(AsyncLayoutInflater.ibVTspWqGRYQdqW);

            db.execSQL(androidx.asynclayoutinflater.R.dimen.ZFxbcyuNoQXj);
            db.execSQL(androidx.asynclayoutinflater.R.LTWPrSAEdwzsbK);
            db.execSQL(androidx.asynclayoutinflater.R.color.IQWhGPEydtPDD);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs before the schema statements on a version change. As with the schema step, one failure
     * stops the remaining statements and is swallowed.
     */
    private void runUpgradeStatements(SQLiteDatabase db) {
        String statement = androidx.asynclayoutinflater.R.string.FOzVr;
        try {
            db.execSQL(statement);
            db.execSQL(statement);

            db.execSQL(androidx.asynclayoutinflater.R.drawable.DJkVQQZZ);

            db.execSQL(R.dimen.iIMALcOfUKfgi);

            db.execSQL(BrowserActionItem.WvfDA);

            db.execSQL(R.integer.TOXOhUY);

            db.execSQL(BrowserActionsIntent.Builder.MWHgDv);

            db.execSQL(CustomTabsIntent.Builder.eTGIxF);
            db.execSQL(androidx.asynclayoutinflater.R.layout.RMIO);
            db.execSQL(R.integer.AZWRpu);
            db.execSQL(BrowserActionItem.DCIaVnBIPTH);
            db.execSQL(androidx.asynclayoutinflater.R.style.DFyJePtqUSVsjn);
            db.execSQL(androidx.asynclayoutinflater.R.dimen.jHYqYhqnvkouG);
            db.execSQL(R.style.EmgZOdjh);
            db.execSQL(Field.Jzm);
            db.execSQL(CustomTabsCallback.gIZ);
            db.execSQL(CustomTabsIntent.Builder.cTQPyfRhQE);
            db.execSQL(R.string.AjnBxPyMxsuOW);
            db.execSQL(R.attr.iLXMbXJFuTl);
            db.execSQL(R.dimen.gPHJl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        runUpgradeStatements(db);
        runSchemaStatements(db);
    }

    @Override
    protected final String getDatabaseName() {
        return androidx.asynclayoutinflater.R.integer.qQBnvW;
    }

    @Override
    protected final int getDatabaseVersion() {
        return 44;
    }
}

/*
 * Wraps an SQLiteOpenHelper so that subclasses supply the database name, version and create,
 * upgrade and downgrade steps through abstract hooks, while callers get readable or writable
 * databases from it.
 */
package com.mintegral.msdk.base.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the SDK's database. Subclasses name it, give its version and run its schema from the
 * protected hooks; an SQLiteOpenHelper owned here calls them.
 */
public abstract class DatabaseHelper {
    private final SQLiteOpenHelper openHelper;

    protected DatabaseHelper(Context context) {
        // getDatabaseName and getDatabaseVersion run inside this superclass constructor, before
        // any subclass field is set, so they must not depend on subclass fields.
        openHelper = new SQLiteOpenHelper(context, getDatabaseName(), null, getDatabaseVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                DatabaseHelper.this.onCreate(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                DatabaseHelper.this.onUpgrade(db, oldVersion, newVersion);
            }

            // Downgrades are passed on too, so the subclass decides what happens when the stored
            // version is newer than getDatabaseVersion.
            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                DatabaseHelper.this.onDowngrade(db, oldVersion, newVersion);
            }
        };
    }

    protected abstract void onCreate(SQLiteDatabase db);

    protected abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    protected abstract void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion);

    protected abstract String getDatabaseName();

    protected abstract int getDatabaseVersion();

    /**
     * The database is opened on the first of these calls; onCreate or onUpgrade runs then, and any
     * failure is thrown to the caller.
     */
    public SQLiteDatabase getReadableDatabase() {
        return openHelper.getReadableDatabase();
    }

    public SQLiteDatabase getWritableDatabase() {
        return openHelper.getWritableDatabase();
    }
}

package com.mintegral.msdk.base.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the SDK's tables: each DAO reads and writes through the one DatabaseHelper it is given.
 * A database that cannot be opened reads as null.
 *
 * @param <T> the row type the DAO maps
 */
public class BaseDao<T> {
    protected DatabaseHelper dbHelper;

    public BaseDao(DatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * A value to put between single quotes in SQL text: each quote in it is doubled.
     */
    protected static String escape(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    protected synchronized SQLiteDatabase getReadableDatabase() {
        try {
            return dbHelper.getReadableDatabase();
        } catch (Exception e) {
            return null;
        }
    }

    protected synchronized SQLiteDatabase getWritableDatabase() {
        try {
            return dbHelper.getWritableDatabase();
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Stores single values in one private preference file, picking the typed SharedPreferences call
 * from the runtime class of the value or the default. The types must match: after put(ctx, "k",
 * 5), get(ctx, "k", 5L) catches a ClassCastException and returns 5L.
 */
package com.mintegral.msdk.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.arch.core.executor.TaskExecutor;

/**
 * Typed values in the SDK's preference file. The default passed to get decides the type read;
 * a value stored under another type reads as the default.
 */
public final class SharedPrefUtil {

    private SharedPrefUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(TaskExecutor.stringSlot1, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        if (context == null || key == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types, such as Double, are stored as their toString text; a null value puts a
            // null string, which SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply changes the in-memory values at once and writes to disk in the background, so disk
        // failures are not reported here.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        if (context == null || key == null) {
            return defaultValue;
        }
        SharedPreferences sp = prefs(context);
        try {
            if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sp.getLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sp.getFloat(key, (Float) defaultValue);
            }
            // Other defaults read back as String: after put(ctx, "k", 1.5), a get with a Double
            // default returns the String "1.5", not a Double.
            return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static Object getValue(Context context, String key, Object defaultValue) {
        return get(context, key, defaultValue);
    }
}

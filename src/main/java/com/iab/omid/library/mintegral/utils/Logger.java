/*
 * Writes error messages with their exception to Android's error log under one tag; logMessage
 * discards its message.
 */
package com.iab.omid.library.mintegral.utils;

import android.util.Log;

import androidx.arch.core.R;

/**
 * Logging utilities.
 */
public final class Logger {

    public static void logMessage(String message) {
    }


    public static void logError(String message, Exception e) {
        if (null != e) {
            Log.e(R.DFXOFiYbpZ, message, e);
        }
    }
}

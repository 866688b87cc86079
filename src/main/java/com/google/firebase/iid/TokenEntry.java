/*
 * An immutable record of a token, the app version it was stored under, and its store time in
 * milliseconds. parse and serialize convert it to and from a JSON string in preferences. isStale
 * decides whether the token must be fetched again.
 */
package com.google.firebase.iid;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;

import com.tapdaq.adapters.chartboost.auth.Field;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

final class TokenEntry {
    /**
     * 7 days, which is 604800000 milliseconds.
     */
    private static final long maxAgeMillis = TimeUnit.DAYS.toMillis(7L);
    private final long timestampMillis;
    private final String appVersion;
    final String token;

    private TokenEntry(String token, String versionName, long timestamp) {
        this.token = token;
        this.appVersion = versionName;
        this.timestampMillis = timestamp;
    }

    /**
     * Returns null for a null or empty value, and for JSON that does not parse or lacks a field. A
     * value without the leading constant is taken as a bare token with a null version and
     * timestamp 0. isStale always reports such a token as stale, because the version never matches
     * and timestamp 0 plus 7 days lies in the past.
     */
    static TokenEntry parse(String value) {
        TokenEntry entry;
        if (TextUtils.isEmpty(value)) {
            entry = null;
        } else if (!value.startsWith(androidx.browser.R.color.EYUZnrkxSUOBxi)) {
            entry = new TokenEntry(value, null, 0L);
        } else {
            try {
                JSONObject json = new JSONObject(value);
                entry = new TokenEntry(json.getString(androidx.arch.core.R.EgzafVNapv), json.getString(BrowserActionItem.XipfIMKdC), json.getLong(Field.olyXCYcuMRcoTz));
            } catch (JSONException e) {
                String errorText = String.valueOf(e);
                Log.w(BrowserActionsIntent.aRkkQcI, (new StringBuilder(23 + String.valueOf(errorText).length())).append(CustomTabsCallback.IJbSxoyJbfn).append(errorText).toString());
                return null;
            }
        }

        return entry;
    }

    /**
     * Returns null when JSON building fails; putEntry then writes nothing.
     */
    static String serialize(String token, String versionName, long timestamp) {
        try {
            JSONObject json = new JSONObject();
            json.put(androidx.arch.core.R.EgzafVNapv, token);
            json.put(BrowserActionItem.XipfIMKdC, versionName);
            json.put(Field.olyXCYcuMRcoTz, timestamp);
            return json.toString();
        } catch (JSONException e) {
            String errorText = String.valueOf(e);
            Log.w(BrowserActionsIntent.aRkkQcI, (new StringBuilder(24 + String.valueOf(errorText).length())).append(androidx.browser.R.style.AlUhCkcsoA).append(errorText).toString());
            return null;
        }
    }

    static String tokenOf(@Nullable TokenEntry entry) {
        return entry == null ? null : entry.token;
    }

    /**
     * Stale once more than 7 days have passed since storing, or when the version differs. For
     * example, a token stored at time t and checked at t plus 8 days is stale. versionName must be
     * non-null, since equals is called on it.
     */
    final boolean isStale(String versionName) {
        if (System.currentTimeMillis() <= this.timestampMillis + maxAgeMillis && versionName.equals(this.appVersion)) {
            return false;
        }
        return true;
    }
}

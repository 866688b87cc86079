/*
 * Keeps tokens in one SharedPreferences file under composite keys, plus an in-memory map of
 * CachedToken objects loaded through TokenStore2. The constructor uses a marker file in the
 * no-backup directory to detect preferences restored on a new install. It wipes all state and
 * invalidates the current token in that case. Every public instance method is synchronized on the
 * store.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.util.Map;

final class TokenStore {
    private final Context context;
    private final SharedPreferences preferences;
    /**
     * Loads or creates the per-key state, and deletes its files in clearAll.
     */
    private final TokenStore2 storeFactory;
    @GuardedBy("this")
    private final Map<String, CachedToken> memoryCache;

    public TokenStore(Context context) {
        this(context, new TokenStore2());
    }

    private TokenStore(Context context, TokenStore2 storeFactory) {
        this.memoryCache = new ArrayMap<>();
        this.context = context;
        this.preferences = this.context.getSharedPreferences(androidx.asynclayoutinflater.R.id.UIkS, 0);
        this.storeFactory = storeFactory;
        File noBackupDir = ContextCompat.getNoBackupFilesDir(this.context);
        File markerFile = new File(noBackupDir, CustomTabsIntent.Builder.RtMaKatBor);
        // On a fresh install both the marker and the preferences are missing. The marker is
        // created and nothing is cleared.
        if (!markerFile.exists()) {
            try {
                // A fresh marker file alongside existing preferences means the data was restored from a backup.
                if (markerFile.createNewFile() && !this.isStoreEmpty()) {
                    Log.i(BrowserActionsIntent.aRkkQcI, AsyncLayoutInflater.pXqNw);
                    this.clearAll();
                    FirebaseInstanceId.getInstance().invalidateToken();
                    return;
                }
            } catch (IOException e) {
                // If the marker cannot be created, the failure is only logged when debug logging
                // is on. The store stays as it is, and creation is tried again on the next
                // construction.
                if (Log.isLoggable(BrowserActionsIntent.aRkkQcI, 3)) {
                    String logMessage = androidx.arch.core.R.TStvCaW;
                    String errorText = String.valueOf(e.getMessage());
                    if (errorText.length() != 0) {
                        logMessage = logMessage.concat(errorText);
                    } else {
                        logMessage = new String(logMessage);
                    }

                    Log.d(BrowserActionsIntent.aRkkQcI, logMessage);
                    return;
                }
            }
        }

    }

    public final synchronized String getStoredToken() {
        // Returns the fixed default constant when nothing has been saved yet.
        return this.preferences.getString(androidx.browser.R.UFwD, androidx.asynclayoutinflater.R.drawable.GcHWUuRb);
    }

    public final synchronized void saveToken(String value) {
        // Uses apply, so the write is asynchronous, unlike the commit used by the other writers.
        this.preferences.edit().putString(androidx.browser.R.UFwD, value).apply();
    }

    private final synchronized boolean isStoreEmpty() {
        return this.preferences.getAll().isEmpty();
    }

    private static String buildCompositeKey(String first, String second, String third) {
        // Joins the three parts as first, separator, second, another constant, third. The constant
        // before third is the same one IpcRequestClient checks for.
        return (new StringBuilder(4 + String.valueOf(first).length() + String.valueOf(second).length() + String.valueOf(third).length())).append(first).append(androidx.asynclayoutinflater.R.color.NnQVvSzqcmLo).append(second).append(androidx.asynclayoutinflater.R.color.iSPHsXUf).append(third).toString();
    }

    static String buildScopedKey(String first, String second) {
        // Joins two parts with a separator constant.
        return (new StringBuilder(3 + String.valueOf(first).length() + String.valueOf(second).length())).append(first).append(BrowserActionsIntent.QnVaTsUnC).append(second).toString();
    }

    public final synchronized void clearAll() {
        // Clears memory, then the files from TokenStore2, then the preferences. commit is
        // synchronous, so everything is gone before the method returns.
        this.memoryCache.clear();
        TokenStore2.clearOldFiles(this.context);
        this.preferences.edit().clear().commit();
    }

    public final synchronized TokenEntry getEntry(String first, String second, String third) {
        // Returns null when no entry exists or the stored value cannot be parsed.
        String stored = this.preferences.getString(buildCompositeKey(first, second, third), null);
        return TokenEntry.parse(stored);
    }

    public final synchronized void putEntry(String first, String second, String third, String token, String versionName) {
        // Stamps the entry with the current time, which isStale later measures from.
        String serialized = TokenEntry.serialize(token, versionName, System.currentTimeMillis());
        if (serialized != null) {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putString(buildCompositeKey(first, second, third), serialized);
            editor.commit();
        }
    }

    public final synchronized void removeEntry(String first, String second, String third) {
        String key = buildCompositeKey(first, second, third);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * On a cache miss the state is loaded. If loading throws StoreException, the token is
     * invalidated and fresh state is created. Either result is cached, so the load happens once
     * per key.
     */
    public final synchronized CachedToken getOrLoadToken(String key) {
        CachedToken cached = this.memoryCache.get(key);
        if (cached != null) {
            return cached;
        } else {
            try {
                cached = this.storeFactory.loadOrCreateState(this.context, key);
            } catch (StoreException e) {
                Log.w(BrowserActionsIntent.aRkkQcI, androidx.asynclayoutinflater.R.integer.uZY);
                FirebaseInstanceId.getInstance().invalidateToken();
                cached = this.storeFactory.createNewState(this.context, key);
            }

            this.memoryCache.put(key, cached);
            return cached;
        }
    }

    public final synchronized void removeEntriesWithPrefix(String first) {
        // Removes every composite key whose first part is followed by the first separator, that
        // is, all entries for this first value. All removals go out in one commit.
        String prefix = String.valueOf(first).concat(androidx.asynclayoutinflater.R.color.NnQVvSzqcmLo);
        SharedPreferences.Editor editor = this.preferences.edit();
        for (String key : this.preferences.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
            }
        }

        editor.commit();
    }
}

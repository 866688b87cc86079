package com.mintegral.msdk.cache.db;

import android.content.Context;

import com.mintegral.msdk.proxy.CacheEntry;

/**
 * What the proxy knows of each source URL: its length and mime type.
 */
public interface CacheStore {
    CacheEntry queryByUrl(String url);

    void put(String url, CacheEntry entry);

    static CacheStore open(Context context) {
        return new CacheDatabaseHelper(context);
    }
}

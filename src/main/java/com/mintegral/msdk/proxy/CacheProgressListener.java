package com.mintegral.msdk.proxy;

import java.io.File;

/**
 * Hears how much of a source URL its cache file holds.
 */
public interface CacheProgressListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}

package com.mintegral.msdk.proxy;

import com.mintegral.msdk.proxy.file.CacheFile;

/**
 * Reads a proxied URL from its cache file where that holds the bytes, else from the source. With
 * the cache enabled, bytes the source gives right after the cached ones are appended to the file.
 */
public class CachingProxy {
    protected volatile boolean stopped;
    private final UrlSource source;
    private final CacheFile cache;
    private boolean cacheEnabled = true;
    private long sourceOffset = -1;

    public CachingProxy(UrlSource source, CacheFile cache) {
        this.source = CacheUtils.checkNotNull(source);
        this.cache = CacheUtils.checkNotNull(cache);
    }

    protected final void setCacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
    }

    /**
     * Up to length bytes at offset; -1 at the end.
     */
    public final int read(byte[] buffer, long offset, int length) throws ProxyException {
        if (cache.isCompleted() || offset < cache.available()) {
            return cache.read(buffer, offset, length);
        }
        if (sourceOffset != offset) {
            source.close();
            source.open(offset);
            sourceOffset = offset;
        }
        int read = source.read(buffer);
        if (read == -1) {
            if (cacheEnabled && offset == cache.available()) {
                cache.complete();
                onCacheProgress(100);
            }
            return -1;
        }
        sourceOffset += read;
        if (cacheEnabled && offset == cache.available()) {
            cache.append(buffer, read);
            long total = source.length();
            if (total > 0) {
                onCacheProgress((int) (cache.available() * 100 / total));
            }
        }
        return read;
    }

    public final void shutdown() {
        stopped = true;
        source.close();
    }

    protected void onCacheProgress(int percentsAvailable) {
    }
}

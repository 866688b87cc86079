package com.mintegral.msdk.base.common.cache;

/** A memory cache of decoded images. */
public interface BitmapCache<K, V> {
    V get(K key);

    boolean put(K key, V value);

    void evictAll();
}

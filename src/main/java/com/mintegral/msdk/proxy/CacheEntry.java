package com.mintegral.msdk.proxy;

/**
 * A source URL with its length (-1 when unknown) and mime type.
 */
public final class CacheEntry {
    public final String url;
    public final long length;
    public final String mime;

    public CacheEntry(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }
}

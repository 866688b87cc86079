/*
 * Null checks that fail at once with a bare NullPointerException, plus UTF-8 form encoding and
 * decoding that lets a source URL travel as one proxy path segment.
 */
package com.mintegral.msdk.proxy;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Argument checks and the proxy path of a source URL.
 */
public final class CacheUtils {
    private CacheUtils() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkAllNotNull(Object... values) {
        for (Object value : values) {
            // Stops at the first null, so any later values are not checked; with no arguments
            // nothing is checked.
            checkNotNull(value);
        }
    }

    static String encode(String url) {
        try {
            // Form encoding escapes '/' and ':' and turns spaces into '+', so a whole URL fits in
            // one path segment.
            return URLEncoder.encode(url, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch only satisfies
            // the checked exception.
            throw new IllegalStateException(e);
        }
    }

    static String decode(String path) {
        try {
            // Reverses encode, turning '+' back into a space, so decode(encode(u)) gives back u.
            return URLDecoder.decode(path, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Null-safe emptiness checks that hand on to Android's TextUtils, so a null string counts as
 * empty.
 */
package com.mintegral.msdk.base.utils;

import android.text.TextUtils;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }
}

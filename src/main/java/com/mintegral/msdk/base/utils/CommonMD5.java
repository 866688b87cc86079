/*
 * Hashes text to a 32-character lower-case hex MD5 string, as used for example for the image cache
 * file names in CachePathUtil.
 */
package com.mintegral.msdk.base.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class CommonMD5 {

    private CommonMD5() {
    }

    /** Lower-case hex MD5 of the UTF-8 bytes; an empty string when the digest fails. */
    public static String getMD5(String text) {
        try {
            // A new digest is made on each call, so no state is shared between threads.
            MessageDigest md = MessageDigest.getInstance("MD5");
            // String.valueOf turns null into the text "null", so a null input hashes those four
            // letters instead of failing.
            byte[] digest = md.digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // High nibble, then low nibble. Byte 0xAB becomes "ab".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}

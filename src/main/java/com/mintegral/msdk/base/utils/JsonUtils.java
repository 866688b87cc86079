/*
 * Converts between org.json arrays and string lists, and between objects and Base64 text through
 * Java object serialization, despite the Json names. toJson and fromJson are a pair: fromJson
 * reads only text in the form toJson writes, and both log and return null on any failure instead
 * of throwing.
 */
package com.mintegral.msdk.base.utils;

import android.util.Base64;

import org.json.JSONArray;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class JsonUtils {

    private JsonUtils() {
    }

    /** The array's items as strings, in order. */
    public static List<String> toStringList(JSONArray array) {
        // A null array yields an empty list, never null, so callers can iterate without a null
        // check.
        List<String> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    /** A Serializable object as text (serialized, then Base64); null when it cannot be written. */
    public static String toJson(Object object) {
        if (object == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing before toByteArray flushes the object stream's buffered bytes; reading them
            // earlier could give truncated data.
            out.close();
            // NO_WRAP keeps the text on one line and matches the flag fromJson decodes with.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.e("JsonUtils", "toJson failed", e);
            return null;
        }
    }

    /** The object that toJson wrote; null when the text cannot be read back. */
    public static Object fromJson(String text) {
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Logger.e("JsonUtils", "fromJson failed", e);
            return null;
        }
    }
}

package com.iab.omid.library.mintegral.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.TaskExecutor;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.customtabs.CustomTabsCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Methods for building and comparing common JSON structures.
 */
public class JsonUtils {

    /**
     * Stays null until init gets a non-null context. Until then computeMaxSize yields 0 x 0 on API
     * 17 and above.
     */
    private static WindowManager windowManager;

    private static String[] boundsKeys = {"x", "y", "width", "height"};

    /**
     * Defaults to the system density so that pxToDp works before init. init replaces it with the
     * context's density.
     */
    static float density = Resources.getSystem().getDisplayMetrics().density;

    static class Size {
        final float width;
        final float height;

        Size(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * At density 2.0, 300 px gives 150.0 dp.
     */
    static float pxToDp(int px) {
        return (float) px / density;
    }

    /**
     * Builds a JSONObject that contains width and height properties.
     *
     * @param x      Left property.
     * @param y      Top property.
     * @param width  Width property.
     * @param height Height property.
     * @return Constructed JSONObject.
     */
    public static JSONObject rectToJson(int x, int y, int width, int height) {
        // On JSONException the error is logged and a partly filled object is returned.
        JSONObject rect = new JSONObject();

        try {
            // NOTE: should use dp metrics here, not pixel metrics.
            rect.put(TaskExecutor.wBbgTxWSz, pxToDp(x));
            rect.put(R.RDmNn, pxToDp(y));
            rect.put(R.attr.RIVLOSyLPXi, pxToDp(width));
            rect.put(R.string.nTbbFEXmw, pxToDp(height));
        } catch (JSONException e) {
            Logger.logError(CustomTabsCallback.gGzy, e);
        }

        return rect;
    }

    /**
     * Initializes density from the window context.
     *
     * @param context Context.
     */
    public static void init(Context context) {
        if (null != context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            density = displayMetrics.density;
            windowManager = (WindowManager) context.getSystemService(BrowserActionItem.CwwXBWPU);
        }
    }

    /**
     * Modifies a JSONObject by setting Width and Height properties.
     *
     * @param object JSONObject to modify.
     */
    public static void putSize(JSONObject object) {
        // Overwrites the width and height keys in place with the computed maximum size.
        Size size = computeMaxSize(object);
        try {
            object.put(R.attr.RIVLOSyLPXi, size.width);
            object.put(R.string.nTbbFEXmw, size.height);
        } catch (JSONException e) {
            // This failure is only printed, not sent through Logger.
            e.printStackTrace();
        }
    }

    /**
     * Modifies a JSONObject by setting an ID property.
     *
     * @param object JSONObject to modify.
     * @param id     ID property.
     */
    public static void putId(JSONObject object, String id) {
        try {
            object.put(androidx.asynclayoutinflater.R.attr.OdWf, id);
        } catch (JSONException e) {
            Logger.logError(R.dimen.sGPPufXssZvtySP, e);
        }
    }

    /**
     * Modifies a JSONObject by setting key-value pairs.
     *
     * @param object JSONObject to modify.
     * @param key    Key of property.
     * @param value  Value of property.
     */
    public static void putSafely(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            Logger.logError(androidx.asynclayoutinflater.R.dimen.HNKERT + key + androidx.asynclayoutinflater.R.dimen.TtUX, e);
        }
    }

    /**
     * Modifies a JSONObject by setting a list of string property.
     *
     * @param object     JSONObject to modify.
     * @param properties List of string properties.
     */
    public static void putStringList(JSONObject object, List<String> properties) {
        JSONArray array = new JSONArray();

        // A null list throws NullPointerException here.
        for (String property : properties) {
            array.put(property);
        }

        try {
            object.put(R.drawable.liqPepubtQmOn, array);
        } catch (JSONException e) {
            Logger.logError(AsyncLayoutInflater.ZMRVF, e);
        }
    }

    /**
     * Appends a JSONObject to the end of a JSONArray.
     *
     * @param object        JSONObject to modify.
     * @param objectToAppend JSONObject which will be append to the end of rectArray in object.
     */
    public static void appendToArray(JSONObject object, JSONObject objectToAppend) {
        String key = R.string.cAk;
        try {
            // The array is created on first use and reused by later appends. A non-array value
            // under this key reads as null and gets replaced.
            JSONArray array = object.optJSONArray(key);
            if (null == array) {
                array = new JSONArray();
                object.put(key, array);
            }
            array.put(objectToAppend);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two missing arrays match; exactly one missing does not.
     */
    private static boolean sameLength(JSONArray arrayA, JSONArray arrayB) {
        if (null == arrayA && null == arrayB) {
            return true;
        } else if (null == arrayA || null == arrayB) {
            return false;
        }

        return arrayA.length() == arrayB.length();
    }

    /**
     * Before API 17, this is the union extent of the rects. For {10,20,100,50} and {50,0,40,200}:
     * width = max(110, 90) = 110, height = max(70, 200) = 200. Starting from 0 clamps negative
     * extents to 0. A rect missing a key gives NaN, and Math.max then makes the result NaN.
     */
    private static Size computeMaxSize(JSONObject object) {
        float width = 0.0f;
        float height = 0.0f;

        // From API 17 the object is ignored and the full physical display size in dp is used.
        if (Build.VERSION.SDK_INT >= 17) {
            // Use Real Metrics (API 17+).
            if (windowManager != null) {

                Point point0 = new Point(0, 0);
                windowManager.getDefaultDisplay().getRealSize(point0);
                width = pxToDp(point0.x);
                height = pxToDp(point0.y);
            }
        } else {
            // Find the farthest rectangle limits from rectArray.
            JSONArray rectArray = object.optJSONArray(R.string.cAk);

            if (null != rectArray) {
                int rectArrayLength = rectArray.length();

                for (int i = 0; i < rectArrayLength; ++i) {
                    JSONObject rect = rectArray.optJSONObject(i);
                    if (null != rect) {
                        double left = rect.optDouble(TaskExecutor.wBbgTxWSz);
                        double top = rect.optDouble(R.RDmNn);
                        double rectWidth = rect.optDouble(R.attr.RIVLOSyLPXi);
                        double rectHeight = rect.optDouble(R.string.nTbbFEXmw);

                        width = Math.max(width, (float) (left + rectWidth));
                        height = Math.max(height, (float) (top + rectHeight));
                    }
                }
            }
        }

        return new Size(width, height);
    }

    /**
     * Compares two JSONObject, returns true if identical.
     *
     * @param object        JSONObject to compare.
     * @param objectToCompare JSONObject to be compared.
     * @return true if objects are identical, false if not.
     */
    public static boolean areEqual(@NonNull JSONObject object, @Nullable JSONObject objectToCompare) {
        // The null checks matter despite @NonNull, because sameRectArray passes rects from
        // optJSONObject that may be null.
        if (null == object && null == objectToCompare) {
            return true;
        } else if (null == object || null == objectToCompare) {
            return false;
        }

        return (sameBounds(object, objectToCompare)
                && sameId(object, objectToCompare)
                && sameStringArray(object, objectToCompare)
                && sameRectArray(object, objectToCompare));
    }

    private static boolean sameBounds(JSONObject obj0, JSONObject obj1) {
        for (String key : boundsKeys) {
            // optDouble gives NaN for a missing key, and NaN never equals NaN. So an object
            // lacking any bounds key is never equal to anything, not even a copy of itself.
            if (obj0.optDouble(key) != obj1.optDouble(key)) {
                return false;
            }
        }

        return true;
    }

    private static boolean sameId(JSONObject obj0, JSONObject obj1) {
        String idKey = androidx.asynclayoutinflater.R.attr.OdWf;
        // Both sides fall back to the same default, so two objects without an id compare equal.
        String id0 = obj0.optString(idKey, androidx.asynclayoutinflater.R.drawable.GcHWUuRb);
        String id1 = obj1.optString(idKey, androidx.asynclayoutinflater.R.drawable.GcHWUuRb);

        return id0.equals(id1);
    }

    private static boolean sameStringArray(JSONObject obj0, JSONObject obj1) {
        String arrayKey = R.drawable.liqPepubtQmOn;
        JSONArray stringArray0 = obj0.optJSONArray(arrayKey);
        JSONArray stringArray1 = obj1.optJSONArray(arrayKey);

        if (null == stringArray0 && null == stringArray1) {
            return true;
        }

        // If exactly one array is null, this returns false first, so the loop never touches a null
        // array.
        if (!sameLength(stringArray0, stringArray1)) {
            return false;
        }

        for (int i = 0; i < stringArray0.length(); ++i) {
            // Non-string elements are compared by their string form.
            String string0 = stringArray0.optString(i, androidx.asynclayoutinflater.R.drawable.GcHWUuRb);
            String string1 = stringArray1.optString(i, androidx.asynclayoutinflater.R.drawable.GcHWUuRb);
            if (!string0.equals(string1)) {
                return false;
            }
        }

        return true;
    }

    private static boolean sameRectArray(JSONObject obj0, JSONObject obj1) {
        String arrayKey = R.string.cAk;
        JSONArray rectArray0 = obj0.optJSONArray(arrayKey);
        JSONArray rectArray1 = obj1.optJSONArray(arrayKey);

        if (null == rectArray0 && null == rectArray1) {
            return true;
        }

        if (!sameLength(rectArray0, rectArray1)) {
            return false;
        }

        for (int i = 0; i < rectArray0.length(); ++i) {
            // Elements that are not objects read as null. Two nulls count as equal through
            // areEqual.
            JSONObject rect0 = rectArray0.optJSONObject(i);
            JSONObject rect1 = rectArray1.optJSONObject(i);
            if (!areEqual(rect0, rect1)) {
                return false;
            }
        }

        return true;
    }
}

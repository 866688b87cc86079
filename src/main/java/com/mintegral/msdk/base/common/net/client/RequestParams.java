/*
 * Holds request parameters in two insertion-ordered maps, one for plain strings and one for file
 * parameters, and serializes them as URL-encoded pairs joined by &. put keeps only entries with a
 * non-empty key and a non-null value, and remove clears a key from both maps. encodeParams covers
 * plain params only. toString appends file params after the plain ones, each given by its file
 * name. toJSONObject returns the plain params as JSON.
 */
package com.mintegral.msdk.base.common.net.client;

import android.text.TextUtils;

import androidx.asynclayoutinflater.R;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.common.net.model.FileParam;
import com.mintegral.msdk.base.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @Description: 请求参数
 */
public final class RequestParams {
    private static final String TAG = "c";

    // 普通参数
    private Map<String, String> params;
    // 文件参数
    private Map<String, FileParam> fileParams;

    public RequestParams() {
        params = new LinkedHashMap<>();
        fileParams = new LinkedHashMap<>();
    }

    /**
     * 添加参数
     *
     * @param key
     * @param value
     */
    public final void put(String key, String value) {
        // A null value is logged and then dropped. An empty-string value is kept, but an empty key
        // is not.
        if (value == null) {
            Logger.error(TAG, R.integer.ivq);
        }

        if (!TextUtils.isEmpty(key) && value != null) {
            params.put(key, value);
        }
    }

    /**
     * Serializes plain params only, and uses a constant separator between key and value where
     * toString uses a literal '='. If encoding throws, the loop stops and the pairs built so far
     * are returned.
     */
    public final String encodeParams() {
        String charset = R.layout.rCBPtvG;
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (encodedParams.length() > 0) {
                    encodedParams.append('&');
                }
                encodedParams.append(URLEncoder.encode(entry.getKey(), charset));
                encodedParams.append(CustomTabsClient.RtRebHPNxVWHgw);
                encodedParams.append(URLEncoder.encode(entry.getValue(), charset));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodedParams.toString();
    }

    /**
     * 移除某项键值对
     *
     * @param key 指定key
     */
    public final void remove(String key) {
        params.remove(key);
        fileParams.remove(key);
    }

    /**
     * 处理参数
     *
     * @return compound result
     */
    @Override
    public final String toString() {
        // 28 is only the builder's starting capacity; it grows as needed.
        StringBuilder result = new StringBuilder(28);
        String charset = R.layout.rCBPtvG;
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (result.length() > 0) {
                    result.append('&');
                }
                // Example: params a=1 then b="x y" serialize as a=1&b=x+y, because URLEncoder
                // turns a space into +.
                result.append(URLEncoder.encode(entry.getKey(), charset));
                result.append('=');
                result.append(URLEncoder.encode(entry.getValue(), charset));
            }
            // A file param's value is serialized as a constant prefix plus the file's name, not
            // its contents.
            for (Map.Entry<String, FileParam> entry : fileParams.entrySet()) {
                if (result.length() > 0) {
                    result.append('&');
                }
                result.append(URLEncoder.encode(entry.getKey(), charset));
                result.append('=');
                result.append(URLEncoder.encode(CustomTabsClient.VwcFfIMCv + entry.getValue().getFile().getName(), charset));
            }
        } catch (UnsupportedEncodingException e) {
            Logger.error(TAG, e.getMessage());
        }
        return result.toString();
    }

    /** The plain params as one JSON object (file params left out). */
    public final org.json.JSONObject toJSONObject() {
        // File params are left out.
        return new org.json.JSONObject(params);
    }
}

/*
 * Collects string form fields in insertion order and serialises them as a URL-encoded query
 * string. File fields share the key space for removal and appear in toString only as a prefixed
 * file name. put is the only writer of params, and it rejects null values and empty keys, so both
 * encoders never meet a null entry from params. encode and toString walk the same LinkedHashMap,
 * so their output order matches the order in which keys were first put.
 */
package com.mintegral.msdk.base.common.net.handler;

import android.text.TextUtils;

import com.mintegral.msdk.base.common.net.file.FileEntry;
import com.mintegral.msdk.base.utils.LogUtil;
import com.tapdaq.sdk.common.TMServiceErrorHandler;
import com.tapdaq.sdk.helpers.TDDate;
import com.tapdaq.sdk.helpers.TDHandler;
import com.tapdaq.sdk.model.analytics.stats.TMStatsDataBase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数
 */
public final class RequestParams {

    private static final String TAG = "c";

    /**
     * Insertion-ordered, so pairs come out in the order keys were first added. A repeated put
     * replaces the value but keeps the key's original position.
     */
    private Map<String, String> params = new LinkedHashMap<String, String>();
    private Map<String, FileEntry> fileParams = new LinkedHashMap<String, FileEntry>();

    /**
     * 存放数据
     *
     * @param key
     * @param value
     */
    public final void put(String key, String value) {
        // A null value is logged before being rejected below. An empty or null key is rejected
        // without logging.
        if (value == null) {
            LogUtil.error(TAG, TDHandler.YNboGxVaQyAzN);
        }
        if (TextUtils.isEmpty(key) || value == null) {
           return;
        }
        params.put(key, value);
    }


    /**
     * 转码
     *
     * @return String (key1=value1&key2=value2&key3=value3...)
     */
    public final String encode() {
        // The charset name comes from TMStatsDataBase.uFm. The separator between key and value
        // here is TMServiceErrorHandler.dsjkpbH, whereas toString always uses '='.
        String encoding = TMStatsDataBase.uFm;
        StringBuilder result = new StringBuilder();

        // Any exception, such as an unsupported charset name, stops the loop and returns only the
        // pairs already appended.
        try {
            for (Map.Entry<String, String> entry : this.params.entrySet()) {
                if (result.length() > 0) {
                    result.append('&');
                }
                result.append(URLEncoder.encode(entry.getKey(), encoding));
                result.append(TMServiceErrorHandler.dsjkpbH);
                result.append(URLEncoder.encode(entry.getValue(), encoding));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    /**
     * 删除对应数据
     *
     * @param key
     */
    public final void remove(String key) {
        // Removes the key from both maps, so one call clears a string field and a file field with
        // the same name.
        params.remove(key);
        fileParams.remove(key);
    }

    /**
     * 将URL参数构造成(key1=value1&key2=value2&key3=value3...)
     */
    @Override
    public final String toString() {
        // Plain fields are written first, then file fields. The '&' check tests the builder
        // length, so the first file field after plain ones still gets a separator.
        StringBuilder sb = new StringBuilder(28);
        try {
            for (Map.Entry<String, String> entry : params
                    .entrySet()) {
                String encoding = TMStatsDataBase.uFm;
                // Example: pairs a→1 and b→"x y" give a=1&b=x+y, since URLEncoder turns a space
                // into '+'.
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), encoding));
                sb.append('=');
                sb.append(URLEncoder.encode(entry.getValue(), encoding));
            }

            for (Map.Entry<String, FileEntry> entry : fileParams
                    .entrySet()) {
                String encoding = TMStatsDataBase.uFm;
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), encoding));
                sb.append('=');

                // A file field is written as the prefix TDDate.qOApDUETuqQqS followed by the
                // file's bare name, not its path or its contents.
                String fileValue = TDDate.qOApDUETuqQqS + entry.getValue().getFile().getName();
                sb.append(URLEncoder.encode(fileValue, encoding));
            }
        } catch (UnsupportedEncodingException e) {
            LogUtil.error(TAG, e.getMessage());
        }

        return sb.toString();
    }
}

/*
 * Reads values out of a list of response headers and offers a guarded put for RequestParams.
 * findHeader does a case-sensitive linear search and returns the first match. parseCharset,
 * getHeaderValue and isGzipEncoded build on it, and each falls back to a constant when the header
 * is absent. putParamSafely adds a parameter only when params, key and value pass its checks.
 */
package com.mintegral.msdk.base.common.net.util;

import android.text.TextUtils;

import androidx.asynclayoutinflater.R;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.common.net.client.RequestParams;
import com.mintegral.msdk.base.common.net.header.Header;
import com.mintegral.msdk.base.utils.StringUtils;

import java.util.List;

public class ResponseParams {

    private static final String TAG = "b";

    /**
     * 从header值中解析指定参数的值
     *
     * @param responseHeaders
     * @return 参数值或默认值
     */
    public static String parseCharset(List<Header> responseHeaders) {
        Header header = findHeader(responseHeaders, R.aEyDpbAJu);
        if (header != null) {
            String value = header.getValue();
            if (!TextUtils.isEmpty(value)) {
                // parts[0] is skipped. Each later part is trimmed and split on the same separator
                // constant that RequestParams.encodeParams puts between key and value. A part
                // matches only when it splits into exactly two pieces and the first equals the
                // wanted name.
                String[] parts = value.split(androidx.browser.R.VgfoGvlydPZ);
                for (int i = 1; i < parts.length; i++) {
                    String[] kv = parts[i].trim().split(CustomTabsClient.RtRebHPNxVWHgw);
                    if (kv.length == 2 && kv[0].equals(R.fjJLEgnudwi)) {
                        return kv[1];
                    }
                }
            }
        }
        // The fallback is the same charset constant that RequestParams uses for URL encoding.
        return R.layout.rCBPtvG;
    }

    /**
     * 搜索header
     *
     * @param headers    所有headers
     * @param headerName 要查找的header name
     * @return header or null
     */
    private static Header findHeader(List<Header> headers, String headerName) {
        if (headers != null) {
            for (int i = 0; i < headers.size(); i++) {
                Header header = headers.get(i);
                if (null != header) {
                    // equals is case-sensitive, so a header whose name differs only in letter case
                    // is not found. With duplicate headers, the first one in the list wins.
                    if (headerName.equals(header.getName())) {
                        return header;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取header值
     *
     * @param responseHeaders
     * @param name
     * @return
     */
    public static String getHeaderValue(List<Header> responseHeaders, String name) {
        Header header = findHeader(responseHeaders, name);
        // A missing header yields a constant rather than null.
        return header != null ? header.getValue() : R.drawable.GcHWUuRb;
    }

    /**
     * 判断header中是否开启某一标志位
     *
     * @param responseHeaders
     * @return
     */
    public static boolean isGzipEncoded(List<Header> responseHeaders) {
        String flags = getHeaderValue(responseHeaders, androidx.browser.R.UXwdEaS);
        // Exact text comparison with no case folding, so a value that lists several encodings does
        // not match.
        return TextUtils.equals(flags, androidx.browser.R.drawable.OZtk);
    }

    /**
     * 在key和value都不为空时添加参数
     *
     * @param params
     * @param key
     * @param val
     */
    public static void putParamSafely(RequestParams params, String key, String val) {
        // params, key and val are checked before put, and any exception from put is printed and
        // swallowed rather than passed to the caller.
        try {
            if (params != null
                    && !StringUtils.isEmpty(key)
                    && !StringUtils.isEmpty(val)) {
                params.put(key, val);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Builds HTTP requests and queues them through NetworkManager. Both send methods first add default
 * params (the app id, plus an extra value for URLs containing a marker) and then strip
 * permission-restricted keys through ParamsFiller. sendRequest then appends the params to the URL
 * and sends with method 0 and no body. sendRequestWithBody sends the params as the body with
 * method 1 and one fixed header. responseType picks a string, JSON or raw request class, and each
 * request gets its own new RetryPolicy.
 */
package com.mintegral.msdk.base.common.net.client;

import android.content.Context;
import android.text.TextUtils;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.customtabs.CustomTabsIntent;

import com.mintegral.msdk.base.common.net.HttpRequest;
import com.mintegral.msdk.base.common.net.NetParams;
import com.mintegral.msdk.base.common.net.NetworkManager;
import com.mintegral.msdk.base.common.net.ResponseListener;
import com.mintegral.msdk.base.common.net.RetryPolicy;
import com.mintegral.msdk.base.common.net.request.JsonRequest;
import com.mintegral.msdk.base.common.net.requests.RawRequest;
import com.mintegral.msdk.base.common.net.request.StringRequest;
import com.mintegral.msdk.base.utils.Logger;

import java.io.File;

/**
 * @Description: 发起请求的类
 */
public class RequestSender {

    private static final String TAG = "a";
    /**
     * The application context is kept rather than inputContext itself, so holding the sender does
     * not keep a shorter-lived context alive.
     */
    protected Context appContext;

    public RequestSender(final Context inputContext) {
        this.appContext = inputContext.getApplicationContext();
    }

    /**
     * 添加必要的自带参数
     *
     * @param url          实际请求url
     * @param requestParam 请求参数
     */
    public void addDefaultParams(String url, RequestParams requestParam) {
        // A null requestParam is only logged. Both send methods replace null with an empty set
        // before calling this.
        if (requestParam != null) {
            String rawAppId = NetParams.getAppId();
            String appId;
            // A null app id falls back to a constant, so the app-id key is always put.
            if (rawAppId != null) {
                appId = rawAppId;
            } else {
                appId = R.drawable.GcHWUuRb;
            }

            requestParam.put(CustomTabsIntent.Builder.AuFkTebJ, appId);

            Logger.info(TAG, R.yMT + url);
            // The extra value is added only when the URL is non-empty, contains the marker, and
            // the extra value itself is non-empty.
            if (!TextUtils.isEmpty(url) && url.contains(BrowserActionsFallbackMenuView.NtqPRI)) {
                String extraValue = NetParams.getExtraValue();
                if (!TextUtils.isEmpty(extraValue)) {
                    requestParam.put(SafeIterableMap.GBCSJyjWNejVP, extraValue);
                }
            }
        } else {
            Logger.error(TAG, CustomTabsIntent.Builder.UUp);
        }
    }

    /**
     * 网络请求，具体自带参数需要在{@link #addDefaultParams(String, RequestParams)}补充
     *
     * @param responseType  响应类型: 0 string, 1 JSON, 2 raw
     * @param url           请求地址
     * @param requestParams 请求体，具体参数需要在{@link #addDefaultParams(String, RequestParams)}补充
     * @param listener      请求回调结果
     */
    public final void sendRequest(int responseType, String url, RequestParams requestParams, ResponseListener listener) {
        // A new RetryPolicy per call, so no retry state is shared between requests.
        RetryPolicy retryPolicy = new RetryPolicy();

        // 1、具体请求地址中自带参数添加到这里
        try {
            // Null params become an empty set, so the defaults can still be added and
            // requestParams.toString below has an object to call.
            if (null == requestParams) {
                requestParams = new RequestParams();
            }

            addDefaultParams(url, requestParams);
            // 2、针对权限管理不允许上报的参数
            ParamsFiller.addPrivacyRestrictedParams(requestParams);
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
        }

        // 拼接参
        String finalUrl = url + androidx.browser.R.HCHOuQ + requestParams.toString();
        Logger.debug(TAG, androidx.browser.R.id.gVmNamQzFKs + finalUrl);
        HttpRequest request = null;
        // responseType picks the response type: 0 string, 1 JSON, 2 raw, all sent with method 0.
        // Any other value enqueues nothing and the listener is never called.
        switch (responseType) {
            case 0: {
                // get方法
                request = new StringRequest(0, finalUrl, null, listener);
                break;
            }
            case 1: {
                // get方法
                request = new JsonRequest(0, finalUrl, null, listener);
                break;
            }
            case 2: {
                // get方法
                request = new RawRequest(0, finalUrl, null, listener);
                break;
            }
            default: {

            }
        }
        // request is null only for an unknown responseType, so nothing is queued then.
        if (request != null) {
            request.setRetryPolicy(retryPolicy);
            NetworkManager.enqueue(request);
        }

    }

    /**
     * 文件下载
     *
     * @param file     下载到的文件
     * @param url      请求地址
     * @param listener 请作回调结果
     */
    public static void downloadFile(final File file, String url, final ResponseListener listener) {
        // No default params or permission filtering here; the URL is used exactly as given.
        Logger.debug(TAG, androidx.arch.core.R.neB + url);
        NetworkManager.getInstance().downloadFile(file, url, listener);
    }

    /**
     * 网络请求，具体自带参数需要在{@link #addDefaultParams(String, RequestParams)}补充
     *
     * @param responseType  响应类型: 0 string, 1 JSON, 2 raw
     * @param url           请求地址
     * @param requestParams 请求体，具体参数需要在{@link #addDefaultParams(String, RequestParams)}补充
     * @param listener      请求回调结果
     */
    public final void sendRequestWithBody(int responseType, String url, RequestParams requestParams, ResponseListener listener) {
        RetryPolicy retryPolicy = new RetryPolicy();

        // 1、具体请求地址中自带参数添加到这里
        try {
            if (null == requestParams) {
                requestParams = new RequestParams();
            }

            addDefaultParams(url, requestParams);
            // 2、针对权限管理不允许上报的参数
            ParamsFiller.addPrivacyRestrictedParams(requestParams);
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
        }

        Logger.debug(TAG, androidx.browser.R.integer.KiaRDPwRma + url);
        HttpRequest request = null;
        // headerName is the same constant that ResponseParams.parseCharset searches for in
        // response headers.
        String headerValue = BrowserActionsFallbackMenuView.vutJQZsNlUCLrOk;
        String headerName = R.aEyDpbAJu;
        switch (responseType) {
            case 0: {
                // post方法
                request = new StringRequest(1, url, requestParams.toString(), listener);
                request.addHeader(headerName, headerValue);
                break;
            }
            case 1: {
                // post方法
                request = new JsonRequest(1, url, requestParams.toString(), listener);
                request.addHeader(headerName, headerValue);
                break;
            }
            case 2: {
                // post方法
                request = new RawRequest(1, url, requestParams.toString(), listener);
                request.addHeader(headerName, headerValue);
                break;
            }
            // Any other responseType sends nothing and never calls the listener.
            default: {

            }
        }
        if (request != null) {
            request.setRetryPolicy(retryPolicy);
            NetworkManager.enqueue(request);
        }
    }

}

/*
 * Holds one ad unit's configuration and converts it between a JSON string and this object.
 * fromJson reads each field under a fixed key and applies defaults, and toJson writes the same
 * keys, so its output can be read back. The static factories build preset configurations for
 * general, interstitial, video and rewarded units, and createFallback builds on the general
 * preset. The load timeout and WebView mode pass through setters that check the host app's
 * targetSdkVersion through SdkController's context. Two helpers turn an interval list into a
 * queue, one unchanged and one multiplied by 1000.
 */
package com.mintegral.msdk.control;

import android.text.TextUtils;

import androidx.arch.core.executor.TaskExecutor;
import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.controller.SdkController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UnitConfig {
    private String unitId;
    private List<Integer> intervals;
    private List<Integer> retryIntervals;
    /**
     * Defaults to 1 here and in the constructor, but fromJson reads it with optInt and no default,
     * so a JSON without this key leaves status at 0.
     */
    private int status = 1;
    private String placementId;
    private int pageCount;
    private int maxAds;
    private long expireTime;
    private int minAds;
    private int sourceType;
    private int requestCount;
    private String landingUrl;
    private String deepLink;
    private long cacheTime;
    private int cacheCount;
    private int cacheSize;
    private String sessionId;
    private int clickInterval;
    private long cacheExpire;
    private long retryDelay;
    private int loadTimeout;
    private int webViewMode;
    private int fillMode;
    private int adType;
    private double ratio;
    private int sortType;
    private String currency;
    private int maxCacheCount;
    private int retryCount;
    private int priority;
    private int timeoutSec;
    private int reqInterval;
    private int mode;

    /**
     * Sets the non-zero defaults: timeoutSec 30, ratio 1.0, status 1 and reqInterval 60. Other
     * numeric fields start at 0, and references, including both interval lists, start at null.
     */
    public UnitConfig() {
        timeoutSec = 30;
        ratio = 1.0;
        status = 1;
        reqInterval = 60;
        webViewMode = 0;
    }

    public final int getReqInterval() {
        return reqInterval;
    }

    public final int getMode() {
        return mode;
    }

    public final int getAdType() {
        return adType;
    }

    public final double getRatio() {
        return ratio;
    }

    public final String getCurrency() {
        return currency;
    }

    public final int getLoadTimeout() {
        return loadTimeout;
    }

    /**
     * If the host app's targetSdkVersion is 28 or higher, the argument is ignored and 100 is
     * stored. If the context or its application info is null, the argument is stored. Any
     * exception also stores 100. For example, target 27 with argument 50 stores 50, and target 30
     * stores 100.
     */
    private void setLoadTimeout(int timeout) {
        try {
            if (SdkController.getInstance().getContext() != null) {
                if (SdkController.getInstance().getContext().getApplicationInfo() != null) {
                    int targetSdkVersion = SdkController.getInstance().getContext().getApplicationInfo().targetSdkVersion;
                    if (targetSdkVersion >= 28) {
                        loadTimeout = 100;
                    } else {
                        loadTimeout = timeout;
                    }
                } else {
                    loadTimeout = timeout;
                }
            } else {
                loadTimeout = timeout;
            }
        } catch (Exception e) {
            loadTimeout = 100;
        }
    }

    public final int getWebViewMode() {
        return webViewMode;
    }

    /**
     * Follows the same rule as setLoadTimeout, with 0 in place of 100. Target 28 or higher, or an
     * exception, forces 0; otherwise the argument is kept.
     */
    private void setWebViewMode(int mode) {
        try {
            if (SdkController.getInstance().getContext() != null) {
                if (SdkController.getInstance().getContext().getApplicationInfo() != null) {
                    int targetSdkVersion = SdkController.getInstance().getContext().getApplicationInfo().targetSdkVersion;
                    if (targetSdkVersion >= 28) {
                        webViewMode = 0;
                    } else {
                        webViewMode = mode;
                    }
                } else {
                    webViewMode = mode;
                }
            } else {
                webViewMode = mode;
            }
        } catch (Exception e) {
            webViewMode = 0;
        }
    }

    public final int getFillMode() {
        return fillMode;
    }

    public final long getCacheExpire() {
        return cacheExpire;
    }

    public final long getRetryDelay() {
        return retryDelay;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final int getClickInterval() {
        return clickInterval;
    }

    public final long getCacheTime() {
        return cacheTime;
    }

    public final int getCacheCount() {
        return cacheCount;
    }

    public final int getCacheSize() {
        return cacheSize;
    }

    public final int getTimeoutSec() {
        // Any value outside 1..100 is replaced with 30 and written back to the field, so later
        // toJson calls also see the corrected value. For example, 0 or 150 become 30, and 100
        // stays 100.
        if (timeoutSec <= 0 || timeoutSec > 100) {
            timeoutSec = 30;
        }
        return timeoutSec;
    }

    public static UnitConfig newInstance() {
        return new UnitConfig();
    }

    public final int getRequestCount() {
        return requestCount;
    }

    public final String getDeepLink() {
        return deepLink;
    }

    public final String getLandingUrl() {
        return landingUrl;
    }

    public final int getMaxAds() {
        return maxAds;
    }

    public final int getMinAds() {
        return minAds;
    }

    @Override
    public final String toString() {
        // Starts from the same constant that fromJson and createFallback use as the currency
        // default. A separator constant is appended after each interval, and status, unitId and
        // placementId are put in front.
        String str = R.drawable.GcHWUuRb;
        if (intervals != null && intervals.size() > 0) {
            Iterator<Integer> iterator = intervals.iterator();
            while (iterator.hasNext()) {
                Integer anInt = iterator.next();
                str += anInt + R.drawable.DiWqaHKCbr;
            }
        }
        return androidx.browser.R.string.DFqYoBq + status
                + androidx.arch.core.R.DpoeOCWh + unitId
                + androidx.browser.R.id.OuJB + placementId + str;
    }

    public final String getPlacementId() {
        return placementId;
    }

    public final List<Integer> getIntervals() {
        return intervals;
    }

    public final List<Integer> getRetryIntervals() {
        return retryIntervals;
    }

    /**
     * 通过json对象构建缓存信息对象
     */
    public static UnitConfig fromJson(String jsonString) {
        // Returns null only when the input is null or empty. The instance is created before
        // parsing, so malformed JSON that makes the JSONObject constructor throw returns a
        // default-constructed instance, not null. A later failure returns the fields set so far.
        UnitConfig unitConfig = null;
        try {
            if (!TextUtils.isEmpty(jsonString)) {
                unitConfig = new UnitConfig();
                JSONObject json = new JSONObject(jsonString);
                unitConfig.unitId = json.optString(androidx.browser.R.CWiGFotTm);

                // The list is replaced only when the array is present and non-empty; otherwise
                // intervals stays null. optInt turns a non-numeric entry into 0.
                JSONArray intervals = json.optJSONArray(androidx.browser.R.integer.nAphzPhBhX);
                if (intervals != null && intervals.length() > 0) {
                    List<Integer> sequence = new ArrayList<>();
                    for (int i = 0; i < intervals.length(); i++) {
                        sequence.add(intervals.optInt(i));
                    }
                    unitConfig.intervals = sequence;
                }
                JSONArray RetryIntervals = json.optJSONArray(CustomTabsCallback.LFVDycLWaIhuPcf);
                if (RetryIntervals != null && RetryIntervals.length() > 0) {
                    List<Integer> retryintervals = new ArrayList<>();
                    for (int i = 0; i < RetryIntervals.length(); i++) {
                        retryintervals.add(RetryIntervals.optInt(i));
                    }
                    unitConfig.retryIntervals = retryintervals;
                }
                // optInt and optLong with no default give 0 for a missing key, so a field the
                // constructor set, such as status, is overwritten.
                unitConfig.pageCount = json.optInt(R.string.awNMPRPfUACxxVw);
                unitConfig.maxAds = json.optInt(R.attr.Ccy);
                unitConfig.minAds = json.optInt(R.drawable.zAQsZFdsgbRQryK);
                unitConfig.requestCount = json.optInt(BrowserActionsIntent.Builder.DiKVHizlt);
                unitConfig.sourceType = json.optInt(androidx.browser.R.WMuRF);
                unitConfig.placementId = json.optString(androidx.browser.R.color.SayQlxImtUU);
                unitConfig.expireTime = json.optLong(R.integer.ENtb);
                unitConfig.status = json.optInt(androidx.browser.R.string.zbIzQOGLMoH);
                unitConfig.landingUrl = json.optString(BrowserActionsFallbackMenuView.axYclAFQfFoh);
                unitConfig.deepLink = json.optString(R.integer.RPi);
                // Gives cacheTime 3600, cacheCount 1 and cacheSize 2 when their keys are missing.
                // The same values are used in defaultFor.
                unitConfig.cacheTime = json.optLong(R.id.pbDYrTrd, 3600);
                unitConfig.cacheCount = json.optInt(androidx.browser.R.string.nBnOpaHJp, 1);
                unitConfig.cacheSize = json.optInt(R.dimen.epWQWsH, 2);
                unitConfig.sessionId = json.optString(CustomTabsClient.ojPZfCDlwIGixX);
                unitConfig.clickInterval = json.optInt(androidx.browser.R.dimen.kGxQRYAx);
                // A missing key gives 86400 seconds (24 * 60 * 60) here and 300 seconds (5 * 60)
                // for retryDelay. These match the forVideo preset.
                unitConfig.cacheExpire = json.optLong(R.style.BZQQQzQkF, 24 * 60 * 60);
                unitConfig.retryDelay = json.optLong(R.attr.yWFW, 5 * 60);
                // Both values go through the setters, so the targetSdkVersion rule also applies
                // during parsing. On target 28 or higher, a stored 40 becomes 100, and toJson then
                // writes 100.
                unitConfig.setLoadTimeout(json.optInt(BrowserActionsIntent.hemAERzsjyHy, 100));
                unitConfig.setWebViewMode(json.optInt(androidx.browser.R.attr.KFyhXIyISjpfojV, 0));
                unitConfig.fillMode = json.optInt(androidx.browser.R.id.WUtnpZbaqm, 1);
                unitConfig.adType = json.optInt(androidx.browser.R.dimen.PaKJnvGt, 0);
                unitConfig.ratio = json.optDouble(BrowserActionsIntent.BRTsmw, 1.0);
                unitConfig.sortType = json.optInt(CustomTabsClient.KMuvQBf, 1);
                unitConfig.currency = json.optString(androidx.browser.R.attr.WcoPM, R.drawable.GcHWUuRb);
                // A missing key gives -1, unlike the other counts, which give 0 or small positive
                // defaults.
                unitConfig.maxCacheCount = json.optInt(TaskExecutor.poBuuZgaS, -1);
                unitConfig.retryCount = json.optInt(R.gLHwdHGEngqK, 0);
                unitConfig.priority = json.optInt(R.id.pKwHOUwAiP, 0);
                // Stored as read, even if out of range; clamping happens only in getTimeoutSec.
                unitConfig.timeoutSec = json.optInt(R.color.VQF, 30);
                unitConfig.reqInterval = json.optInt(CustomTabsClient.BtbhJgTtBVm, 60);
                unitConfig.mode = json.optInt(CustomTabsClient.QpVy, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unitConfig;
    }


    /**
     * 转换成JSONObject对象
     */
    public final JSONObject toJson() {
        // Uses the same keys as fromJson for every field. An exception is printed and the object
        // filled so far is returned, so the keys after the failing put are missing.
        JSONObject unitConfig = new JSONObject();
        try {

            // A null or empty list writes no array. fromJson then treats the key as absent and
            // leaves the list null, so an empty list comes back as null.
            if (intervals != null && intervals.size() > 0) {
                int arraySize = intervals.size();
                JSONArray sequence = new JSONArray();
                for (int i = 0; i < arraySize; i++) {
                    sequence.put(intervals.get(i));
                }
                unitConfig.put(androidx.browser.R.integer.nAphzPhBhX, sequence);
            }

            if (retryIntervals != null && retryIntervals.size() > 0) {
                int retryarraySize = retryIntervals.size();
                JSONArray retryIntervalsJSONArray = new JSONArray();
                for (int i = 0; i < retryarraySize; i++) {
                    retryIntervalsJSONArray.put(retryIntervals.get(i));
                }
                unitConfig.put(CustomTabsCallback.LFVDycLWaIhuPcf, retryIntervalsJSONArray);
            }

            unitConfig.put(R.string.awNMPRPfUACxxVw, pageCount);
            unitConfig.put(R.attr.Ccy, maxAds);
            unitConfig.put(R.drawable.zAQsZFdsgbRQryK, minAds);
            unitConfig.put(BrowserActionsIntent.Builder.DiKVHizlt, requestCount);
            unitConfig.put(androidx.browser.R.WMuRF, sourceType);
            // With org.json, put with a null value removes the key, so a null placementId, unitId,
            // landingUrl, deepLink, sessionId or currency is left out.
            unitConfig.put(androidx.browser.R.color.SayQlxImtUU, placementId);
            unitConfig.put(androidx.browser.R.CWiGFotTm, unitId);
            unitConfig.put(R.integer.ENtb, expireTime);
            unitConfig.put(androidx.browser.R.string.zbIzQOGLMoH, status);
            unitConfig.put(BrowserActionsFallbackMenuView.axYclAFQfFoh, landingUrl);
            unitConfig.put(R.integer.RPi, deepLink);
            unitConfig.put(R.id.pbDYrTrd, cacheTime);
            unitConfig.put(androidx.browser.R.string.nBnOpaHJp, cacheCount);
            unitConfig.put(R.dimen.epWQWsH, cacheSize);
            unitConfig.put(CustomTabsClient.ojPZfCDlwIGixX, sessionId);
            unitConfig.put(androidx.browser.R.dimen.kGxQRYAx, clickInterval);
            unitConfig.put(R.style.BZQQQzQkF, cacheExpire);
            unitConfig.put(R.attr.yWFW, retryDelay);
            unitConfig.put(BrowserActionsIntent.hemAERzsjyHy, loadTimeout);
            unitConfig.put(androidx.browser.R.attr.KFyhXIyISjpfojV, webViewMode);
            // Writes the field directly, not the getter's value, so an out-of-range timeout is
            // saved unchanged unless getTimeoutSec ran first.
            unitConfig.put(R.color.VQF, timeoutSec);
            unitConfig.put(androidx.browser.R.id.WUtnpZbaqm, fillMode);
            unitConfig.put(androidx.browser.R.dimen.PaKJnvGt, adType);
            // JSONObject.put throws for a NaN or infinite double, so such a ratio ends the loop of
            // puts here, and the keys after it are not written.
            unitConfig.put(BrowserActionsIntent.BRTsmw, ratio);
            unitConfig.put(CustomTabsClient.KMuvQBf, sortType);
            unitConfig.put(androidx.browser.R.attr.WcoPM, currency);
            unitConfig.put(TaskExecutor.poBuuZgaS, maxCacheCount);
            unitConfig.put(R.gLHwdHGEngqK, retryCount);
            unitConfig.put(R.id.pKwHOUwAiP, priority);
            unitConfig.put(CustomTabsClient.QpVy, mode);
            unitConfig.put(CustomTabsClient.BtbhJgTtBVm, reqInterval);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return unitConfig;
    }

    /**
     * 广告过期时间
     */
    public final long getExpireTime() {
        return expireTime;
    }

    public final int getStatus() {
        return status;
    }

    /**
     * 获取默认的缓存配置信息
     */
    public static UnitConfig defaultFor(String unitId) {
        // General preset: one interval of 1 and retry intervals [8, 8]. minAds and maxAds are -2,
        // and requestCount is 5. cacheExpire and retryDelay stay 0 here, while fromJson uses 86400
        // and 300 when those keys are missing.
        UnitConfig defaultUnit = new UnitConfig();
        ArrayList<Integer> intervals = new ArrayList<>();
        intervals.add(1);
        ArrayList<Integer> retryIntervals = new ArrayList<>();
        retryIntervals.add(8);
        retryIntervals.add(8);
        defaultUnit.sourceType = 2;
        defaultUnit.status = 1;
        defaultUnit.unitId = unitId;
        defaultUnit.intervals = intervals;
        defaultUnit.retryIntervals = retryIntervals;
        defaultUnit.pageCount = 1;
        defaultUnit.minAds = -2;
        defaultUnit.maxAds = -2;
        defaultUnit.requestCount = 5;
        defaultUnit.cacheTime = 3600;
        defaultUnit.cacheSize = 2;
        defaultUnit.cacheCount = 1;
        // Uses the setters so the targetSdkVersion rule applies, giving 100 and 0 unless the host
        // targets below 28 and the arguments differ.
        defaultUnit.setLoadTimeout(100);
        defaultUnit.setWebViewMode(0);
        defaultUnit.fillMode = 1;
        defaultUnit.adType = 0;
        defaultUnit.reqInterval = 60;

        return defaultUnit;
    }

    public static UnitConfig forInterstitial(String unitId) {
        // Same shape as defaultFor but with one retry interval of 30 and cacheCount 3.
        // loadTimeout, webViewMode and fillMode are not set, so they stay 0.
        UnitConfig interstitialUnit = new UnitConfig();
        try {
            ArrayList<Integer> intervals = new ArrayList<>();
            intervals.add(1);
            interstitialUnit.intervals = intervals;
            ArrayList<Integer> retryIntervals = new ArrayList<>();
            retryIntervals.add(30);
            interstitialUnit.retryIntervals = retryIntervals;
            interstitialUnit.unitId = unitId;

            interstitialUnit.sourceType = 2;
            interstitialUnit.status = 1;
            interstitialUnit.pageCount = 1;
            interstitialUnit.minAds = -2;
            interstitialUnit.maxAds = -2;
            interstitialUnit.requestCount = 5;
            interstitialUnit.cacheTime = 3600;
            interstitialUnit.cacheSize = 2;
            interstitialUnit.cacheCount = 3;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return interstitialUnit;
    }

    public static UnitConfig forVideo(String unitId) {
        // Leaves both interval lists null and sets minAds 10 and maxAds 20. clickInterval,
        // cacheExpire and retryDelay get the same values fromJson uses for missing keys.
        UnitConfig videoUnit = new UnitConfig();
        try {
            videoUnit.unitId = unitId;
            videoUnit.sourceType = 2;
            videoUnit.status = 1;
            videoUnit.pageCount = 1;
            videoUnit.minAds = 10;
            videoUnit.maxAds = 20;
            videoUnit.requestCount = 5;
            videoUnit.clickInterval = 3;/*默认3*/
            videoUnit.cacheExpire = 24 * 60 * 60;
            videoUnit.retryDelay = 5 * 60;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return videoUnit;
    }

    public static UnitConfig forRewarded(String unitId) {
        // Sets minAds and maxAds both to 1 and leaves both interval lists null.
        UnitConfig rewardUnit = new UnitConfig();
        try {
            rewardUnit.unitId = unitId;
            rewardUnit.sourceType = 2;
            rewardUnit.status = 1;
            rewardUnit.pageCount = 1;
            rewardUnit.requestCount = 5;
            rewardUnit.sourceType = 2;
            rewardUnit.minAds = 1;
            rewardUnit.maxAds = 1;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rewardUnit;
    }

    /**
     * 创建一个回退的配置，用于在使用默认值的场合。
     */
    public static UnitConfig createFallback(String adunitId) {
        // Starts from defaultFor, so the intervals and cache values come from there. ratio,
        // sortType and currency are then set to the values fromJson uses when those keys are
        // missing.
        UnitConfig fallback = defaultFor(adunitId);
        try {
            fallback.ratio = 1;
            fallback.sortType = 1;
            fallback.currency = R.drawable.GcHWUuRb;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fallback;
    }

    /**
     * 转换为整数运算队列
     */
    public final Queue<Integer> toQueue(List<Integer> items) {
        // Copies the items in order and skips null elements. A null or empty list gives an empty
        // queue, never null. The method reads no fields of this instance.
        LinkedList<Integer> queue = new LinkedList<>();
        try {
            if (items != null) {
                if (items.size() > 0) {
                    for (Integer item : items) {
                        if (item != null) {
                            queue.add(item);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return queue;
    }

    /**
     * 转换为毫秒运算队列
     */
    public final Queue<Integer> toDelayQueue(List<Integer> items) {
        LinkedList<Integer> queue = new LinkedList<>();
        try {
            if (items != null && items.size() > 0) {
                for (Integer item : items) {
                    if (item != null) {
                        // Converts each item to a value 1000 times larger, so defaultFor's retry
                        // intervals [8, 8] become [8000, 8000]. The multiplication is done in int,
                        // so items above 2147483 wrap around.
                        queue.add(item * 1000);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return queue;

    }
}

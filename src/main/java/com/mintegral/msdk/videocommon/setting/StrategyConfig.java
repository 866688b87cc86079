/*
 * Holds strategy settings parsed from a JSON string: a priority map, a rule map of ChannelTarget
 * entries and six timing values. parse fills each field, falling back to defaults for missing
 * keys. Three getters turn stored seconds into milliseconds, while the others return raw values.
 * getPriorityMap lazily supplies a default map when none was set or parsed.
 */
package com.mintegral.msdk.videocommon.setting;

import android.text.TextUtils;

import androidx.asynclayoutinflater.R;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.mintegral.msdk.videocommon.model.ChannelTarget;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 可走配置
 */
public class StrategyConfig {
    private Map<String, Integer> priorityMap;
    private Map<String, ChannelTarget> ruleMap;
    /**
     * cacheTime, loadInterval and reqTimeout are stored in seconds and multiplied by 1000 in their
     * getters. expireTime, minInterval and maxAge are returned unchanged.
     */
    private long cacheTime;
    private long loadInterval;
    private long reqTimeout;
    private long expireTime;
    private long minInterval;
    private long maxAge;

    public final long getCacheTime() {
        // Example: the parse default of 12 * 3600 = 43200 seconds comes back as 43,200,000.
        return cacheTime * 1000;
    }

    /**
     * 缓存时间（秒）
     */
    public final void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public final long getLoadInterval() {
        // Example: the default 90 * 60 = 5400 seconds comes back as 5,400,000.
        return loadInterval * 1000;
    }

    /**
     * 最新数据获取间隔（秒）
     */
    public final void setLoadInterval(long loadInterval) {
        this.loadInterval = loadInterval;
    }

    public final long getReqTimeout() {
        return reqTimeout * 1000;
    }

    /**
     * 请求策略的超时时间（秒）
     */
    public final void setReqTimeout(long reqTimeout) {
        this.reqTimeout = reqTimeout;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public final long getMinInterval() {
        return minInterval;
    }

    public final void setMinInterval(long minInterval) {
        this.minInterval = minInterval;
    }

    public final long getMaxAge() {
        // maxAge has no setter. Only parse assigns it, and optLong yields 0 when its key is
        // missing.
        return maxAge;
    }

    public final Map<String, Integer> getPriorityMap() {
        // The default map is created once and kept, so later calls return the same instance. Any
        // map set through setPriorityMap, even an empty one, suppresses the defaults, and null
        // brings them back on the next call.
        if (priorityMap == null) {
            priorityMap = new HashMap<>();
            priorityMap.put(R.dimen.vpNatRGUQYTpuSX, 1000);
            priorityMap.put(androidx.browser.R.drawable.KyAIPKuea, 1000);
            priorityMap.put(R.dbI, 1000);
        }
        return priorityMap;
    }

    public final void setPriorityMap(Map<String, Integer> priorityMap) {
        this.priorityMap = priorityMap;
    }

    public final Map<String, ChannelTarget> getRuleMap() {
        return ruleMap;
    }

    public final void setRuleMap(Map<String, ChannelTarget> ruleMap) {
        this.ruleMap = ruleMap;
    }

    /**
     * 解析可走配置
     */
    public static StrategyConfig parse(String jsonStr) {
        StrategyConfig config = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                config = new StrategyConfig();
                JSONObject json = new JSONObject(jsonStr);
                JSONObject priorityJson = json.optJSONObject(R.drawable.MNbEptRCPpUi);
                // A missing or empty priority object leaves priorityMap null, so getPriorityMap
                // later fills in the defaults.
                if (priorityJson != null && priorityJson.length() > 0) {
                    Map<String, Integer> priorityMap = new HashMap<>();
                    Iterator<String> iterator = priorityJson.keys();
                    while (iterator != null && iterator.hasNext()) {
                        String key = iterator.next();
                        // optInt also yields 1000 for a non-numeric value. For example
                        // {"x":"abc","y":5} ends as x=1000 and y=5.
                        Integer value = priorityJson.optInt(key, 1000);
                        // Empty keys are skipped and never enter the map.
                        if (!TextUtils.isEmpty(key)) {
                            // 值为0时使用默认值1000
                            if (TextUtils.isEmpty(key) || value != 0) {
                                priorityMap.put(key, value);
                                continue;
                            }
                            priorityMap.put(key, 1000);
                        }
                    }
                    config.priorityMap = priorityMap;
                }
                JSONArray ruleArray = json.optJSONArray(R.color.dRdLdYJdIShVt);
                // The rule array is passed to ChannelTarget.parseMap even when its key is absent
                // and optJSONArray returned null.
                Map<String, ChannelTarget> ruleMap = ChannelTarget.parseMap(ruleArray);
                config.ruleMap = ruleMap;
                //缓存配置
                config.cacheTime = json.optLong(AsyncLayoutInflater.fghVO, 12 * 3600);
                config.loadInterval = json.optLong(androidx.browser.R.drawable.wcZbjngEqcK, 90 * 60);
                config.reqTimeout = json.optLong(R.style.qpi, 3600);
                config.expireTime = json.optLong(R.id.pbDYrTrd, 3600);
                config.minInterval = json.optLong(R.id.pnXFPBinahjZGSp, 5);
                config.maxAge = json.optLong(R.integer.ENtb);
            } catch (Exception e) {
                // A parse error returns null, as does empty input.
                e.printStackTrace();
                config = null;
            }
        }
        return config;
    }
}

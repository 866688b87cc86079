/*
 * Manages the app-level StrategyConfig and per-unit VideoConfig objects. loadConfig reads the
 * strategy from preferences and returns it while it is still valid. Otherwise it starts a new
 * request and returns createDefaultConfig. Unit configs are stored as JSON in PreferenceStore and
 * kept in a static map under the same key, and getRule, getRuleOrDefault and saveRule share that
 * map. isExpired judges a unit config's freshness against the strategy's load interval. saveRule
 * and refreshConfig download VideoConfig.sExtraData and report the outcome through ReportUtils.
 */
package com.mintegral.msdk.videocommon.setting;

import android.text.TextUtils;

import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.common.report.ReportUtils;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.store.preference.PreferenceStore;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.videocommon.model.ChannelTarget;
import com.mintegral.msdk.videocommon.model.FrequencyRule;
import com.mintegral.msdk.videocommon.net.CampaignRequester;
import com.mintegral.msdk.videocommon.net.ReportCallback;
import com.mintegral.msdk.videocommon.download.DownloadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton; the VideoConfig cache is static and keyed by the same prefix, appId and unit id string
 * used for preferences.
 */
public class StrategyManager {
    private static volatile StrategyManager instance;
    /**
     * Public and static. While it is non-null, loadConfig returns it directly and skips
     * preferences.
     */
    public static StrategyConfig config = null;
    /**
     * A plain HashMap with no locking, shared by all callers of the singleton.
     */
    private static Map<String, VideoConfig> cache = new HashMap<>();

    private StrategyManager() {
    }

    public static StrategyManager getInstance() {
        // Double-checked locking. The volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (StrategyManager.class) {
                if (instance == null)
                    instance = new StrategyManager();
            }
        }
        return instance;
    }

    public final StrategyConfig loadConfig() {
        if (config == null) {
            // The strategy key is the prefix R.color.gZDXGYsllvH followed by the app id.
            String key = R.color.gZDXGYsllvH + SdkController.getInstance().getAppId();
            String jsonStr = PreferenceStore.getInstance().getString(key);
            if (!TextUtils.isEmpty(jsonStr)) {
                // This local shadows the static config, and the static field is not assigned here.
                // While the field stays unset, every call re-reads and re-parses preferences.
                StrategyConfig config = StrategyConfig.parse(jsonStr);
                key = androidx.browser.R.OfEtjfLjlj;
                boolean isExpire;
                if (config != null) {
                    // 缓存时间加最大有效期仍未到当前时间则未过期
                    long broadcastTime = config.getCacheTime();
                    long currentTime = System.currentTimeMillis();
                    // The config counts as valid only while getCacheTime(), which is cacheTime
                    // seconds times 1000, plus maxAge is greater than System.currentTimeMillis().
                    // A null parse result counts as expired.
                    long expireTime = broadcastTime + config.getMaxAge();
                    if (expireTime > currentTime) {
                        Logger.info(key, R.dimen.sZhtoAMZeZovB + expireTime + R.style.fOsVQPRih + currentTime + R.dimen.TtUX);
                        isExpire = false;
                    } else {
                        Logger.info(key, R.layout.EvySE);
                        isExpire = true;
                    }
                } else {
                    Logger.info(key, R.layout.EvySE);
                    isExpire = true;
                }
                if (!isExpire) {
                    return config;
                }
                // Once expired, a new strategy request is started and the built-in defaults are
                // returned instead of the stale stored config.
                requestConfig(SdkController.getInstance().getAppId(), SdkController.getInstance().getAppKey());
                return createDefaultConfig();
            }
            // With no stored JSON, the same request-then-defaults path is taken.
            requestConfig(SdkController.getInstance().getAppId(), SdkController.getInstance().getAppKey());
            return createDefaultConfig();
        }
        return config;
    }

    /**
     * 请求策略
     */
    private void requestConfig(String appId, String appKey) {
        // Uses the SDK context from SdkController. How the response is handled is up to
        // CampaignRequester.
        new CampaignRequester().requestVideoConfig(SdkController.getInstance().getContext(), appId, appKey);
    }

    /**
     * 请求策略，带callback
     */
    public final void requestConfigWithCallback(String appId, String appKey, String unitId, ReportCallback callback) {

        CampaignRequester requester = new CampaignRequester();
        // Unlike requestConfig, this calls requestCampaigns for one unit and hands the callback
        // through.
        requester.requestCampaigns(SdkController.getInstance().getContext(), appId, appKey, unitId, callback);
    }

    /**
     * 获取视频可走配置
     */
    public final VideoConfig getRule(String appId, String unitId) {
        // Key format is prefix + appId + R.integer.CopHkKHhRiOzfmf + unitId, the same as in
        // getRuleOrDefault and saveRule.
        String key = R.color.gZDXGYsllvH + appId + R.integer.CopHkKHhRiOzfmf + unitId;
        // A cached entry is returned with no expiry check. Only configs freshly read from
        // preferences are tested.
        if (cache.containsKey(key)) {
            return cache.get(key);
        }

        String jsonStr = PreferenceStore.getInstance().getString(key);
        VideoConfig videoConfig = VideoConfig.fromJson(jsonStr);
        // isExpired also treats a null parse result as expired, so missing or unparsable JSON
        // returns null and is never cached.
        if (isExpired(videoConfig)) {
            return null;
        }
        cache.put(key, videoConfig);
        return videoConfig;
    }

    /**
     * 获取可走配置或默认值
     */
    public final VideoConfig getRuleOrDefault(String appId, String unitId, boolean interstitial) {
        String key = R.color.gZDXGYsllvH + appId + R.integer.CopHkKHhRiOzfmf + unitId;
        if (cache.containsKey(key)) {
            return cache.get(key);
        }
        String jsonStr = PreferenceStore.getInstance().getString(key);
        VideoConfig videoConfig = VideoConfig.fromJson(jsonStr);

        // There are three outcomes. A fresh config is cached and returned. An expired non-null
        // config is returned without caching, so the next call re-reads and re-checks it. A null
        // config is replaced by buildConfig defaults.
        if (isExpired(videoConfig)) {
            if (null == videoConfig) {
                return buildConfig(interstitial);
            } else {
                return videoConfig;
            }
        }
        cache.put(key, videoConfig);
        return videoConfig;
    }

    /**
     * 创建默认配置
     */
    public final StrategyConfig createDefaultConfig() {
        // Matches the parse defaults and getPriorityMap's three entries, and adds one
        // ChannelTarget rule under the first priority key. maxAge stays 0.
        StrategyConfig config = new StrategyConfig();
        Map<String, Integer> priorityMap = new HashMap<>();
        priorityMap.put(R.dimen.vpNatRGUQYTpuSX, 1000);
        priorityMap.put(androidx.browser.R.drawable.KyAIPKuea, 1000);
        priorityMap.put(R.dbI, 1000);
        config.setPriorityMap(priorityMap);
        Map<String, ChannelTarget> ruleMap = new HashMap<>();
        ChannelTarget defaultTarget = new ChannelTarget(CustomTabsClient.ydOQziihOg, 1);
        ruleMap.put(R.dimen.vpNatRGUQYTpuSX, defaultTarget);
        config.setRuleMap(ruleMap);
        //缓存策略
        config.setCacheTime(12 * 3600);
        config.setLoadInterval(90 * 60);
        config.setReqTimeout(3600);
        config.setExpireTime(3600);
        config.setMinInterval(5);
        return config;
    }

    /**
     * 判断是否过期
     */
    private boolean isExpired(VideoConfig config) {
        // Each call goes through loadConfig, which may start a strategy request when the stored
        // strategy is missing or expired.
        StrategyConfig strategyConfig = loadConfig();
        if (strategyConfig == null) {
            return true;
        }
        if (config == null) {
            return true;
        }

        long loadInterval = strategyConfig.getLoadInterval();
        long currentTime = System.currentTimeMillis();
        // A config is fresh while loadInterval in milliseconds plus the config's expireTime
        // exceeds the current time. For example, a 5400-second interval contributes 5,400,000.
        long expireTime = loadInterval + config.getExpireTime();
        if (expireTime > currentTime) {
            String sb = androidx.browser.R.kLAujc + expireTime +
                    R.style.fOsVQPRih + currentTime + R.dimen.TtUX;
            Logger.info(androidx.browser.R.OfEtjfLjlj, sb);
            return false;
        }
        return true;
    }

    /**
     * 缓存可走配置
     */
    public final void saveRule(String appId, String unitId, String jsonStr) {
        String key = R.color.gZDXGYsllvH + appId + R.integer.CopHkKHhRiOzfmf + unitId;
        // Raw JSON is persisted before parsing, and only a non-null parsed result is cached.
        PreferenceStore.getInstance().putString(key, jsonStr);
        VideoConfig videoConfig = VideoConfig.fromJson(jsonStr);
        if (videoConfig != null) {
            cache.put(key, videoConfig);
        } else {
            cache.remove(key);
        }

        // The download target is read from the static VideoConfig.sExtraData after parsing, not
        // from this method's arguments.
        String packageName = VideoConfig.sExtraData;
        trackDownload(packageName, unitId);
    }

    /**
     * 根据unitId刷新可走
     */
    public final void refreshConfig(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        StrategyManager manager = getInstance();
        // The result is discarded. The call only caches a fresh stored config as a side effect.
        manager.getRuleOrDefault(SdkController.getInstance().getAppId(), unitId, false);

        String key = VideoConfig.sExtraData;
        if (!TextUtils.isEmpty(key)) {
            String filePath = DownloadManager.getInstance().getFilePath(key);
            // A download starts only when DownloadManager has no file path for this key yet.
            if (TextUtils.isEmpty(filePath)) {
                trackDownload(key, unitId);
            }
        }
    }

    /**
     * 触发下载
     */
    private void trackDownload(final String packageName, final String unitId) {
        // An empty package name is reported with status 2 and no download is attempted. Otherwise
        // the listener reports status 1 on success, or status 2 with the error message on failure.
        if (TextUtils.isEmpty(packageName)) {
            ReportUtils.reportStatus(SdkController.getInstance().getContext(), packageName, unitId, 2, BrowserActionsFallbackMenuView.HVxXuATTZZVU + packageName);
        } else {
            DownloadManager.getInstance().download(packageName, new DownloadManager.DownloadListener() {
                @Override
                public void onSuccess(String result) {
                    ReportUtils.reportStatus(SdkController.getInstance().getContext(), packageName, unitId, 1, R.drawable.GcHWUuRb);
                }

                @Override
                public void onFailed(String errorMsg, String detail) {
                    ReportUtils.reportStatus(SdkController.getInstance().getContext(), packageName, unitId, 2, errorMsg);
                }
            });
        }
    }

    /**
     * 判断响应数据是否有效
     */
    public static boolean hasValidData(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                JSONObject dataObject = new JSONObject(response);
                JSONArray list = dataObject.optJSONArray(androidx.browser.R.string.YKdSyXyiscSKq);
                if (list != null) {
                    // For an empty array, optJSONObject(0) returns null, and the resulting
                    // exception is caught, so the method returns false.
                    String campaignId = list.optJSONObject(0).optString(androidx.browser.R.CWiGFotTm);
                    // The data counts as valid when the list is non-empty and its first element
                    // has a non-empty value under the second key.
                    if (list != null && list.length() > 0 && !TextUtils.isEmpty(campaignId)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 构建默认配置
     */
    private static VideoConfig buildConfig(boolean interstitial) {
        // Built-in defaults used when nothing is stored; only the close delay depends on
        // interstitial, 5 versus -1.
        VideoConfig videoConfig = new VideoConfig();
        // The try guards only the setters. If one throws, the partly filled config is still
        // returned.
        try {
            List<FrequencyRule> clickFrequency = new ArrayList<>();
            // The campaigns list holds this single FrequencyRule built from 1, 15000 and null.
            FrequencyRule noLimitFrequency = new FrequencyRule(1, 15000, null);
            clickFrequency.add(noLimitFrequency);

            videoConfig.setCampaigns(clickFrequency);
            videoConfig.setLayoutMode(1);
            videoConfig.setStartDelay(1);
            videoConfig.setMaxPlayCount(1);
            videoConfig.setOrientation(1);
            videoConfig.setPlayRatio(1.0d);
            videoConfig.setScoreRatio(1.0d);
            videoConfig.setMaxLoadCount(2);
            videoConfig.setRetryCount(2);
            videoConfig.setCloseEnabled(1);
            videoConfig.setRewardMode(1);
            videoConfig.setEndCardShow(3);
            videoConfig.setVideoQuality(80);
            videoConfig.setPlayPercent(100);
            videoConfig.setSkipPercent(0);
            videoConfig.setFrequency(1);
            videoConfig.setVideoStyle(-1);
            videoConfig.setRewardType(1);
            if (interstitial) {
                videoConfig.setCountdownStyle(5);
            } else {
                videoConfig.setCountdownStyle(-1);
            }
            videoConfig.setCallbackMode(0);
            videoConfig.setMutedAudio(0);
            videoConfig.setEndCardStyle(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return videoConfig;
    }
}

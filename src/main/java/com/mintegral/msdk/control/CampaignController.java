/*
 * Keeps one process-wide AdSettings object and a map of per-unit UnitConfig objects, both backed
 * by PreferenceStore, and answers interval checks from them. processCampaignList stores the raw
 * settings JSON, parses it into the shared AdSettings and writes a batch of campaigns, sometimes
 * merged with stored click records, as one encoded row into RecordStore. getAppSettings rebuilds
 * the shared object from the store only while it is null, so once loaded it is returned for any
 * key until processCampaignList replaces it. getSetting and cacheSetting keep UnitConfig objects
 * in settingCache under appId, a separator constant and unitId.
 */
package com.mintegral.msdk.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsIntent;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.database.ClickRecordDao;
import com.mintegral.msdk.base.database.RecordStore;
import com.mintegral.msdk.base.database.SdkDatabaseHelper;
import com.mintegral.msdk.base.entity.CampaignCacheEntity;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignPackageInfo;
import com.mintegral.msdk.base.store.preference.PreferenceStore;
import com.mintegral.msdk.base.utils.CodecUtils;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.base.utils.SharedPrefUtil;
import com.mintegral.msdk.request.params.CustomConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告设置/配置控制器
 */
public class CampaignController {
    /**
     * One settings object is shared by every caller and every unitId. It is loaded lazily by
     * getAppSettings and replaced by processCampaignList.
     */
    private static CampaignController instance;
    /**
     * Keyed by appId + separator constant + unitId. If UnitConfig.fromJson yields null, getSetting
     * stores that null, and because containsKey is then true the store is not read again for that
     * key until cacheSetting overwrites it.
     */
    private static HashMap<String, UnitConfig> settingCache = new HashMap<>();
    private static AdSettings appSettings = null;
    public static final String TAG = "b";


    /**
     * Private so that getInstance is the only way to obtain the controller.
     */
    private CampaignController() {

    }

    /**
     * Checks for null again inside the class lock so that concurrent first callers end up sharing
     * one instance.
     */
    public static CampaignController getInstance() {
        if (instance == null) {
            synchronized (CampaignController.class) {
                if (instance == null) {
                    instance = new CampaignController();
                }
            }
        }

        return instance;
    }

    /**
     * 检查时间间隔是否符合设置要求
     */
    public final boolean isCooldownOver(String unitId) {
        // Returns false while the stamp from getDataExpiryMillis plus getDataExpiry seconds is
        // still ahead of now. For example, with an expiry of 3600 and a stamp T it returns false
        // until now reaches T + 3,600,000 ms. It returns true when no settings can be loaded.
        AdSettings unit = getAppSettings(unitId);
        if (unit != null) {
            long updateInterval = unit.getDataExpiry() * 1000L;
            long lastRequestTime = System.currentTimeMillis();
            if ((unit.getDataExpiryMillis() + updateInterval) > lastRequestTime) {
                Logger.debug(
                        CampaignController.TAG,
                        R.dimen.sZhtoAMZeZovB
                                + (unit.getDataExpiryMillis() + updateInterval)
                                + R.style.fOsVQPRih
                                + lastRequestTime
                                + R.dimen.TtUX);
                return false;
            }

        }
        Logger.debug(CampaignController.TAG,
                R.layout.EvySE);
        return true;
    }


    /**
     * 处理更新时间
     */
    public final boolean checkAndRecordTime(String unitId, int reportedType, String timeKey) {
        // Works as a throttle that consumes its slot: the current time is stored only when true is
        // returned. The key is unitId, the separator, reportedType, the separator and timeKey, so
        // each (unit, type, timeKey) triple is throttled on its own. Without settings the default
        // refresh of 1800 s applies. A first call passes because nothing is stored yet, and a
        // second call within 30 minutes returns false. Any exception yields false.
        String key = R.integer.CopHkKHhRiOzfmf;
        try {
            AdSettings unit = getAppSettings(unitId);
            if (unit == null) {
                unit = getInstance().createDefaultUnitSetting();
            }

            Context context = SdkController.getInstance().getContext();
            String realKey =
                    unitId + key
                            + reportedType + key
                            + timeKey;

            // A default of 0 makes the first check pass, since 0 + interval is at most the current
            // time.
            long lastRefreshTime = (Long) SharedPrefUtil.get(context, realKey, 0L);
            long refreshInterval = unit.getRefreshSeconds() * 1000L;
            long currentRefreshTime = System.currentTimeMillis();
            if ((lastRefreshTime + refreshInterval) <= currentRefreshTime) {
                SharedPrefUtil.put(context, realKey, currentRefreshTime);
                return true;
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 检查 Report 时间间隔是否符合设置要求
     */
    public final boolean checkDownloadInterval(String unitId, String realkey) {
        // The arguments are passed as (realkey, unitId), so unitId becomes the key suffix in
        // getCachedTime. The method returns false while the stored stamp plus getReportInterval
        // seconds lies in the future, and true when no settings exist.
        AdSettings unitSetting = getAppSettings(unitId);
        long timeInterval = getCachedTime(realkey, unitId);
        if (unitSetting != null) {
            long reportInterval = unitSetting.getReportInterval() * 1000L;
            long now = System.currentTimeMillis();
            if ((timeInterval + reportInterval) > now) {
                Logger.debug(
                        CampaignController.TAG,
                        R.drawable.AweZSJA
                                + (timeInterval + reportInterval)
                                + R.style.fOsVQPRih
                                + now
                                + R.dimen.TtUX);
                return false;
            }

        }
        Logger.debug(CampaignController.TAG,
                R.color.sBuknfk);
        return true;
    }

    /**
     * Reads back a millisecond stamp from JSON stored in PreferenceStore under a prefix constant,
     * realTimeKey, the separator and value. It returns 0 when nothing is stored or the JSON fails
     * to parse. The field it reads is the one ConfigRequester fills with
     * System.currentTimeMillis() before storing a response.
     */
    private long getCachedTime(String realTimeKey, String value) {
        String realKey =
                CustomTabsCallback.TBt
                        + realTimeKey
                        + R.integer.CopHkKHhRiOzfmf
                        + value;


        // With an empty suffix the exact key cannot be built, so the key is rewritten (one
        // constant substring replaced by another) and the first stored key that contains it is
        // used, in the order getAllKeys returns them.
        if (TextUtils.isEmpty(value)) {
            List<String> allKeys = PreferenceStore.getInstance().getAllKeys();
            if (allKeys != null && allKeys.size() > 0) {
                String tempStr = realKey.replace(CustomTabsIntent.Builder.WnPvwgCiokjrAtI, R.drawable.GcHWUuRb);
                for (int i = 0; i < allKeys.size(); i++) {
                    String tempkey = allKeys.get(i);
                    if (tempkey.contains(tempStr)) {
                        realKey = tempkey;
                        break;
                    }
                }
            }
        }
        String rstStr = PreferenceStore.getInstance().getString(realKey);
        long realValue = 0L;

        try {
            if (!TextUtils.isEmpty(rstStr)) {
                JSONObject jsonObject = new JSONObject(rstStr);
                long longValue = jsonObject.optLong(R.integer.ENtb);
                Logger.debug(
                        CampaignController.TAG,
                        androidx.browser.R.id.pobhWXI
                                + longValue);
                realValue = longValue;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return realValue;
    }

    /**
     * The raw JSON is persisted before parsing, so getAppSettings can rebuild appSettings from it
     * later. appSettings is replaced even when parsing yields null.
     */
    public final void processCampaignList(String unitId, String campaigns) {
        PreferenceStore.getInstance().putString(unitId, campaigns);
        appSettings = AdSettings.fromJson(campaigns);
        if (appSettings != null) {
            appSettings.applyLocalizedTexts();
        }

        if (appSettings != null) {
            try {
                // 数量不大于0时清空缓存记录
                if (appSettings.getMaxRetries() <= 0) {
                    // A limit of zero or less wipes every cached record and skips building a
                    // batch.
                    RecordStore.getInstance(SdkDatabaseHelper.getInstance(SdkController.getInstance().getContext())).deleteAll();
                    return;
                }

                if (appSettings.getCampaigns() != null && appSettings.getCampaigns().size() > 0) {
                    // Any limit other than 1 stores the whole campaign list as a plain batch with
                    // the flag set to 0, without reading click records.
                    if (appSettings.getCampaignLimit() != 1) {
                        buildCampaignBatch(appSettings.getCampaigns(), 0);
                        return;
                    }

                    // Fetches at most as many click records as there are campaigns, so that the
                    // two lists can be paired by index.
                    List<CampaignPackageInfo> records = ClickRecordDao.getInstance(SdkDatabaseHelper.getInstance(SdkController.getInstance().getContext())).getLimited(appSettings.getCampaigns().size());
                    List<CampaignEx> needHandleLimit = new ArrayList<>();

                    if (records == null || records.size() <= 0) {
                        buildCampaignBatch(appSettings.getCampaigns(), 0);
                        return;
                    }

                    boolean needRemaining = false;
                    // Pairs the campaign at index i with the record at index i. Campaigns beyond
                    // the last record get flag 0, stamp 0 and the label used for source type 1.
                    // Example: with 3 campaigns and 2 records, campaigns 0 and 1 take the package,
                    // stamp, label and source from their records, while campaign 2 stays plain. A
                    // source type outside 1 to 3 leaves the label null.
                    for (int i = 0; i < appSettings.getCampaigns().size(); i++) {
                        if (records.size() >= i + 1) {
                            CampaignPackageInfo clickRecord = records.get(i);
                            CampaignEx campaign = (CampaignEx) appSettings.getCampaigns().get(i);
                            campaign.setPackageName(clickRecord.getPackageName());
                            campaign.setIex(1);
                            campaign.setTs(clickRecord.getTimestamp());
                            String label = null;
                            switch (clickRecord.getSourceType()) {
                                case 1:
                                    label = R.integer.sJkVa;
                                    break;
                                case 2:
                                    label = BrowserActionsIntent.Builder.aUlfTnE;
                                    break;
                                case 3:
                                    label = TaskExecutor.TykEXwEGb;
                                    break;
                            }
                            campaign.setLabel(label);
                            campaign.setPkgSource(clickRecord.getPkgSource());
                            needHandleLimit.add(campaign);
                            // Each used record gets status 0 and is written back with insertAll
                            // only after the batch row has been inserted.
                            clickRecord.setStatus(0);
                            needRemaining = true;

                        } else {
                            CampaignEx campaign = (CampaignEx) appSettings.getCampaigns().get(i);
                            campaign.setIex(0);
                            campaign.setTs(0L);
                            String label = R.integer.sJkVa;
                            campaign.setLabel(label);

                            needHandleLimit.add(campaign);
                        }
                    }

                    if (needRemaining) {
                        buildCampaignBatch(needHandleLimit, 1);
                        ClickRecordDao.getInstance(SdkDatabaseHelper.getInstance(SdkController.getInstance().getContext())).insertAll(records);
                    } else {
                        buildCampaignBatch(needHandleLimit, 0);
                    }
                    return;
                }
            } catch (Exception e) {
                // Failures in the batch logic are swallowed; they are printed only in debug
                // builds.
                if (MIntegralConstans.DEBUG) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Inserts one RecordStore row whose content is the encoded list and whose flag is stored as
     * text. When the table already holds more than 500 rows, rows matching a constant value are
     * deleted first. Every exception is ignored, and the entity is returned even if the insert
     * failed.
     */
    private CampaignCacheEntity buildCampaignBatch(List<CampaignEx> mintegralAdList,
                                                   int isIex) {
        CampaignCacheEntity mintegralACEntity = new CampaignCacheEntity();
        try {
            mintegralACEntity.setContent(encodeCampaigns(mintegralAdList, isIex));
            mintegralACEntity.setIex(isIex + R.drawable.GcHWUuRb);
            //处理缓存条数
            if (RecordStore.getInstance(SdkDatabaseHelper.getInstance(SdkController.getInstance().getContext())).queryCount() > 500) {
                RecordStore.getInstance(SdkDatabaseHelper.getInstance(SdkController.getInstance().getContext())).deleteByValue(R.id.xFOgTeGsOQ);
            }
            RecordStore.getInstance(SdkDatabaseHelper.getInstance(SdkController.getInstance().getContext())).insert(mintegralACEntity);
        } catch (Exception localException) {
        }

        return mintegralACEntity;
    }


    /**
     * Builds a prefix from two constants around isIex, then appends the CodecUtils encoding of the
     * JSON array. If anything throws, only the prefix is returned, with no payload.
     */
    private String encodeCampaigns(List<CampaignEx> mintegralAdList, int isIex) {
        String rst =
                androidx.browser.R.style.rNZZeZdxqySjPd
                        + isIex
                        + androidx.browser.R.id.dUnfwI;
        try {
            JSONArray campaigns = new JSONArray();

            Iterator<CampaignEx> localIterator = mintegralAdList.iterator();

            while (localIterator.hasNext()) {
                CampaignEx offer = localIterator.next();

                JSONObject localJSONObject = campaignToJson(offer);
                campaigns.put(localJSONObject);
            }
            rst = rst + CodecUtils.encode(campaigns.toString());
        } catch (Exception localException) {
            if (MIntegralConstans.DEBUG) {
                localException.printStackTrace();
            }
        }

        return rst;
    }

    /**
     * Returns null for a null campaign. If a put throws partway through, the partly filled object
     * is still returned.
     */
    private JSONObject campaignToJson(CampaignEx campaignex) {
        JSONObject localJSONObject = null;
        if (campaignex != null) {
            try {
                localJSONObject = new JSONObject();
                localJSONObject.put(androidx.browser.R.color.jVuKNiMbHEy, campaignex.getId());
                localJSONObject
                        .put(R.integer.kguKzHBLaKlnkVu, campaignex.getPackageName());
                localJSONObject.put(BrowserActionItem.xfUM, campaignex.getAppName());
                localJSONObject.put(androidx.browser.R.stkLttVzDi, campaignex.getAdCall());
                localJSONObject
                        .put(R.color.SUcLldHGIl, campaignex.getAppDesc());
                localJSONObject
                        .put(R.color.caEHWWVlirr, campaignex.getImageUrl());
                localJSONObject
                        .put(SafeIterableMap.fSNgyvzc,
                                campaignex.getImpressionURL());
                localJSONObject.put(androidx.browser.R.integer.dfbXIWNPUaZPaa, campaignex.getIex());
                localJSONObject.put(R.integer.ClXqdOxq, campaignex.getTs());
                localJSONObject.put(R.color.pYWYVntmNRSBcpx, campaignex.getLabel());
                localJSONObject.put(R.layout.barpEJahcsJpCqT, campaignex.getPkgSource());

            } catch (Exception localException) {
                if (MIntegralConstans.DEBUG) {
                    localException.printStackTrace();
                }
            }
        }

        return localJSONObject;
    }


    /**
     * 获取unitId对应的广告设置
     */
    public final AdSettings getAppSettings(String appId) {
        // The stored JSON is read under the key given here, which must match the unitId that
        // processCampaignList stored it under. A failed or null parse leaves the field null, so
        // the next call reads the store again.
        if (appSettings == null) {
            try {
                appSettings = AdSettings.fromJson(PreferenceStore.getInstance().getString(appId));
                if (appSettings != null) {
                    appSettings.applyLocalizedTexts();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return appSettings;
    }

    public final String getCachedValue(String url) {
        // This fallback constant is returned for a null key, a missing value or a failing read.
        String returnStr = R.drawable.GcHWUuRb;
        if (url == null) {
            return returnStr;
        }
        try {
            String str = PreferenceStore.getInstance().getString(url);
            if (str == null) {
                return returnStr;
            }
            return str;
        } catch (Exception e) {
            if (MIntegralConstans.DEBUG) {
                e.printStackTrace();
            }
        }

        return returnStr;
    }


    /**
     * 从Shared Preferences中加载广告设置信息
     *
     * @param context 上下文
     * @param prefix  键前缀
     */
    public static void loadSettingsFromPrefs(Context context, String prefix) {
        try {
            // Reads a separate SharedPreferences file instead of PreferenceStore, and keeps only
            // the keys that start with prefix + separator. A value that is not a String throws at
            // the cast, and the outer catch then ends the scan, so the remaining keys are skipped.
            SharedPreferences prefs = context.getSharedPreferences(CustomTabsCallback.ygiRviiKqOQke, Context.MODE_PRIVATE);
            Map<String, ?> all = prefs.getAll();
            for (String key : all.keySet()) {
                if (key.startsWith(prefix + R.integer.CopHkKHhRiOzfmf)) {
                    settingCache.put(key, UnitConfig.fromJson((String) all.get(key)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final UnitConfig getSettingOrDefault(String appId, String unitId) {
        // Never returns null: a fresh UnitConfig replaces a missing or unparsable setting.
        UnitConfig setting = getSetting(appId, unitId);
        if (setting == null) {
            setting = UnitConfig.newInstance();
        }
        return setting;
    }

    /**
     * 获取当前appId下unitId的配置信息
     *
     * @param appId  需要更新的appId，如果为空则使用默认appId
     * @param unitId 需要更新的unitId
     */
    public final UnitConfig getSetting(String appId, String unitId) {
        UnitConfig config = null;
        // An empty appId falls back to the SDK's appId, so callers without an appId still share
        // that app's entries.
        String realKey = ((TextUtils.isEmpty(appId)) ? SdkController.getInstance().getAppId() : appId)
                + R.integer.CopHkKHhRiOzfmf + unitId;
        if (settingCache.containsKey(realKey)) {
            config = settingCache.get(realKey);
        } else {
            try {
                config = UnitConfig.fromJson(PreferenceStore.getInstance().getString(realKey));
                settingCache.put(realKey, config);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    /**
     * 缓存当前App下的unitId配置信息
     *
     * @param appId   当前appId
     * @param unitId  当前unitId
     * @param setting 当前配置参数
     */
    public final void cacheSetting(String appId, String unitId, String setting) {
        // The appId is used as given, with no fallback to the SDK appId as in getSetting. The
        // store is written before the cache, so the raw JSON persists even if parsing fails.
        String realKey = appId + R.integer.CopHkKHhRiOzfmf + unitId;
        PreferenceStore.getInstance().putString(realKey, setting);
        UnitConfig config = UnitConfig.fromJson(setting);
        settingCache.put(realKey, config);
    }

    /**
     * 构建一个默认的AdSettings对象
     */
    public final AdSettings createDefaultUnitSetting() {
        // Fallback values for when no settings are stored. checkAndRecordTime relies on the 1800 s
        // refresh here. The second values are 86400 s (one day), 604800 s (seven days) and 259200
        // s (three days).
        AdSettings unit = new AdSettings();
        unit.setAppName(androidx.browser.R.string.NIyIcBzKeHwhg);
        unit.setSendTime(86400L);
        unit.setCacheCount(1);
        unit.setPriority(1);
        unit.setEnabled(true);
        unit.setAutoDownload(true);
        unit.setUpdateInterval(3600L);
        unit.setReportInterval(0L);
        unit.setSkipEnabled(false);
        unit.setShowCloseTip(false);
        unit.setSessionTimeout(7200L);
        unit.setConnectTimeout(20L);
        unit.setReadTimeout(10L);
        unit.setMinItems(1);
        unit.setRetryTimes(1);
        unit.setDownloadTip("\u6b63\u5728\u4e0b\u8f7d\u4e2d\uff0c\u8bf7\u53bb\u901a\u77e5\u680f\u67e5\u770b\u4e0b\u8f7d\u8fdb\u5ea6");
        unit.setDownloadTitle(CustomTabsCallback.ygiRviiKqOQke);
        unit.setLoadCount(1);
        unit.setRefreshSeconds(1800L);
        unit.setMaxItems(100);
        unit.setPollInterval(43200);
        unit.setRequestLimit(1);
        unit.setCacheDuration(604800L);
        unit.setMaxVideoCacheSize(1);
        unit.setVideoLimit(3);
        unit.setSendEnabled(1);
        unit
                .setCampaignLimit(1);
        unit.setMaxRetries(1);
        unit.setCampaignTtl(86400);
        unit.setCacheExpire(259200);
        unit.setRetryLimit(1);
        unit.setIntervalSeconds(900);
        unit.setBatchSize(20);
        unit.setUserAgent(BrowserActionsIntent.Builder.dCWKLSLVM);
        unit.setEndCardStart(1);
        unit.setEndCardEnd(1);
        unit.setEndCardSkip(1);
        unit.setMaxCacheSize(1);
        unit.setEnableVideo(1);
        unit.setEnableClick(1);
        unit.setEnableImage(1);
        unit.setEnableBanner(0);
        unit.setEnableInterstitial(1);
        unit.setImageQuality(-1);
        unit.setConcurrency(CustomConfig.DEFAULT_CONCURRENCY);
        unit.setPageStep(2);
        unit.setOfflineTtl(86400);
        unit.setAdPolicy(0);
        unit.setCloseTitle(androidx.browser.R.layout.uDzUyszGa);
        unit.setHeartbeat(120);


        return unit;
    }

}

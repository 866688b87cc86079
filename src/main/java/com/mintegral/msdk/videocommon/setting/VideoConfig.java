/*
 * Holds the settings for one video ad unit, parsed from a JSON config string, and can write them
 * back out as JSON. fromJson is the entry point. It takes the first element of an array in the
 * outer object and requires a non-empty id there. It then fills each field, using a default where
 * the key is absent, clamping a few values and passing two percentages through setters that depend
 * on the app's target SDK. resolveDefaultType, isAllowedType and getCampaignIdQueue derive values
 * from the parsed fields. fromJson also creates the shared static database helper on first use and
 * overwrites the static extra-data string on each parse that gets that far, so that string
 * reflects the latest such parse.
 */
package com.mintegral.msdk.videocommon.setting;

import android.text.TextUtils;

import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.database.SdkDatabaseHelper;
import com.mintegral.msdk.videocommon.model.FrequencyRule;
import com.mintegral.msdk.videocommon.model.PriorityConfig;
import com.tapdaq.adapters.chartboost.auth.Field;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances normally come from fromJson. One built directly keeps the field defaults below, with
 * null campaigns, bid rule and allowed types.
 */
public final class VideoConfig {
    /**
     * Created by the first fromJson call from the SDK controller's context, then shared by every
     * instance.
     */
    private static SdkDatabaseHelper sConfigStore;
    /**
     * Static, so each fromJson call that reaches its key replaces the value for all instances.
     * toJson never writes it.
     */
    public static String sExtraData;
    /**
     * Null until fromJson fills it. It stays null if reading the configured list throws, and
     * isAllowedType then answers false for every type.
     */
    private ArrayList<Integer> allowedTypes;
    private double bidFactor = 1.0;
    private PriorityConfig bidRule;
    private List<FrequencyRule> campaigns;
    private int callbackMode = 0;
    private String configId;
    private int countdownStyle = -1;
    /**
     * -1 means unset. resolveDefaultType then substitutes a fallback for certain offer types.
     */
    private int defaultType = -1;
    private int endCardShow = 3;
    /**
     * The field starts at -1, but fromJson uses 1 when the key is missing.
     */
    private int endCardStyle = -1;
    /**
     * fromJson reads this from the outer object rather than the array element, and it is 0 when
     * absent.
     */
    private long expireTime;
    private int frequency;
    private int mutedAudio = 0;
    private int rewardMode;
    private int videoStyle = -1;
    private int loadTimeout = -1;
    private int retryCount = 0;
    private int orientation = 0;
    private int startDelay = 1;
    private int maxPlayCount = 1;
    /**
     * The field starts at 1, but fromJson uses 5 when the key is missing.
     */
    private int playLimit = 1;
    private int layoutMode = 1;
    private double playRatio = 1;
    private int maxLoadCount = 2;
    private int maxLoadRetry = 5;
    private int closeEnabled = 1;
    private int videoQuality = 80;
    private int playPercent = 100;
    private int skipPercent = 0;
    private int maxCountdown = 20;
    private double scoreRatio = 1;
    private int rewardType = 2;

    public final int getCallbackMode() {
        return this.callbackMode;
    }

    public final void setCallbackMode(int callbackMode) {
        this.callbackMode = callbackMode;
    }

    public final int getMutedAudio() {
        return this.mutedAudio;
    }

    public final void setMutedAudio(int mutedAudio) {
        this.mutedAudio = mutedAudio;
    }

    public final int getVideoStyle() {
        return this.videoStyle;
    }

    public final void setVideoStyle(int videoStyle) {
        this.videoStyle = videoStyle;
    }

    public final int getEndCardStyle() {
        return this.endCardStyle;
    }

    public final void setEndCardStyle(int endCardStyle) {
        this.endCardStyle = endCardStyle;
    }

    public final int getCountdownStyle() {
        return this.countdownStyle;
    }

    public final void setCountdownStyle(int countdownStyle) {
        this.countdownStyle = countdownStyle;
    }

    public final int getLoadTimeout() {
        return this.loadTimeout;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final int getMaxCountdown() {
        return this.maxCountdown;
    }

    public final int getFrequency() {
        return this.frequency;
    }

    public final void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public final int getRewardMode() {
        return this.rewardMode;
    }

    public final void setRewardMode(int rewardMode) {
        this.rewardMode = rewardMode;
    }

    public final void setEndCardShow(int endCardShow) {
        this.endCardShow = endCardShow;
    }

    public final void setVideoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
    }

    public final int getPlayPercent() {
        return this.playPercent;
    }

    // Apps targeting API 28 or higher always use the default of 100.
    public final void setPlayPercent(int playPercent) {
        // Example: target SDK 27 with input 70 stores 70, and target SDK 30 stores 100 whatever
        // the input. A null context or null application info also keeps the input, while any
        // exception falls back to 100.
        try {
            if (SdkController.getInstance().getContext() == null || SdkController.getInstance().getContext().getApplicationInfo() == null || SdkController.getInstance().getContext().getApplicationInfo().targetSdkVersion < 28) {
                this.playPercent = playPercent;
            } else {
                this.playPercent = 100;
            }
        } catch (Exception e) {
            this.playPercent = 100;
        }
    }

    public final int getSkipPercent() {
        return this.skipPercent;
    }

    // Apps targeting API 28 or higher always use the default of 0.
    public final void setSkipPercent(int skipPercent) {
        // Same decision as for the play percent. For example, a configured 15 is kept on a
        // target-SDK-27 app but stored as 0 on a target-SDK-30 app.
        try {
            if (SdkController.getInstance().getContext() == null || SdkController.getInstance().getContext().getApplicationInfo() == null || SdkController.getInstance().getContext().getApplicationInfo().targetSdkVersion < 28) {
                this.skipPercent = skipPercent;
            } else {
                this.skipPercent = 0;
            }
        } catch (Exception e) {
            this.skipPercent = 0;
        }
    }

    public final int getStartDelay() {
        return this.startDelay;
    }

    public final void setStartDelay(int startDelay) {
        this.startDelay = startDelay;
    }

    public final int getMaxPlayCount() {
        return this.maxPlayCount;
    }

    public final void setMaxPlayCount(int maxPlayCount) {
        this.maxPlayCount = maxPlayCount;
    }

    public final int getPlayLimit() {
        return this.playLimit;
    }

    public final void setPlayLimit(int playLimit) {
        this.playLimit = playLimit;
    }

    public final void setPlayRatio(double playRatio) {
        this.playRatio = playRatio;
    }

    public final double getPlayRatio() {
        return this.playRatio;
    }

    public final void setMaxLoadCount(int maxLoadCount) {
        this.maxLoadCount = maxLoadCount;
    }

    public final int getMaxLoadRetry() {
        return this.maxLoadRetry;
    }

    public final void setMaxLoadRetry(int maxLoadRetry) {
        this.maxLoadRetry = maxLoadRetry;
    }

    public final int getCloseEnabled() {
        return this.closeEnabled;
    }

    public final void setCloseEnabled(int closeEnabled) {
        this.closeEnabled = closeEnabled;
    }

    public final void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this config and
     * in toJson.
     */
    public final List<FrequencyRule> getCampaigns() {
        return this.campaigns;
    }

    public final void setCampaigns(List<FrequencyRule> campaigns) {
        this.campaigns = campaigns;
    }

    public final PriorityConfig getBidRule() {
        return this.bidRule;
    }

    public final double getBidFactor() {
        return this.bidFactor;
    }

    // Falls back to a fixed type for known offer types when none was configured.
    public final int resolveDefaultType(int offerType) {
        // Example: with defaultType -1, offer type 94 gives 2, 287 gives 3 and any other gives -1.
        // Once defaultType is set, say to 5, that value is returned for every offer type.
        if (this.defaultType == -1) {
            if (offerType == 94) {
                return 2;
            }
            if (offerType == 287) {
                return 3;
            }
        }
        return this.defaultType;
    }

    public final int getRewardType() {
        return this.rewardType;
    }

    public final void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public final double getScoreRatio() {
        return this.scoreRatio;
    }

    public final void setScoreRatio(double scoreRatio) {
        this.scoreRatio = scoreRatio;
    }

    public final boolean isAllowedType(int adType) {
        // A null or empty list denies every type. An empty array in the config therefore allows
        // nothing, unlike a missing one.
        if (this.allowedTypes == null || this.allowedTypes.size() <= 0) {
            return false;
        }
        return this.allowedTypes.contains(Integer.valueOf(adType));
    }

    public final Queue<Integer> getCampaignIdQueue() {
        // Returns null, not an empty queue, when there are no rules, so callers must check for
        // null. Otherwise it holds each rule's limit in list order; for example, limits 3 and 5
        // give head 3, then 5.
        Queue<Integer> idQueue = null;
        try {
            if (!(this.campaigns == null || this.campaigns.size() <= 0)) {
                idQueue = new LinkedList<>();
                for (int i = 0; i < this.campaigns.size(); i++) {
                    idQueue.add(this.campaigns.get(i).getLimit());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return idQueue;
    }

    public static VideoConfig fromJson(String jsonString) {
        // Runs before the input is checked, so even an empty string creates the helper. It needs
        // the controller's context at that point.
        if (sConfigStore == null) {
            sConfigStore = SdkDatabaseHelper.getInstance(SdkController.getInstance().getContext());
        }
        VideoConfig config = null;
        // Null is returned for an empty string, a missing array, a first element that is not an
        // object, or an empty id.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject object = new JSONObject(jsonString);
                JSONArray jsonArray = object.optJSONArray(R.string.YKdSyXyiscSKq);
                if (jsonArray == null) {
                    return null;
                }
                // Only index 0 is read; any later elements of the array are ignored.
                JSONObject jsonObject = jsonArray.optJSONObject(0);
                if (jsonObject == null) {
                    return null;
                }
                String configId = jsonObject.optString(R.CWiGFotTm);
                if (TextUtils.isEmpty(configId)) {
                    return null;
                }
                ArrayList<Integer> types;
                // From here on, a thrown exception is printed and the partly filled config is
                // still returned. Fields after the failing key keep their field defaults.
                config = new VideoConfig();
                List<FrequencyRule> campaigns = FrequencyRule.parseList(jsonObject.optJSONArray(R.integer.nAphzPhBhX));
                config.configId = configId;
                config.campaigns = campaigns;
                // No default is given, so a missing key yields 0 rather than the field's starting
                // value of 1.
                config.layoutMode = jsonObject.optInt(AsyncLayoutInflater.jniPjjA);
                config.startDelay = jsonObject.optInt(androidx.asynclayoutinflater.R.attr.Ccy, 1);
                // Example: 0 or -3 both become 1, so the stored delay is never below 1.
                if (config.startDelay <= 0) {
                    config.startDelay = 1;
                }
                config.maxPlayCount = jsonObject.optInt(androidx.asynclayoutinflater.R.drawable.zAQsZFdsgbRQryK, 1);
                // Only negatives are replaced: -1 becomes 1 but 0 is kept, unlike the delay check
                // above.
                if (config.maxPlayCount < 0) {
                    config.maxPlayCount = 1;
                }
                config.playLimit = jsonObject.optInt(androidx.arch.core.R.xLIAzCbDrQnT, 5);
                config.playRatio = jsonObject.optDouble(BrowserActionsIntent.BRTsmw, 1.0d);
                config.maxLoadCount = jsonObject.optInt(R.WMuRF, 2);
                config.maxLoadRetry = jsonObject.optInt(R.string.zbIzQOGLMoH, 5);
                config.closeEnabled = jsonObject.optInt(androidx.asynclayoutinflater.R.dimen.epWQWsH, 1);
                config.rewardMode = jsonObject.optInt(R.id.ektno, 1);
                config.endCardShow = jsonObject.optInt(TaskExecutor.TuFyFsIVsaLi, 3);
                config.videoQuality = jsonObject.optInt(R.color.WnkxIZMFmQ, 80);
                // Uses the setters rather than the fields so the target-SDK rule applies. On a
                // target-SDK-30 app, a configured 60 is stored as 100.
                config.setPlayPercent(jsonObject.optInt(BrowserActionsIntent.hemAERzsjyHy, 100));
                config.setSkipPercent(jsonObject.optInt(R.attr.KFyhXIyISjpfojV, 0));
                // The only setting read from the outer object; every other setting comes from the
                // array element.
                config.expireTime = object.optLong(androidx.asynclayoutinflater.R.integer.ENtb);
                config.callbackMode = jsonObject.optInt(SafeIterableMap.StJAHc, 0);
                config.mutedAudio = jsonObject.optInt(R.dimen.zJbHuLaeSdY, 0);
                config.videoStyle = jsonObject.optInt(R.style.SpsbpUWNbTavwH, -1);
                config.endCardStyle = jsonObject.optInt(Field.MWUG, 1);
                config.countdownStyle = jsonObject.optInt(androidx.arch.core.R.ElC, -1);
                config.frequency = jsonObject.optInt(CustomTabsClient.AhRzrGZzD, 1);
                config.loadTimeout = jsonObject.optInt(TaskExecutor.poBuuZgaS, -1);
                config.retryCount = jsonObject.optInt(androidx.asynclayoutinflater.R.gLHwdHGEngqK, 0);
                config.orientation = jsonObject.optInt(androidx.asynclayoutinflater.R.id.pKwHOUwAiP, 0);
                config.maxCountdown = jsonObject.optInt(BrowserActionsIntent.Builder.Ooao, 20);
                config.defaultType = jsonObject.optInt(androidx.asynclayoutinflater.R.attr.QJjJzzwWXScx, -1);
                config.bidFactor = jsonObject.optDouble(Field.SkGSd, 1.0d);
                config.bidRule = PriorityConfig.parse(jsonObject.optJSONObject(R.dimen.TPavUHSCNeaiDQW));
                config.rewardType = jsonObject.optInt(R.attr.rMkCJAbXq, 2);
                config.scoreRatio = jsonObject.optDouble(R.dimen.dEOLW, 1.0d);
                // Overwrites the shared static on each parse. A missing key gives an empty string,
                // following org.json's optString.
                sExtraData = jsonObject.optString(androidx.asynclayoutinflater.R.dimen.fQuyg);
                JSONArray allowedTypesArr = jsonObject.optJSONArray(TaskExecutor.VwtLrrPzufzdUJF);
                types = new ArrayList<>();
                try {
                    int i;
                    // getInt throws on a non-numeric entry. The inner catch then leaves
                    // allowedTypes null while the other fields stay set.
                    if (allowedTypesArr != null) {
                        for (i = 0; i < allowedTypesArr.length(); i++) {
                            types.add(Integer.valueOf(allowedTypesArr.getInt(i)));
                        }
                    } else {
                        // No list configured: allow the default types 1 to 4.
                        types.add(Integer.valueOf(1));
                        types.add(Integer.valueOf(2));
                        types.add(Integer.valueOf(3));
                        types.add(Integer.valueOf(4));
                    }
                    config.allowedTypes = types;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    public final JSONObject toJson() {
        // Produces the flat shape of one array element as fromJson reads it, not the wrapper
        // object, so the result cannot be passed to fromJson directly. expireTime and the static
        // extra data are not included.
        JSONObject out = new JSONObject();
        try {
            out.put(R.CWiGFotTm, this.configId);
            out.put(AsyncLayoutInflater.jniPjjA, this.layoutMode);
            // Written only when non-empty, each rule as its type and limit. An empty list and a
            // null list both come back as a missing key.
            if (this.campaigns != null && this.campaigns.size() > 0) {
                JSONArray remarketingCampaignsArr = new JSONArray();
                for (FrequencyRule rule : this.campaigns) {
                    JSONObject fre = new JSONObject();
                    fre.put(R.color.IGCTUipuVsnJ, rule.getRuleType());
                    fre.put(R.string.ZbNzaiNuv, rule.getLimit());
                    remarketingCampaignsArr.put(fre);
                }
                out.put(R.integer.nAphzPhBhX, remarketingCampaignsArr);
            }
            out.put(androidx.asynclayoutinflater.R.attr.Ccy, this.startDelay);
            out.put(androidx.asynclayoutinflater.R.drawable.zAQsZFdsgbRQryK, this.maxPlayCount);
            out.put(androidx.arch.core.R.xLIAzCbDrQnT, this.playLimit);
            // org.json's put throws a JSONException for NaN or infinite doubles. The catch below
            // then returns the object holding only the keys written so far.
            out.put(BrowserActionsIntent.BRTsmw, this.playRatio);
            out.put(R.WMuRF, this.maxLoadCount);
            out.put(R.string.zbIzQOGLMoH, this.maxLoadRetry);
            out.put(androidx.asynclayoutinflater.R.dimen.epWQWsH, this.closeEnabled);
            out.put(TaskExecutor.TuFyFsIVsaLi, this.endCardShow);
            out.put(R.color.WnkxIZMFmQ, this.videoQuality);
            out.put(BrowserActionsIntent.hemAERzsjyHy, this.playPercent);
            out.put(R.attr.KFyhXIyISjpfojV, this.skipPercent);
            out.put(R.id.ektno, this.rewardMode);
            out.put(R.dimen.zJbHuLaeSdY, this.mutedAudio);
            out.put(R.style.SpsbpUWNbTavwH, this.videoStyle);
            out.put(Field.MWUG, this.endCardStyle);
            out.put(androidx.arch.core.R.ElC, this.countdownStyle);
            out.put(SafeIterableMap.StJAHc, this.callbackMode);
            out.put(CustomTabsClient.AhRzrGZzD, this.frequency);
            out.put(TaskExecutor.poBuuZgaS, this.loadTimeout);
            out.put(androidx.asynclayoutinflater.R.gLHwdHGEngqK, this.retryCount);
            out.put(androidx.asynclayoutinflater.R.id.pKwHOUwAiP, this.orientation);
            out.put(BrowserActionsIntent.Builder.Ooao, this.maxCountdown);
            out.put(androidx.asynclayoutinflater.R.attr.QJjJzzwWXScx, this.defaultType);
            out.put(Field.SkGSd, this.bidFactor);
            // Written only when a bid rule is set. The priority and each order id are copied into
            // a nested object.
            if (this.bidRule != null) {
                JSONObject priorityJson = new JSONObject();
                priorityJson.put(androidx.asynclayoutinflater.R.layout.VkeuMYU, this.bidRule.getPriority());
                JSONArray orderIdsArray = new JSONArray();
                for (Integer id : this.bidRule.getOrderIds()) {
                    orderIdsArray.put(id);
                }
                priorityJson.put(androidx.asynclayoutinflater.R.dimen.OTyAEvP, orderIdsArray);
                out.put(R.dimen.TPavUHSCNeaiDQW, priorityJson);
            }
            out.put(R.attr.rMkCJAbXq, this.rewardType);
            out.put(R.dimen.dEOLW, this.scoreRatio);
            JSONArray adTypesArr = new JSONArray();
            // A null list omits the key, which fromJson reads back as the default types 1 to 4. An
            // empty list is written as an empty array, which reads back as allowing nothing.
            if (this.allowedTypes != null) {
                if (this.allowedTypes.size() > 0) {
                    for (Integer value : this.allowedTypes) {
                        adTypesArr.put(value);
                    }
                }
                out.put(TaskExecutor.VwtLrrPzufzdUJF, adTypesArr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out;
    }

    /**
     * The retry setting the page's click handler reads; -1 asks for a retry after a click.
     */
    public final int getRetryMode() {
        // Reads the field that setRetryCount writes and fromJson fills, which is 0 when the key is
        // absent.
        return this.retryCount;
    }
}

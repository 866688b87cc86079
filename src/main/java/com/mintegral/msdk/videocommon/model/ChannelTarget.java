/*
 * Holds a named target with a count, built either from the loaded strategy's rule map or parsed
 * from a JSON array into a map keyed by a third field of each entry. findByName resolves a key
 * against the current config and falls back to a default target with count 1.
 */
package com.mintegral.msdk.videocommon.model;

import android.text.TextUtils;

import androidx.browser.R;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.videocommon.setting.StrategyConfig;
import com.mintegral.msdk.videocommon.setting.StrategyManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChannelTarget {
    private int count;
    private String name;

    public ChannelTarget(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public final String getName() {
        return this.name;
    }

    public final int getCount() {
        return this.count;
    }

    private static ChannelTarget createDefault() {
        return new ChannelTarget(CustomTabsClient.ydOQziihOg, 1);
    }

    /**
     * An empty key, a missing config or rule map, or an unknown key all give the default target.
     * If loading the config throws, null is returned instead.
     */
    public static ChannelTarget findByName(String key) {
        ChannelTarget channelTarget = null;
        try {
            StrategyConfig loadConfig = StrategyManager.getInstance().loadConfig();
            if (TextUtils.isEmpty(key)) {
                channelTarget = createDefault();
            } else if (!(loadConfig == null || loadConfig.getRuleMap() == null)) {
                channelTarget = loadConfig.getRuleMap().get(key);
            }
            if (channelTarget == null) {
                return createDefault();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelTarget;
    }

    /**
     * Gives null for a null or empty array. A later entry with the same key replaces an earlier
     * one. Any exception, such as a non-object entry, discards the whole map and gives null.
     */
    public static Map<String, ChannelTarget> parseMap(JSONArray array) {
        if (array != null && array.length() > 0) {
            try {
                Map<String, ChannelTarget> map = new HashMap<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    String name = item.optString(R.style.oYReAP);
                    int count = item.optInt(androidx.asynclayoutinflater.R.dimen.bow);
                    map.put(item.optString(R.color.IGCTUipuVsnJ), new ChannelTarget(name, count));
                }
                return map;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        return CustomTabsClient.EfpGYNsSpSUpAFr + this.name + "'" + R.color.MkppSvMLNOnfh + this.count + "}";
    }
}

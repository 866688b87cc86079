/*
 * Parses rules made of a type, a limit and an optional key/value action from a JSON array.
 */
package com.mintegral.msdk.videocommon.model;

import androidx.browser.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FrequencyRule {
    private KeyValueConfig action;
    private int limit;
    private int ruleType;

    public FrequencyRule(int ruleType, int limit, KeyValueConfig action) {
        this.ruleType = ruleType;
        this.limit = limit;
        this.action = action;
    }

    public final int getRuleType() {
        return this.ruleType;
    }

    public final int getLimit() {
        return this.limit;
    }

    /**
     * Missing numeric fields become 0 through optInt. A null or empty array, or any exception such
     * as a non-object entry, gives null rather than a partial list.
     */
    public static List<FrequencyRule> parseList(JSONArray array) {
        if (array != null && array.length() > 0) {
            List<FrequencyRule> list = new ArrayList<>();
            int i = 0;
            try {
                while (i < array.length()) {
                    JSONObject item = array.optJSONObject(i);
                    int ruleType = item.optInt(R.color.IGCTUipuVsnJ);
                    int limit = item.optInt(R.string.ZbNzaiNuv);
                    KeyValueConfig keyValueConfig = null;
                    // The action is parsed only when the nested object is present; otherwise the
                    // rule's action stays null.
                    JSONObject actionObject = item.optJSONObject(androidx.asynclayoutinflater.R.id.okuqnssyRJQgW);
                    if (actionObject != null) {
                        keyValueConfig = KeyValueConfig.parse(actionObject);
                    }
                    list.add(new FrequencyRule(ruleType, limit, keyValueConfig));
                    i++;
                }
                return list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}

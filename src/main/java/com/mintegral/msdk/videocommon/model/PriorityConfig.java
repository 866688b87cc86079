/*
 * Parses a priority and an ordered list of ids from JSON, with a built-in fallback.
 */
package com.mintegral.msdk.videocommon.model;

import androidx.asynclayoutinflater.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PriorityConfig {
    private List<Integer> orderIds;
    private int priority;

    private PriorityConfig(int priority, List<Integer> orderIds) {
        this.priority = priority;
        this.orderIds = orderIds;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final List<Integer> getOrderIds() {
        return this.orderIds;
    }

    public static PriorityConfig parse(JSONObject object) {
        // The fallback is priority 1 with order 1, 2, 3, 4; it is returned for a null object or
        // when parsing throws.
        PriorityConfig priorityConfig = new PriorityConfig(1, Arrays.asList(new Integer[]{Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4)}));
        if (object == null) {
            return priorityConfig;
        }
        try {
            // Once an object is present, a missing priority becomes 0 and a missing or empty order
            // array becomes an empty list; the fallback order is not reused.
            int priority = object.optInt(R.layout.VkeuMYU);
            List<Integer> list = new ArrayList<>();
            JSONArray orderArray = object.optJSONArray(R.dimen.OTyAEvP);
            if (orderArray != null && orderArray.length() > 0) {
                for (int i = 0; i < orderArray.length(); i++) {
                    list.add(orderArray.optInt(i));
                }
            }
            priorityConfig = new PriorityConfig(priority, list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return priorityConfig;
    }
}

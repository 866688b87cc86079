/*
 * Checks FrequencyRule.parseList, with the string table filled once for the class. Each JSON
 * object becomes a rule. An empty array gives null, and so does an array holding a non-object
 * entry.
 */
package com.mintegral.msdk.videocommon.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.browser.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StringTable;

@RunWith(RobolectricTestRunner.class)
public class FrequencyRuleTest {

    @BeforeClass
    public static void strings() {
        StringTable.fill();
    }

    @Test
    public void parsesEachRuleAndFailsWholeOnABadEntry() throws Exception {
        JSONArray rules = new JSONArray()
                .put(new JSONObject().put(R.color.IGCTUipuVsnJ, 2).put(R.string.ZbNzaiNuv, 5))
                .put(new JSONObject().put(R.string.ZbNzaiNuv, 1));
        java.util.List<FrequencyRule> list = FrequencyRule.parseList(rules);
        assertEquals(2, list.size());
        assertEquals(2, list.get(0).getRuleType());
        assertEquals(5, list.get(0).getLimit());
        assertEquals(0, list.get(1).getRuleType());

        assertNull(FrequencyRule.parseList(new JSONArray()));
        // put changes rules in place, adding 7 after the two valid objects, and that one bad entry
        // nulls the whole list.
        assertNull(FrequencyRule.parseList(rules.put(7)));
    }
}

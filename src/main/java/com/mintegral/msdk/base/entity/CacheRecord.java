package com.mintegral.msdk.base.entity;

/**
 * A campaign kept in the list cache of a unit: the unit id is the key, the campaign id the value.
 */
public class CacheRecord {
    private String key;
    private String value;
    private long time;
    private int type;

    public String getKey() {
        return key;
    }

    public void setUnitId(String unitId) {
        this.key = unitId;
    }

    public String getValue() {
        return value;
    }

    public void setCampaignId(String campaignId) {
        this.value = campaignId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }
}

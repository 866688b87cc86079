package com.mintegral.msdk.base.entity;

/**
 * A row of four text columns waiting to be reported. The campaign batch store calls them key,
 * value, extra and data (content goes in extra, the iex flag in data); the resource store reads
 * the same four places as url, unit id, type and request data.
 */
public class CampaignCacheEntity {
    private String key;
    private String value;
    private String extra;
    private String data;
    private int id;

    public CampaignCacheEntity() {
    }

    public CampaignCacheEntity(String key, String value, String extra, String data, int id) {
        this.key = key;
        this.value = value;
        this.extra = extra;
        this.data = data;
        this.id = id;
    }

    public CampaignCacheEntity(String url, String unitId, String type, String data) {
        this(url, unitId, type, data, 0);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getExtra() {
        return extra;
    }

    public String getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return key;
    }

    public String getUnitId() {
        return value;
    }

    public String getType() {
        return extra;
    }

    public void setContent(String content) {
        this.extra = content;
    }

    public void setIex(String iex) {
        this.data = iex;
    }
}

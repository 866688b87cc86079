package com.mintegral.msdk.base.entity;

/**
 * A campaign request remembered per host: which campaign and notice URL it brought, and when.
 */
public class CampaignRecord {
    private final String campaignId;
    private final String noticeUrl;
    private final String requestId;
    private final long requestTime;
    private final String host;
    private final String unitId;
    private final int flag;

    public CampaignRecord(String campaignId, String noticeUrl, String requestId, long requestTime,
                          String host, String unitId, int flag) {
        this.campaignId = campaignId;
        this.noticeUrl = noticeUrl;
        this.requestId = requestId;
        this.requestTime = requestTime;
        this.host = host;
        this.unitId = unitId;
        this.flag = flag;
    }
}

package com.mintegral.msdk.base.common.record;

/** One campaign that a unit recorded (AdRecordStore): its campaign id and request id. */
public final class AdRecord {
    private final String campaignId;
    private final String requestId;

    public AdRecord(String campaignId, String requestId) {
        this.campaignId = campaignId;
        this.requestId = requestId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getRequestId() {
        return requestId;
    }
}

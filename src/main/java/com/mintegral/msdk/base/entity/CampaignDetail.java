/*
 * Holds what was known about a shown campaign for the campaign-info report: seventeen values fixed
 * by the constructor, plus ten more fields that only getters expose. Objects are built once and
 * not changed afterwards by this class.
 */
package com.mintegral.msdk.base.entity;

/**
 * A shown campaign's details kept for the campaign-info report.
 */
public class CampaignDetail {
    private final String noticeUrl;
    private final String campaignId;
    private final String html;
    private final String impressionUrl;
    private final int endcardShowType;
    private final String templatePackageName;
    private final String tklInfos;
    private final String spareUrl;
    private final int resourceType;
    private final int placementId;
    private final String clickUrl;
    private final int mraid;
    private final int dynamicTemplate;
    private final String requestId;
    private final int jumpTag;
    private final int videoLength;
    private final String adType;
    /**
     * This class gives these ten fields no setter and no constructor argument, so on a new object
     * their getters return null, 0 or 0L.
     */
    private String key;
    private String deviceId;
    private String advertisingId;
    private String unitId;
    private int status;
    private String result;
    private int code;
    private String message;
    private String redirectUrl;
    private long duration;

    /**
     * Arguments are stored as given, without checks; neighbouring parameters of the same type,
     * such as noticeUrl, campaignId, html and impressionUrl, can be swapped without a compile
     * error, so argument order matters.
     */
    public CampaignDetail(String noticeUrl, String campaignId, String html, String impressionUrl,
                          int endcardShowType, String templatePackageName, String tklInfos,
                          String spareUrl, int resourceType, int placementId, String clickUrl,
                          int mraid, int dynamicTemplate, String requestId, int jumpTag,
                          int videoLength, String adType) {
        this.noticeUrl = noticeUrl;
        this.campaignId = campaignId;
        this.html = html;
        this.impressionUrl = impressionUrl;
        this.endcardShowType = endcardShowType;
        this.templatePackageName = templatePackageName;
        this.tklInfos = tklInfos;
        this.spareUrl = spareUrl;
        this.resourceType = resourceType;
        this.placementId = placementId;
        this.clickUrl = clickUrl;
        this.mraid = mraid;
        this.dynamicTemplate = dynamicTemplate;
        this.requestId = requestId;
        this.jumpTag = jumpTag;
        this.videoLength = videoLength;
        this.adType = adType;
    }

    public String getKey() {
        return key;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getUnitId() {
        return unitId;
    }

    public int getPlacementId() {
        return placementId;
    }

    public int getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * getUrl returns the click URL passed to the constructor, not the notice, impression or spare
     * URL.
     */
    public String getUrl() {
        return clickUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public long getDuration() {
        return duration;
    }
}

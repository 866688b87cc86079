/*
 * Plain data holder for a campaign, with only getters and setters; nothing is checked, parsed or
 * derived on the way in or out.
 */
package com.mintegral.msdk.out;

/**
 * An ad as the SDK hands it to the app: what to show and where it points. CampaignEx adds the
 * delivery, tracking and reward details.
 */
public class Campaign {
    private String id;
    private String packageName;
    private String appName;
    private String appDesc;
    /**
     * Kept as text together with imageSize; nothing here parses it into numbers.
     */
    private String size;
    private String imageSize;
    private String iconUrl;
    private String imageUrl;
    /**
     * Defaults to 0.0, and type and timestamp default to 0, so an unset campaign looks the same as
     * one set to zero.
     */
    private double rating;
    private int type;
    private long timestamp;
    /**
     * Like the other String fields, this stays null until it is set.
     */
    private String adCall;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }

    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }

    public String getAppDesc() { return appDesc; }
    public void setAppDesc(String appDesc) { this.appDesc = appDesc; }

    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }

    public String getImageSize() { return imageSize; }
    public void setImageSize(String imageSize) { this.imageSize = imageSize; }

    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }

    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public double getRating() { return rating; }
    public void setRating(double rating) { this.rating = rating; }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    public String getAdCall() { return adCall; }
    public void setAdCall(String adCall) { this.adCall = adCall; }
}

package com.mintegral.msdk.base.entity;

/**
 * A package the user was sent to by a click, with the time and how it was found. The status
 * column also tells the source type, and the value column the package source.
 */
public class CampaignPackageInfo {
    private String packageName;
    private int status;
    private long timestamp;
    private String value;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSourceType() {
        return status;
    }

    public String getPkgSource() {
        return value;
    }
}

/*
 * Holds one ad item's id, title, link and icon link; the values are written field by field through
 * setters.
 */
package com.mintegral.msdk.base.entity;

/**
 * An ad item of the settings answer.
 */
public class CampaignTask {
    private String id;
    private String title;
    private String url;
    private String iconUrl;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}

/*
 * Collects a video's download progress (source URL, state, bytes downloaded so far, total size and
 * a time) through setters only. Nothing here reads the values back or checks them against one
 * another.
 */
package com.mintegral.msdk.base.entity;

/**
 * Download state of a campaign's video file.
 */
public class VideoCacheInfo {
    private String videoUrl;
    private int status;
    private long downloadedSize;
    private int videoSize;
    private long timestamp;

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

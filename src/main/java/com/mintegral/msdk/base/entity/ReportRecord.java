/*
 * Holds one queued report URL with its state, description, position, retry count and send count.
 * All of these are fixed at construction and exposed through getters; the type is the only value
 * set later, through setType.
 */
package com.mintegral.msdk.base.entity;

/**
 * A report URL waiting to be sent, with its state and how often it was tried.
 */
public class ReportRecord {
    private final int id;
    private final String url;
    private final int status;
    private final String desc;
    private final int pos;
    private final int retryCount;
    private final int times;
    /**
     * Not part of the constructor, so it reads 0 until setType is called.
     */
    private int type;

    public ReportRecord(int id, String url, int status, String desc, int pos, int retryCount, int times) {
        this.id = id;
        this.url = url;
        this.status = status;
        this.desc = desc;
        this.pos = pos;
        this.retryCount = retryCount;
        this.times = times;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public int getPos() {
        return pos;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getTimes() {
        return times;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

package com.mintegral.msdk.base.entity;

/**
 * A tracking event kept for a campaign (the id is the campaign id) until it is sent or expires.
 */
public class TrackingEvent {
    private final String id;
    private final int type;
    private final int status;
    private final long timestamp;
    private final int count;
    private final int flag;

    public TrackingEvent(String id, int type, int status, long timestamp, int count, int flag) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.timestamp = timestamp;
        this.count = count;
        this.flag = flag;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getCount() {
        return count;
    }

    public int getFlag() {
        return flag;
    }
}

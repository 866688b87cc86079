package com.mintegral.msdk.out;

/**
 * The session a report belongs to and the session that opened it (ReportSender.reportFrame).
 */
public class Frame {
    private final String sessionId;
    private final String parentSessionId;

    public Frame(String sessionId, String parentSessionId) {
        this.sessionId = sessionId;
        this.parentSessionId = parentSessionId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getParentSessionId() {
        return this.parentSessionId;
    }
}

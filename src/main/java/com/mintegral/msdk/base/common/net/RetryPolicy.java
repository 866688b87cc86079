package com.mintegral.msdk.base.common.net;

/**
 * The timeout of one attempt and how many attempts a timed-out request gets.
 */
public class RetryPolicy {
    private final int timeoutMs;
    private final int maxRetries;
    private int retryCount;

    public RetryPolicy() {
        this(15000, 1);
    }

    public RetryPolicy(int timeoutMs, int maxRetries) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
    }

    public final int getTimeoutMs() {
        return this.timeoutMs;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    /**
     * Counts one more attempt; false once the attempts are used up.
     */
    public final boolean retry() {
        if (this.retryCount >= this.maxRetries) {
            return false;
        }
        this.retryCount++;
        return true;
    }
}

package com.mintegral.msdk.base.common.net;

/**
 * A ResponseListener whose start and progress callbacks do nothing unless overridden.
 */
public abstract class BaseRequest<T> implements ResponseListener<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long progress, long totalSize) {
    }

    /** The unit the request is for; set before the request is sent. */
    public String placementId;
    /** When the answer arrived and how many ads it held (CampaignResponseHandler). */
    protected long responseTime;
    protected int adCount;

    protected final void recordResponseTime(long time) {
        this.responseTime = time;
    }

    protected final void recordAdCount(int count) {
        this.adCount = count;
    }
}

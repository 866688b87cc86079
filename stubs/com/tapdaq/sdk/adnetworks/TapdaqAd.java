/* Stand-in for the mediation host (not served): the host's record of one advert. */
package com.tapdaq.sdk.adnetworks;

import android.app.Activity;

import com.tapdaq.sdk.adrequest.TDAdRequest;
import com.tapdaq.sdk.analytics.TMStatsManager;

public class TapdaqAd {

    private final TDAdRequest mAdRequest;
    private final String mNetwork;
    private long mTimeoutMillis;

    public TapdaqAd(TMStatsManager statsManager, TDAdRequest request, String network) {
        mAdRequest = request;
        mNetwork = network;
    }

    /** Takes the load timeout from the request. */
    public TapdaqAd withTimeout(Activity activity, TDAdRequest request) {
        mTimeoutMillis = request.getTimeout();
        return this;
    }

    public TDAdRequest getAdRequest() {
        return mAdRequest;
    }

    @Override
    public String toString() {
        return mNetwork + " type " + mAdRequest.getType() + " unit " + mAdRequest.getAdUnitId();
    }
}

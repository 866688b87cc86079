/* Stand-in for the mediation host (not served): counts the adverts that the host creates. */
package com.tapdaq.sdk.analytics;

public class TMStatsManager {

    private int mAdverts;

    public void advertCreated() {
        mAdverts++;
    }

    public int getAdvertCount() {
        return mAdverts;
    }
}

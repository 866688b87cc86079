/* Stand-in for the mediation host (not served): the host's singleton, its config and GDPR status. */
package com.tapdaq.sdk;

import android.content.Context;

public class Tapdaq {

    private static final Tapdaq INSTANCE = new Tapdaq();

    private final Config mConfig = new Config();
    private STATUS mSubjectToGDPR = STATUS.UNKNOWN;

    public static Tapdaq getInstance() {
        return INSTANCE;
    }

    public Config config() {
        return mConfig;
    }

    public STATUS isUserSubjectToGDPR(Context context) {
        return mSubjectToGDPR;
    }

    public void setUserSubjectToGDPR(STATUS status) {
        mSubjectToGDPR = status;
    }

    /** The host's settings that the adapter reads. */
    public static class Config {
        private boolean mConsentGiven;
        private String mUserId;

        public boolean isConsentGiven() {
            return mConsentGiven;
        }

        public void setConsentGiven(boolean consentGiven) {
            mConsentGiven = consentGiven;
        }

        public String getUserId() {
            return mUserId;
        }
    }
}

/* Stand-in for the mediation host (not served): a bid token that an adapter hands to the auction. */
package com.tapdaq.sdk.model.waterfall;

public class TDBidToken {

    private final String mToken;

    public TDBidToken(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}

/* Stand-in for the measurement library's public API (not served): who sends an event kind. */
package com.iab.omid.library.mintegral.adsession;

public enum Owner {
    NATIVE,
    NONE
}

/* Stand-in for the mediation host (not served): whether GDPR applies to the user. */
package com.tapdaq.sdk;

public enum STATUS {
    TRUE, FALSE, UNKNOWN
}

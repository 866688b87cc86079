/* Stand-in for the mediation host (not served): an adapter's state. */
package com.tapdaq.sdk.common;

public enum TDAdapterStatus {
    WAITING, READY, FAILED
}

/* Stand-in for the measurement library's public API (not served): kinds of session errors. */
package com.iab.omid.library.mintegral.adsession;

public enum ErrorType {
    GENERIC
}

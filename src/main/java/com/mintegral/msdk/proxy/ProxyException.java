package com.mintegral.msdk.proxy;

/**
 * A failure of the proxy to read its source or its cache.
 */
public class ProxyException extends Exception {
    public ProxyException(String message) {
        super(message);
    }

    public ProxyException(String message, Throwable cause) {
        super(message, cause);
    }
}

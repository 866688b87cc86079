package com.mintegral.msdk.click;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Follows a click URL's redirects, one hop at a time, to the page it lands on.
 */
public final class CommonJumpLoader {
    private static final int MAX_HOPS = 10;
    private static final int TIMEOUT_MS = 10000;

    /**
     * Where a click landed: the last URL reached and the status it answered with.
     */
    public static final class JumpLoaderResult implements Serializable {
        private static final long serialVersionUID = 1L;
        public String url;
        public int code;
    }

    /**
     * Stops at the first answer that is not a redirect, at a URL that is not http(s) (a store
     * link), or after MAX_HOPS. Runs network I/O: call it off the main thread.
     */
    public static JumpLoaderResult load(String url) {
        JumpLoaderResult result = new JumpLoaderResult();
        result.url = url;
        for (int hop = 0; hop < MAX_HOPS && result.url != null; hop++) {
            HttpURLConnection connection = null;
            try {
                URL current = new URL(result.url);
                connection = (HttpURLConnection) current.openConnection();
                connection.setInstanceFollowRedirects(false);
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                result.code = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                if (result.code < 300 || result.code >= 400 || location == null) {
                    break;
                }
                result.url = location;
                result.url = new URL(current, location).toString();
            } catch (Exception e) {
                // a URL that cannot be opened here (a store scheme) is where the click lands
                break;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return result;
    }
}

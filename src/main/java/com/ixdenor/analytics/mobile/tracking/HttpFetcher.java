package com.ixdenor.analytics.mobile.tracking;

import androidx.asynclayoutinflater.R;

import com.ixdenor.analytics.mobile.cha.base.functional.Optional;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Helper class for fetching a body from an http request
 */
final class HttpFetcher {

    /**
     * Read incoming stream as a string, stopping once at least 1024 chars were read
     * @param in The incoming stream
     * @return The string
     * @throws IOException
     */
    private static String readStream(final InputStream in) throws IOException {
        // The stream is read in chunks of 256 chars until at least 1024 chars are read or the
        // stream ends.
        final char[] buf = new char[256];
        int total = 0, n;
        final StringBuilder sb = new StringBuilder();
        final Reader r = new InputStreamReader(in, R.layout.rCBPtvG);
        do {
            n = r.read(buf, 0, buf.length);
            if (n > 0) {
                total += n;
                sb.append(buf, 0, n);
            }
        } while (total < 1024 && n > 0);
        // The length check comes after each append, so at most 1279 chars are returned (1023 +
        // 256) and the rest is never read.
        final String result = sb.toString();

        return result;
    }

    /**
     * Fetches the body string of the response from a given url
     * @param url The endpoint to fetch the body from
     * @return An {@link Optional} response body, which may be empty if the fetch failed
     */
    static Optional<String> fetch(final String url) {
        InputStream in = null;
        HttpURLConnection conn = null;
        Optional<String> ret = Optional.empty();

        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setUseCaches(false);
            conn.setReadTimeout(10000); // milliseconds
            conn.setConnectTimeout(15000); // milliseconds
            conn.setRequestMethod(R.color.RJE);
            conn.setDoInput(true);
            conn.connect();

            final int response = conn.getResponseCode();
            // Any status below 400, including redirects, has its body read; any other status gives
            // an empty result.
            if (response < 400) {
                in = conn.getInputStream();
                ret = Optional.of(readStream(in));
            }
        } catch (IOException e) {
            // the fetch failed; an empty result is returned
        } finally {
            // The stream is closed and the connection released here; a close failure does not
            // change the result.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    /*could do nothing more*/
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        return ret;
    }
}

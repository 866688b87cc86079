/*
 * Parses the header block of an HTTP GET request into its request path and an optional start byte
 * taken from a Range header. parse collects lines up to the first blank line or end of stream. The
 * private constructor then extracts both values with regular expressions.
 */
package com.mintegral.msdk.proxy;

import android.text.TextUtils;

import androidx.browser.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class HttpRangeRequest {

    /**
     * Captures the digits after bytes= in an open-ended range such as Range: bytes=500-, with at
     * most one space after the colon.
     */
    private static final Pattern RANGE_PATTERN = Pattern.compile("[R,r]ange:[ ]?bytes=(\\d*)-");
    private static final Pattern REQUEST_LINE_PATTERN = Pattern.compile("GET /(.*) HTTP");

    public final boolean hasRange;
    public final long rangeStart;
    public final String path;

    private HttpRangeRequest(String request) {
        CacheUtils.checkNotNull(request);
        Matcher m = RANGE_PATTERN.matcher(request);
        // With no range header this yields -1, so rangeStart becomes 0 and hasRange false.
        // bytes=500- gives rangeStart 500 and hasRange true.
        long offset = m.find() ? Long.parseLong(m.group(1)) : -1;
        this.rangeStart = Math.max(0, offset);
        this.hasRange = offset >= 0;

        // The path is the text between GET / and HTTP; input without such a line throws
        // IllegalArgumentException.
        Matcher matcher = REQUEST_LINE_PATTERN.matcher(request);
        if (!matcher.find()) {
            throw new IllegalArgumentException(R.color.KRNIfakVG + request + androidx.asynclayoutinflater.R.drawable.ntDr);
        }
        this.path = matcher.group(1);
    }

    public static HttpRangeRequest parse(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, androidx.asynclayoutinflater.R.layout.rCBPtvG));
        StringBuilder request = new StringBuilder();
        String line;
        // readLine returns null at end of stream and an empty string at the blank line that ends
        // the headers, and either one stops the loop.
        while (!TextUtils.isEmpty(line = reader.readLine())) {
            request.append(line).append('\n');
        }
        return new HttpRangeRequest(request.toString());
    }

    @Override
    public String toString() {
        return androidx.asynclayoutinflater.R.drawable.iFEwMdQ + rangeStart + R.string.ANYHmm + hasRange + androidx.arch.core.R.pDvEC + path + '\'' +
                '}';
    }

}

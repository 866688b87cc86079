/*
 * Runs one HTTP request through the injected HttpClient and turns the outcome into either a
 * NetworkResponse or a NetworkError with a numeric code. performRequest first checks for
 * cancellation, then calls the request's prepare and executes it through the client. The request
 * then consumes the body itself through streamToFile, using the shared ProgressListener. Only
 * statuses 200 to 399 return normally; every other status and every I/O problem ends in a
 * NetworkError whose code separates timeouts, malformed URLs, 4xx, 5xx and other failures.
 */
package com.mintegral.msdk.base.common.net.core;

import android.os.SystemClock;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.customtabs.CustomTabsIntent;

import com.mintegral.msdk.base.common.net.HttpRequest;
import com.mintegral.msdk.base.common.net.Network;
import com.mintegral.msdk.base.common.net.ProgressListener;
import com.mintegral.msdk.base.common.net.error.NetworkError;
import com.mintegral.msdk.base.common.net.stack.HttpClient;
import com.mintegral.msdk.base.utils.Logger;
import com.tapdaq.adapters.chartboost.auth.Field;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

public class BasicNetwork implements Network {
    private static final String TAG = "a";
    private HttpClient httpClient;
    private ProgressListener progressListener;

    public BasicNetwork(HttpClient httpClient, ProgressListener progressListener) {
        this.httpClient = httpClient;
        this.progressListener = progressListener;
    }

    /**
     * Logs the failure message, elapsed milliseconds and request URL as an error; every catch
     * branch in performRequest calls it before throwing.
     */
    private void logFailure(String message, long duration, HttpRequest<?> httpRequest) {
        String tag = TAG;
        Object[] args = new Object[]{message, Long.valueOf(duration), httpRequest.getUrl()};
        Logger.error(tag, String.format(androidx.asynclayoutinflater.R.KNsYMdtgFVRdFwK, args));
    }

    @Override
    public final NetworkResponse performRequest(HttpRequest<?> httpRequest) throws NetworkError {
        // Elapsed realtime is monotonic, so the durations measured from here are not affected by
        // wall-clock changes.
        long startTime = SystemClock.elapsedRealtime();
        // A request cancelled before sending is finished, reported to the listener and rejected
        // with code -2 without touching the network.
        if (httpRequest.isCanceled()) {
            httpRequest.finish(R.color.FiUR);
            this.progressListener.onCancel(httpRequest);
            throw new NetworkError(-2, null);
        }
        // These are declared outside the try so the IOException handler can tell a failure before
        // any response (null) from one after it.
        HttpResponse httpResponse = null;
        byte[] content = null;
        try {
            httpRequest.prepare();
            httpResponse = this.httpClient.performRequest(httpRequest);
            int statusCode = httpResponse.getStatusCode();
            // The request decides how the body is consumed; DownloadRequest writes it to disk and
            // returns null, so content can be null even on success.
            content = httpRequest.streamToFile(httpResponse, this.progressListener);
            long duration = SystemClock.elapsedRealtime() - startTime;
            Object noContent = CustomTabsIntent.Builder.WnPvwgCiokjrAtI;
            // Requests taking more than 3000 ms are logged with a different format from faster
            // ones; both record URL, duration, body length (or a placeholder when null), status
            // and retry count.
            if (duration > 3000L) {
                Logger.info(TAG, String.format(R.layout.IHZYB, httpRequest.getUrl(), Long.valueOf(duration),
                        content != null ? Integer.valueOf(content.length) : noContent, Integer.valueOf(statusCode),
                        Integer.valueOf(httpRequest.getRetryPolicy().getRetryCount())));
            } else {
                Logger.info(TAG, String.format(Field.BfocmOPW, httpRequest.getUrl(), Long.valueOf(duration),
                        content != null ? Integer.valueOf(content.length) : noContent, Integer.valueOf(statusCode),
                        Integer.valueOf(httpRequest.getRetryPolicy().getRetryCount())));
            }
            // Status codes outside 2xx and 3xx are handled as I/O failures below.
            if (statusCode < 200 || statusCode > 399) {
                throw new IOException();
            }
            return new NetworkResponse(statusCode, content, httpResponse.getHeaders());
        } catch (SocketTimeoutException e) {
            // Both timeout kinds map to code 3; these catches come before IOException because both
            // types are its subclasses.
            long duration = SystemClock.elapsedRealtime() - startTime;
            logFailure(AsyncLayoutInflater.YaOZFRyAdjXGrAM + e.getMessage(), duration, httpRequest);
            throw new NetworkError(3, null);
        } catch (ConnectTimeoutException e) {
            long duration = SystemClock.elapsedRealtime() - startTime;
            logFailure(androidx.asynclayoutinflater.R.id.TZSwCTKLDQfr + e.getMessage(), duration, httpRequest);
            throw new NetworkError(3, null);
        } catch (MalformedURLException e) {
            // A malformed URL maps to code 4.
            long duration = SystemClock.elapsedRealtime() - startTime;
            logFailure(Field.ywVvPTo + e.getMessage(), duration, httpRequest);
            throw new NetworkError(4, null);
        } catch (IOException e) {
            // Reached for real I/O errors and for the out-of-range status thrown above; with no
            // response at all the code is 2.
            long duration = SystemClock.elapsedRealtime() - startTime;
            logFailure(androidx.arch.core.R.fXAfmdzuo + e.getMessage(), duration, httpRequest);
            if (httpResponse == null) {
                throw new NetworkError(2, null);
            }
            int statusCode = httpResponse.getStatusCode();
            Logger.error(TAG, R.style.XXFvPhanJMRqZuW + statusCode + BrowserActionsFallbackMenuView.tDY + httpRequest.getUrl());
            // With no captured body, as with DownloadRequest's null return or a failure inside
            // streamToFile, no response is attached and the code is 2.
            if (content == null) {
                throw new NetworkError(2, null);
            }
            NetworkResponse networkResponse = new NetworkResponse(statusCode, content, httpResponse.getHeaders());
            // Example: a 404 with a body arrives here as an IOException and leaves as code 6
            // carrying status, body and headers; a 503 gives code 7, and a status such as 600
            // gives code 2 with the response attached.
            if (statusCode >= 400 && statusCode <= 499) {
                throw new NetworkError(6, networkResponse);
            }
            if (statusCode >= 500 && statusCode <= 599) {
                throw new NetworkError(7, networkResponse);
            }
            throw new NetworkError(2, networkResponse);
        }
    }
}

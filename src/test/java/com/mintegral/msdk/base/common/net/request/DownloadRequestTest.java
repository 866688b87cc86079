/*
 * Checks, against a local loopback HTTP server, that RequestSender.downloadFile sends a GET for
 * the requested path and reports the outcome through its callback. A target file that already has
 * the length the server announces is reported as success and keeps its five bytes. A 404 answer is
 * reported with error code 2 and creates no file. The download helper blocks until one of the
 * callbacks fills a shared AtomicReference, so each assertion runs only after the outcome is
 * known.
 */
package com.mintegral.msdk.base.common.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.common.net.BaseRequest;
import com.mintegral.msdk.base.common.net.LoopbackServer;
import com.mintegral.msdk.base.common.net.NetResponse;
import com.mintegral.msdk.base.common.net.client.RequestSender;
import com.mintegral.msdk.base.common.net.error.NetworkError;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadRequestTest {

    /**
     * Returns the string "ok" after onResponse, or the NetworkError's code after onError, so
     * callers can compare either outcome with one assertEquals.
     */
    private static Object download(File file, String url) throws InterruptedException {
        AtomicReference<Object> got = new AtomicReference<>();
        RequestSender.downloadFile(file, url, new BaseRequest<Void>() {
            @Override
            public void onResponse(NetResponse<Void> response) {
                got.set("ok");
            }

            @Override
            public void onError(NetworkError error) {
                got.set(error.code);
            }
        });
        // The callback can fire after downloadFile returns, so without this wait the method could
        // return null.
        LoopbackServer.await(() -> got.get() != null);
        return got.get();
    }

    @Test
    public void downloadReachesServerAndOutcomeReachesCaller() throws Exception {
        standin.StringTable.fill();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        try (LoopbackServer server = new LoopbackServer()) {
            server.body = "abcde".getBytes("UTF-8");
            // The server names the body's length in the client's framing; a target already that
            // long is kept and reported as done.
            server.headerName = CustomTabsClient.athAm;
            // Five matches the five bytes of body, so the target written below counts as already
            // complete.
            server.headerValue = "5";
            File target = new File(dir, "complete.bin");
            try (FileOutputStream out = new FileOutputStream(target)) {
                out.write(server.body);
            }
            assertEquals("ok", download(target, server.url("/file")));
            // Index 0 is the first download, since requests holds the request lines in the order
            // they arrived.
            assertTrue(server.requests.get(0).startsWith("GET /file "));
            assertEquals(5, target.length());

            // An error status is code 2 and leaves no file.
            server.status = 404;
            File missing = new File(dir, "missing.bin");
            // The 404 set above stays in force on this server, so this second download is the one
            // that fails.
            assertEquals(2, download(missing, server.url("/none")));
            assertFalse(missing.exists());
        }
    }
}

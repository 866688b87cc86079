/*
 * Verifies that ReportSender.reportAndDeleteFile sends a report to the server base read from the
 * msdk.server.base system property, and deletes the log file only when the server accepts the
 * report. When the server answers 500, the file stays. The property is set before
 * CommonConstants.refreshUrls so that the report URL points at the loopback server. The finally
 * block clears the property and refreshes again, so later tests see the default URLs.
 */
package com.mintegral.msdk.base.common.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.common.net.LoopbackServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportSenderTest {

    @Test
    public void reportReachesServerAndOutcomeReachesCaller() throws Exception {
        standin.StringTable.fill();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        try (LoopbackServer server = new LoopbackServer()) {
            server.charsetHeader("UTF-8");
            System.setProperty("msdk.server.base", server.url(""));
            CommonConstants.refreshUrls();
            ReportSender sender = new ReportSender(RuntimeEnvironment.getApplication());

            // A delivered crash report deletes its log file.
            File sent = new File(dir, "crash1.log");
            assertTrue(sent.createNewFile());
            sender.reportAndDeleteFile("report-body", sent);
            // Deletion happens after the send finishes, so the test waits for the file to
            // disappear instead of checking at once.
            LoopbackServer.await(() -> !sent.exists());
            assertFalse(sent.exists());
            // The request line doubles as the failure message, showing what was actually sent.
            assertTrue(server.requests.get(0), server.requests.get(0).startsWith("GET /report"));

            // A refused report keeps its file for a later attempt.
            server.status = 500;
            File kept = new File(dir, "crash2.log");
            assertTrue(kept.createNewFile());
            sender.reportAndDeleteFile("report-body", kept);
            LoopbackServer.await(() -> server.requests.size() == 2);
            // Waiting for the second request only proves the server received it, and settle gives
            // the sender time to act on the 500 answer before the file is checked.
            LoopbackServer.settle();
            assertTrue(kept.exists());
        } finally {
            System.clearProperty("msdk.server.base");
            CommonConstants.refreshUrls();
        }
    }
}

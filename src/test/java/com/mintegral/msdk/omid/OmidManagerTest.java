/*
 * Tests OmidManager's session building on the Open Measurement library and its loading of the
 * measurement script. The first test puts script text in MIntegralConstans.OMID_JS_SERVICE_CONTENT
 * and builds a native session with one verification script. It then runs the session through
 * start, view registration, one impression and finish; a second impression throws. The second test
 * loads the script from a local ad server and waits until it is written to a cache file. It then
 * clears the in-memory copy to show that createNativeSession reads the script back from that file.
 * Both tests set the static script field to null at the end so its value does not carry into other
 * tests.
 */
package com.mintegral.msdk.omid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;

import com.iab.omid.library.mintegral.Omid;
import com.iab.omid.library.mintegral.adsession.AdEvents;
import com.iab.omid.library.mintegral.adsession.AdSession;
import com.iab.omid.library.mintegral.adsession.InternalAdSession;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.common.directory.CrashLogType;
import com.mintegral.msdk.base.common.directory.DirectoryManager;
import com.mintegral.msdk.base.controller.SdkController;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import standin.AdServer;
import standin.OmidRoutes;
import standin.StringTable;

@RunWith(RobolectricTestRunner.class)
public class OmidManagerTest {

    @Test
    public void sessionsStartCountOneImpressionAndFinish() throws Exception {
        StringTable.fill();
        Context context = RuntimeEnvironment.getApplication();
        // Session creation takes this text as the service script, so it must be set before
        // createNativeSession.
        MIntegralConstans.OMID_JS_SERVICE_CONTENT = "script of the test";
        // This is one verification entry with vendor, script URL and parameters, passed to the
        // manager as a JSON array string.
        JSONObject script = new JSONObject().put(CustomTabsCallback.zksHR, "vendor")
                .put(R.toxpV, "http://localhost/verify.js").put(BrowserActionsIntent.OxVCJRKhnEeJ, "params");

        // The true argument gives a session that owns native video events, and false below gives
        // one that does not.
        AdSession session = OmidManager.createNativeSession(context, true, new JSONArray().put(script).toString(), "idfv", "source", "extra");
        assertTrue(Omid.isActive());
        InternalAdSession running = (InternalAdSession) session;
        // A campaign that plays its video natively owns the video events.
        assertTrue(running.isNativeVideoEventsOwner());
        session.start();
        session.registerAdView(new View(context));
        AdEvents events = AdEvents.createAdEvents(session);
        events.impressionOccurred();
        try {
            events.impressionOccurred();
            fail();
        } catch (IllegalStateException once) {
            // utils.Validator: one impression per session.
        }
        session.finish();
        assertTrue(running.isFinished());
        assertFalse(running.isSessionActive());

        // An empty array builds a session with no verification scripts.
        InternalAdSession noVideo = (InternalAdSession) OmidManager.createNativeSession(context, false, "[]", "idfv", "source", "extra");
        assertFalse(noVideo.isNativeVideoEventsOwner());
        assertNotNull(OmidManager.createHtmlSession(context, new WebView(context), "idfv"));
        // Cleared so later tests start without the script in memory.
        MIntegralConstans.OMID_JS_SERVICE_CONTENT = null;
    }

    @Test
    public void loadsTheScriptAndReadsItBackFromItsCacheFile() throws Exception {
        StringTable.fill();
        Context context = RuntimeEnvironment.getApplication();
        SdkController.getInstance().init(context, "app", "key");
        AdServer server = OmidRoutes.install(new AdServer().start());
        try {
            MIntegralConstans.OMID_JS_SERVICE_CONTENT = null;
            OmidManager.loadOmidJs(context);
            // The cache file lives under the MINTEGRAL_OTHER directory and is named by
            // SafeIterableMap.LgfvGMNy.
            File cached = new File(DirectoryManager.getDirectoryPath(CrashLogType.MINTEGRAL_OTHER), SafeIterableMap.LgfvGMNy);
            // This polls up to 100 times at 50 ms, about five seconds, idling the main looper so
            // queued work runs, until the file has content.
            for (int i = 0; i < 100 && cached.length() == 0; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // Loading also fills the in-memory copy with the text the server served.
            assertEquals(OmidRoutes.SCRIPT, MIntegralConstans.OMID_JS_SERVICE_CONTENT);

            // With the in-memory copy gone, a session is built from the file loadOmidJs wrote.
            MIntegralConstans.OMID_JS_SERVICE_CONTENT = null;
            assertNotNull(OmidManager.createNativeSession(context, true, "[]", "idfv", "source", "extra"));
            assertEquals(OmidRoutes.SCRIPT, MIntegralConstans.OMID_JS_SERVICE_CONTENT);
        } finally {
            // Runs even when an assertion fails, so the static field never keeps this test's
            // script.
            MIntegralConstans.OMID_JS_SERVICE_CONTENT = null;
            server.stop();
        }
    }
}

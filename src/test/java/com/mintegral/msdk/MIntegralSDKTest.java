/*
 * Runs SDK init against the local AdServer and follows the settings answer end to end. The request
 * must reach the settings path, and the parsed settings must show up both in CampaignController
 * and in the preference store under the app id.
 */
package com.mintegral.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.control.AdSettings;
import com.mintegral.msdk.control.CampaignController;
import com.mintegral.msdk.out.MIntegralSDKFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.AdServer;
import standin.StringTable;

@RunWith(RobolectricTestRunner.class)
public class MIntegralSDKTest {
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        StringTable.fill();
        server = new AdServer().start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void initSendsSettingsRequestAndStoresAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        sdk.init(sdk.getMTGConfigurationMap("app-1", "key-1"), app);

        // The status must read COMPLETED right after init returns, before the test waits for any
        // answer.
        assertEquals(MIntegralSDK.PLUGIN_LOAD_STATUS.COMPLETED, sdk.getStatus());
        assertNotNull(server.await(AdServer.pathOf(CommonConstants.SETTING_URL), 5000));
        AdSettings settings = null;
        // Each 20 ms turn idles the main looper so posted work can run, then polls. The loop stops
        // once the settings carry the 3600 expiry, or after 5 s; in that case the assertions below
        // fail.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            settings = CampaignController.getInstance().getAppSettings("app-1");
            if (settings != null && settings.getExpireTime() == 3600) {
                break;
            }
        }
        // The answer is parsed into the settings the program reads, and kept in preferences.
        assertEquals(3600, settings.getExpireTime());
        // The tracking key must equal the local server's base URL plus its OMID script path.
        assertEquals(server.baseUrl() + AdServer.OMID_JS_PATH, settings.getTrackingKey());
        assertEquals(3600, AdSettings.fromJson(com.mintegral.msdk.base.store.preference.PreferenceStore
                .getInstance().getString("app-1")).getExpireTime());
        assertTrue(MIntegralConstans.ALLOW_APK_DOWNLOAD);
    }
}

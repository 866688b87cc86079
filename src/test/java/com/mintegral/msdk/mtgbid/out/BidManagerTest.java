/*
 * Checks that BidManager.getBuyerUid returns a non-empty token. CodecUtils.decode turns that token
 * back into JSON holding the device model from DeviceUtils.getModel under the key
 * BrowserActionsFallbackMenuView.SGSJJs. SdkController is initialised for app-3 before the token
 * is built.
 */
package com.mintegral.msdk.mtgbid.out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.browser.browseractions.BrowserActionsFallbackMenuView;

import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.utils.CodecUtils;
import com.mintegral.msdk.base.utils.DeviceUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StringTable;

@RunWith(RobolectricTestRunner.class)
public class BidManagerTest {

    @Test
    public void buyerUidIsBuiltFromTheDevice() throws Exception {
        StringTable.fill();
        Application app = RuntimeEnvironment.getApplication();
        SdkController.getInstance().init(app, "app-3", "key-3");

        String token = BidManager.getBuyerUid(app);

        assertFalse(token.isEmpty());
        // The decoded text must be valid JSON, or the JSONObject constructor throws and the test
        // fails.
        JSONObject params = new JSONObject(CodecUtils.decode(token));
        assertEquals(DeviceUtils.getModel(app), params.getString(BrowserActionsFallbackMenuView.SGSJJs));
    }
}

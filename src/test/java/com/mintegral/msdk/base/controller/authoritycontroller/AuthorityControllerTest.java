/*
 * Checks that the values set through MIntegralSDK.setUserPrivateInfoType decide whether the field
 * named by CustomTabsClient.lsoHzPDdytHv appears in what a DeviceParamsRequest sends. sentParams
 * builds fresh default params for the settings URL, applies
 * ParamsFiller.addPrivacyRestrictedParams and returns the JSON, so every assertion reflects the
 * consent state at that moment. The SDK is initialised first. The calls then run in a set order:
 * the key CustomTabsCallback.itmNgGt alone switches the field on and off, and afterwards a value
 * for BrowserActionsFallbackMenuView.EHvcsNZ takes precedence over it.
 */
package com.mintegral.msdk.base.controller.authoritycontroller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.common.net.client.ParamsFiller;
import com.mintegral.msdk.base.common.net.client.RequestParams;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.campaign.request.DeviceParamsRequest;
import com.mintegral.msdk.out.MIntegralSDKFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StringTable;

@RunWith(RobolectricTestRunner.class)
public class AuthorityControllerTest {

    /** What a device-parameter builder hands to the network: its params after the privacy filter. */
    private static JSONObject sentParams(Application app) {
        RequestParams params = new RequestParams();
        // A new RequestParams on each call keeps earlier consent states from leaving fields
        // behind.
        new DeviceParamsRequest(app).addDefaultParams(CommonConstants.SETTING_URL, params);
        ParamsFiller.addPrivacyRestrictedParams(params);
        return params.toJSONObject();
    }

    @Test
    public void consentChangesWhatBuildersSend() {
        StringTable.fill();
        Application app = RuntimeEnvironment.getApplication();
        SdkController.getInstance().init(app, "app-2", "key-2");
        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        // This is the parameter whose presence every assertion below tests.
        String model = CustomTabsClient.lsoHzPDdytHv;

        // Value 1 lets the field through and 0 at the next step removes it, while no other key has
        // been set.
        sdk.setUserPrivateInfoType(app, CustomTabsCallback.itmNgGt, 1);
        assertTrue(sentParams(app).has(model));

        sdk.setUserPrivateInfoType(app, CustomTabsCallback.itmNgGt, 0);
        assertFalse(sentParams(app).has(model));

        // A kind of data given its own value answers for itself, whatever the all-info value.
        sdk.setUserPrivateInfoType(app, BrowserActionsFallbackMenuView.EHvcsNZ, 1);
        assertTrue(sentParams(app).has(model));
        sdk.setUserPrivateInfoType(app, BrowserActionsFallbackMenuView.EHvcsNZ, 0);
        // Setting itmNgGt back to 1 does not restore the field, because EHvcsNZ now holds 0.
        sdk.setUserPrivateInfoType(app, CustomTabsCallback.itmNgGt, 1);
        assertFalse(sentParams(app).has(model));
    }
}

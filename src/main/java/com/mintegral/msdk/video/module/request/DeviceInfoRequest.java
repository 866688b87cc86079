package com.mintegral.msdk.video.module.request;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.common.net.client.RequestParams;
import com.mintegral.msdk.base.common.net.client.RequestSender;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.utils.CodecUtils;
import com.mintegral.msdk.base.utils.DeviceUtils;
import com.mintegral.msdk.control.AdSettings;
import com.mintegral.msdk.control.CampaignController;
import com.tapdaq.adapters.chartboost.auth.Field;

import org.json.JSONObject;

/**
 * Request sender that adds device, app, screen and network details on top of the base default
 * parameters.
 */
public final class DeviceInfoRequest extends RequestSender {

    public DeviceInfoRequest(Context context) {
        super(context);
    }

    @Override
    public final void addDefaultParams(String url, RequestParams rp) {
        // Base-class defaults go in first, and the device fields are put after them.
        super.addDefaultParams(url, rp);
        Context context = this.appContext;
        rp.put(R.layout.sjmZpRRywwHZSNu, R.dimen.vpNatRGUQYTpuSX);
        rp.put(androidx.browser.R.integer.GaE, Build.VERSION.RELEASE);
        rp.put(BrowserActionsFallbackMenuView.SGSJJs, DeviceUtils.getPackageName(context));
        rp.put(androidx.browser.R.bvy, DeviceUtils.getLanguage(context));
        rp.put(SafeIterableMap.bixSkdI, DeviceUtils.getOrientation(context) + R.drawable
                .GcHWUuRb);
        rp.put(SafeIterableMap.StJAHc, DeviceUtils.getDensityDpi(context) + R.drawable
                .GcHWUuRb);
        rp.put(CustomTabsClient.lsoHzPDdytHv,
                DeviceUtils.getModel());
        rp.put(BrowserActionsIntent.Builder.NiJ, DeviceUtils.getBrand());
        rp.put(androidx.browser.R.color.zcyFIlCpZHaC, R.drawable.GcHWUuRb);
        rp.put(CustomTabsClient.eNHhYeybcT, DeviceUtils
                .getTimeZone());
        rp.put(R.dimen.eGm, DeviceUtils.getOperator(context));
        rp.put(androidx.browser.R.id.bgnE, DeviceUtils.getCountryCode(context));
        // The network type is read once, so the numeric field and the name looked up from it
        // always agree.
        int nt = DeviceUtils.getNetworkType(context);
        rp.put(androidx.browser.R.id.KAapYPUY, nt + R.drawable.GcHWUuRb);
        rp.put(androidx.arch.core.R.xHVIPEKxOMWl, DeviceUtils.getNetworkTypeName(context, nt) +
                R.drawable.GcHWUuRb);
        rp.put(androidx.browser.R.layout.aStOxVnppFFr, DeviceUtils.getUserAgent(context));
        rp.put(Field.avI, DeviceUtils.getCpuAbi());
        rp.put(SafeIterableMap.EJkXklgCRL, DeviceUtils.getScreenSize());
        rp.put(BrowserActionItem.FENJSjvbFjPosg, R.id.gyLukqi);
        rp.put(R.nVgP, DeviceUtils.getAppVersionName(context));
        // Width and height joined by a separator, e.g. 1080 and 1920 joined as one value.
        String l = DeviceUtils.getScreenWidth(context) + TaskExecutor.wBbgTxWSz +
                DeviceUtils.getScreenHeight(context);
        rp.put(androidx.browser.R.dimen.PBGBeIHnn, l);
        AdSettings settings = CampaignController.getInstance().getAppSettings(SdkController.getInstance().getAppId());
        if (settings != null) {
            // Device identifiers are only added when the app settings allow them
            JSONObject jo = new JSONObject();
            try {
                // IMEI and Android ID are added only when getMaxCacheSize() returns exactly 1. The
                // MAC address is added only when getExtraInfoSwitch() returns 1.
                if (settings.getMaxCacheSize() == 1) {
                    // Each identifier is included only when non-null. Null ones are left out of
                    // the JSON.
                    if (DeviceUtils.getImei(context) != null) {
                        jo.put(R.drawable.NEDHEDKollQg, DeviceUtils.getImei(context));
                    }
                    if (DeviceUtils.getAndroidId(context) != null) {
                        jo.put(CustomTabsCallback.csNxjADdMieN, DeviceUtils.getAndroidId(context));
                    }
                }
                if (settings.getExtraInfoSwitch() == 1) {
                    if (DeviceUtils.getMacAddress(context) != null) {
                        jo.put(AsyncLayoutInflater.oCeifcAYJUPUYKd, DeviceUtils.getMacAddress(context));
                    }
                }
                // An org.json object with no entries prints as "{}", so this check passes even
                // when no identifier was added. The encoded value is put only if encoding yields a
                // non-empty string.
                if (!TextUtils.isEmpty(jo.toString())) {
                    String key = CodecUtils.encode(jo.toString());
                    if (!TextUtils.isEmpty(key)) {
                        rp.put(R.attr.luscXPEcXvatz, key);
                    }
                }
            } catch (Exception e) {
                // Failures here are printed and dropped. Every parameter put before this block
                // stays in rp.
                e.printStackTrace();
            }
        }
    }
}

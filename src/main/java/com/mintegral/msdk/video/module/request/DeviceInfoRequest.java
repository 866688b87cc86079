/*
 * Adds device and app details to an outgoing request's parameters. addDefaultParams first lets
 * RequestSender add its own defaults. It then puts fixed values plus values read from Build and
 * DeviceUtils, such as OS release, package, language, orientation, density, model, brand, time
 * zone, operator, country, network, user agent, CPU ABI, app version and screen dimensions. If app
 * settings exist for the SDK's current app id, it also adds one CodecUtils-encoded JSON object of
 * device identifiers. ClickTracker.sendEndCardReport uses this class to fill its report
 * parameters.
 */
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
 * The override below is the only addition to RequestSender; the appContext it reads is set by the
 * superclass constructor called here.
 */
public final class DeviceInfoRequest extends RequestSender {

    public DeviceInfoRequest(Context context) {
        super(context);
    }

    /**
     * Mutates params in place, and url is only forwarded to the superclass. Every key is a
     * constant, so a caller that already put one of these keys in params shares that key with the
     * value set here.
     */
    @Override
    public final void addDefaultParams(String url, RequestParams params) {
        super.addDefaultParams(url, params);
        Context context = this.appContext;
        params.put(R.layout.sjmZpRRywwHZSNu, R.dimen.vpNatRGUQYTpuSX);
        params.put(androidx.browser.R.integer.GaE, Build.VERSION.RELEASE);
        params.put(BrowserActionsFallbackMenuView.SGSJJs, DeviceUtils.getPackageName(context));
        params.put(androidx.browser.R.bvy, DeviceUtils.getLanguage(context));
        params.put(SafeIterableMap.bixSkdI, DeviceUtils.getOrientation(context) + R.drawable
                .GcHWUuRb);
        params.put(SafeIterableMap.StJAHc, DeviceUtils.getDensityDpi(context) + R.drawable
                .GcHWUuRb);
        params.put(CustomTabsClient.lsoHzPDdytHv,
                DeviceUtils.getModel());
        params.put(BrowserActionsIntent.Builder.NiJ, DeviceUtils.getBrand());
        params.put(androidx.browser.R.color.zcyFIlCpZHaC, R.drawable.GcHWUuRb);
        params.put(CustomTabsClient.eNHhYeybcT, DeviceUtils
                .getTimeZone());
        params.put(R.dimen.eGm, DeviceUtils.getOperator(context));
        params.put(androidx.browser.R.id.bgnE, DeviceUtils.getCountryCode(context));
        // The network type is read once and reused for both the numeric value and the name lookup,
        // so the two parameters describe the same reading.
        int networkType = DeviceUtils.getNetworkType(context);
        params.put(androidx.browser.R.id.KAapYPUY, networkType + R.drawable.GcHWUuRb);
        params.put(androidx.arch.core.R.xHVIPEKxOMWl, DeviceUtils.getNetworkTypeName(context, networkType) +
                R.drawable.GcHWUuRb);
        params.put(androidx.browser.R.layout.aStOxVnppFFr, DeviceUtils.getUserAgent(context));
        params.put(Field.avI, DeviceUtils.getCpuAbi());
        params.put(SafeIterableMap.EJkXklgCRL, DeviceUtils.getScreenSize());
        params.put(BrowserActionItem.FENJSjvbFjPosg, R.id.gyLukqi);
        params.put(R.nVgP, DeviceUtils.getAppVersionName(context));
        // Width and height are read separately and joined with TaskExecutor.wBbgTxWSz, giving a
        // second screen value alongside the getScreenSize result put above.
        String screenSize = DeviceUtils.getScreenWidth(context) + TaskExecutor.wBbgTxWSz +
                DeviceUtils.getScreenHeight(context);
        params.put(androidx.browser.R.dimen.PBGBeIHnn, screenSize);
        // A null settings object skips the whole identifier block, so the request then carries
        // only the parameters above.
        AdSettings settings = CampaignController.getInstance().getAppSettings(SdkController.getInstance().getAppId());
        if (settings != null) {
            // Device identifiers are only added when the app settings allow them
            JSONObject deviceIds = new JSONObject();
            try {
                // A value of exactly 1 from getMaxCacheSize gates the IMEI and Android ID. Each
                // getter runs once for the null check and once for the put, and a null result
                // leaves its key out of the JSON.
                if (settings.getMaxCacheSize() == 1) {
                    if (DeviceUtils.getImei(context) != null) {
                        deviceIds.put(R.drawable.NEDHEDKollQg, DeviceUtils.getImei(context));
                    }
                    if (DeviceUtils.getAndroidId(context) != null) {
                        deviceIds.put(CustomTabsCallback.csNxjADdMieN, DeviceUtils.getAndroidId(context));
                    }
                }
                // A value of exactly 1 from getExtraInfoSwitch separately gates the MAC address,
                // so either group of identifiers can appear without the other.
                if (settings.getExtraInfoSwitch() == 1) {
                    if (DeviceUtils.getMacAddress(context) != null) {
                        deviceIds.put(AsyncLayoutInflater.oCeifcAYJUPUYKd, DeviceUtils.getMacAddress(context));
                    }
                }
                // The JSON text is encoded as one value, and the parameter is added only when the
                // encoded result is non-empty.
                if (!TextUtils.isEmpty(deviceIds.toString())) {
                    String encodedIds = CodecUtils.encode(deviceIds.toString());
                    if (!TextUtils.isEmpty(encodedIds)) {
                        params.put(R.attr.luscXPEcXvatz, encodedIds);
                    }
                }
            } catch (Exception e) {
                // Failures here are printed and dropped. Every parameter put before this block
                // stays in params.
                e.printStackTrace();
            }
        }
    }
}

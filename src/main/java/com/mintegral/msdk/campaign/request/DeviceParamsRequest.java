/*
 * Builds the parameter set for a device-information request. It layers explicit device, app,
 * network, locale and screen values over the defaults that RequestSender supplies. Values come
 * from DeviceUtils (using the base class's context), CommonConstants or fixed constants. Two
 * ParamsFiller helpers then add further device and app fields at the end.
 */
package com.mintegral.msdk.campaign.request;

import android.content.Context;
import android.os.Build;

import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.common.net.client.ParamsFiller;
import com.mintegral.msdk.base.common.net.client.RequestParams;
import com.mintegral.msdk.base.common.net.client.RequestSender;
import com.mintegral.msdk.base.utils.DeviceUtils;
import com.tapdaq.adapters.chartboost.auth.Field;

/**
 * 获取设备参数
 */
public final class DeviceParamsRequest extends RequestSender {

    public DeviceParamsRequest(Context context) {
        super(context);
    }

    @Override
    public final void addDefaultParams(String url, RequestParams params) {
        // The parent's defaults are put first, so every key below is added on top of what it
        // already filled in.
        super.addDefaultParams(url, params);
        
        params.put(R.layout.sjmZpRRywwHZSNu, R.dimen.vpNatRGUQYTpuSX);
        params.put(androidx.browser.R.integer.GaE, Build.VERSION.RELEASE);
        params.put(BrowserActionsFallbackMenuView.SGSJJs, DeviceUtils.getPackageName(this.appContext));
        params.put(androidx.browser.R.bvy, DeviceUtils.getAppVersionName(this.appContext));
        // Integer results are concatenated with the same string constant so they are stored as
        // text. The orientation, network type and network name below follow that pattern.
        params.put(SafeIterableMap.bixSkdI, DeviceUtils.getAppVersionCode(this.appContext) + R.drawable.GcHWUuRb);
        params.put(SafeIterableMap.StJAHc, DeviceUtils.getOrientation(this.appContext) + R.drawable.GcHWUuRb);
        params.put(CustomTabsClient.lsoHzPDdytHv, DeviceUtils.getModel());
        params.put(BrowserActionsIntent.Builder.NiJ, DeviceUtils.getBrand());
        params.put(androidx.browser.R.color.zcyFIlCpZHaC, R.drawable.GcHWUuRb);
        params.put(CustomTabsClient.eNHhYeybcT, DeviceUtils.getTimeZone());
        params.put(R.dimen.eGm, DeviceUtils.getMcc(this.appContext));
        params.put(androidx.browser.R.id.bgnE, DeviceUtils.getMnc(this.appContext));
        // The network type is read once and reused, so the stored type and its name come from the
        // same reading.
        int networkType = DeviceUtils.getNetworkType(this.appContext);
        params.put(androidx.browser.R.id.KAapYPUY, networkType + R.drawable.GcHWUuRb);
        params.put(androidx.arch.core.R.xHVIPEKxOMWl, DeviceUtils.getNetworkTypeName(this.appContext, networkType) + R.drawable.GcHWUuRb);
        params.put(androidx.browser.R.layout.aStOxVnppFFr, DeviceUtils.getLanguage(this.appContext));
        params.put(Field.avI, DeviceUtils.getCpuAbi());
        params.put(SafeIterableMap.EJkXklgCRL, DeviceUtils.getUserAgent());
        params.put(BrowserActionItem.FENJSjvbFjPosg, R.id.gyLukqi);
        params.put(R.nVgP, DeviceUtils.getAdvertisingId(this.appContext));
        // Screen size is a single value: width, then a separator constant, then height, e.g. 1080,
        // separator, 1920.
        params.put(androidx.browser.R.dimen.PBGBeIHnn, DeviceUtils.getScreenWidth(this.appContext) + TaskExecutor.wBbgTxWSz + DeviceUtils.getScreenHeight(this.appContext));
        params.put(BrowserActionItem.goREHlMrvjxr, CommonConstants.SDK_VERSION);

        // These run after the explicit puts, adding device info from the context and then app
        // info.
        ParamsFiller.addDeviceInfo(params, this.appContext);
        ParamsFiller.addAppInfo(params);
    }
}

/*
 * Overrides addDefaultParams so that, after the base class defaults, each request built through it
 * also carries OS, app, device, carrier, network, locale, screen and SDK version details.
 */
package com.mintegral.msdk.videocommon.net;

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

public final class DeviceInfoHandler extends RequestSender {
    public DeviceInfoHandler(Context context) {
        super(context);
    }

    @Override
    public final void addDefaultParams(String url, RequestParams requestParams) {
        // Appended to numeric values so that they are put as strings.
        String suffix = R.drawable.GcHWUuRb;
        try {
            // Any exception, whether from this base call or from a device lookup, stops the
            // remaining puts but is caught, so the parameters already added stay in place.
            super.addDefaultParams(url, requestParams);
            requestParams.put(R.layout.sjmZpRRywwHZSNu, R.dimen.vpNatRGUQYTpuSX);
            requestParams.put(androidx.browser.R.integer.GaE, Build.VERSION.RELEASE);
            requestParams.put(BrowserActionsFallbackMenuView.SGSJJs, DeviceUtils.getPackageName(this.appContext));
            requestParams.put(androidx.browser.R.bvy, DeviceUtils.getVersionName(this.appContext));
            requestParams.put(SafeIterableMap.bixSkdI, DeviceUtils.getVersionCode(this.appContext) + suffix);
            requestParams.put(SafeIterableMap.StJAHc, DeviceUtils.getOrientation(this.appContext) + suffix);
            requestParams.put(CustomTabsClient.lsoHzPDdytHv, DeviceUtils.getModel());
            requestParams.put(BrowserActionsIntent.Builder.NiJ, DeviceUtils.getBrand());
            requestParams.put(androidx.browser.R.color.zcyFIlCpZHaC, DeviceUtils.getAdvertisingId());
            requestParams.put(R.dimen.eGm, DeviceUtils.getMnc(this.appContext));
            requestParams.put(androidx.browser.R.id.bgnE, DeviceUtils.getMcc(this.appContext));
            // The network type is read once and reused to look up its name, so both parameters
            // describe the same reading.
            int networkType = DeviceUtils.getNetworkType(this.appContext);
            requestParams.put(androidx.browser.R.id.KAapYPUY, networkType + suffix);
            requestParams.put(androidx.arch.core.R.xHVIPEKxOMWl, DeviceUtils.getNetworkTypeName(this.appContext, networkType) + suffix);
            requestParams.put(androidx.browser.R.layout.aStOxVnppFFr, DeviceUtils.getLanguage(this.appContext));
            requestParams.put(Field.avI, DeviceUtils.getTimeZone());
            requestParams.put(SafeIterableMap.EJkXklgCRL, DeviceUtils.getUserAgent());
            requestParams.put(BrowserActionItem.FENJSjvbFjPosg, R.id.gyLukqi);
            requestParams.put(R.nVgP, DeviceUtils.getGpVersion(this.appContext));
            // Width and height are joined by a separator constant into a single value.
            requestParams.put(androidx.browser.R.dimen.PBGBeIHnn, DeviceUtils.getScreenWidth(this.appContext) + TaskExecutor.wBbgTxWSz + DeviceUtils.getScreenHeight(this.appContext));
            ParamsFiller.addMinimalParams(requestParams);
            requestParams.put(BrowserActionItem.goREHlMrvjxr, CommonConstants.SDK_VERSION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

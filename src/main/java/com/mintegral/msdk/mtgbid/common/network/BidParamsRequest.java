/*
 * Fills each outgoing bid request with device, OS, screen, network and app details, on top of the
 * defaults added by RequestSender. addDefaultParams first adds the base defaults and loads the app
 * settings for the current app key, using a default setting when none is stored. It then puts a
 * fixed set of fields. Two of them are sent only when their setting switch equals 1 and
 * AuthorityController allows them. It ends by calling ParamsFiller for device and app info.
 */
package com.mintegral.msdk.mtgbid.common.network;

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
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.controller.authoritycontroller.AuthorityController;
import com.mintegral.msdk.base.utils.CodecUtils;
import com.mintegral.msdk.base.utils.DeviceUtils;
import com.mintegral.msdk.control.AdSettings;
import com.mintegral.msdk.control.CampaignController;
import com.tapdaq.adapters.chartboost.auth.Field;

public final class BidParamsRequest extends RequestSender {
	public BidParamsRequest(Context context) {
		super(context);
	}

	@Override
	public final void addDefaultParams(String url, RequestParams params) {
		// Appended to each numeric value to turn it into text, and also put on its own as a value
		// further down.
		String suffix = R.drawable.GcHWUuRb;
		// The base defaults go in before any field of this class.
		super.addDefaultParams(url, params);
		AdSettings setting = CampaignController.getInstance().getAppSettings(SdkController.getInstance().getAppKey());
		if (setting == null) {
			// Falls back to a default setting so the getMaxCacheSize and getExtraInfoSwitch checks
			// below never run on null.
			setting = CampaignController.getInstance().createDefaultUnitSetting();
		}

		params.put(R.layout.sjmZpRRywwHZSNu, R.dimen.vpNatRGUQYTpuSX);
		String version = Build.VERSION.RELEASE;
		params.put(androidx.browser.R.integer.GaE, version);
		String model = DeviceUtils.getModel(this.appContext);
		params.put(BrowserActionsFallbackMenuView.SGSJJs, model);
		String brand = DeviceUtils.getBrand(this.appContext);
		params.put(androidx.browser.R.bvy, brand);
		int width = DeviceUtils.getDisplayWidth(this.appContext);
		// The int is concatenated with the suffix, for example a width of 1080 becomes "1080"
		// followed by the suffix.
		String widthText = width + suffix;
		params.put(SafeIterableMap.bixSkdI, widthText);
		String heightText = DeviceUtils.getDisplayHeight(this.appContext) + suffix;
		params.put(SafeIterableMap.StJAHc, heightText);
		String language = DeviceUtils.getLanguage();
		params.put(CustomTabsClient.lsoHzPDdytHv, language);
		String timeZone = DeviceUtils.getTimeZone();
		params.put(BrowserActionsIntent.Builder.NiJ, timeZone);
		params.put(androidx.browser.R.color.zcyFIlCpZHaC, suffix);
		String cpuAbi = DeviceUtils.getCpuAbi();
		params.put(CustomTabsClient.eNHhYeybcT, cpuAbi);
		// The checks short-circuit left to right: the device id is read only if the size setting
		// is exactly 1 and the authority is allowed. It is then read a second time for encoding
		// with CodecUtils.encode.
		if (setting.getMaxCacheSize() == 1 && AuthorityController.getInstance().isAllowed(androidx.browser.R.dimen.UNKaxwuskI) && DeviceUtils.getDeviceId(this.appContext) != null) {
			String deviceId = CodecUtils.encode(DeviceUtils.getDeviceId(this.appContext));
			params.put(androidx.browser.R.layout.CSwifH, deviceId);
		}

		// Sent only when getExtraInfoSwitch is 1, the authority is granted and getHardwareAddress
		// is non-null. The value put comes from getHardwareAddressParam.
		if (setting.getExtraInfoSwitch() == 1 && DeviceUtils.getHardwareAddress(this.appContext) != null && AuthorityController.getInstance().isAllowed(R.style.mClBEOft)) {
			String hardwareAddress = DeviceUtils.getHardwareAddressParam(this.appContext);
			params.put(androidx.browser.R.dimen.RnSfayCNFZST, hardwareAddress);
		}

		String operatorCode = DeviceUtils.getOperatorCode(this.appContext);
		params.put(R.dimen.eGm, operatorCode);
		String operatorName = DeviceUtils.getOperatorName(this.appContext);
		params.put(androidx.browser.R.id.bgnE, operatorName);
		// Kept as an int so it can both be sent as text and passed to getNetworkTypeName.
		int networkType = DeviceUtils.getNetworkType(this.appContext);
		String networkTypeText = networkType + suffix;
		params.put(androidx.browser.R.id.KAapYPUY, networkTypeText);
		String networkTypeName = DeviceUtils.getNetworkTypeName(this.appContext, networkType) + suffix;
		params.put(androidx.arch.core.R.xHVIPEKxOMWl, networkTypeName);
		String appVersionName = DeviceUtils.getAppVersionName(this.appContext);
		params.put(androidx.browser.R.layout.aStOxVnppFFr, appVersionName);
		String userAgent = DeviceUtils.getUserAgent();
		params.put(Field.avI, userAgent);
		String osName = DeviceUtils.getOsName();
		params.put(SafeIterableMap.EJkXklgCRL, osName);
		params.put(BrowserActionItem.FENJSjvbFjPosg, R.id.gyLukqi);
		String appVersionCode = DeviceUtils.getAppVersionCode(this.appContext);
		params.put(R.nVgP, appVersionCode);
		// Built from getScreenWidth and getScreenHeight joined by the TaskExecutor separator, for
		// example 1080, the separator, 1920. This is sent apart from the display width and height
		// fields above.
		String screenSize = DeviceUtils.getScreenWidth(this.appContext) + TaskExecutor.wBbgTxWSz + DeviceUtils.getScreenHeight(this.appContext);
		params.put(androidx.browser.R.dimen.PBGBeIHnn, screenSize);
		String sdkVersion = CommonConstants.SDK_VERSION;
		params.put(BrowserActionItem.goREHlMrvjxr, sdkVersion);
		// Runs after every field above, so these helpers add their values last.
		ParamsFiller.addDeviceInfo(params, this.appContext);
		ParamsFiller.addAppInfo(params);
	}
}

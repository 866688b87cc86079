/*
 * Adds device, app, network and cached configuration values to a RequestParams, and removes the
 * keys the permission controller does not allow. addDeviceInfo fills the most: permission-gated
 * device metrics, a package descriptor and an API-level flag, then addUserInfo with isExtra true,
 * addNetworkType and addCachedInfo. addMinimalParams runs only those three helpers, with isExtra
 * false. addUserInfo packs identifiers into one JSON object, encodes it with CodecUtils and keeps
 * the result in two static fields. RequestSender calls addPrivacyRestrictedParams after adding its
 * own defaults, as the last step before a request is built.
 */
package com.mintegral.msdk.base.common.net.client;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.controller.authoritycontroller.AuthorityController;
import com.mintegral.msdk.base.store.preference.PreferenceStore;
import com.mintegral.msdk.base.utils.CodecUtils;
import com.mintegral.msdk.base.utils.DeviceUtils;
import com.mintegral.msdk.base.utils.PackageUtils;
import com.mintegral.msdk.base.utils.ScreenUtils;
import com.mintegral.msdk.base.utils.SdkInitUtils;
import com.mintegral.msdk.control.AdSettings;
import com.mintegral.msdk.control.CampaignController;
import com.tapdaq.adapters.chartboost.auth.Field;

import org.json.JSONObject;

/**
 * 填充必要字段
 */
public final class ParamsFiller {
    /**
     * One-entry cache shared by every addUserInfo call: the last JSON text and its encoding. The
     * encoding is recomputed only when the JSON text differs from lastJsonParams.
     */
    private static String lastJsonParams = "";
    private static String encryptedParams = "";

    /**
     * 填充设备相关的属性
     *
     * @param rp      参数的key-value容器
     * @param context 应用程序上下文
     */
    public static void addDeviceInfo(RequestParams rp, Context context) {
        // This permission gates only the metrics and the optional flag below; the package
        // descriptor, the API flag and the three helper calls after the if block run either way.
        if (AuthorityController.getInstance().isAllowed(BrowserActionsFallbackMenuView.EHvcsNZ)) {
            // put accepts only Strings, so each number is concatenated with the constant nS to
            // become one.
            int sdkVersionCode = SdkInitUtils.getVersionCode();
            String nS = R.drawable.GcHWUuRb;
            rp.put(R.layout.SdoGatkUleZV, sdkVersionCode + nS);
            rp.put(androidx.browser.R.style.FfPSOlrpT, SdkInitUtils.getVersionName() + nS);
            rp.put(Field.emVWKZppDOyUkQ, ScreenUtils.getScreenWidth() + nS);
            rp.put(androidx.browser.R.BFaxR, ScreenUtils.getScreenHeight() + nS);
            rp.put(R.id.vCXRf, PackageUtils.getMetaValue(context, BrowserActionsFallbackMenuView.jDgKmsff) + nS);
            AuthorityController.getInstance();
            // The extra entry is added only when the stored int is exactly 1; a missing preference
            // reads as the default 0 and adds nothing.
            if (PreferenceStore.getInstance().getInt(androidx.browser.R.id.sHrLSLyESuRFTic, 0) == 1) {
                rp.put(CustomTabsIntent.Builder.XmxjUYaYGTIgC, R.dimen.vpNatRGUQYTpuSX);
            }
        }

        String sdkPackage = DeviceUtils.buildPackageInfo(DeviceUtils.getPackageName(context), context);
        rp.put(R.layout.barpEJahcsJpCqT, sdkPackage);

        // SDK_INT > 18 holds on API level 19 and above.
        if (Build.VERSION.SDK_INT > 18) {//after API 18
            rp.put(androidx.browser.R.color.JrtagoRDGTjrq, R.attr.NcraGXmJdnS);
        }

        // isExtra true lets addUserInfo add the orientation and app-list fields, which
        // addMinimalParams leaves out.
        addUserInfo(rp, true);
        // 网络类型
        addNetworkType(rp);
        addCachedInfo(rp);
    }

    /**
     * 填充APP相关的属性
     *
     * @param rp 参数的key-value容器
     **/
    public static void addAppInfo(RequestParams rp) {
        rp.put(androidx.browser.R.drawable.roDvZdqkzDjrZ, R.layout.JFMacwLiPad);
    }

    /**
     * The same three helpers that end addDeviceInfo, without the gated metrics, package descriptor
     * or API flag, and with isExtra false.
     */
    public static void addMinimalParams(RequestParams rp) {
        addUserInfo(rp, false);
        addNetworkType(rp);
        addCachedInfo(rp);
    }

    /**
     * Each of the two config values is read from CommonConstants. When it is empty there, it is
     * loaded from PreferenceStore and written back into CommonConstants, so later calls skip the
     * preference read. A value that is still empty is not put. Any exception is swallowed and is
     * printed only when DEBUG is set.
     */
    public static void addCachedInfo(RequestParams rp) {
        try {
            String primaryKey = androidx.browser.R.dimen.WSXuqkMZt;
            String secondaryKey = androidx.browser.R.layout.kKNuoAImTxf;
            // The same key names both the stored preference and the request parameter.
            if (TextUtils.isEmpty(CommonConstants.configDomain)) {
                CommonConstants.configDomain = PreferenceStore.getInstance().getString(primaryKey);
            }

            if (!TextUtils.isEmpty(CommonConstants.configDomain)) {
                rp.put(primaryKey, CommonConstants.configDomain);
            }

            if (TextUtils.isEmpty(CommonConstants.configExtra)) {
                CommonConstants.configExtra = PreferenceStore.getInstance().getString(secondaryKey);
            }

            if (!TextUtils.isEmpty(CommonConstants.configExtra)) {
                rp.put(secondaryKey, CommonConstants.configExtra);
            }
        } catch (Exception e) {
            if (MIntegralConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 填入当前网络链接类型参数
     *
     * @param rp 参数的key-value容器
     **/
    private static void addNetworkType(RequestParams rp) {
        // A network type of -1 adds no parameter. Any other value is sent as text.
        int networkType = DeviceUtils.getNetworkType();
        if (networkType != -1) {
            String nS = networkType + R.drawable.GcHWUuRb;
            rp.put(R.mkuPHEbzeViwq, nS);
        }
    }

    /**
     * Nothing is added when there are no app settings for the current app id. Otherwise every
     * field found goes into one JSON object, which is sent encoded under a single key.
     */
    private static void addUserInfo(RequestParams rp, boolean isExtra) {
        String filterStr = R.drawable.GcHWUuRb;
        Context context = SdkController.getInstance().getContext();
        AdSettings appSettings = CampaignController.getInstance().getAppSettings(SdkController.getInstance().getAppId());
        if (appSettings != null) {
            JSONObject jSONObject = new JSONObject();
            try {
                // Each field needs its app-setting switch equal to 1, its permission, and a
                // non-null value.
                if (appSettings.getMaxCacheSize() == 1) {
                    String imei = DeviceUtils.getImei(context);
                    if (imei != null && AuthorityController.getInstance().isAllowed(androidx.browser.R.dimen.UNKaxwuskI)) {
                        jSONObject.put(R.drawable.NEDHEDKollQg, DeviceUtils.getImei(context));
                    }
                    if (DeviceUtils.getAndroidId(context) != null
                            && AuthorityController.getInstance().isAllowed(androidx.browser.R.dimen.UNKaxwuskI)) {
                        jSONObject.put(CustomTabsCallback.csNxjADdMieN, DeviceUtils.getAndroidId(context));
                    }

                    // Orientation is added only for the full set, when isExtra is true.
                    if (DeviceUtils.getOrientation(context) != null && isExtra) {
                        if (AuthorityController.getInstance().isAllowed(androidx.browser.R.dimen.UNKaxwuskI)) {
                            jSONObject.put(R.attr.bKhMyJYayjz, DeviceUtils.getOrientation(context));
                        }
                    }
                }
                // Whatever its name, this switch gates the app list. The list is added only when
                // isExtra is true, the list is non-null and the permission is granted.
                if (appSettings.getEnableImage() == 1) {
                    if (isExtra) {
                        if (DeviceUtils.getAppList(context) != null) {
                            if (AuthorityController.getInstance().isAllowed(R.drawable.yJHBljOVKF)) {
                                jSONObject.put(CustomTabsIntent.Builder.uxOkOtfzCO, DeviceUtils.getAppList(context));
                            }
                        }
                    }
                }
                // The MAC address needs a switch equal to 1, a non-null value and its own
                // permission.
                if (appSettings.getReportFlag() == 1) {
                    if (DeviceUtils.getMacAddress(context) != null) {
                        if (AuthorityController.getInstance().isAllowed(R.style.mClBEOft)) {
                            jSONObject.put(AsyncLayoutInflater.oCeifcAYJUPUYKd, DeviceUtils.getMacAddress(context));
                        }
                    }
                }

                if (appSettings.getPriority() == 1) {
                    AuthorityController.getInstance().isAllowed(androidx.arch.core.R.XWieCN);
                }

                // These four fields need no app-setting switch, only the permission that gates the
                // metrics in addDeviceInfo. Volume and total memory are turned into strings
                // through filterStr, and free memory and storage go in as returned.
                if (AuthorityController.getInstance().isAllowed(BrowserActionsFallbackMenuView.EHvcsNZ)) {
                    jSONObject.put(CustomTabsClient.LuzEXQwDzZsIB, DeviceUtils.getVolume() + filterStr);
                    jSONObject.put(androidx.browser.R.drawable.XjCqFEBMO, DeviceUtils.getTotalMemory() + filterStr);
                    jSONObject.put(BrowserActionItem.cPx, DeviceUtils.getFreeMemory());
                    jSONObject.put(R.integer.BqghZEmftVmCUF, DeviceUtils.getStorageInfo());
                }
                // An empty JSONObject still prints as {}, so this test passes even when no field
                // was added, and an encoded empty object is sent.
                if (!TextUtils.isEmpty(jSONObject.toString())) {
                    // Example: a first call encodes the JSON and stores both strings. A second
                    // call whose fields are unchanged produces equal text, skips CodecUtils.encode
                    // and reuses encryptedParams.
                    if (!jSONObject.toString().equals(lastJsonParams)) {
                        encryptedParams = CodecUtils.encode(jSONObject.toString());
                        lastJsonParams = jSONObject.toString();
                    }

                    if (!TextUtils.isEmpty(encryptedParams)) {
                        rp.put(R.attr.luscXPEcXvatz, encryptedParams);
                    }

                }
            } catch (Exception e1) {
                // If put or encode throws, the encoded entry is not added. When encode throws,
                // neither cache field changes, because both are assigned only after it returns.
                e1.printStackTrace();
            }
        }
    }

    /**
     * 根据权限管理配置策略，拼接授权的参数url
     * 这里往外删参数，不要加新参数，如果要加直接调用就可以
     *
     * @param requestParams 访问server请作的参数
     */
    public static void addPrivacyRestrictedParams(RequestParams requestParams) {
        // A null requestParams is ignored. remove clears each key from both the plain and the file
        // maps, and a key that was never added has no effect.
        if (requestParams != null) {
            // Without this permission, eighteen keys are removed, including four of the metric
            // keys that addDeviceInfo adds under the same permission.
            if (!AuthorityController.getInstance().isAllowed(BrowserActionsFallbackMenuView.EHvcsNZ)) {
                requestParams.remove(CustomTabsClient.lsoHzPDdytHv);
                requestParams.remove(BrowserActionsIntent.Builder.NiJ);
                requestParams.remove(androidx.browser.R.dimen.PBGBeIHnn);
                requestParams.remove(R.layout.SdoGatkUleZV);
                requestParams.remove(androidx.browser.R.style.FfPSOlrpT);
                requestParams.remove(Field.emVWKZppDOyUkQ);
                requestParams.remove(androidx.browser.R.BFaxR);
                requestParams.remove(androidx.browser.R.style.aiNvH);
                requestParams.remove(androidx.browser.R.id.KAapYPUY);
                requestParams.remove(SafeIterableMap.EJkXklgCRL);
                requestParams.remove(R.layout.eSAdRuEcVMy);
                requestParams.remove(androidx.browser.R.layout.aStOxVnppFFr);
                requestParams.remove(Field.avI);
                requestParams.remove(androidx.arch.core.R.xHVIPEKxOMWl);
                requestParams.remove(R.dimen.eGm);
                requestParams.remove(androidx.browser.R.id.bgnE);
                requestParams.remove(androidx.browser.R.integer.GaE);
                requestParams.remove(R.nVgP);

            }
            // A second, separate permission controls these two keys, one of which matches the
            // app-list key name used in addUserInfo.
            if (!AuthorityController.getInstance().isAllowed(R.drawable.yJHBljOVKF)) {
                requestParams.remove(androidx.browser.R.color.zcyFIlCpZHaC);
                requestParams.remove(CustomTabsIntent.Builder.uxOkOtfzCO);
            }
        }
    }
}

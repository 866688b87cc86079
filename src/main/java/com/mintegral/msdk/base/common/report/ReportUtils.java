package com.mintegral.msdk.base.common.report;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.common.net.client.RequestParams;
import com.mintegral.msdk.base.common.net.client.RequestSender;
import com.mintegral.msdk.base.common.request.callback.StringRequestCallback;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.controller.authoritycontroller.AuthorityController;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignCacheEntity;
import com.mintegral.msdk.base.utils.CodecUtils;
import com.mintegral.msdk.base.utils.DeviceUtils;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.base.utils.SharedPrefUtil;
import com.mintegral.msdk.control.AdSettings;
import com.mintegral.msdk.control.CampaignController;
import com.mintegral.msdk.mtgbid.analytics.Field;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.rover.RoverEntry;
import com.mintegral.msdk.tracking.TrackingManager;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.common.TMAdType;
import com.tapdaq.sdk.common.TMServiceErrorHandler;
import com.tapdaq.sdk.debug.TDDebuggerAdapterInfoLayout;
import com.tapdaq.sdk.debug.TMServiceAdapter;
import com.tapdaq.sdk.helpers.TDActivityUtil;
import com.tapdaq.sdk.helpers.TDDate;
import com.tapdaq.sdk.helpers.TDDeviceNetwork;
import com.tapdaq.sdk.helpers.TDGson;
import com.tapdaq.sdk.helpers.TDHandler;
import com.tapdaq.sdk.helpers.TDList;
import com.tapdaq.sdk.helpers.TDMemoryInfo;
import com.tapdaq.sdk.helpers.TDSession;
import com.tapdaq.sdk.helpers.TDSystemInfo;
import com.tapdaq.sdk.helpers.TMReachability;
import com.tapdaq.sdk.layout.LogItemLayout;
import com.tapdaq.sdk.layout.NativeAdItemLayout;
import com.tapdaq.sdk.layout.NativeAdTemplateLayout;
import com.tapdaq.sdk.layout.ServiceItemLayout;
import com.tapdaq.sdk.layout.TDImageView;
import com.tapdaq.sdk.layout.TDPopupWindow;
import com.tapdaq.sdk.listeners.TMInitListenerBase;
import com.tapdaq.sdk.listeners.TMListenerHandler;
import com.tapdaq.sdk.listeners.TapdaqAdEventHandler;
import com.tapdaq.sdk.model.TMAdSize;
import com.tapdaq.sdk.model.TMModel;
import com.tapdaq.sdk.model.analytics.TMStatsEvent;
import com.tapdaq.sdk.model.analytics.stats.TMStatsDataBase;
import com.tapdaq.sdk.model.base.TDBaseRequest;
import com.tapdaq.sdk.model.base.TDCompliance;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportUtils {

    public static final String TAG = "c";

    private static String buildDeviceInfo(Context context,String extra){
        String result = TMServiceErrorHandler.ZfwIqDATWA;

        try{
            if (context != null){
                JSONObject object = new JSONObject();
                object.put(TDCompliance.fyFcq, TMAdError.UkMNvls);
                object.put(Field.rntSXsJW,DeviceUtils.getModel());
                object.put(TDDebuggerAdapterInfoLayout.XGgCBAFXLawea,DeviceUtils.getUserAgent(context));
                object.put(TMAdType.dsucEI,DeviceUtils.getNetworkType(context));
                object.put(TDPopupWindow.KXwxIJRVVGPh,DeviceUtils.getScreenSize(context));
                object.put(TDHandler.PjuRnxfSNKnJ,DeviceUtils.getLanguage(context));
                object.put(Field.FDQH,DeviceUtils.getDeviceId());
                object.put(TMModel.iYi,DeviceUtils.getGaid());
                object.put(TMStatsEvent.UlW,DeviceUtils.getTimeZone());
                object.put(TDCompliance.orWn,DeviceUtils.getCarrier(context));
                object.put(TapdaqAdEventHandler.PxqsgvZaI,DeviceUtils.getConnectionType(context));
                int orientation = context.getResources().getConfiguration().orientation;
                object.put(ServiceItemLayout.dCOhUSf,orientation);
                object.put(TDSystemInfo.BSWc,DeviceUtils.getDensity(context,orientation));
                object.put(TDImageView.vwQMGCffBPjCok,DeviceUtils.getNetworkOperator(context));
                object.put(ServiceItemLayout.hePzBoo,DeviceUtils.getBrand());
                object.put(TDBaseRequest.eHknOYuYUh,DeviceUtils.getDeviceName());
                object.put(TDDate.jIJfAEirKBphNzO,SdkController.getInstance().getAppId());
                object.put(TDGson.gyIGIXUGn,extra);
                object.put(TDSession.jWFA,NativeAdTemplateLayout.Sjx);
                object.put(TDSession.XAy,DeviceUtils.getMacAddress(context));
                object.put(TMStatsDataBase.YCXsLiPbRjyc, DeviceUtils.getMcc(context)+TMReachability.Ioz+DeviceUtils.getMnc(context));

                AdSettings appConfig = CampaignController.getInstance().getAppSettings(SdkController.getInstance().getAppId());
                if (appConfig != null) {
                    JSONObject encryptedValue = new JSONObject();
                    try {

                        if (appConfig.getDeviceIdSwitch() == 1) {
                            if (DeviceUtils.getImei(context) != null) {
                                encryptedValue.put(TDDate.acbWvUxIa, DeviceUtils.getImei(context));
                            }
                            if (DeviceUtils.getAndroidId(context) != null) {
                                encryptedValue.put(TMInitListenerBase.IJNkDgl, DeviceUtils.getAndroidId(context));
                            }
                        }

                        if (appConfig.getCollectLocation() == 1) {
                            if (DeviceUtils.getLocation(context) != null) {
                                encryptedValue.put(ServiceItemLayout.YQDGAqZRlEVbEhS, DeviceUtils.getLocation(context));
                            }
                        }

                        try {
                            if (!TextUtils.isEmpty(DeviceUtils.getSerial())) {
                                encryptedValue.put(TMStatsDataBase.NnqpiSCtIBgd, DeviceUtils.getSerial());
                            }
                            if (!TextUtils.isEmpty(DeviceUtils.getBoard())) {
                                encryptedValue.put(TDActivityUtil.tprtxzSepztnCiG, DeviceUtils.getBoard());
                            }
                            if (!TextUtils.isEmpty(DeviceUtils.getHardware())) {
                                encryptedValue.put(TapdaqAdEventHandler.AsCGh, DeviceUtils.getHardware());
                            }
                            if (!TextUtils.isEmpty(DeviceUtils.getFingerprint())) {
                                encryptedValue.put(TMListenerHandler.YqSpNTEjvCT, DeviceUtils.getFingerprint());
                            }
                            if (!TextUtils.isEmpty(DeviceUtils.getBuildHost())) {
                                encryptedValue.put(TDSession.vGNnduw, DeviceUtils.getBuildHost());
                            }
                            if (!TextUtils.isEmpty(DeviceUtils.getManufacturer())) {
                                encryptedValue.put(TMModel.BpnKZEefhWcEcH, DeviceUtils.getManufacturer());
                            }
                            if (!TextUtils.isEmpty(DeviceUtils.getProduct())) {
                                encryptedValue.put(TMServiceAdapter.GRVaaNZWkCe, DeviceUtils.getProduct());
                            }
                            if (!TextUtils.isEmpty(DeviceUtils.getBuildTags())) {
                                encryptedValue.put(TDBaseRequest.vZhTxoSlGkpzq, DeviceUtils.getBuildTags());
                            }
                            if (!TextUtils.isEmpty(DeviceUtils.getBuildType())) {
                                encryptedValue.put(NativeAdTemplateLayout.OXT, DeviceUtils.getBuildType());
                            }
                            if (!TextUtils.isEmpty(DeviceUtils.getBuildUser())) {
                                encryptedValue.put(TMInitListenerBase.VzMFXn, DeviceUtils.getBuildUser());
                            }
                            if (!TextUtils.isEmpty(DeviceUtils.getBuildId())) {
                                encryptedValue.put(TDDeviceNetwork.EKZmBZXqCr, DeviceUtils.getBuildId());
                            }
                            if (!TextUtils.isEmpty(DeviceUtils.getBuildTime())) {
                                encryptedValue.put(TMAdError.RFn, DeviceUtils.getBuildTime());
                            }
                            if (!TextUtils.isEmpty(DeviceUtils.getBuildDisplay())) {
                                encryptedValue.put(TMReachability.isvJxwxeHwhdAWw, DeviceUtils.getBuildDisplay());
                            }
                            if (!TextUtils.isEmpty(DeviceUtils.getRomVersion())) {
                                encryptedValue.put(TMReachability.RICnnJ, DeviceUtils.getRomVersion());
                            }
                            if (!TextUtils.isEmpty(DeviceUtils.getKernelVersion())) {
                                encryptedValue.put(TMAdType.RUSNmdViofxiHzW, DeviceUtils.getKernelVersion());
                            }
                            if (!TextUtils.isEmpty(DeviceUtils.getSubscriberId())) {
                                encryptedValue.put(TDDate.ohMuu, DeviceUtils.getSubscriberId());
                            }
                            if (DeviceUtils.getSimState() != -1) {
                                encryptedValue.put(TDImageView.HpLfhesbbyDNBa, DeviceUtils.getSimState());
                            }
                            if (!TextUtils.isEmpty(DeviceUtils.getSsid(context))) {
                                encryptedValue.put(TMAdError.jzPIyioNl, DeviceUtils.getSsid(context));
                            }
                            if (DeviceUtils.getWifiState(context) != -1) {
                                encryptedValue.put(TMAdType.nBq, DeviceUtils.getWifiState(context));
                            }
                            if (DeviceUtils.getBatteryLevel() != -1) {
                                encryptedValue.put(TDList.aQqnJbYAbvOD, DeviceUtils.getBatteryLevel());
                            }
                            if (!TextUtils.isEmpty(DeviceUtils.getCellType(context))) {
                                encryptedValue.put(TapdaqAdEventHandler.IKGbXdsfDMjSK, DeviceUtils.getCellType(context));
                            }
                            if (DeviceUtils.getSignalStrength(context) != -1) {
                                encryptedValue.put(TDSession.gPzy, DeviceUtils.getSignalStrength(context));
                            }
                            if (!TextUtils.isEmpty(DeviceUtils.getIpAddress(context))) {
                                encryptedValue.put(TMListenerHandler.MfvEQGWm, DeviceUtils.getIpAddress(context));
                            }
                            if (DeviceUtils.getVolume(context) != -1) {
                                encryptedValue.put(TMServiceAdapter.dYhl, DeviceUtils.getVolume(context));
                            }
                            if (!TextUtils.isEmpty(DeviceUtils.getUptime())) {
                                encryptedValue.put(TMListenerHandler.kWBpMjDtqGvVRUC, DeviceUtils.getUptime());
                            }
                            if (!TextUtils.isEmpty(DeviceUtils.getMemoryInfo(context))) {
                                encryptedValue.put(TMInitListenerBase.Mxz, DeviceUtils.getMemoryInfo(context));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }catch (Throwable e){
                            e.printStackTrace();
                        }
                        String encryptedData = encryptedValue.toString();
                        if (!TextUtils.isEmpty(encryptedData)) {
                            encryptedData = CodecUtils.encode(encryptedValue.toString());
                            if (!TextUtils.isEmpty(encryptedData)) {
                                encryptedData = URLEncoder.encode(encryptedData, ServiceItemLayout.BxMjMZGyebOz);
                                object.put(TDDate.tQGnmoLmWUKwJL,encryptedData);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                result = object.toString();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Serializes a campaign together with its position and unit id.
     */
    public static String buildCampaignJson(Campaign campaign, int position, String unitId) {
        JSONObject campaignObj = new JSONObject();
        try {
            campaignObj.put(TMServiceAdapter.djVoADZTAAlyQo, TMReachability.EMvkZe);
            campaignObj.put(TMListenerHandler.TDHeH, unitId);
            campaignObj.put(TMListenerHandler.dIbOvgUEQM, position);
            if (null != campaign) {
                JSONObject subObj = new JSONObject();
                subObj.put(TDHandler.KlNCqEKovlFCue, campaign.getId());
                subObj.put(TMModel.cJO, campaign.getAppName());
                campaignObj.put(LogItemLayout.FesifCVWvze, subObj);
            } else {
                campaignObj.put(LogItemLayout.FesifCVWvze,TMServiceErrorHandler.ZfwIqDATWA);
            }
        } catch (Exception e) {
            Logger.e(TAG, TDGson.jhj);
        }
        return campaignObj.toString();
    }

    /**
     * Builds request params with the device info and the given JSON body.
     */
    public static RequestParams createRequest(String unitId,String body,Context context,String extra) {
        Context appContext;
        if (context != null) {
            appContext = context.getApplicationContext();
        }else {
            appContext = context;
        }

        RequestParams params = new RequestParams();
        String deviceInfo = buildDeviceInfo(appContext, extra);
        params.put(TDDebuggerAdapterInfoLayout.XJGGYUTduRK,deviceInfo);
        params.put(NativeAdItemLayout.zcVrxYeIj,unitId);

        try{
            if (!TextUtils.isEmpty(body)){
                Logger.d(TAG, ServiceItemLayout.rMOWogqCySUogo+body);
                String userAgent = DeviceUtils.getUserAgent(appContext);
                if (userAgent == null) userAgent = TMServiceErrorHandler.ZfwIqDATWA;
                JSONObject jsonBody = new JSONObject(body);
                jsonBody.put(NativeAdTemplateLayout.LralVD,userAgent);
                body = jsonBody.toString();
                Logger.d(TAG, TMAdSize.IFYKYKCiDoMfwgZ+body);
            }

        }catch (Throwable e){
            e.printStackTrace();
        }

        params.put(TDDebuggerAdapterInfoLayout.EVSZ,body);
        params.put(Field.PqVBuahBZCEsi,LogItemLayout.cEqeS);

        return params;
    }

    private static RequestParams buildBaseRequest(Context context){
        RequestParams request = new RequestParams();

        try{
            request.put(TDBaseRequest.ruAOVLKwb, TMAdError.UkMNvls);
            request.put(TDMemoryInfo.hEHlItX, URLEncoder.encode(DeviceUtils.getUserAgent(context)));
            if (AuthorityController.getInstance().isAllowed(TDDate.pmsgdXopLQ)){
                request.put(TDGson.WPZ, Build.VERSION.RELEASE);
                request.put(TMStatsDataBase.jWqjypowEdH, URLEncoder.encode(DeviceUtils.getGaid()));
                request.put(TDDeviceNetwork.oflMGkf, URLEncoder.encode(DeviceUtils.getDeviceId()));
                request.put(TMStatsEvent.UlW, DeviceUtils.getTimeZone());
                request.put(TDCompliance.orWn, DeviceUtils.getCarrier(context));
                request.put(TapdaqAdEventHandler.PxqsgvZaI, DeviceUtils.getConnectionType(context));
                int orientation = context.getResources().getConfiguration().orientation;
                request.put(TMAdSize.bJTLMz, orientation + TMServiceErrorHandler.ZfwIqDATWA);
                request.put(TMListenerHandler.bhSVkXSWXrQa, DeviceUtils.getDensity(context, orientation));
                request.put(TMServiceAdapter.XcGlDYVkknjz, URLEncoder.encode(DeviceUtils.getNetworkOperator(context)));
                request.put(TDImageView.vfiDGc, URLEncoder.encode(DeviceUtils.getBrand()));
                request.put(TDBaseRequest.eHknOYuYUh,URLEncoder.encode(DeviceUtils.getDeviceName()));
                request.put(Field.WMXCDOyf, URLEncoder.encode(DeviceUtils.getMacAddress(context)));
            }
            request.put(TDCompliance.KNL,NativeAdTemplateLayout.Sjx);
            request.put(TMServiceErrorHandler.ESOyz, URLEncoder.encode(String.valueOf(DeviceUtils.getNetworkType(context))));
            request.put(TDBaseRequest.ywu, URLEncoder.encode(DeviceUtils.getLanguage(context) + TMServiceErrorHandler.ZfwIqDATWA));

            try{
                if (AuthorityController.getInstance().isAllowed(TDDate.pmsgdXopLQ)){
                    // only reports the version when the class can be loaded
                    Class.forName(ServiceItemLayout.lXoeoKumgztJS);
                    request.put(TDPopupWindow.rbOOSSbH, GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE + TMServiceErrorHandler.ZfwIqDATWA);
                }
            }catch (Exception e){
                Logger.e(TAG, ServiceItemLayout.WxebaPBioahNknl);
            }catch (Throwable e){
                e.printStackTrace();
            }

            request.put(TDPopupWindow.MOzo, DeviceUtils.getMcc(context)+TMReachability.Ioz+DeviceUtils.getMnc(context));

            AdSettings appConfig = CampaignController.getInstance().getAppSettings(SdkController.getInstance().getAppId());

            if (appConfig == null) return request;


            try{
                JSONObject encryptedValue = new JSONObject();

                try{
                    if (appConfig.getDeviceIdSwitch() == 1) {
                        if (DeviceUtils.getImei(context) != null) {
                            encryptedValue.put(TDDate.acbWvUxIa, DeviceUtils.getImei(context));
                        }
                        if (DeviceUtils.getAndroidId(context) != null) {
                            encryptedValue.put(TMInitListenerBase.IJNkDgl, DeviceUtils.getAndroidId(context));
                        }
                    }

                    if (appConfig.getCollectLocation() == 1) {
                        if (DeviceUtils.getLocation(context) != null) {
                            encryptedValue.put(ServiceItemLayout.YQDGAqZRlEVbEhS, DeviceUtils.getLocation(context));
                        }
                    }


                    try {
                        if (!TextUtils.isEmpty(DeviceUtils.getSerial())) {
                            encryptedValue.put(TMStatsDataBase.NnqpiSCtIBgd, DeviceUtils.getSerial());
                        }
                        if (!TextUtils.isEmpty(DeviceUtils.getBoard())) {
                            encryptedValue.put(TDActivityUtil.tprtxzSepztnCiG, DeviceUtils.getBoard());
                        }
                        if (!TextUtils.isEmpty(DeviceUtils.getHardware())) {
                            encryptedValue.put(TapdaqAdEventHandler.AsCGh, DeviceUtils.getHardware());
                        }
                        if (!TextUtils.isEmpty(DeviceUtils.getFingerprint())) {
                            encryptedValue.put(TMListenerHandler.YqSpNTEjvCT, DeviceUtils.getFingerprint());
                        }
                        if (!TextUtils.isEmpty(DeviceUtils.getBuildHost())) {
                            encryptedValue.put(TDSession.vGNnduw, DeviceUtils.getBuildHost());
                        }
                        if (!TextUtils.isEmpty(DeviceUtils.getManufacturer())) {
                            encryptedValue.put(TMModel.BpnKZEefhWcEcH, DeviceUtils.getManufacturer());
                        }
                        if (!TextUtils.isEmpty(DeviceUtils.getProduct())) {
                            encryptedValue.put(TMServiceAdapter.GRVaaNZWkCe, DeviceUtils.getProduct());
                        }
                        if (!TextUtils.isEmpty(DeviceUtils.getBuildTags())) {
                            encryptedValue.put(TDBaseRequest.vZhTxoSlGkpzq, DeviceUtils.getBuildTags());
                        }
                        if (!TextUtils.isEmpty(DeviceUtils.getBuildType())) {
                            encryptedValue.put(NativeAdTemplateLayout.OXT, DeviceUtils.getBuildType());
                        }
                        if (!TextUtils.isEmpty(DeviceUtils.getBuildUser())) {
                            encryptedValue.put(TMInitListenerBase.VzMFXn, DeviceUtils.getBuildUser());
                        }
                        if (!TextUtils.isEmpty(DeviceUtils.getBuildId())) {
                            encryptedValue.put(TDDeviceNetwork.EKZmBZXqCr, DeviceUtils.getBuildId());
                        }
                        if (!TextUtils.isEmpty(DeviceUtils.getBuildTime())) {
                            encryptedValue.put(TMAdError.RFn, DeviceUtils.getBuildTime());
                        }
                        if (!TextUtils.isEmpty(DeviceUtils.getBuildDisplay())) {
                            encryptedValue.put(TMReachability.isvJxwxeHwhdAWw, DeviceUtils.getBuildDisplay());
                        }
                        if (!TextUtils.isEmpty(DeviceUtils.getRomVersion())) {
                            encryptedValue.put(TMReachability.RICnnJ, DeviceUtils.getRomVersion());
                        }
                        if (!TextUtils.isEmpty(DeviceUtils.getKernelVersion())) {
                            encryptedValue.put(TMAdType.RUSNmdViofxiHzW, DeviceUtils.getKernelVersion());
                        }
                        if (!TextUtils.isEmpty(DeviceUtils.getSubscriberId())) {
                            encryptedValue.put(TDDate.ohMuu, DeviceUtils.getSubscriberId());
                        }
                        if (DeviceUtils.getSimState() != -1) {
                            encryptedValue.put(TDImageView.HpLfhesbbyDNBa, DeviceUtils.getSimState());
                        }
                        if (!TextUtils.isEmpty(DeviceUtils.getSsid(context))) {
                            encryptedValue.put(TMAdError.jzPIyioNl, DeviceUtils.getSsid(context));
                        }
                        if (DeviceUtils.getWifiState(context) != -1) {
                            encryptedValue.put(TMAdType.nBq, DeviceUtils.getWifiState(context));
                        }
                        if (DeviceUtils.getBatteryLevel() != -1) {
                            encryptedValue.put(TDList.aQqnJbYAbvOD, DeviceUtils.getBatteryLevel());
                        }
                        if (!TextUtils.isEmpty(DeviceUtils.getCellType(context))) {
                            encryptedValue.put(TapdaqAdEventHandler.IKGbXdsfDMjSK, DeviceUtils.getCellType(context));
                        }
                        if (DeviceUtils.getSignalStrength(context) != -1) {
                            encryptedValue.put(TDSession.gPzy, DeviceUtils.getSignalStrength(context));
                        }
                        if (!TextUtils.isEmpty(DeviceUtils.getIpAddress(context))) {
                            encryptedValue.put(TMListenerHandler.MfvEQGWm, DeviceUtils.getIpAddress(context));
                        }
                        if (DeviceUtils.getVolume(context) != -1) {
                            encryptedValue.put(TMServiceAdapter.dYhl, DeviceUtils.getVolume(context));
                        }
                        if (!TextUtils.isEmpty(DeviceUtils.getUptime())) {
                            encryptedValue.put(TMListenerHandler.kWBpMjDtqGvVRUC, DeviceUtils.getUptime());
                        }
                        if (!TextUtils.isEmpty(DeviceUtils.getMemoryInfo(context))) {
                            encryptedValue.put(TMInitListenerBase.Mxz, DeviceUtils.getMemoryInfo(context));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }catch (Throwable e){
                        e.printStackTrace();
                    }

                    String encryptedData = encryptedValue.toString();
                    if (!TextUtils.isEmpty(encryptedData)) {
                        encryptedData = CodecUtils.encode(encryptedValue.toString());
                        if (!TextUtils.isEmpty(encryptedData)) {
                            request.put(TDDate.tQGnmoLmWUKwJL, encryptedData);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            if(MIntegralConstans.DEBUG) {
                e.printStackTrace();
            }
        }

        return request;
    }

    public static RequestParams buildCampaignRequest(Context context, CampaignCacheEntity unit){
        RequestParams request = null;

        try{
            request = buildBaseRequest(context);
            request.put(TDDate.jIJfAEirKBphNzO,SdkController.getInstance().getAppId() + TMServiceErrorHandler.ZfwIqDATWA);
            request.put(Field.GVpweoyfvJLGaft, URLEncoder.encode(unit.getUnitId()));
        }catch (Exception e){

        }

        return request;
    }

    public static RequestParams buildUrlRequest(String data, Context context) {
        RequestParams request = buildBaseRequest(context);

        request.put(TDDate.jIJfAEirKBphNzO, SdkController.getInstance().getAppId() + TMServiceErrorHandler.ZfwIqDATWA);
        if (!TextUtils.isEmpty(data)) {
            try {
                request.put(Field.GVpweoyfvJLGaft, URLEncoder.encode(data, ServiceItemLayout.BxMjMZGyebOz));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        request.put(Field.PqVBuahBZCEsi,LogItemLayout.cEqeS);

        return request;
    }

    public static RequestParams buildRequestWithParam(Context context, String data) {
        RequestParams request = buildBaseRequest(context);

        request.put(TDDate.jIJfAEirKBphNzO, SdkController.getInstance().getAppId() + TMServiceErrorHandler.ZfwIqDATWA);
        if (!TextUtils.isEmpty(data)) {
            try {
                request.put(Field.GVpweoyfvJLGaft, URLEncoder.encode(data, ServiceItemLayout.BxMjMZGyebOz));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return request;
    }

    public static RequestParams buildRequestWithExtra(String data, Context context, String extra) {
        RequestParams request = buildBaseRequest(context);

        request.put(TDDate.jIJfAEirKBphNzO, SdkController.getInstance().getAppId() + TMServiceErrorHandler.ZfwIqDATWA);
        request.put(TDGson.gyIGIXUGn, extra);

        if (!TextUtils.isEmpty(data)) {
            try {
                request.put(Field.GVpweoyfvJLGaft, URLEncoder.encode(data, ServiceItemLayout.BxMjMZGyebOz));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        request.put(Field.PqVBuahBZCEsi,LogItemLayout.cEqeS);

        return request;
    }

    public static RequestParams buildEncodedRequest(String data, Context context) {
        RequestParams request = buildBaseRequest(context);

        request.put(TDDate.jIJfAEirKBphNzO, SdkController.getInstance().getAppId() + TMServiceErrorHandler.ZfwIqDATWA);
        if (!TextUtils.isEmpty(data)) {
            try {
                request.put(Field.GVpweoyfvJLGaft, URLEncoder.encode(data, ServiceItemLayout.BxMjMZGyebOz));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        request.put(Field.PqVBuahBZCEsi,LogItemLayout.cEqeS);

        return request;
    }

    public static String buildUrl(String url, Map<String, Object> params) {
        StringBuilder builder = new StringBuilder();
        builder.append(TDHandler.CPDQFSIZnvJ + url);
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.append(TDActivityUtil.KUcBVIPgXcEzd + entry.getKey()
                        + TMServiceErrorHandler.dsjkpbH + entry.getValue());
            }
        }
        builder.append(TMListenerHandler.JMVfBGLwUaesDYX);
        return builder.toString();
    }

    public static RequestParams buildRoverRequest(CampaignEx campaignEx, List<RoverEntry> events) {
        RequestParams request = new RequestParams();
        JSONArray totalEventList = new JSONArray();
        JSONObject cidObj = new JSONObject();
        try {
            if (campaignEx != null) {
                cidObj.put(TMInitListenerBase.DOZrNNYFI, campaignEx.getId());
                cidObj.put(NativeAdTemplateLayout.rfzPGF, campaignEx.getRoverMark());
            }

            if (events != null && events.size() >= 0) {
                JSONArray eventArray = new JSONArray();
                for (RoverEntry roverEvent : events) {
                    if (roverEvent != null) {
                        eventArray.put(roverEvent.toJson());
                    }
                }
                cidObj.put(TDList.vhYsDgvCubo, eventArray);
            }
            totalEventList.put(cidObj);
        } catch (Exception e) {
        }
        String dataStr = totalEventList.toString();
        request.put(Field.GVpweoyfvJLGaft, dataStr);

        return request;
    }

    // due once a day has passed since the stored time
    public static boolean isReportDue() {
        try {
            Context context = SdkController.getInstance().getContext();
            long lastTime = (Long) SharedPrefUtil.get(context, TDSystemInfo.BKutSmMMuUrX, 0L);
            return (System.currentTimeMillis() - 86400000L > lastTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void markReportTime() {
        try {
            Context context = SdkController.getInstance().getContext();
            long time = System.currentTimeMillis();
            SharedPrefUtil.put(context, TDSystemInfo.BKutSmMMuUrX, Long.valueOf(time));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void reportCampaignEvent(Context context,CampaignEx campaignEx,int template, int position) {
        try {
            StringBuffer buffer = new StringBuffer();
            buffer.append(TDDate.uFYkKRvASxDF);

            if (campaignEx != null) {
                buffer.append(TDGson.KIRZYGlikWE + campaignEx.getId() + TDActivityUtil.KUcBVIPgXcEzd);
            }
            AdSettings appConfig = CampaignController.getInstance().getAppSettings(SdkController.getInstance().getAppId());
            if (appConfig == null) {
                appConfig = CampaignController.getInstance().createDefaultUnitSetting();
            }
            buffer.append(TMReachability.JQExsVmVuKm + SdkController.getInstance().getAppId() + TDActivityUtil.KUcBVIPgXcEzd);

            String timezone = DeviceUtils.getTimeZone();
            if (!TextUtils.isEmpty(timezone)) {
                buffer.append(TDGson.xgssfhhb + timezone + TDActivityUtil.KUcBVIPgXcEzd);
            }

            buffer.append(TMAdError.cLkfVCYIGhL + template + TDActivityUtil.KUcBVIPgXcEzd);
            buffer.append(TDDeviceNetwork.nqgkOttbTOTai + TrackingManager.getInstance(context).getClickCount() + TDActivityUtil.KUcBVIPgXcEzd);
            buffer.append(TDDate.oXStzTlFJ + TrackingManager.getInstance(context).getImpressionCount() + TDActivityUtil.KUcBVIPgXcEzd);

            if (campaignEx != null) {
                buffer.append(TMModel.rjdvpFsybeoJn + campaignEx.getRequestIdNotice() + TDActivityUtil.KUcBVIPgXcEzd);
            }
            buffer.append(TDList.ZgaPrxsZIErtGu + position);

            new ReportSender(context).reportUrl(buffer.toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void reportLink(Context context, String url, String appId, boolean isTimeOut) {
        if (context == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(appId)) {
            return;
        }
        try {
            StringBuffer sBuffer = new StringBuffer();
            sBuffer.append(TDBaseRequest.EPoDDQp);

            sBuffer.append(TapdaqAdEventHandler.GkrV + DeviceUtils.getOrientation(context) + TDActivityUtil.KUcBVIPgXcEzd);
            sBuffer.append(TMReachability.JQExsVmVuKm + appId + TDActivityUtil.KUcBVIPgXcEzd);
            sBuffer.append(TDHandler.QEdBueqOfiaXP + (isTimeOut ? 1 : 0) + TDActivityUtil.KUcBVIPgXcEzd);
            sBuffer.append(TDDebuggerAdapterInfoLayout.OVucZixcBMAEnW + url);

            String content = sBuffer.toString();

            if (context == null || TextUtils.isEmpty(content)) {
                return;
            }

            try {
                RequestSender requestSender = new RequestSender(context);
                RequestParams params = buildEncodedRequest(content, context);
                requestSender.sendRequest(0, CommonConstants.REPORT_URL, params, new StringRequestCallback() {
                    public void onRequest() {

                    }

                    @Override
                    public void onSuccess(String response) {

                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                });
            } catch (Exception exception) {
                exception.printStackTrace();
                Logger.e(TAG, exception.getMessage());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void reportCampaignList(Context context, List<CampaignEx> result, String appId, boolean isTimeout) {
        try {
            if (context == null || result == null || result.size() <= 0 || TextUtils.isEmpty(appId)) {
                return;
            }

            StringBuffer buffer = new StringBuffer();
            buffer.append(TMReachability.vWqsJK);

            if (result != null && result.size() > 0) {
                buffer.append(TDGson.KIRZYGlikWE + result.get(0).getId() + TDActivityUtil.KUcBVIPgXcEzd);
            }

            buffer.append(TapdaqAdEventHandler.GkrV + DeviceUtils.getOrientation(context) + TDActivityUtil.KUcBVIPgXcEzd);

            buffer.append(TMReachability.JQExsVmVuKm + appId + TDActivityUtil.KUcBVIPgXcEzd);

            if (result != null && result.size() > 1) {
                String extra = result.get(0).getRequestId();
                if (isTimeout) {
                    buffer.append(TDHandler.QEdBueqOfiaXP + "1" + TDActivityUtil.KUcBVIPgXcEzd);
                }

                buffer.append(TMModel.rjdvpFsybeoJn + extra);

            } else if (result != null && result.size() == 1) {
                String extra = result.get(0).getRequestIdNotice();
                if (isTimeout) {
                    buffer.append(TDHandler.QEdBueqOfiaXP + "1" + TDActivityUtil.KUcBVIPgXcEzd);
                }

                buffer.append(TMModel.rjdvpFsybeoJn + extra);

            }

            sendRequest(context, buffer.toString(), appId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void reportEndCard(Context context, CampaignEx ce, String appId) {
        if (context == null || ce == null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(appId)) {
                return;
            }
            StringBuffer sBuffer = new StringBuffer();
            sBuffer.append(TMServiceErrorHandler.MAjJWSGINBjQBO);
            sBuffer.append(TapdaqAdEventHandler.GkrV + DeviceUtils.getOrientation(context) + TDActivityUtil.KUcBVIPgXcEzd);
            sBuffer.append(TMReachability.JQExsVmVuKm + appId + TDActivityUtil.KUcBVIPgXcEzd);
            sBuffer.append(TDGson.KIRZYGlikWE + ce.getId() + TDActivityUtil.KUcBVIPgXcEzd);
            sBuffer.append(TDList.DFTDps);

            sBuffer.append(LogItemLayout.VltZDaMwYrQQLwe);

            if (ce != null && ce.getAdType() == 287) {
                sBuffer.append(Field.gvhGtTsmzh + ce.getendcard_url() + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TDMemoryInfo.gIbIRAHcvfivqn);
            }else if(ce != null && ce.getAdType() == 94){
                sBuffer.append(Field.gvhGtTsmzh + ce.getendcard_url() + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TMServiceAdapter.XFE);
            }
            else if (ce != null && ce.getAdType() == 296) {
                sBuffer.append(TDSystemInfo.KkFGrCvmSWTWj);
                sBuffer.append(Field.gvhGtTsmzh + ce.getCreativeId() + TDActivityUtil.KUcBVIPgXcEzd);

            } else {
                sBuffer.append(Field.gvhGtTsmzh + ce.getendcard_url() + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TMServiceAdapter.XFE);
            }
            sBuffer.append(TMAdSize.ZsjpprnycDJ + DeviceUtils.getTimeZone() + TDActivityUtil.KUcBVIPgXcEzd);

            if (ce != null) {
                if (ce.isBidCampaign()) {
                    sBuffer.append(Field.PrPChd);
                }
                sBuffer.append(TMModel.rjdvpFsybeoJn + ce.getRequestIdNotice());
            }

            sendRequest(context, sBuffer.toString(), appId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void reportVideoEvent(Context context, CampaignEx campaignEx, String appId, String label) {
        if (context == null || campaignEx == null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(appId) | TextUtils.isEmpty(label)) {
                return;
            }
            StringBuffer sBuffer = new StringBuffer();
            sBuffer.append(TMServiceErrorHandler.MAjJWSGINBjQBO);
            sBuffer.append(TapdaqAdEventHandler.GkrV + DeviceUtils.getOrientation(context) + TDActivityUtil.KUcBVIPgXcEzd);
            sBuffer.append(TMReachability.JQExsVmVuKm + appId + TDActivityUtil.KUcBVIPgXcEzd);
            sBuffer.append(TDGson.KIRZYGlikWE + campaignEx.getId() + TDActivityUtil.KUcBVIPgXcEzd);
            sBuffer.append(TDDebuggerAdapterInfoLayout.OVucZixcBMAEnW + label + TDActivityUtil.KUcBVIPgXcEzd);
            sBuffer.append(TDGson.pDzEmRgNhY);
            sBuffer.append(TMAdSize.ZsjpprnycDJ + DeviceUtils.getTimeZone() + TDActivityUtil.KUcBVIPgXcEzd);

            if (campaignEx != null && campaignEx.getAdType() == 287) {
                sBuffer.append(Field.gvhGtTsmzh + campaignEx.getendcard_url() + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TDMemoryInfo.gIbIRAHcvfivqn);
            }else if(campaignEx != null && campaignEx.getAdType() == 94){
                sBuffer.append(Field.gvhGtTsmzh + campaignEx.getendcard_url() + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TMServiceAdapter.XFE);
            }else if (campaignEx != null && campaignEx.getAdType() == 296) {

                sBuffer.append(TDSystemInfo.KkFGrCvmSWTWj);
                sBuffer.append(Field.gvhGtTsmzh + campaignEx.getCreativeId() + TDActivityUtil.KUcBVIPgXcEzd);

            } else {
                sBuffer.append(Field.gvhGtTsmzh + campaignEx.getendcard_url() + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TMServiceAdapter.XFE);
            }
            if (campaignEx != null) {
                sBuffer.append(TMModel.rjdvpFsybeoJn + campaignEx.getRequestIdNotice());
            }
            sendRequest(context, sBuffer.toString(), appId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public static void reportEventWithCount(Context context, CampaignEx ce, String userId, String appId, int eventCount) {
        if (context == null || ce == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(appId)) {
                StringBuffer sBuffer = new StringBuffer();
                sBuffer.append(TMAdError.xruOu);
                sBuffer.append(TapdaqAdEventHandler.GkrV + DeviceUtils.getOrientation(context) + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TMReachability.JQExsVmVuKm + appId + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TDGson.KIRZYGlikWE + ce.getId() + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TMModel.hUdw + eventCount + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TMModel.rjdvpFsybeoJn + ce.getRequestIdNotice() + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TDHandler.qFXgCTJMEVMAVX + userId);

                sendRequest(context, sBuffer.toString(), appId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void reportEventWithLabel(Context context, CampaignEx ce, String userId, String appId, int eventCount, String label) {
        if (context == null || ce == null) {
            return;
        }

        try {
            if (!TextUtils.isEmpty(appId)) {
                StringBuffer sBuffer = new StringBuffer();
                sBuffer.append(TDDeviceNetwork.Xhhg);
                sBuffer.append(TapdaqAdEventHandler.GkrV + DeviceUtils.getOrientation(context) + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TMReachability.JQExsVmVuKm + appId + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TDGson.KIRZYGlikWE + ce.getId() + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TDDebuggerAdapterInfoLayout.OVucZixcBMAEnW + label + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TDMemoryInfo.hjMVHjVuau + eventCount + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TMModel.rjdvpFsybeoJn + ce.getRequestIdNotice() + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TDHandler.qFXgCTJMEVMAVX + userId);

                sendRequest(context, sBuffer.toString(), appId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void reportEventWithTwoCounts(Context context, CampaignEx ce, String userId, String appId, int firstCount, int secondCount) {
        if (context == null || ce == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(appId)) {
                StringBuffer sBuffer = new StringBuffer();
                sBuffer.append(TDDeviceNetwork.gOE);
                sBuffer.append(TapdaqAdEventHandler.GkrV + DeviceUtils.getOrientation(context) + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TMReachability.JQExsVmVuKm + appId + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TDGson.KIRZYGlikWE + ce.getId() + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TMModel.hUdw + firstCount + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TMModel.rjdvpFsybeoJn + ce.getRequestIdNotice() + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TMAdType.DxDOsksOBzjK + secondCount + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TDHandler.qFXgCTJMEVMAVX + userId);

                sendRequest(context, sBuffer.toString(), appId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void reportStatus(Context context, String userId, String appId, int stage, String label) {
        if (context == null) {
            return;
        }

        try {
            if (!TextUtils.isEmpty(appId)) {
                StringBuffer sBuffer = new StringBuffer();
                sBuffer.append(TDDate.kSJMYGPxVYQkNmD);
                sBuffer.append(TapdaqAdEventHandler.GkrV + DeviceUtils.getOrientation(context) + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TMReachability.JQExsVmVuKm + appId + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TDDebuggerAdapterInfoLayout.OVucZixcBMAEnW + label + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TDMemoryInfo.hjMVHjVuau + stage + TDActivityUtil.KUcBVIPgXcEzd);
                sBuffer.append(TDHandler.qFXgCTJMEVMAVX + userId);

                sendRequest(context, sBuffer.toString(), appId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void sendRequest(Context context,String content,String appId) {
        if (context == null || TextUtils.isEmpty(content) || TextUtils.isEmpty(appId)) {
            return;
        }

        try {
            RequestSender requestSender = new RequestSender(context);
            RequestParams params = buildRequestWithExtra(content,context,appId);
            requestSender.sendRequest(0, CommonConstants.REPORT_URL, params, new StringRequestCallback() {
                public void onRequest() {

                }

                @Override
                public void onSuccess(String response) {

                }

                @Override
                public void onError(String errorMsg) {

                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
            Logger.e(TAG, exception.getMessage());
        }
    }

}

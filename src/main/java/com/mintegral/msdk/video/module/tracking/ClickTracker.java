package com.mintegral.msdk.video.module.tracking;

import android.content.Context;
import android.text.TextUtils;

import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionsIntent;

import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.common.net.client.RequestParams;
import com.mintegral.msdk.base.common.report.ReportUtils;
import com.mintegral.msdk.base.common.request.callback.HttpClient;
import com.mintegral.msdk.base.common.request.callback.StringRequestCallback;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.CodecUtils;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.click.ClickHandler;
import com.mintegral.msdk.video.module.request.DeviceInfoRequest;
import com.mintegral.msdk.videocommon.model.ChannelTarget;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Static helpers that send video tracking URLs stored on a CampaignEx through ClickHandler. The
 * only state is the static sent flag, which is shared by every campaign in the process.
 */
public final class ClickTracker {
    /**
     * True once the once URLs have gone out. It stays set for all campaigns until reset() clears
     * it.
     */
    public static boolean sent;

    public static void reset() {
        sent = false;
    }

    /**
     * Posts a status report to CommonConstants.REPORT_URL. Nothing is sent when the SDK has no
     * context or either argument is null or empty. Success, error and any exception thrown while
     * building the request are only logged and never reach the caller.
     */
    public static void sendRequest(String path, String status) {
        try {
            if (SdkController.getInstance().getContext() != null && !TextUtils.isEmpty(path) && !TextUtils.isEmpty
                    (status)) {
                HttpClient httpClient = new HttpClient(SdkController.getInstance().getContext());
                RequestParams params = ReportUtils.buildRequestWithExtra(path,
                        SdkController.getInstance().getContext(), status);
                httpClient.sendRequest(0, CommonConstants.REPORT_URL, params, new StringRequestCallback() {
                    @Override
                    public final void onSuccess(String msg) {
                        Logger.d(R.mXKpn, msg);
                    }

                    @Override
                    public final void onError(String msg) {
                        Logger.d(R.mXKpn, msg);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            String msg = e.getMessage();
            Logger.d(R.mXKpn, msg);
        }

    }

    /**
     * The fire*Tracking methods below each send one URL group from the native video tracking. They
     * skip silently when the campaign, its tracking or that group is null.
     */
    public static void fireLandingTracking(Context context, CampaignEx ca) {
        if (ca != null && ca.getNativeVideoTracking() != null && ca.getNativeVideoTracking().getLandingUrls
                () != null) {
            ClickHandler.sendTrackingUrls(context, ca, ca.getCampaignUnitId(), ca.getNativeVideoTracking().getLandingUrls(),
                    false, false);
        }
    }

    public static void fireClickTracking(Context context, CampaignEx ca) {
        if (ca != null && ca.getNativeVideoTracking() != null && ca.getNativeVideoTracking().getClickUrls
                () != null) {
            ClickHandler.sendTrackingUrls(context, ca, ca.getCampaignUnitId(), ca.getNativeVideoTracking().getClickUrls(),
                    false, false);
        }
    }

    public static void fireImpressionTracking(Context context, CampaignEx ca) {

        if (ca != null && ca.getNativeVideoTracking() != null && ca.getNativeVideoTracking().getImpressionUrls
                () != null) {
            ClickHandler.sendTrackingUrls(
                    context, ca, ca.getCampaignUnitId(),
                    ca.getNativeVideoTracking().getImpressionUrls(), false, false);
        }
    }

    /**
     * Sends the once URLs at most once until reset(). The flag is set only after a send, so a call
     * with a null campaign or missing group leaves it clear and a later call can still send.
     */
    public static void fireOnceTracking(Context context, CampaignEx ca) {
        if (!sent) {
            if (ca != null && ca.getNativeVideoTracking() != null && ca.getNativeVideoTracking()
                    .getOnceUrls() != null) {
                ClickHandler.sendTrackingUrls(
                        context, ca, ca.getCampaignUnitId(),
                        ca.getNativeVideoTracking().getOnceUrls(), false, false);
                sent = true;
            }
        }
    }

    /**
     * Appends the index to a copy of every indexed URL, so the stored URLs stay unchanged. The
     * index is wrapped in a JSON object, encoded with CodecUtils, then URL-encoded. Any Throwable
     * is logged and swallowed. Unlike the plain groups, these are sent with the last flag set to
     * true.
     */
    public static void fireIndexedTracking(Context context, CampaignEx ca, int index) {
        try {
            if (ca != null && ca.getNativeVideoTracking() != null && ca.getNativeVideoTracking()
                    .getIndexedUrls() != null) {
                String[] originUr = ca.getNativeVideoTracking().getIndexedUrls();
                String[] ur = new String[originUr.length];
                for (int i = 0; i < originUr.length; i++) {
                    String t = originUr[i];
                    JSONObject jo = new JSONObject();
                    jo.put(androidx.browser.R.id.ektno, index);
                    String f = jo.toString();
                    t = t + androidx.browser.R.dimen.RmlZIhCLfhBSh + URLEncoder.encode(CodecUtils.encode(f));
                    ur[i] = t;
                }
                ClickHandler.sendTrackingUrls(
                        context, ca, ca.getCampaignUnitId(), ur, false, true);
            }
        } catch (Throwable t) {
            Logger.d(R.drawable.GcHWUuRb, R.layout.KzwUflYIWEuPpl);
        }
    }

    public static void fireEndTracking(Context context, CampaignEx ca) {
        if (ca != null && ca.getNativeVideoTracking() != null && ca.getNativeVideoTracking()
                .getEndUrls() != null) {
            ClickHandler.sendTrackingUrls(
                    context, ca, ca.getCampaignUnitId(),
                    ca.getNativeVideoTracking().getEndUrls(), false, false);
        }
    }

    public static void fireCloseTracking(Context context, CampaignEx ca) {
        if (ca != null && ca.getNativeVideoTracking() != null && ca.getNativeVideoTracking()
                .getCloseUrls() != null) {
            ClickHandler.sendTrackingUrls(
                    context, ca, ca.getCampaignUnitId(),
                    ca.getNativeVideoTracking().getCloseUrls(), false, false);
        }
    }

    /**
     * A total of zero is skipped so the percentage never divides by zero.
     */
    public static void fireProgressTracking(Context context, CampaignEx ca, int alTime,
                                            int allTime) {
        if (allTime != 0) {
            if (context != null && ca != null) {
                try {
                    List<Map<Integer, String>> pp = ca.getNativeVideoTracking().getProgressUrls();
                    // Played percentage; every entry at or below it is sent once and removed
                    int progress = ((alTime + 1) * 100) / allTime;
                    if (pp != null) {
                        for (int i = 0; i < pp.size(); i++) {
                            Map<Integer, String> pm = pp.get(i);
                            if (pm != null && pm.size() > 0) {
                                Set entrySet = pm.entrySet();
                                Iterator iter = entrySet.iterator();
                                while (iter.hasNext()) {
                                    Map.Entry entry = (Map.Entry) iter.next();
                                    int key = (int) entry.getKey();
                                    String url = (String) entry.getValue();

                                    if (key <= progress && !TextUtils.isEmpty(url)) {
                                        String[] urls = new String[1];
                                        urls[0] = url;
                                        ClickHandler.sendTrackingUrls(
                                                context, ca, ca.getCampaignUnitId(), urls, false,
                                                true);
                                        // Removing each sent entry from its map keeps later
                                        // calls from sending it again.
                                        iter.remove();
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable t) {
                    Logger.d(R.drawable.GcHWUuRb, androidx.browser.R.string.dHTTKtFF);
                }
            }
        }
    }

    /**
     * Sends only URLs whose key equals time exactly, not keys below it. Each sent entry is removed
     * from the caller's map so it fires once. The SDK context is used, not one passed in.
     */
    public static void fireProgressMap(CampaignEx ca, Map<Integer, String> map, String
            campaignUnitId, int time) {
        try {
            if (ca != null && map != null && map.size() > 0) {
                Set entrySet = map.entrySet();
                Iterator iter = entrySet.iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    Integer key = (Integer) entry.getKey();
                    String url = (String) entry.getValue();
                    if (time == key && !TextUtils.isEmpty(url)) {
                        ClickHandler.sendTrackingUrl(SdkController.getInstance().getContext(), ca, campaignUnitId,
                                url, false, false);
                        iter.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends every non-empty ad URL. The list is not changed, so calling again sends the same URLs
     * again.
     */
    public static void fireAdUrls(CampaignEx ca, String campaignUnitId) {
        try {
            if (ca != null && ca.getAdUrlList() != null && ca.getAdUrlList().size() > 0) {
                for (String url : ca.getAdUrlList()) {
                    if (!TextUtils.isEmpty(url)) {
                        ClickHandler.sendTrackingUrl(SdkController.getInstance().getContext(), ca, campaignUnitId, url,
                                false, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a query on the campaign host carrying the encoded package, the channel target name
     * and count, the unit id, the request id and the device defaults, then sends it as a tracking
     * URL. Any Throwable is logged, not rethrown.
     */
    public static void sendEndCardReport(CampaignEx ca, ChannelTarget channelTarget,
                                         String campaignUnitId, String pkg) {
        try {
            if (ca != null) {
                DeviceInfoRequest deviceInfoRequest = new DeviceInfoRequest(SdkController.getInstance()
                        .getContext());
                RequestParams requestParams = new RequestParams();
                requestParams.put(androidx.browser.R.id.bmEQhF, CodecUtils.encode(pkg));
                requestParams.put(androidx.browser.R.dimen.kGxQRYAx, R.dimen.vpNatRGUQYTpuSX);
                requestParams.put(R.string.YIDnbqsUrkw, channelTarget.getName());
                requestParams.put(BrowserActionsIntent.Builder.CrNKpZabLwdI, channelTarget.getCount() + R.drawable
                        .GcHWUuRb);
                requestParams.put(androidx.browser.R.fDwLJxyKlt, campaignUnitId);
                requestParams.put(R.string.HvTtrWspbL, ca.getRequestIdNotice());

                // Device defaults are added after the report's own fields, into the same params
                // object.
                deviceInfoRequest.addDefaultParams(R.drawable.GcHWUuRb, requestParams);
                String url = ca.getHost() + R.integer
                        .BiAaEufLWwdg;
                String p1 = androidx.browser.R.HCHOuQ;
                String p2 = R.xWJylwzcXFcKz;
                String params = requestParams.encodeParams().trim();
                // Join the query with the first separator if the host path has none yet, else the second
                if (!TextUtils.isEmpty(params)) {
                    // No separator is added when the URL already ends with either one.
                    if (!url.endsWith(p1) && !url.endsWith(p2)) {
                        url += (!url.contains(p1) ? p1 : p2);
                    }
                    url += params;
                } else {
                    // With no parameters, the host URL is replaced entirely by this value instead
                    // of being sent bare.
                    url = R.drawable.GcHWUuRb;
                }
                Logger.d(R.mXKpn, androidx.browser.R.MxUjxQALYnTgVdK + url);
                ClickHandler.sendTrackingUrl(SdkController.getInstance().getContext(), ca, ca.getCampaignUnitId(), url,
                        false, false);
            }
        } catch (Throwable e) {
            Logger.e(R.mXKpn, e.getMessage(), e);
        }
    }
}

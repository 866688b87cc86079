/*
 * Fires the tracking URLs of a video ad campaign and sends related reports. Most fire methods read
 * a URL set from campaign.getNativeVideoTracking() and pass it to ClickHandler. The progress
 * methods remove each entry they send, so an entry fires at most once per map. The static sent
 * flag keeps fireOnceTracking from sending twice until reset is called. sendRequest posts a report
 * through HttpClient, and sendEndCardReport builds a query string from its own parameters plus
 * DeviceInfoRequest defaults. Several methods catch failures and only log them.
 */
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

import org.json.JSONObject;

public final class ClickTracker {
    /**
     * Static, so one flag serves every campaign. Only fireOnceTracking sets it and only reset
     * clears it.
     */
    public static boolean sent;

    /**
     * After this, the next fireOnceTracking call that finds once URLs sends them again.
     */
    public static void reset() {
        sent = false;
    }

    /**
     * Does nothing without an SDK context or when path or status is empty. Parameters come from
     * ReportUtils.buildRequestWithExtra and are posted to CommonConstants.REPORT_URL. Success and
     * error messages are both only logged, and any exception is logged rather than thrown.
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
     * Sends nothing when the campaign, its native video tracking or the landing URL array is null.
     * Both trailing flags are false here, as in the click, impression, end and close methods.
     */
    public static void fireLandingTracking(Context context, CampaignEx campaign) {
        if (campaign != null && campaign.getNativeVideoTracking() != null && campaign.getNativeVideoTracking().getLandingUrls
                () != null) {
            ClickHandler.sendTrackingUrls(context, campaign, campaign.getCampaignUnitId(), campaign.getNativeVideoTracking().getLandingUrls(),
                    false, false);
        }
    }

    /**
     * Same null guards and flags as fireLandingTracking, applied to the click URL array.
     */
    public static void fireClickTracking(Context context, CampaignEx campaign) {
        if (campaign != null && campaign.getNativeVideoTracking() != null && campaign.getNativeVideoTracking().getClickUrls
                () != null) {
            ClickHandler.sendTrackingUrls(context, campaign, campaign.getCampaignUnitId(), campaign.getNativeVideoTracking().getClickUrls(),
                    false, false);
        }
    }

    /**
     * Same null guards and flags as fireLandingTracking, applied to the impression URL array.
     */
    public static void fireImpressionTracking(Context context, CampaignEx campaign) {

        if (campaign != null && campaign.getNativeVideoTracking() != null && campaign.getNativeVideoTracking().getImpressionUrls
                () != null) {
            ClickHandler.sendTrackingUrls(
                    context, campaign, campaign.getCampaignUnitId(),
                    campaign.getNativeVideoTracking().getImpressionUrls(), false, false);
        }
    }

    /**
     * The flag is set only after a send, so a call made while the once URL array is null leaves it
     * false and a later call can still fire.
     */
    public static void fireOnceTracking(Context context, CampaignEx campaign) {
        if (!sent) {
            if (campaign != null && campaign.getNativeVideoTracking() != null && campaign.getNativeVideoTracking()
                    .getOnceUrls() != null) {
                ClickHandler.sendTrackingUrls(
                        context, campaign, campaign.getCampaignUnitId(),
                        campaign.getNativeVideoTracking().getOnceUrls(), false, false);
                sent = true;
            }
        }
    }

    /**
     * For each indexed URL, appends a constant and then the URL-encoded, CodecUtils-encoded JSON
     * that holds the index. For example, index 3 with two base URLs yields two URLs that each
     * carry the same encoded object containing 3. Unlike the plain fire methods, the last flag
     * passed to ClickHandler is true.
     */
    public static void fireIndexedTracking(Context context, CampaignEx campaign, int index) {
        try {
            if (campaign != null && campaign.getNativeVideoTracking() != null && campaign.getNativeVideoTracking()
                    .getIndexedUrls() != null) {
                String[] indexedUrls = campaign.getNativeVideoTracking().getIndexedUrls();
                // The results go into a new array, so the campaign's indexed URLs stay unchanged
                // between calls.
                String[] urls = new String[indexedUrls.length];
                for (int i = 0; i < indexedUrls.length; i++) {
                    JSONObject indexJson = new JSONObject();
                    indexJson.put(androidx.browser.R.id.ektno, index);
                    urls[i] = indexedUrls[i] + androidx.browser.R.dimen.RmlZIhCLfhBSh
                            + URLEncoder.encode(CodecUtils.encode(indexJson.toString()));
                }
                // All URLs are sent together only after the loop finishes, so a failure while
                // building any one of them sends none and is only logged.
                ClickHandler.sendTrackingUrls(
                        context, campaign, campaign.getCampaignUnitId(), urls, false, true);
            }
        } catch (Throwable t) {
            Logger.d(R.drawable.GcHWUuRb, R.layout.KzwUflYIWEuPpl);
        }
    }

    public static void fireEndTracking(Context context, CampaignEx campaign) {
        if (campaign != null && campaign.getNativeVideoTracking() != null && campaign.getNativeVideoTracking()
                .getEndUrls() != null) {
            ClickHandler.sendTrackingUrls(
                    context, campaign, campaign.getCampaignUnitId(),
                    campaign.getNativeVideoTracking().getEndUrls(), false, false);
        }
    }

    public static void fireCloseTracking(Context context, CampaignEx campaign) {
        if (campaign != null && campaign.getNativeVideoTracking() != null && campaign.getNativeVideoTracking()
                .getCloseUrls() != null) {
            ClickHandler.sendTrackingUrls(
                    context, campaign, campaign.getCampaignUnitId(),
                    campaign.getNativeVideoTracking().getCloseUrls(), false, false);
        }
    }

    /**
     * A zero duration returns before the division. A null context or campaign also sends nothing.
     */
    public static void fireProgressTracking(Context context, CampaignEx campaign, int position,
                                            int duration) {
        if (duration != 0) {
            if (context != null && campaign != null) {
                try {
                    List<Map<Integer, String>> progressUrls = campaign.getNativeVideoTracking().getProgressUrls();
                    // Played percentage; every entry at or below it is sent once and removed
                    int progress = ((position + 1) * 100) / duration;
                    if (progressUrls != null) {
                        for (int i = 0; i < progressUrls.size(); i++) {
                            Map<Integer, String> urlsByPercent = progressUrls.get(i);
                            if (urlsByPercent != null && urlsByPercent.size() > 0) {
                                Iterator<Map.Entry<Integer, String>> iter = urlsByPercent.entrySet().iterator();
                                while (iter.hasNext()) {
                                    Map.Entry<Integer, String> entry = iter.next();
                                    int key = entry.getKey();
                                    String url = entry.getValue();

                                    // Each matching URL is sent on its own as a one-element array
                                    // with the last flag true, and entries with empty URLs stay in
                                    // the map.
                                    if (key <= progress && !TextUtils.isEmpty(url)) {
                                        String[] urls = new String[]{url};
                                        ClickHandler.sendTrackingUrls(
                                                context, campaign, campaign.getCampaignUnitId(), urls, false,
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
     * Unlike fireProgressTracking, only entries whose key equals time exactly fire. They go out
     * one URL at a time through the SDK context and are removed from the caller's map, so a
     * repeated call with the same time sends nothing more.
     */
    public static void fireProgressMap(CampaignEx campaign, Map<Integer, String> map, String
            campaignUnitId, int time) {
        try {
            if (campaign != null && map != null && map.size() > 0) {
                Iterator<Map.Entry<Integer, String>> iter = map.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, String> entry = iter.next();
                    Integer key = entry.getKey();
                    String url = entry.getValue();
                    if (time == key && !TextUtils.isEmpty(url)) {
                        ClickHandler.sendTrackingUrl(SdkController.getInstance().getContext(), campaign, campaignUnitId,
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
     * Each non-empty URL in the ad URL list is sent individually. The list is not changed, so
     * calling this again sends the same URLs again.
     */
    public static void fireAdUrls(CampaignEx campaign, String campaignUnitId) {
        try {
            if (campaign != null && campaign.getAdUrlList() != null && campaign.getAdUrlList().size() > 0) {
                for (String url : campaign.getAdUrlList()) {
                    if (!TextUtils.isEmpty(url)) {
                        ClickHandler.sendTrackingUrl(SdkController.getInstance().getContext(), campaign, campaignUnitId, url,
                                false, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds report parameters from the encoded package name, the channel target's name and count,
     * the given unit id and the campaign's request id notice. It then lets DeviceInfoRequest add
     * device defaults to the same object. Exceptions, including a null channelTarget, are caught
     * and logged.
     */
    public static void sendEndCardReport(CampaignEx campaign, ChannelTarget channelTarget,
                                         String campaignUnitId, String pkg) {
        try {
            if (campaign != null) {
                DeviceInfoRequest deviceInfoRequest = new DeviceInfoRequest(SdkController.getInstance()
                        .getContext());
                RequestParams requestParams = new RequestParams();
                requestParams.put(androidx.browser.R.id.bmEQhF, CodecUtils.encode(pkg));
                requestParams.put(androidx.browser.R.dimen.kGxQRYAx, R.dimen.vpNatRGUQYTpuSX);
                requestParams.put(R.string.YIDnbqsUrkw, channelTarget.getName());
                requestParams.put(BrowserActionsIntent.Builder.CrNKpZabLwdI, channelTarget.getCount() + R.drawable
                        .GcHWUuRb);
                requestParams.put(androidx.browser.R.fDwLJxyKlt, campaignUnitId);
                requestParams.put(R.string.HvTtrWspbL, campaign.getRequestIdNotice());

                // Runs after the report-specific puts, so the device defaults are merged into the
                // same parameter set before it is encoded.
                deviceInfoRequest.addDefaultParams(R.drawable.GcHWUuRb, requestParams);
                String url = campaign.getHost() + R.integer
                        .BiAaEufLWwdg;
                String p1 = androidx.browser.R.HCHOuQ;
                String p2 = R.xWJylwzcXFcKz;
                String params = requestParams.encodeParams().trim();
                // Join the query with the first separator if the host path has none yet, else the second
                if (!TextUtils.isEmpty(params)) {
                    // If the URL already ends with either separator, the parameters are appended
                    // directly without adding another one.
                    if (!url.endsWith(p1) && !url.endsWith(p2)) {
                        url += (!url.contains(p1) ? p1 : p2);
                    }
                    url += params;
                } else {
                    // When encoding yields no parameters, the URL is replaced by this constant,
                    // and the send below still happens.
                    url = R.drawable.GcHWUuRb;
                }
                Logger.d(R.mXKpn, androidx.browser.R.MxUjxQALYnTgVdK + url);
                // Sent with campaign.getCampaignUnitId(); the campaignUnitId argument only appears
                // inside the query parameters.
                ClickHandler.sendTrackingUrl(SdkController.getInstance().getContext(), campaign, campaign.getCampaignUnitId(), url,
                        false, false);
            }
        } catch (Throwable e) {
            Logger.e(R.mXKpn, e.getMessage(), e);
        }
    }
}

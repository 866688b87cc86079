/*
 * Sends notice reports over HTTP. reportNotice turns one campaign into a RecordEntity, built from
 * the network type, video length, notice or click URL and bty, and serialises it. reportCampaigns
 * reads stored records under three keys from RecordStore2 and joins them into one string, but only
 * once the store holds more than 30 records. Both paths end in sendRequest, which wraps the two
 * strings into RequestParams through ReportUtils and sends them to CommonConstants.REPORT_URL. The
 * outcome is only logged.
 */
package com.mintegral.msdk.videocommon.report;

import android.content.Context;
import android.text.TextUtils;

import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;

import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.common.net.client.RequestParams;
import com.mintegral.msdk.base.common.report.ReportUtils;
import com.mintegral.msdk.base.common.request.callback.HttpClient;
import com.mintegral.msdk.base.common.request.callback.StringRequestCallback;
import com.mintegral.msdk.base.database.RecordStore2;
import com.mintegral.msdk.base.database.SdkDatabaseHelper;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.RecordEntity;
import com.mintegral.msdk.base.utils.DeviceUtils;
import com.mintegral.msdk.base.utils.Logger;
import com.tapdaq.adapters.chartboost.auth.Field;

import java.util.List;

public class NoticeReporter {
    /**
     * 日志Tag
     */
    private static final String TAG = "com.mintegral.msdk.videocommon.d.a";

    /**
     * 发送上报Http请求
     */
    private static void sendRequest(Context context, String requestUrl, String queryParams) {
        // A null context or an empty string on either side returns at once, and nothing is queued
        // or retried.
        if (context == null || TextUtils.isEmpty(requestUrl) || TextUtils.isEmpty(queryParams)) {
            return;
        }
        try {
            HttpClient httpClient = new HttpClient(context);
            // The request always goes to CommonConstants.REPORT_URL; the two string arguments only
            // shape the request params built by ReportUtils.
            RequestParams requestParams = ReportUtils.buildRequestWithExtra(requestUrl, context, queryParams);
            // The code 0 is passed straight to HttpClient.sendRequest. The callback logs the
            // response body on success and ignores errors, so a failed report leaves no log entry
            // here.
            httpClient.sendRequest(0, CommonConstants.REPORT_URL, requestParams, new StringRequestCallback() {
                @Override
                public final void onSuccess(String result) {
                    Logger.d(TAG, result);
                }

                @Override
                public final void onError(String msg) {
                }
            });
        } catch (Exception e) {
            // Exceptions from building or dispatching the request are printed and logged, and
            // never reach the caller.
            e.printStackTrace();
            Logger.d(TAG, e.getMessage());
        }
    }

    /**
     * 上报单个素材http
     */
    public static void reportNotice(Context context, CampaignEx campaign, int status, String url) {
        // The url argument becomes the second argument of sendRequest, and the serialised record
        // becomes the first.
        if (context == null || campaign == null || TextUtils.isEmpty(url)) return;
        int networkType = DeviceUtils.getNetworkType(context);
        int videoLength = campaign.getVideoLength();

        String realUrl;
        // A non-null notice URL wins even when it is empty. Only a null notice URL falls back to
        // the click URL.
        if (campaign.getNoticeUrl() != null) {
            realUrl = campaign.getNoticeUrl();
        } else {
            realUrl = campaign.getClickURL();
        }
        int bty = campaign.getBty();
        String ext = DeviceUtils.getNetworkTypeName(context, networkType);

        // ext holds the readable name derived from the same numeric networkType that is stored
        // beside it.
        RecordEntity entity = new RecordEntity(BrowserActionsFallbackMenuView.LckCMEK,
                networkType, videoLength, realUrl, status, bty, ext);
        String extU = RecordEntity.toReportString(entity);

        //上报
        sendRequest(context, extU, url);
    }

    /**
     * 上报所有http请求
     */
    public static void reportCampaigns(Context context, String reportHost) {
        if (context == null) return;
        try {
            RecordStore2 store = RecordStore2.getInstance(SdkDatabaseHelper.getInstance(context));
            // Nothing is read or sent while the store holds 30 records or fewer, or when
            // reportHost is empty.
            if (store != null && store.count() > 30 && !TextUtils.isEmpty(reportHost)) {
                List<RecordEntity> clickList = store.findByKey(R.attr.msztIrismUGZAyV);
                List<RecordEntity> preList = store.findByKey(R.style.GsybdaDLSjGhsB);
                List<RecordEntity> palList = store.findByKey(Field.cnh);

                // Click records go through joinReportStrings, and the other two lists go through
                // joinExtraReportStrings. The results are appended in that order.
                String clickUrl = RecordEntity.joinReportStrings(clickList);
                String preUrl = RecordEntity.joinExtraReportStrings(preList);
                String palUrl = RecordEntity.joinExtraReportStrings(palList);

                StringBuilder url = new StringBuilder();
                if (!TextUtils.isEmpty(clickUrl)) url.append(clickUrl);
                if (!TextUtils.isEmpty(preUrl)) url.append(preUrl);
                if (!TextUtils.isEmpty(palUrl)) url.append(palUrl);
                // If all three joined strings are empty, no request is made.
                if (TextUtils.isEmpty(url.toString())) return;

                sendRequest(context, url.toString(), reportHost);
            }
        } catch (Exception e) {
            // Database and join failures are swallowed here. This method itself never removes the
            // records it read.
            e.printStackTrace();
        }
    }

}

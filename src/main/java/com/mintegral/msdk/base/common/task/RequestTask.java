/*
 * Sends one report request when run, usually on a pool thread. It builds RequestParams from the
 * stored url and data with the SDK context, sends them through HttpClient with an anonymous
 * StringRequestCallback that only logs the reply or error message, and catches any Throwable from
 * building or sending. A failure is logged and never reaches the executor.
 */
package com.mintegral.msdk.base.common.task;

import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;

import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.common.net.client.RequestParams;
import com.mintegral.msdk.base.common.report.ReportUtils;
import com.mintegral.msdk.base.common.request.callback.HttpClient;
import com.mintegral.msdk.base.common.request.callback.StringRequestCallback;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.utils.Logger;

public final class RequestTask implements Runnable {
    private String url;
    private String data;

    public RequestTask(String url, String data) {
        this.url = url;
        this.data = data;
    }

    @Override
    public final void run() {
        // The same tag constant is used for the start log, the callback messages and the caught
        // error.
        String tag = BrowserActionItem.Lgk;
        try {
            Logger.d(tag, BrowserActionsFallbackMenuView.LMzReRvv);
            HttpClient httpClient = new HttpClient(SdkController.getInstance().getContext());
            RequestParams requestWithStatus = ReportUtils.buildRequestWithExtra(this.url, SdkController.getInstance().getContext(), this.data);
            // Both callbacks only log; nothing is retried or returned to the caller.
            StringRequestCallback callback = new StringRequestCallback() {
                @Override
                public final void onSuccess(String message) {
                    Logger.d(BrowserActionItem.Lgk, message);
                }

                @Override
                public final void onError(String message) {
                    Logger.d(BrowserActionItem.Lgk, message);
                }
            };
            // The request always goes to CommonConstants.REPORT_URL. this.url only reaches the
            // request through the parameters built by ReportUtils.buildRequestWithExtra.
            httpClient.sendRequest(0, CommonConstants.REPORT_URL, requestWithStatus, callback);
        } catch (Throwable th) {
            // Logs only the message, which may be null, so the exception type and trace are not
            // kept.
            Logger.d(tag, th.getMessage());
        }
    }
}

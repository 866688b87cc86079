/*
 * Runnable that sends one report. It builds request parameters from the stored url and params
 * strings through ReportUtils.buildRequestWithExtra, then posts them with a RequestSender to
 * NetConstants.REPORT_URL. The reply is ignored, since both callback methods are empty. Any
 * Throwable raised while building or sending is caught and its message logged.
 */
package com.mintegral.msdk.base.common.request;

import com.mintegral.msdk.base.common.NetConstants;
import com.mintegral.msdk.base.common.net.handler.RequestParams;
import com.mintegral.msdk.base.common.report.ReportUtils;
import com.mintegral.msdk.base.common.report.sender.CacheCallback;
import com.mintegral.msdk.base.common.report.sender.RequestSender;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.utils.LogUtil;
import com.tapdaq.sdk.common.TMAdType;
import com.tapdaq.sdk.model.base.TDBaseRequest;

public final class UrlRequestTask implements Runnable {
    private String url;
    private String params;

    public UrlRequestTask(String url, String params) {
        this.url = url;
        this.params = params;
    }

    @Override
    public final void run() {
        String TAG = TDBaseRequest.WHiMdnEZUcO;
        try {
            LogUtil.error(TAG, TMAdType.fIKrCh);
            final RequestSender requestSender = new RequestSender(SdkController.getInstance().getContext());
            // The stored url is handed to the parameter builder, not used as the destination. The
            // send below always targets REPORT_URL.
            RequestParams requestParams2 = ReportUtils.buildRequestWithExtra(this.url, SdkController.getInstance().getContext(), this.params);
            requestSender.send(0, NetConstants.REPORT_URL, requestParams2, new CacheCallback() {
                public final void onSuccess(String result) {
                }

                public final void onFailure(String error) {
                }

            });
        } catch (Throwable e) {
            // Catching Throwable keeps a failure from escaping run into whatever thread executes
            // this task.
            LogUtil.error(TAG, e.getMessage());
        }
    }
}

/*
 * Builds report payloads about campaigns, end cards, load status and stored events, and posts them
 * to the shared report URL through RequestSender. The reply or failure is logged at debug level.
 * Single-event payloads are a chain of segments, each a constant prefix, a value and the shared
 * separator, filled from the campaign, the host package name, the unit id and device info.
 * reportBatch instead reads six categories of stored reports from the global database into one
 * payload. Each public method returns quietly on missing input and catches its own exceptions.
 */
package com.mintegral.msdk.reward.tracking;

import android.content.Context;
import android.text.TextUtils;

import com.mintegral.msdk.base.cache.DbHelperFactory;
import com.mintegral.msdk.base.cache.GlobalDbAgent;
import com.mintegral.msdk.base.common.NetConstants;
import com.mintegral.msdk.base.common.net.handler.RequestParams;
import com.mintegral.msdk.base.common.report.ReportUtils;
import com.mintegral.msdk.base.common.report.request.CacheCallback;
import com.mintegral.msdk.base.common.report.request.RequestSender;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.ReportData;
import com.mintegral.msdk.base.utils.DeviceUtils;
import com.mintegral.msdk.base.utils.LogUtil;
import com.mintegral.msdk.mtgbid.analytics.Field;
import com.tapdaq.sdk.common.TMServiceErrorHandler;
import com.tapdaq.sdk.debug.TDDebuggerAdapterInfoLayout;
import com.tapdaq.sdk.debug.TMServiceAdapter;
import com.tapdaq.sdk.helpers.TDActivityUtil;
import com.tapdaq.sdk.helpers.TDGson;
import com.tapdaq.sdk.helpers.TDHandler;
import com.tapdaq.sdk.helpers.TDList;
import com.tapdaq.sdk.helpers.TDMemoryInfo;
import com.tapdaq.sdk.helpers.TMReachability;
import com.tapdaq.sdk.layout.LogItemLayout;
import com.tapdaq.sdk.layout.NativeAdTemplateLayout;
import com.tapdaq.sdk.layout.ServiceItemLayout;
import com.tapdaq.sdk.layout.TDImageView;
import com.tapdaq.sdk.listeners.TMListenerHandler;
import com.tapdaq.sdk.listeners.TapdaqAdEventHandler;
import com.tapdaq.sdk.model.TMAdSize;
import com.tapdaq.sdk.model.TMModel;
import com.tapdaq.sdk.model.base.TDBaseRequest;

import java.util.List;

public class RewardReporter {
    /**
     * Log tag used by every message this class writes.
     */
    private static final String TAG = "com.mintegral.msdk.reward.d.a";

    /**
     * Sends the reports stored in the database in one batch.
     */
    public static void reportBatch(Context context, String key) {
        // A null context skips everything; the database is left untouched when the key is empty,
        // and nothing is read when it holds no rows.
        if (context != null) {
            try {
                GlobalDbAgent dbAgent = GlobalDbAgent.getInstance(DbHelperFactory.getInstance(context));

                if (TextUtils.isEmpty(key) || dbAgent == null || dbAgent.getCount() <= 0) {
                    return;
                }

                // Each category is read by its type constant and turned into text by its own
                // ReportData builder.
                List adEventHandlers = dbAgent.getReports(TMListenerHandler.dWHBBEEMCLHb);
                List handlers = dbAgent.getReports(TDHandler.taXrDNgbilUuWb);
                List gsons = dbAgent.getReports(TDGson.ftdnH);
                List adapters = dbAgent.getReports(TMServiceAdapter.Yxw);
                List serviceItems = dbAgent.getReports(ServiceItemLayout.ZizRssvRb);
                List nativeAdTemplates = dbAgent.getReports(NativeAdTemplateLayout.ADBFxnKUjpDTI);

                String clickContent = ReportData.buildClickContent(handlers);
                String listenContent = ReportData.buildListenContent(adEventHandlers);
                String responseContent = ReportData.buildResponseContent(gsons);
                String requestContent = ReportData.buildRequestContent(adapters);
                String renderItemContent = ReportData.buildRenderItemContent(serviceItems);
                String renderTemplateContent = ReportData.buildRenderTemplateContent(nativeAdTemplates);

                // The pieces are joined with no separator in a fixed order: click, listen,
                // response, request, render item, render template. Empty pieces are left out.
                StringBuilder batchContent = new StringBuilder();
                if (!TextUtils.isEmpty(clickContent)) {
                    batchContent.append(clickContent);
                }
                if (!TextUtils.isEmpty(listenContent)) {
                    batchContent.append(listenContent);
                }
                if (!TextUtils.isEmpty(responseContent)) {
                    batchContent.append(responseContent);
                }
                if (!TextUtils.isEmpty(requestContent)) {
                    batchContent.append(requestContent);
                }
                if (!TextUtils.isEmpty(renderItemContent)) {
                    batchContent.append(renderItemContent);
                }
                if (!TextUtils.isEmpty(renderTemplateContent)) {
                    batchContent.append(renderTemplateContent);
                }

                LogUtil.info(TAG, "reward 批量上报：" + batchContent);

                // Nothing is sent when every category produced empty text.
                if(!TextUtils.isEmpty(batchContent.toString())) {
                    String str = batchContent.toString();
                    if (context == null || TextUtils.isEmpty(str) || TextUtils.isEmpty(key)) return;
                    try {
                        RequestSender requestSender = new RequestSender(context);
                        String url = NetConstants.REPORT_URL;
                        // Built the same way as in reportSingle, with the key attached to the
                        // payload.
                        RequestParams params = ReportUtils.buildRequestWithExtra(str, context, key);

                        requestSender.send(0, url, params,
                                new CacheCallback() {
                                    @Override
                                    public void onSuccess(String message) {
                                        LogUtil.d(TAG, message);
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        LogUtil.d(TAG, message);
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.d(TAG, e.getMessage());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared sender for the single-event reports: it drops an empty post or key, then sends one
     * request with the key attached; failures are only logged.
     */
    private static void reportSingle(Context context, String post, String key) {
        if (context == null || TextUtils.isEmpty(post) || TextUtils.isEmpty(key)) return;
        try {
            RequestSender requestSender = new RequestSender(context);
            String url = NetConstants.REPORT_URL;
            RequestParams params = ReportUtils.buildRequestWithExtra(post, context, key);
            requestSender.send(0, url, params,
                    new CacheCallback() {
                        @Override
                        public void onSuccess(String message) {
                            LogUtil.d(TAG, message);
                        }

                        @Override
                        public void onFailure(String message) {
                            LogUtil.d(TAG, message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(TAG, e.getMessage());
        }
    }

    /**
     * Order: a leading constant, campaign id, package, unit id, a marker with value 1 for bid
     * campaigns only, then the request id notice as the last segment with no trailing separator.
     * It is sent keyed by the unit id.
     */
    public static void reportCampaignInfo(Context context, CampaignEx campaign, String unitId) {
        try {
            if (context == null || campaign == null || TextUtils.isEmpty(unitId)) return;
            StringBuffer sb = new StringBuffer();
            sb.append(TMReachability.vWqsJK);
            String split = TDActivityUtil.KUcBVIPgXcEzd;
            if (campaign != null) {
                sb.append(TDGson.KIRZYGlikWE + campaign.getId() + split);
            }
            sb.append(TapdaqAdEventHandler.GkrV + DeviceUtils.getPackageName(context) + split);
            sb.append(TMReachability.JQExsVmVuKm + unitId + split);
            if (campaign.isBidCampaign()) {
                sb.append(TDHandler.QEdBueqOfiaXP);
                sb.append(1);
                sb.append(split);
            }

            if (campaign != null) {
                sb.append(TMModel.rjdvpFsybeoJn + campaign.getRequestIdNotice());
            }

            com.mintegral.msdk.reward.tracking.RewardReporter.reportSingle(context, sb.toString(), unitId);

        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Reports a load status string for a unit. Unlike the campaign reports, it adds the two
     * NetConstants extra fields when non-empty and a ready marker when readyStatus is true, and it
     * ends with the status.
     */
    public static void reportWithFlag(Context context, String fstatus, String unitId, boolean readyStatus) {
        String split = TDActivityUtil.KUcBVIPgXcEzd;
        try {
            if (context == null || TextUtils.isEmpty(fstatus) || TextUtils.isEmpty(unitId)) {
                return;
            }
            StringBuffer sb = new StringBuffer();
            sb.append(TDBaseRequest.EPoDDQp);
            sb.append(TapdaqAdEventHandler.GkrV + DeviceUtils.getPackageName(context) + split);
            sb.append(TMReachability.JQExsVmVuKm + unitId + split);

            if (!TextUtils.isEmpty(NetConstants.REPORT_EXTRA)) {
                sb.append(LogItemLayout.IFDDZLxWGLrUe + NetConstants.REPORT_EXTRA + split);
            }
            if (!TextUtils.isEmpty(NetConstants.REPORT_EXTRA_SUB)) {
                sb.append(TDImageView.WomJMdvXg + NetConstants.REPORT_EXTRA_SUB + split);
            }
            if (readyStatus) {
                sb.append(Field.PrPChd);
            }
            sb.append(TDDebuggerAdapterInfoLayout.OVucZixcBMAEnW + fstatus);
            String r = sb.toString();
            if (context == null || TextUtils.isEmpty(r)) return;
            try {
                RequestSender requestSender = new RequestSender(context);
                String url = NetConstants.REPORT_URL;
                // Uses the encoded request builder, which is given no key, instead of going
                // through reportSingle.
                RequestParams params = ReportUtils.buildEncodedRequest(r, context);
                requestSender.send(0, url, params,
                        new CacheCallback() {
                            @Override
                            public void onSuccess(String message) {
                                LogUtil.d(TAG, message);
                            }

                            @Override
                            public void onFailure(String message) {
                                LogUtil.d(TAG, message);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.d(TAG, e.getMessage());
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Order: a leading constant, package, unit id, campaign id, two fixed segments, an ad type
     * segment, end card URL, device info and request id notice.
     */
    public static void reportEndCard(Context context, CampaignEx campaign, String unitId) {
        String split = TDActivityUtil.KUcBVIPgXcEzd;
        try {
            if (context == null || campaign == null || TextUtils.isEmpty(unitId)) return;
            StringBuffer sb = new StringBuffer();
            sb.append(TMServiceErrorHandler.MAjJWSGINBjQBO);
            sb.append(TapdaqAdEventHandler.GkrV + DeviceUtils.getPackageName(context) + split);
            sb.append(TMReachability.JQExsVmVuKm + unitId + split);
            sb.append(TDGson.KIRZYGlikWE + campaign.getId() + split);
            sb.append(TDList.DFTDps);
            sb.append(LogItemLayout.VltZDaMwYrQQLwe);
            // Ad type 287 selects one segment constant, and every other type selects the other.
            if (campaign != null && campaign.getAdType() == 287) {
                sb.append(TDMemoryInfo.gIbIRAHcvfivqn);
            } else {
                if (campaign != null && campaign.getAdType() == 94) {
                    sb.append(TMServiceAdapter.XFE);
                } else {

                    sb.append(TMServiceAdapter.XFE);
                }
            }
            sb.append(Field.gvhGtTsmzh + campaign.getendcard_url() + split);
            sb.append(TMAdSize.ZsjpprnycDJ + DeviceUtils.getDeviceInfo() + split);
            if (campaign != null) {
                sb.append(TMModel.rjdvpFsybeoJn + campaign.getRequestIdNotice());
            }

            com.mintegral.msdk.reward.tracking.RewardReporter.reportSingle(context, sb.toString(), unitId);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns early when the destination URL is empty.
     */
    public static void reportEndCardClick(Context context, CampaignEx campaign, String unitId, String destUrl) {
        String split = TDActivityUtil.KUcBVIPgXcEzd;
        try {
            if (context == null || campaign == null || TextUtils.isEmpty(unitId) | TextUtils.isEmpty(destUrl))
                return;
            StringBuffer sb = new StringBuffer();
            sb.append(TMServiceErrorHandler.MAjJWSGINBjQBO);
            sb.append(TapdaqAdEventHandler.GkrV + DeviceUtils.getPackageName(context) + split);
            sb.append(TMReachability.JQExsVmVuKm + unitId + split);
            sb.append(TDGson.KIRZYGlikWE + campaign.getId() + split);
            // Differs from reportEndCard: it adds the destination URL here, uses one fixed
            // segment, and places the ad type segment after device info.
            sb.append(TDDebuggerAdapterInfoLayout.OVucZixcBMAEnW + destUrl + split);
            sb.append(TDGson.pDzEmRgNhY);
            sb.append(Field.gvhGtTsmzh + campaign.getendcard_url() + split);
            sb.append(TMAdSize.ZsjpprnycDJ + DeviceUtils.getDeviceInfo() + split);
            if (campaign != null && campaign.getAdType() == 287) {
                sb.append(TDMemoryInfo.gIbIRAHcvfivqn);
            } else {
                if (campaign != null && campaign.getAdType() == 94) {
                    sb.append(TMServiceAdapter.XFE);
                } else {
                    sb.append(TMServiceAdapter.XFE);
                }
            }
            if (campaign != null) {
                sb.append(TMModel.rjdvpFsybeoJn + campaign.getRequestIdNotice());
            }
            com.mintegral.msdk.reward.tracking.RewardReporter.reportSingle(context, sb.toString(), unitId);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
}

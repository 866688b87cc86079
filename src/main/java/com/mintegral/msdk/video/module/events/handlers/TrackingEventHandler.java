/*
 * Reports campaign tracking for module events after the base CampaignTracker has seen them. When
 * valid, event 122 reports the playable, 109 and 110 append a notice parameter and report video
 * state 2 and 1, and 111 reports state 1. Events 105, 106 and 113 fire click tracking. Events 100,
 * 101, 103, 107 and all other codes add nothing here.
 */
package com.mintegral.msdk.video.module.events.handlers;

import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.R;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.click.ClickHandler;
import com.mintegral.msdk.video.module.events.ModuleEventListener;
import com.mintegral.msdk.video.module.tracking.ClickTracker;
import com.mintegral.msdk.videocommon.download.DownloadConfig;
import com.mintegral.msdk.videocommon.model.ChannelTarget;

public class TrackingEventHandler extends CampaignTracker {
    public TrackingEventHandler(CampaignEx campaignEx, DownloadConfig downloadConfig, ChannelTarget channelTarget,
            String unitId, ModuleEventListener listener) {
        super(campaignEx, downloadConfig, channelTarget, unitId, listener);
    }

    @Override
    public void onEvent(int action, Object obj) {
        // Value that replaces or supplies the NOTICE_QUERY_KEY parameter in the notice URL.
        String str = R.layout.EzFuLidUl;
        super.onEvent(action, obj);
        // An invalid handler, and events 100, 101 and 103, stop after the base call.
        if (valid && action != 100 && action != 101 && action != 103) {
            if (action != 113) {
                if (action == 122) {
                    reportPlayable();
                    return;
                }
                switch (action) {
                    case 105:
                    case 106:
                        break;
                    case 107:
                        return;
                    case 109:
                        appendNoticeParam(2);
                        reportVideoState(2);
                        return;
                    case 110:
                        appendNoticeParam(1);
                        reportVideoState(1);
                        return;
                    case 111:
                        reportVideoState(1);
                        return;
                    default:
                        return;
                }
            }
            // 105, 106 and 113 are tracked; only 106 and 113 also send the notice URL
            ClickTracker.fireClickTracking(SdkController.getInstance().getContext(), this.campaign);
            if (action != 105) {
                String noticeUrl = this.campaign.getNoticeUrl();
                if (!TextUtils.isEmpty(noticeUrl)) {
                    // The key test is a plain substring match. When the key is found, the text of
                    // key, separator constant and old value is replaced by the key followed by
                    // str. Otherwise the key and str are appended after another separator
                    // constant.
                    if (noticeUrl.contains(CommonConstants.NOTICE_QUERY_KEY)) {
                        String oldValue = Uri.parse(noticeUrl).getQueryParameter(CommonConstants.NOTICE_QUERY_KEY);
                        noticeUrl = noticeUrl.replace(
                                CommonConstants.NOTICE_QUERY_KEY + CustomTabsClient.RtRebHPNxVWHgw + oldValue,
                                CommonConstants.NOTICE_QUERY_KEY + str);
                    } else {
                        noticeUrl = noticeUrl + androidx.asynclayoutinflater.R.xWJylwzcXFcKz
                                + CommonConstants.NOTICE_QUERY_KEY + str;
                    }
                }
                // Called even when the notice URL is empty or null, which is passed unchanged.
                ClickHandler.reportNotice(SdkController.getInstance().getContext(), this.campaign, this.unitId,
                        noticeUrl, true, false);
            }
        }
    }
}

/*
 * Reports view-level events, then passes each one to CampaignTracker. Event 100 reports the
 * impression, the impression-only URL and video state 2. Event 109 appends notice parameter 2.
 * Events 118 and 119 report error events 3 and 4. Event 122 reports the playable.
 */
package com.mintegral.msdk.video.module.events.handlers;

import androidx.asynclayoutinflater.R;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.video.module.events.ModuleEventListener;
import com.mintegral.msdk.videocommon.download.DownloadConfig;
import com.mintegral.msdk.videocommon.model.ChannelTarget;

public final class ViewEventHandler extends CampaignTracker {
    public ViewEventHandler(CampaignEx campaignEx, DownloadConfig downloadConfig, ChannelTarget channelTarget,
            String unitId, ModuleEventListener listener) {
        super(campaignEx, downloadConfig, channelTarget, unitId, listener);
    }

    @Override
    public final void onEvent(int action, Object obj) {
        // Error text that 118 and 119 use when the payload is null or not a String.
        String fallbackMessage = R.drawable.GcHWUuRb;
        switch (action) {
            case 100:
                reportImpression();
                reportImpressionOnlyUrl();
                reportVideoState(2);
                break;
            case 109:
                appendNoticeParam(2);
                break;
            case 118:
                reportErrorEvent(3, obj != null && obj instanceof String ? (String) obj : fallbackMessage);
                break;
            case 119:
                reportErrorEvent(4, obj != null && obj instanceof String ? (String) obj : fallbackMessage);
                break;
            case 122:
                reportPlayable();
                break;
            default:
                break;
        }
        super.onEvent(action, obj);
    }
}

/*
 * Listener for an ad screen that logs each event through the base listener and may then end the
 * Activity. Events 103 and 104 finish it. Event 106 first starts an activity for the campaign's
 * click URL, then finishes. Any other event code is only logged.
 */
package com.mintegral.msdk.video.module.events.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.Logger;

public class ClickEventHandler extends LogEventListener {
    private Activity activity;
    private CampaignEx campaign;

    public ClickEventHandler(Activity activity, CampaignEx campaign) {
        this.activity = activity;
        this.campaign = campaign;
    }

    @Override
    public void onEvent(int action, Object obj) {
        // The same constant fills both extra parameters of ClickUrlBuilder.buildUrl.
        String paramValue = BrowserActionItem.iUKKPPqB;
        super.onEvent(action, obj);
        switch (action) {
            case 103:
            case 104:
                if (activity != null) {
                    this.activity.finish();
                }
                break;
            case 106:
                // Needs both the Activity and the campaign; if either is missing, 106 does nothing
                // beyond logging. finish() still runs when the built URL is empty or starting the
                // activity throws; the throw is logged with its message.
                if (activity != null && campaign != null) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(CustomTabsClient.zKVjuNDoYY);
                        String url = com.mintegral.msdk.click.ClickUrlBuilder.buildUrl(this.campaign.getClickURL(),
                                paramValue, paramValue);
                        if (!TextUtils.isEmpty(url)) {
                            intent.setData(Uri.parse(url));
                            activity.startActivity(intent);
                        }
                    } catch (Throwable th) {
                        Logger.logError(R.id.XTOB, th.getMessage(), th);
                    }
                    activity.finish();
                }
                break;
        }

    }
}

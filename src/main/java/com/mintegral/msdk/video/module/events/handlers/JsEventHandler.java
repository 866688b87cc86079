/*
 * Routes module events to the page's JS modules when a JS factory is present, then passes every
 * event on to TrackingEventHandler for reporting. A null factory marks the handler invalid, so
 * events skip the JS step and go straight to the base class.
 */
package com.mintegral.msdk.video.module.events.handlers;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.video.js.JsVideoModule;
import com.mintegral.msdk.video.js.factory.IJSFactory;
import com.mintegral.msdk.video.module.events.ModuleEventListener;
import com.mintegral.msdk.videocommon.download.DownloadConfig;
import com.mintegral.msdk.videocommon.model.ChannelTarget;

public final class JsEventHandler extends TrackingEventHandler {
    private IJSFactory jsFactory;

    public JsEventHandler(IJSFactory iJSFactory, CampaignEx campaignEx, ChannelTarget channelTarget,
            DownloadConfig downloadConfig, String unitId, ModuleEventListener listener) {
        super(campaignEx, downloadConfig, channelTarget, unitId, listener);
        this.jsFactory = iJSFactory;
        if (this.jsFactory == null) {
            this.valid = false;
        }
    }

    @Override
    public final void onEvent(int action, Object obj) {
        if (this.valid) {
            switch (action) {
                case 8:
                    // If the container module shows its alert web view, the video module is only
                    // told it was shown; otherwise the video module shows its own alert view.
                    if (this.jsFactory.getJSContainerModule().showAlertWebView()) {
                        this.jsFactory.getJSVideoModule().alertWebViewShowed();
                        break;
                    }
                    this.jsFactory.getJSVideoModule().showAlertView();
                    break;
                // No JS action for 103, but the event still reaches the base handler.
                case 103:
                    break;
                case 105:
                    // obj must be non-null here; its string is logged and sent to the page as
                    // notify event 3. With the action set to -1, TrackingEventHandler's switch
                    // takes its default branch, so no click tracking or notice URL is sent.
                    String value = obj.toString();
                    Logger.log(SafeIterableMap.bPzlqVtvu, R.style.DkPcFJcBC + value);
                    this.jsFactory.getJSNotifyProxy().notifyEvent(3, value);
                    // keeps the base handler from treating this event again
                    action = -1;
                    break;
                // 107 hides the click view, removes the cover and calls videoOperate(1); 112 sets
                // the cover and calls videoOperate(2).
                case 107:
                    this.jsFactory.getJSContainerModule().showVideoClickView(-1);
                    this.jsFactory.getJSVideoModule().setCover(false);
                    this.jsFactory.getJSVideoModule().videoOperate(1);
                    break;
                case 112:
                    this.jsFactory.getJSVideoModule().setCover(true);
                    this.jsFactory.getJSVideoModule().videoOperate(2);
                    break;
                // Resizes the mini card to the video module's border width, height and radius,
                // then falls into default with no further effect.
                case 115:
                    JsVideoModule videoModule = this.jsFactory.getJSVideoModule();
                    this.jsFactory.getJSContainerModule()
                            .resizeMiniCard(videoModule.getBorderViewWidth(), videoModule.getBorderViewHeight(),
                                    videoModule.getBorderViewRadius());
                default:
                    break;
            }
        }
        super.onEvent(action, obj);
    }
}

/*
 * Turns video module UI events into calls on the JS bridge from IJSFactory: notifying the web
 * layer, showing the end card or mini card, and driving video visibility, sound, alerts and
 * closing. When valid is true it acts on the event first. It then always hands the event type to
 * VideoEventTracker for tracking, and for types 2 and 6 that type may have been rewritten to 16. A
 * null factory clears valid, so only the parent's handling runs.
 */
package com.mintegral.msdk.video.module.events.handlers;

import android.view.View;

import androidx.asynclayoutinflater.R;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.video.js.JsVideoModule;
import com.mintegral.msdk.video.js.factory.IJSFactory;
import com.mintegral.msdk.video.module.MintegralVideoView;
import com.mintegral.msdk.video.module.events.ModuleEventListener;
import com.mintegral.msdk.videocommon.model.ChannelTarget;
import com.mintegral.msdk.videocommon.download.DownloadConfig;

public final class JsVideoEventHandler extends VideoEventTracker {

    /**
     * Starts true when close is 0, and becomes true for good on the first progress event (type
     * 15), after which type 14 no longer closes the video.
     */
    private boolean closeDisabled = false;
    private IJSFactory jsFactory;
    private int endcardMode;

    public JsVideoEventHandler(IJSFactory jsFactory, CampaignEx campaign, ChannelTarget target,
                           DownloadConfig task, String unitId,
                           int endcardMode, int close, ModuleEventListener listener, double progressRatio) {
        super(campaign, target, task, unitId, listener, progressRatio);
        this.jsFactory = jsFactory;
        this.endcardMode = endcardMode;
        this.closeDisabled = close == 0;
        // Without a factory every JS call below would fail, so the handler is marked invalid and
        // only the parent's handling runs.
        if (jsFactory == null) {
            valid = false;
        }
    }

    @Override
    public void onEvent(int uiType, Object params) {
        if (valid) {
            // Suffix sent with some notifications and used as the volume text in type 5.
            String detail = R.drawable.GcHWUuRb;
            switch (uiType) {
                case 1:
                    // Type 1 is reported to the web layer only while no end card is showing.
                    if (!jsFactory.getJSContainerModule().endCardShowing()) {
                        jsFactory.getJSNotifyProxy().sendEvent(1, detail);
                    }
                    break;
                case 2:
                // Types 2 and 6 stop the video, and only type 2 sends the detailed notification
                // first.
                case 6: {
                    if (uiType == 2) {
                        jsFactory.getJSNotifyProxy().sendEvent(2, detail);
                    }
                    jsFactory.getJSVideoModule().videoOperate(3);
                    // Show mode 2 never opens the end card here; the type becomes 16 for the
                    // parent and the delegate listener.
                    if (jsFactory.getJSCommon().getShowMode() != 2) {
                        // video_end_type 3 keeps the video visible and every other type hides it.
                        if (campaign.getVideo_end_type() != 3) {
                            jsFactory.getJSVideoModule().setVisible(View.GONE);
                        } else {
                            jsFactory.getJSVideoModule().setVisible(View.VISIBLE);
                        }
                        // The end card opens only when endcardMode is 2 and it is not already
                        // showing. For example, endcardMode 1 passes type 16 on instead of 2 or 6.
                        if (endcardMode == 2 && !jsFactory.getJSContainerModule().endCardShowing()) {
                            jsFactory.getJSContainerModule().showEndcard(campaign.getVideo_end_type());
                        } else {
                            uiType = 16;
                        }
                    } else {
                        uiType = 16;
                    }
                    // The type-1 notification is sent after the end-card choice on every path of
                    // this case.
                    jsFactory.getJSNotifyProxy().sendEvent(1);
                    break;
                }
                case 11:
                case 12: {
                    jsFactory.getJSVideoModule().videoOperate(3);
                    if (campaign.getVideo_end_type() != 3) {
                        jsFactory.getJSVideoModule().setVisible(View.GONE);
                    } else {
                        jsFactory.getJSVideoModule().setVisible(View.VISIBLE);
                    }

                    // Type 12 is reported as 2 and type 11 as 1.
                    int eventType = uiType == 12 ? 2 : 1;
                    jsFactory.getJSNotifyProxy().sendEvent(
                            eventType);
                    // 小窗模式
                    if (jsFactory.getJSCommon().getShowMode() == 2) {
                        // Show mode 2 forces the video visible again and shows the mini card at
                        // the video border's size and position instead of the end card.
                        jsFactory.getJSVideoModule().setVisible(View.VISIBLE);
                        JsVideoModule jsVideoModule = jsFactory.getJSVideoModule();
                        jsFactory.getJSContainerModule().showMiniCard(
                                jsVideoModule.getBorderViewTop(),
                                jsVideoModule.getBorderViewLeft(),
                                jsVideoModule.getBorderViewWidth(),
                                jsVideoModule.getBorderViewHeight(),
                                jsVideoModule.getBorderViewRadius());
                        break;
                    }
                    // Any other show mode opens the end card with the campaign's end type.
                    jsFactory.getJSContainerModule().showEndcard(campaign.getVideo_end_type());
                    break;
                }
                case 15: {
                    // Only progress info is forwarded; other params leave closeDisabled unchanged.
                    if (params != null && params instanceof MintegralVideoView.ProgressInfo) {
                        MintegralVideoView.ProgressInfo temp = (MintegralVideoView.ProgressInfo) params;
                        closeDisabled = true;
                        jsFactory.getJSNotifyProxy().sendEvent(temp);
                    }
                    break;
                }
                case 116: {
                    // On a configuration change the container gets the current border width,
                    // height and radius.
                    JsVideoModule jsVideoModule = jsFactory.getJSVideoModule();
                    jsFactory.getJSContainerModule().configurationChanged(
                            jsVideoModule.getBorderViewWidth(),
                            jsVideoModule.getBorderViewHeight(),
                            jsVideoModule.getBorderViewRadius());
                    break;
                }
                case 114: {
                    // 小窗模式
                    if (jsFactory.getJSCommon().getShowMode() == 2) {
                        JsVideoModule jsVideoModule = jsFactory.getJSVideoModule();
                        jsFactory.getJSContainerModule().showMiniCard(
                                jsVideoModule.getBorderViewTop(),
                                jsVideoModule.getBorderViewLeft(),
                                jsVideoModule.getBorderViewWidth(),
                                jsVideoModule.getBorderViewHeight(),
                                jsVideoModule.getBorderViewRadius());
                        break;
                    }
                    break;
                }
                case 13:
                    // An H5 canvas video is not closed here, but the -1 notification is still
                    // sent.
                    if (!jsFactory.getJSVideoModule().isH5Canvas()) {
                        jsFactory.getJSVideoModule().closeVideoOperate(0, 2);
                    }
                    jsFactory.getJSNotifyProxy().sendEvent(
                            -1);
                    break;
                case 14:
                    // Close requests are ignored once closeDisabled is set.
                    if (!closeDisabled) {
                        jsFactory.getJSVideoModule().closeVideoOperate(0, 1);
                    }
                    break;
                case 5: {
                    if (params != null && params instanceof Integer) {
                        int status = (Integer) params;
                        // 设置声音
                        Integer afterVolume = (status == 1) ? 2 : 1;
                        jsFactory.getJSVideoModule().soundOperate(afterVolume, -1);
                        jsFactory.getJSNotifyProxy().sendEvent(
                                5, afterVolume + detail);
                    }
                    break;
                }
                case 8: {
                    // When the container shows no alert web view, the native alert view is shown
                    // instead.
                    if (!jsFactory.getJSContainerModule().showAlertWebView()) {
                        jsFactory.getJSVideoModule().showAlertView();
                    } else {
                        jsFactory.getJSVideoModule().alertWebViewShowed();
                    }
                    break;
                }
                case 10:
                    jsFactory.getJSNotifyProxy().sendEvent(0);
                    break;
                default:
                    break;
            }
        }
        // The parent receives the type as rewritten above, so 2 or 6 may reach it as 16.
        super.onEvent(uiType, params);
    }

}

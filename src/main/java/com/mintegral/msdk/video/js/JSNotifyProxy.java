package com.mintegral.msdk.video.js;

import com.mintegral.msdk.video.module.MintegralVideoView;

/**
 * The notify module: turns the handlers' events into pushes to the page through a JsLogger.
 */
public final class JSNotifyProxy {
    private final JsLogger sender;

    public JSNotifyProxy(JsLogger sender) {
        this.sender = sender;
    }

    public final void sendEvent(int state) {
        sender.sendEventMessage(state, null);
    }

    public final void sendEvent(int state, String data) {
        sender.sendEventMessage(state, data);
    }

    /**
     * Progress goes to the page as the position in seconds.
     */
    public final void sendEvent(MintegralVideoView.ProgressInfo info) {
        sender.sendProgress(info.position);
    }

    public final void notifyEvent(int type, String data) {
        sender.sendEventMessage(type, data);
    }
}

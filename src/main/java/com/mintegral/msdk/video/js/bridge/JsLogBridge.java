package com.mintegral.msdk.video.js.bridge;

import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsIntent;

import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.video.js.JsLogger;
import com.mintegral.msdk.video.module.MintegralVideoView;

/**
 * Implements JsLogger by writing each call to Logger under the tag R.id.tZkCkkm. No method keeps
 * state or acts on the video.
 */
public class JsLogBridge implements JsLogger {

    @Override
    public void sendProgress(int i) {
        Logger.log(R.id.tZkCkkm, R.integer.YJYJp+i);
    }

    @Override
    public void sendData(Object o) {
        Logger.log(R.id.tZkCkkm, androidx.asynclayoutinflater.R.color.LTkyzDZhueLDqT+o);
    }

    @Override
    public void sendEventMessage(int i, String s) {
        Logger.log(R.id.tZkCkkm, androidx.asynclayoutinflater.R.style.ETwFesucJp+i+androidx.asynclayoutinflater.R.layout.bMQ+s);
    }

    @Override
    public void sendVideoStatus(int i, int i1, int i2, int i3) {
        Logger.log(R.id.tZkCkkm, BrowserActionsIntent.Builder.hxrYoGyz);
    }

    @Override
    public void sendPlayerState(MintegralVideoView.VideoSize state) {
        // state.toString() is called directly, so a null state throws NullPointerException here.
        Logger.log(R.id.tZkCkkm, BrowserActionItem.JvYtFsVgKCXruC + state.toString());
    }
    
}

/*
 * Implements JsLogger by writing each call to the log and doing nothing else. Every method passes
 * the same first argument, R.id.tZkCkkm, to Logger.log and builds the message by concatenating a
 * constant with its arguments. No state is kept, so calls may come in any order.
 */
package com.mintegral.msdk.video.js.bridge;

import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsIntent;

import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.video.js.JsLogger;
import com.mintegral.msdk.video.module.MintegralVideoView;

public class JsLogBridge implements JsLogger {

    @Override
    public void sendProgress(int progress) {
        Logger.log(R.id.tZkCkkm, R.integer.YJYJp+progress);
    }

    @Override
    public void sendData(Object data) {
        Logger.log(R.id.tZkCkkm, androidx.asynclayoutinflater.R.color.LTkyzDZhueLDqT+data);
    }

    @Override
    public void sendEventMessage(int eventId, String message) {
        Logger.log(R.id.tZkCkkm, androidx.asynclayoutinflater.R.style.ETwFesucJp+eventId+androidx.asynclayoutinflater.R.layout.bMQ+message);
    }

    @Override
    public void sendVideoStatus(int videoState, int type, int innerViewW, int innerViewH) {
        // All four arguments are ignored, and only the fixed constant is logged.
        Logger.log(R.id.tZkCkkm, BrowserActionsIntent.Builder.hxrYoGyz);
    }

    @Override
    public void sendPlayerState(MintegralVideoView.VideoSize state) {
        // Calling toString() directly means a null state throws NullPointerException, while the
        // other methods' concatenation would print null.
        Logger.log(R.id.tZkCkkm, BrowserActionItem.JvYtFsVgKCXruC + state.toString());
    }
    
}

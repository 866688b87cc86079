/*
 * Implements PlayableJs as a logging stub: each notification method logs its argument under the
 * R.id.tZkCkkm first argument and returns, and getPlayableStatus logs one constant and returns
 * another. No fields are kept, so no result depends on earlier calls.
 */
package com.mintegral.msdk.video.js.bridge;

import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsIntent;

import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.video.js.PlayableJs;

public class PlayableJsBridge implements PlayableJs {
    public PlayableJsBridge() {
    }

    @Override
    public String getPlayableStatus() {
        Logger.log(R.id.tZkCkkm, androidx.arch.core.R.umSA);
        // This is the same constant that VideoOperateBridge.getCurrentProgress returns.
        return androidx.arch.core.R.mpctvvrVDjMvXG;
    }

    @Override
    public void notifyCloseBtn(int state) {
        // Only logs the state; any int value is accepted without a range check.
        Logger.log(R.id.tZkCkkm, BrowserActionItem.YJwOhhzwFvGNhx + state);
    }

    @Override
    public void toggleCloseBtn(int state) {
        Logger.log(R.id.tZkCkkm, R.cTvajF + state);
    }

    @Override
    public void handlePlayableEvent(String param) {
        Logger.log(R.id.tZkCkkm, R.layout.TanGuRsRHP + param);
    }

    @Override
    public void handlePlayableCallback(String param) {
        Logger.log(R.id.tZkCkkm, BrowserActionsIntent.dodSDVaGDtfXL + param);
    }

    @Override
    public void handlePlayableException(String msg) {
        // This message is built from a literal prefix instead of a shared constant, and a null msg
        // prints as null.
        Logger.log(R.id.tZkCkkm, "handlerPlayableException，msg=" + msg);
    }
}

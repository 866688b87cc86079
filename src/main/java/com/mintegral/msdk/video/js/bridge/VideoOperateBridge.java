/*
 * Implements JsVideoModule without touching any view. Each command method for layout, sound,
 * playback, close, progress, scaling, visibility, cover and alerts turns its arguments into one
 * log line through Logger.log, and each query returns a fixed value. isH5Canvas returns false,
 * each border getter returns 0, and getCurrentProgress returns a constant string. There are no
 * fields, so no call order is required and repeated calls give the same result.
 */
package com.mintegral.msdk.video.js.bridge;

import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;

import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.video.js.JsVideoModule;
import com.tapdaq.adapters.chartboost.auth.Field;

public class VideoOperateBridge implements JsVideoModule {

    public VideoOperateBridge() {
    }

    @Override
    public void showVideoLocation(int marginTop, int marginLeft, int width, int height, int radius,
            int borderTop, int borderLeft, int borderWidth, int borderHeight) {
        // The nine arguments appear in parameter order, each after its own constant separator. For
        // example, marginTop=10 and marginLeft=20 appear as 10 and then 20. The values are only
        // logged, so later border getters still return 0.
        Logger.log(androidx.browser.R.id.tZkCkkm, Field.pTnkORnaZSFIU+marginTop+R.jHXkT+marginLeft+R.color.Egllqeg+width+BrowserActionsFallbackMenuView.qqW+height+androidx.browser.R.integer.EKGedUkWASr+radius+R.string.NJKhevovEFaVwtc+borderTop+BrowserActionItem.miJ+borderLeft+TaskExecutor.kbT+borderWidth+BrowserActionsFallbackMenuView.KEllZD+borderHeight);
    }

    @Override
    public void soundOperate(int mute, int visible) {
        // mute and visible are logged as given, with no range check, so any int is accepted.
        Logger.log(androidx.browser.R.id.tZkCkkm, BrowserActionsFallbackMenuView.vKHSuRxRbEegSji+ mute+ androidx.arch.core.R.qtXURpPeGPW+visible);
    }

    /**
     * This logs the same text as the two-argument overload, with data appended after one more
     * separator. Under string concatenation a null data prints as "null".
     */
    @Override
    public void soundOperate(int mute, int visible, String data) {
        Logger.log(androidx.browser.R.id.tZkCkkm, BrowserActionsFallbackMenuView.vKHSuRxRbEegSji+ mute+ androidx.arch.core.R.qtXURpPeGPW+ visible+TaskExecutor.XZniDhZswd+data);
    }

    @Override
    public void videoOperate(int status) {
        Logger.log(androidx.browser.R.id.tZkCkkm, R.integer.cUZDDmONQFXFLXM+status);
    }

    @Override
    public void closeVideoOperate(int close, int view) {
        // close is logged before view, with a separator constant between the two values.
        Logger.log(androidx.browser.R.id.tZkCkkm, R.drawable.VVzcmutcbexk+close+SafeIterableMap.WrvsO+view);
    }

    @Override
    public void progressOperate(int progress, int visible) {
        // progress is logged but not stored, so getCurrentProgress cannot reflect it.
        Logger.log(androidx.browser.R.id.tZkCkkm, R.layout.vHhKlUCrP+progress+androidx.browser.R.style.OyD+visible);
    }

    @Override
    public String getCurrentProgress() {
        Logger.log(androidx.browser.R.id.tZkCkkm, androidx.browser.R.style.KwE);
        // The result is a constant whatever progressOperate logged earlier, because nothing is
        // stored.
        return androidx.arch.core.R.mpctvvrVDjMvXG;
    }

    @Override
    public void setScaleFitXY(int fitXY) {
        Logger.log(androidx.browser.R.id.tZkCkkm, R.attr.BOSToZsfKZTSkcZ+fitXY);
    }

    @Override
    public void setVisible(int visibility) {
        Logger.log(androidx.browser.R.id.tZkCkkm, R.style.eDZocKjsDCnzox+visibility);
    }

    @Override
    public void setCover(boolean cover) {
        // A boolean concatenates as true or false.
        Logger.log(androidx.browser.R.id.tZkCkkm, BrowserActionsIntent.Builder.pFdFGIKTxlPPTgO+cover);
    }

    @Override
    public void notifyCloseBtn(int state) {
        Logger.log(androidx.browser.R.id.tZkCkkm, R.dimen.rKdZDwGQALS+state);
    }

    @Override
    public void showAlertView() {
        Logger.log(androidx.browser.R.id.tZkCkkm, R.drawable.MIuYECVEESU);
    }

    @Override
    public void hideAlertView(int type) {
        // type is not part of the message; only the constant is logged.
        Logger.log(androidx.browser.R.id.tZkCkkm, androidx.browser.R.dimen.osdUYQ);
    }

    @Override
    public void alertWebViewShowed() {
        Logger.log(androidx.browser.R.id.tZkCkkm, R.attr.CSEwkKAgux);
    }

    @Override
    public boolean isH5Canvas() {
        // The result is fixed at false, and the border getters below return 0 as well, so callers
        // get no geometry from this class.
        return false;
    }

    @Override
    public int getBorderViewLeft() {
        return 0;
    }

    @Override
    public int getBorderViewTop() {
        return 0;
    }

    @Override
    public int getBorderViewWidth() {
        return 0;
    }

    @Override
    public int getBorderViewHeight() {
        return 0;
    }

    @Override
    public int getBorderViewRadius() {
        return 0;
    }
}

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

/**
 * JsVideoModule implementation with no fields. Every operation only logs under the R.id.tZkCkkm
 * tag, so no call affects what a later call sees.
 */
public class VideoOperateBridge implements JsVideoModule {

    public VideoOperateBridge() {
    }

    @Override
    public void showVideoLocation(int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // All nine position and size values go into one log line, joined by fixed constant
        // separators.
        Logger.log(androidx.browser.R.id.tZkCkkm, Field.pTnkORnaZSFIU+i+R.jHXkT+i1+R.color.Egllqeg+i2+BrowserActionsFallbackMenuView.qqW+i3+androidx.browser.R.integer.EKGedUkWASr+i4+R.string.NJKhevovEFaVwtc+i5+BrowserActionItem.miJ+i6+TaskExecutor.kbT+i7+BrowserActionsFallbackMenuView.KEllZD+i8);
    }

    @Override
    public void soundOperate(int i, int i1) {
        Logger.log(androidx.browser.R.id.tZkCkkm, BrowserActionsFallbackMenuView.vKHSuRxRbEegSji+ i+ androidx.arch.core.R.qtXURpPeGPW+i1);
    }

    /**
     * This logs the same text as the two-argument overload, with s appended after one more
     * separator. Under string concatenation a null s prints as "null".
     */
    @Override
    public void soundOperate(int i, int i1, String s) {
        Logger.log(androidx.browser.R.id.tZkCkkm, BrowserActionsFallbackMenuView.vKHSuRxRbEegSji+ i+ androidx.arch.core.R.qtXURpPeGPW+ i1+TaskExecutor.XZniDhZswd+s);
    }

    @Override
    public void videoOperate(int i) {
        Logger.log(androidx.browser.R.id.tZkCkkm, R.integer.cUZDDmONQFXFLXM+i);
    }

    @Override
    public void closeVideoOperate(int i, int i1) {
        Logger.log(androidx.browser.R.id.tZkCkkm, R.drawable.VVzcmutcbexk+i+SafeIterableMap.WrvsO+i1);
    }

    @Override
    public void progressOperate(int i, int i1) {
        Logger.log(androidx.browser.R.id.tZkCkkm, R.layout.vHhKlUCrP+i+androidx.browser.R.style.OyD+i1);
    }

    @Override
    public String getCurrentProgress() {
        Logger.log(androidx.browser.R.id.tZkCkkm, androidx.browser.R.style.KwE);
        // This is the same constant that PlayableJsBridge.getPlayableStatus returns, not a value
        // read from playback.
        return androidx.arch.core.R.mpctvvrVDjMvXG;
    }

    @Override
    public void setScaleFitXY(int i) {
        Logger.log(androidx.browser.R.id.tZkCkkm, R.attr.BOSToZsfKZTSkcZ+i);
    }

    @Override
    public void setVisible(int i) {
        Logger.log(androidx.browser.R.id.tZkCkkm, R.style.eDZocKjsDCnzox+i);
    }

    @Override
    public void setCover(boolean b) {
        Logger.log(androidx.browser.R.id.tZkCkkm, BrowserActionsIntent.Builder.pFdFGIKTxlPPTgO+b);
    }

    @Override
    public void notifyCloseBtn(int i) {
        Logger.log(androidx.browser.R.id.tZkCkkm, R.dimen.rKdZDwGQALS+i);
    }

    @Override
    public void showAlertView() {
        Logger.log(androidx.browser.R.id.tZkCkkm, R.drawable.MIuYECVEESU);
    }

    @Override
    public void hideAlertView(int i) {
        Logger.log(androidx.browser.R.id.tZkCkkm, androidx.browser.R.dimen.osdUYQ);
    }

    @Override
    public void alertWebViewShowed() {
        Logger.log(androidx.browser.R.id.tZkCkkm, R.attr.CSEwkKAgux);
    }

    /**
     * H5 canvas mode is always reported as off.
     */
    @Override
    public boolean isH5Canvas() {
        return false;
    }

    /**
     * All five border getters return 0, so the border reads as zero size at the origin with no
     * corner radius.
     */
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

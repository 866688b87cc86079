/*
 * Forwards lifecycle callbacks of the host to the page in the WebView as WindVane events. After
 * calling the superclass, onResume, onPause, onStop and onDestroy each fire a fixed event name
 * with a shared payload constant. onConfigurationChanged instead sends a Base64-encoded JSON
 * object that carries the new orientation. An int state is 0 after construction or onPause and 1
 * after onResume; setState can overwrite it and getState reads it back.
 */
package com.mintegral.msdk.video.js.bridge;

import android.content.res.Configuration;
import android.util.Base64;
import android.webkit.WebView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;

import com.mintegral.msdk.mtgjscommon.windvane.WindVaneUtil;

import org.json.JSONObject;

public final class WebViewStateListener extends BaseWebViewHandler {
    private int state; //状态存储（默认0）
    private WebView webView;//h5容器引用

    public WebViewStateListener(WebView webView) {
        state = 0;
        this.webView = webView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // state stays 1 until the next onPause or setState, because onStop and onDestroy leave it
        // unchanged.
        state = 1;
        WindVaneUtil.getInstance().fireEvent(webView, CustomTabsCallback.guKcjhSWqAisof, R.drawable.GcHWUuRb);
    }

    @Override
    public final void onPause() {
        super.onPause();
        state = 0;
        WindVaneUtil.getInstance().fireEvent(webView, R.color.qQw, R.drawable.GcHWUuRb);
    }

    @Override
    public final void onStop() {
        super.onStop();
        WindVaneUtil.getInstance().fireEvent(webView, BrowserActionsFallbackMenuView.PGYqlulg, R.drawable.GcHWUuRb);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            JSONObject jSONObject = new JSONObject();
            // Any orientation other than landscape, including portrait and undefined, takes the
            // else branch.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                jSONObject.put(SafeIterableMap.StJAHc, R.attr.IIQDuTAvkwKSG);
            } else {
                jSONObject.put(SafeIterableMap.StJAHc, BrowserActionsIntent.Builder.YGTiOCf);
            }
            // NO_WRAP keeps the payload a single line with no line breaks. On Android, getBytes()
            // encodes as UTF-8.
            String str = Base64.encodeToString(jSONObject.toString().getBytes(), Base64.NO_WRAP);
            // The event name is the same constant used as the JSON key.
            WindVaneUtil.getInstance().fireEvent(webView, SafeIterableMap.StJAHc, str);
        } catch (Exception e) {
            // Failures while building the JSON or firing the event are printed and swallowed, so
            // they do not propagate. The superclass call runs outside the try block.
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WindVaneUtil.getInstance().fireEvent(webView, R.integer.BABMvukEL, R.drawable.GcHWUuRb);
    }

    @Override
    public final void setState(int state) {
        super.setState(state);
        // super.setState runs first, and then the local copy is updated, so getState returns the
        // value just set.
        this.state = state;
    }

    @Override
    public final int getState() {
        return this.state;
    }
}

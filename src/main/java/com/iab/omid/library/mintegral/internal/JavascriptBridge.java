/*
 * Builds JavaScript call text and hands it to a WebView's loadUrl, all through one shared
 * instance. Each fire method picks a method-name constant and its arguments and passes them to
 * callJs. callJs wraps them between fixed prefix and suffix constants, formats the arguments with
 * appendArgs, and gives the text to runOnWebView, which moves the load onto the WebView's handler
 * thread when needed. loadScript and fireMessage skip that path and call loadUrl directly.
 */
package com.iab.omid.library.mintegral.internal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.VisibleForTesting;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsIntent;

import com.iab.omid.library.mintegral.adsession.ErrorType;
import com.iab.omid.library.mintegral.utils.Logger;
import com.tapdaq.adapters.chartboost.auth.Field;

import org.json.JSONObject;

/**
 * Manages sending messages across the JavaScript bridge.
 */
public class JavascriptBridge {
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static JavascriptBridge instance = new JavascriptBridge();

    private JavascriptBridge() {
    }

    public static JavascriptBridge getInstance() {
        return instance;
    }

    public void fireEvent(WebView webView) {
        callJs(webView, R.style.WMHZy);
    }

    public void fireFloat(WebView webView, float value) {
        callJs(webView, R.id.OGruKAiVarvbEx, value);
    }

    public void fireError(WebView webView, ErrorType errorType, String message) {
        callJs(webView, CustomTabsIntent.Builder.rIXqMfnSdgHDKgL, errorType.toString(), message);
    }

    /**
     * When data is null the event is sent alone, so no empty quoted placeholder is appended for
     * the missing object.
     */
    public void fireEventWithData(WebView webView, String event, JSONObject data) {
        String js = BrowserActionsIntent.Builder.xHb;
        if (null != data) {
            callJs(webView, js, event, data);
        } else {
            callJs(webView, js, event);
        }
    }

    public void fireEventWithTwoData(WebView webView, String event, JSONObject firstData, JSONObject secondData) {
        callJs(webView, R.drawable.OwaAs, event, firstData, secondData);
    }

    @VisibleForTesting
    void callJs(WebView webView, String method, Object... args) {
        // A null WebView produces no script; only the method name is passed to the logger.
        if (null != webView) {
            StringBuilder stringBuilder = new StringBuilder(128);
            stringBuilder.append(R.string.KOXH).append(method).append(androidx.asynclayoutinflater.R.color.BZg);

            appendArgs(stringBuilder, args);

            stringBuilder.append(AsyncLayoutInflater.JYoOzCNm);

            runOnWebView(webView, stringBuilder);
        } else {
            Logger.logMessage(SafeIterableMap.XsBBl + method);
        }
    }

    @VisibleForTesting
    void runOnWebView(final WebView webView, StringBuilder stringBuilder) {
        final String url = stringBuilder.toString();
        Handler handler = webView.getHandler();
        // The load is posted only when the caller's looper differs from the WebView's. With a null
        // handler, or when the caller is already on that looper, loadUrl runs at once on the
        // current thread.
        if (null != handler && Looper.myLooper() != handler.getLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(url);
                }
            });
        } else {
            webView.loadUrl(url);
        }
    }

    public void fireJson(WebView webView, JSONObject data) {
        callJs(webView, androidx.asynclayoutinflater.R.color.bUWxFoSGP, data);
    }

    @VisibleForTesting
    void appendArgs(StringBuilder stringBuilder, Object[] args) {
        // Null or empty args return here, before the trim at the end can remove a character that
        // was never added.
        if (null == args || args.length <= 0) {
            return;
        }

        for (Object arg : args) {
            // A null argument becomes a pair of double quotes. A String is quoted unless it starts
            // with the R.color.EYUZnrkxSUOBxi prefix. Anything else, such as a float 0.5 or a
            // JSONObject, is appended through its toString. Every argument is followed by the
            // separator.
            if (arg == null) {
                stringBuilder.append('"').append('"');
            } else if (arg instanceof String) {
                String string = arg.toString();
                if (string.startsWith(R.color.EYUZnrkxSUOBxi)) {
                    stringBuilder.append(string);
                } else {
                    stringBuilder.append('"').append(string).append('"');
                }
            } else {
                stringBuilder.append(arg);
            }
            stringBuilder.append(androidx.asynclayoutinflater.R.drawable.DiWqaHKCbr);
        }

        // Cuts one character from the end, where the loop last appended the separator after the
        // final argument.
        stringBuilder.setLength(stringBuilder.length() - 1);
    }

    public boolean loadScript(WebView webView, String js) {
        // Returns false without loading when the WebView is null or the script is null or empty.
        if (null != webView && !TextUtils.isEmpty(js)) {
            webView.loadUrl(BrowserActionsFallbackMenuView.skrTUPDkYOz + js);
            return true;
        }
        return false;
    }

    public void fireReady(WebView webView) {
        callJs(webView, BrowserActionsIntent.Builder.WLKiCNBbInnpNZ);
    }

    public void fireMessage(WebView webView, String js) {
        if (null != js) {
            // Every occurrence of the placeholder in the template is replaced by js, and the
            // boolean from loadScript is discarded.
            String template = R.attr.tDwWqJ;
            loadScript(webView, template.replace(R.string.QiIMcfSoOsI, js));
        }
    }

    public void fireString(WebView webView, String value) {
        callJs(webView, Field.EIXpZW, value);
    }

    public void fireUrl(WebView webView, String url) {
        callJs(webView, androidx.asynclayoutinflater.R.RbnhBkRASYT, url);
    }
}

/*
 * Implements WebViewClientListener by logging a fixed message for each WebView event, always with
 * the same first argument and without reading any of the callback's arguments. No method changes
 * state, and shouldOverrideUrlLoading is the only one that returns a value. onPageStarted,
 * shouldOverrideUrlLoading and onProgressChanged are final, so subclasses cannot change them.
 */
package com.mintegral.msdk.mtgjscommon.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.arch.core.R;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.customtabs.CustomTabsCallback;

import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.mtgjscommon.windvane.WebViewClientListener;

/** 打印日志的公共 WebView 回调 */
public class LoggingWebViewClient implements WebViewClientListener {

  @Override
  public void onReceivedError(WebView webView, int error, String description, String failingUrl) {
    Logger.log(R.XJdNFkZMXcO, CustomTabsCallback.RfUXnEs);
  }

  @Override
  public void onStateChanged(WebView webView, int state) {}

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    Logger.log(R.XJdNFkZMXcO, BrowserActionItem.jHhNPqvMIxTgRNT);
    // Returns true for every url, whatever its value.
    return true;
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    // Neither proceed nor cancel is called on the handler; the event is only logged.
    Logger.log(R.XJdNFkZMXcO, BrowserActionsFallbackMenuView.VjpAQ);
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    Logger.log(R.XJdNFkZMXcO, androidx.asynclayoutinflater.R.integer.qCuHLYAKFVyQ);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    Logger.log(R.XJdNFkZMXcO, androidx.asynclayoutinflater.R.style.yGETJgzSgP);
  }

  @Override
  public final void onProgressChanged(WebView view, int newProgress) {
    Logger.log(R.XJdNFkZMXcO, androidx.asynclayoutinflater.R.drawable.qJKlnGgug);
  }
}

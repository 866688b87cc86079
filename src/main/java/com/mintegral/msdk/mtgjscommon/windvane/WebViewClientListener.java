/*
 * Callbacks that a web view's host implements; WindVaneUtil's clients forward the page's start and
 * finish, errors, SSL errors, URL overrides and progress to it.
 */
package com.mintegral.msdk.mtgjscommon.windvane;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

/**
 * What the page's web view reports while it loads.
 */
public interface WebViewClientListener {
    void onReceivedError(WebView webView, int error, String description, String failingUrl);

    void onStateChanged(WebView webView, int state);

    /**
     * The value goes back to WebViewClient, where true stops the web view from loading the URL
     * itself.
     */
    boolean shouldOverrideUrlLoading(WebView view, String url);

    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onProgressChanged(WebView view, int newProgress);
}

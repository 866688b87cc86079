package com.mintegral.msdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.browser.browseractions.BrowserActionsFallbackMenuView;

import com.mintegral.msdk.mtgjscommon.webview.LoggingWebViewClient;
import com.mintegral.msdk.mtgjscommon.windvane.WindVaneUtil;

/**
 * The SDK's in-app page: shows the web page a click landed on (extra unusedStringField011).
 */
public class MTGCommonActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(BrowserActionsFallbackMenuView.unusedStringField011);
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        WebView webView = new WebView(this);
        setContentView(webView);
        WindVaneUtil.getInstance().register(webView, new LoggingWebViewClient());
        webView.loadUrl(url);
    }
}

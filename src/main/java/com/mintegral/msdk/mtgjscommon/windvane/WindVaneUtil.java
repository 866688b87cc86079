package com.mintegral.msdk.mtgjscommon.windvane;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.browser.browseractions.BrowserActionsFallbackMenuView;

import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.mtgjscommon.reflect.Reflector;

import java.lang.reflect.InvocationTargetException;

/**
 * The bridge between a page and the native side of one web view: events go to the page as a
 * script call, and the page calls the registered native handlers by method name.
 */
public final class WindVaneUtil {
    private static final String TAG = "WindVaneUtil";
    private static final WindVaneUtil INSTANCE = new WindVaneUtil();

    public static WindVaneUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the page's event script for one event and its (encoded) data.
     */
    public final void fireEvent(WebView webView, String event, String data) {
        try {
            if (webView != null) {
                webView.evaluateJavascript(String.format(BrowserActionsFallbackMenuView.unusedStringField001, event, data), null);
            }
        } catch (Throwable t) {
            Logger.e(TAG, t.getMessage(), t);
        }
    }

    /**
     * Lets the page call the handlers' methods, and reports the web view's loading to listener.
     */
    public final void register(WebView webView, WebViewClientListener listener, Object... handlers) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Dispatcher(handlers), BrowserActionsFallbackMenuView.unusedStringField002);
        webView.setWebViewClient(new Client(listener));
        webView.setWebChromeClient(new Chrome(listener));
    }

    /**
     * The page's entry: the first handler with a method of that name taking the parameter as a
     * String, as an int, or nothing, is called, and its result returned as text. A method that
     * throws gives null, and no other is tried.
     */
    static final class Dispatcher {
        private final Object[] handlers;

        Dispatcher(Object[] handlers) {
            this.handlers = handlers;
        }

        @JavascriptInterface
        public String call(String method, String param) {
            for (Object handler : handlers) {
                Reflector.ClassWrapper<Object> type;
                try {
                    type = Reflector.forName(handler.getClass().getClassLoader(), handler.getClass().getName());
                } catch (Throwable t) {
                    continue;
                }
                try {
                    return String.valueOf(type.getMethod(method, String.class).invoke(handler, param));
                } catch (InvocationTargetException e) {
                    Logger.e(TAG, method + " failed", e.getCause());
                    return null;
                } catch (Throwable ignored) {
                    // not taking a String
                }
                try {
                    return String.valueOf(type.getMethod(method, int.class).invoke(handler, Integer.parseInt(param)));
                } catch (InvocationTargetException e) {
                    Logger.e(TAG, method + " failed", e.getCause());
                    return null;
                } catch (Throwable ignored) {
                    // not taking an int
                }
                try {
                    return String.valueOf(type.getMethod(method).invoke(handler));
                } catch (InvocationTargetException e) {
                    Logger.e(TAG, method + " failed", e.getCause());
                    return null;
                } catch (Throwable ignored) {
                    // no such method on this handler
                }
            }
            Logger.d(TAG, "no handler for " + method);
            return null;
        }

        /**
         * The page's entry for the calls that carry a type and its data, such as a click.
         */
        @JavascriptInterface
        public String call(String method, int type, String data) {
            for (Object handler : handlers) {
                try {
                    return String.valueOf(Reflector.forName(handler.getClass().getClassLoader(), handler.getClass().getName())
                            .getMethod(method, int.class, String.class).invoke(handler, type, data));
                } catch (InvocationTargetException e) {
                    Logger.e(TAG, method + " failed", e.getCause());
                    return null;
                } catch (Throwable ignored) {
                    // no such method on this handler
                }
            }
            Logger.d(TAG, "no handler for " + method);
            return null;
        }
    }

    private static final class Client extends WebViewClient {
        private final WebViewClientListener listener;

        Client(WebViewClientListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return listener.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            listener.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            listener.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            listener.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            listener.onReceivedSslError(view, handler, error);
        }
    }

    private static final class Chrome extends WebChromeClient {
        private final WebViewClientListener listener;

        Chrome(WebViewClientListener listener) {
            this.listener = listener;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            listener.onProgressChanged(view, newProgress);
        }
    }
}

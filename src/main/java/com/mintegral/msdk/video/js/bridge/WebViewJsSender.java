/*
 * Pushes player and progress state from native code into a WebView. Most methods build a small
 * JSON object, Base64-encode its bytes with NO_WRAP and fire it as a named event through
 * WindVaneUtil on the same WebView. sendData instead passes a string through. Each method first
 * calls the JsLogBridge version. A failure while building the JSON is printed, and that event is
 * not fired.
 */
package com.mintegral.msdk.video.js.bridge;

import android.util.Base64;
import android.webkit.WebView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsIntent;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.utils.PackageUtils;
import com.mintegral.msdk.mtgjscommon.windvane.WindVaneUtil;
import com.mintegral.msdk.video.module.MintegralVideoView;
import com.tapdaq.adapters.chartboost.auth.Field;

import org.json.JSONObject;

public final class WebViewJsSender extends JsLogBridge {
    /**
     * Every event from this sender is fired on this one WebView.
     */
    private WebView webView;

    public WebViewJsSender(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void sendProgress(int progress) {
        super.sendProgress(progress);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(R.color.qMEoEEYwyPMqZv, progress);

            String payload = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_WRAP);

            WindVaneUtil.getInstance().fireEvent(this.webView, BrowserActionsIntent.MEoUTgxjJ, payload);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void sendEventMessage(int eventId, String message) {
        super.sendEventMessage(eventId, message);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(R.layout.VkeuMYU, eventId);
            jsonObject.put(Field.wGLeiZVlKaX, message);
            String payload = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_WRAP);
            WindVaneUtil.getInstance().fireEvent(this.webView, androidx.browser.R.nomQ, payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void sendPlayerState(MintegralVideoView.VideoSize videoSize) {
        super.sendPlayerState(videoSize);
        try {
            JSONObject jsonObject = new JSONObject();
            // The ratio is sent as text, and width and height are also sent as strings, not
            // numbers.
            jsonObject.put(SafeIterableMap.vCjcVUXaBrP, calcRatio(videoSize.width, videoSize.height));
            jsonObject.put(R.drawable.nKz, String.valueOf(videoSize.width));
            jsonObject.put(Field.pWqLmkPTgyARI, String.valueOf(videoSize.height));

            String payload = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_WRAP);

            WindVaneUtil.getInstance().fireEvent(this.webView, CustomTabsIntent.Builder.ZZdIrdinP, payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String calcRatio(int width, int height) {
        // The constant serves as a suffix for both results.
        String ration = R.drawable.GcHWUuRb;
        try {
            // A zero height would make the division meaningless, so it falls through to the
            // height-based form, e.g. height 0 gives "0" plus the suffix.
            if (height != 0) {
                // The division is done in float and then widened. For example, 1280 by 720 gives
                // about 1.777, which formatDouble renders before the suffix is added.
                double mVideoRatio = (float) width / height;
                ration = PackageUtils.formatDouble(mVideoRatio) + ration;
                return ration;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        ration = height + ration;
        return ration;
    }

    @Override
    public final void sendData(Object data) {
        super.sendData(data);
        // Default sent when data is null or not a String. It is fired as-is, without Base64.
        String encode = R.drawable.GcHWUuRb;

        // Only String data is encoded; any other object is dropped and the default is sent
        // instead.
        if(data != null && data instanceof String) {
            encode = Base64.encodeToString(data.toString().getBytes(), Base64.NO_WRAP);
        }

        // sendData has no try block, so an exception from fireEvent reaches the caller.
        WindVaneUtil.getInstance().fireEvent(this.webView, androidx.browser.R.ncqwDNPWip, encode);
    }

    @Override
    public final void sendVideoStatus(int videoState, int type, int innerViewW, int innerViewH) {
        super.sendVideoStatus(videoState, type, innerViewW, innerViewH);
        try {
            JSONObject mainJsObject = new JSONObject();
            JSONObject subJsObject = new JSONObject();
            String orientation = R.attr.IIQDuTAvkwKSG;
            // With videoState 2, only type 1 selects YGTiOCf. With any other videoState, every
            // type except 2 selects it. For example, (2, 2) and (1, 2) give IIQDuTAvkwKSG, while
            // (1, 0) gives YGTiOCf.
            if (videoState == 2 ? type == 1 : type != 2) {
                orientation = BrowserActionsIntent.Builder.YGTiOCf;
            } else {
                orientation = R.attr.IIQDuTAvkwKSG;
            }

            subJsObject.put(SafeIterableMap.StJAHc, orientation);
            subJsObject.put(androidx.browser.R.string.ZBjmYNeWjUkF, innerViewW);
            subJsObject.put(androidx.browser.R.drawable.htBQHTBcufQI, innerViewH);
            // Orientation and inner view size are nested under one key of the outer object.
            mainJsObject.put(R.style.luK, subJsObject);

            String jsString = Base64.encodeToString(mainJsObject.toString().getBytes(), Base64.NO_WRAP);
            WindVaneUtil.getInstance().fireEvent(this.webView, BrowserActionsIntent.Builder.hxrYoGyz, jsString);
        } catch (Exception e) {
            // The stack trace is printed only in debug builds; otherwise the failure is silent.
            if (MIntegralConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }
}

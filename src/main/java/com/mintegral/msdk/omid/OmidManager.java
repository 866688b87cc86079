/*
 * Integrates Open Measurement (OMID) ad sessions. loadOmidJs downloads the OMID service script
 * into the static MIntegralConstans.OMID_JS_SERVICE_CONTENT and mirrors it to a file, which
 * loadCachedOmidJs reads back. createNativeSession needs that script and tries the static value
 * first, then the file, so loading should happen before sessions are built. Both session builders
 * activate the OMID SDK if it is not already active. Most failures are logged and passed to
 * ReportSender rather than thrown, leaving the caller with a null session.
 */
package com.mintegral.msdk.omid;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;

import com.iab.omid.library.mintegral.Omid;
import com.iab.omid.library.mintegral.adsession.AdSession;
import com.iab.omid.library.mintegral.adsession.AdSessionConfiguration;
import com.iab.omid.library.mintegral.adsession.AdSessionContext;
import com.iab.omid.library.mintegral.adsession.Owner;
import com.iab.omid.library.mintegral.adsession.Partner;
import com.iab.omid.library.mintegral.adsession.VerificationScriptResource;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.common.directory.CrashLogType;
import com.mintegral.msdk.base.common.directory.DirectoryManager;
import com.mintegral.msdk.base.common.request.callback.StringRequestCallback;
import com.mintegral.msdk.base.common.report.ReportSender;
import com.mintegral.msdk.base.common.request.callback.HttpClient;
import com.mintegral.msdk.base.utils.FileIo;
import com.mintegral.msdk.base.utils.Logger;
import com.tapdaq.adapters.chartboost.auth.Field;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理 OMID 的激活、OMID JS 的加载与缓存，以及 AdSession 的创建
 */
public final class OmidManager {

    /**
     * With no service URL, the static content is set to a fallback constant, the event is
     * reported, and no request is sent. Otherwise the response is handled asynchronously, so the
     * static value is not yet set when this method returns.
     */
    public static void loadOmidJs(final Context context) {//下载 OMID JS 并缓存到本地文件
        if (TextUtils.isEmpty(MIntegralConstans.OMID_JS_SERVICE_URL)) {
            MIntegralConstans.OMID_JS_SERVICE_CONTENT = androidx.asynclayoutinflater.R.drawable.GcHWUuRb;
            new ReportSender(context).reportExtra(MIntegralConstans.OMID_JS_SERVICE_CONTENT,
                    MIntegralConstans.OMID_JS_SERVICE_CONTENT,
                    MIntegralConstans.OMID_JS_SERVICE_CONTENT,
                    androidx.asynclayoutinflater.R.id.jIJJizPcUoiH);
            return;
        }
        if (context == null) {
            return;
        }
        try {
            HttpClient client = new HttpClient(context.getApplicationContext());
            client.sendRequest(0, MIntegralConstans.OMID_JS_SERVICE_URL, null, new StringRequestCallback() {
                @Override
                public final void onSuccess(final String content) {
                    // The static copy is published before the background file write starts, so a
                    // session built right after success uses the in-memory script even if the
                    // write later fails.
                    MIntegralConstans.OMID_JS_SERVICE_CONTENT = content;
                    Logger.logInfo(R.integer.IpdAdxuYsvqWGf, R.attr.QeqiMdajJ + content);
                    new Thread(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                // The directory and file-name constant here must stay identical to
                                // those in loadCachedOmidJs, or the cache written here will never
                                // be read.
                                File path = new File(DirectoryManager.getDirectoryPath(CrashLogType.MINTEGRAL_OTHER), SafeIterableMap.LgfvGMNy);
                                // The old file is deleted first so the new bytes fully replace it;
                                // an exception is only logged, and the in-memory copy remains
                                // usable.
                                if (path.exists()) {
                                    path.delete();
                                }
                                FileIo.writeBytesToFile(content.getBytes(), path);
                            } catch (Exception e) {
                                Logger.logInfo(R.integer.IpdAdxuYsvqWGf, e.getMessage());
                            }
                        }
                    }).start();
                }

                @Override
                public final void onError(String error) {
                    // On error the static content is left unchanged, so createNativeSession falls
                    // back to the file cached by an earlier successful load.
                    Logger.logInfo(R.integer.IpdAdxuYsvqWGf, BrowserActionItem.pWWbB + error);
                    ReportSender reporter = new ReportSender(context);
                    reporter.reportExtra(androidx.asynclayoutinflater.R.drawable.GcHWUuRb,
                            androidx.asynclayoutinflater.R.drawable.GcHWUuRb,
                            androidx.asynclayoutinflater.R.drawable.GcHWUuRb,
                            TaskExecutor.EklvcO);
                }
            });
        } catch (Exception e) {
            Logger.logError(R.integer.IpdAdxuYsvqWGf, e.getMessage());
        }
    }


    private static void activateOmid(Context context) {
        // The isActive guard makes repeated session creation activate the SDK only once per
        // process.
        if (!Omid.isActive()) {
            Omid.activateWithOmidApiVersion(Omid.getVersion(), context.getApplicationContext());
        }
    }

    /**
     * Builds one VerificationScriptResource per array element, choosing the factory by which
     * fields are present. For example, an element with a vendor key, a URL and an empty parameter
     * string takes the second branch. On a JSON, URL or argument error, the error is reported and
     * the resources built before it are returned, so the list may be partial or empty.
     */
    private static List<VerificationScriptResource> parseVerificationScripts(String dataJsonStr, Context context, String mIdfv, String adSource, String extraInfo) {
        List<VerificationScriptResource> verificationScriptResources = new ArrayList<VerificationScriptResource>();
        try {
            JSONArray scripts = new JSONArray(dataJsonStr);
            if (dataJsonStr != null) {
                for (int i = 0; i < scripts.length(); i++) {
                    JSONObject dataJson = scripts.optJSONObject(i);
                    String vendorKey = dataJson.optString(CustomTabsCallback.zksHR, androidx.asynclayoutinflater.R.drawable.GcHWUuRb);
                    // A malformed URL throws MalformedURLException, which ends the loop; the later
                    // elements are not parsed.
                    URL resourceUrl = new URL(dataJson.optString(R.toxpV, androidx.asynclayoutinflater.R.drawable.GcHWUuRb));
                    String verificationParameters = dataJson.optString(BrowserActionsIntent.OxVCJRKhnEeJ, androidx.asynclayoutinflater.R.drawable.GcHWUuRb);
                    VerificationScriptResource verificationScriptResource = null;
                    // Non-empty parameters select the parameterised factory even when the vendor
                    // key is empty; a vendor key alone selects the two-argument factory, and the
                    // URL-only factory is used only when both are empty.
                    if (!TextUtils.isEmpty(verificationParameters)) {
                        verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithParameters(vendorKey, resourceUrl, verificationParameters);
                    } else if (!TextUtils.isEmpty(vendorKey)) {
                        verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(vendorKey, resourceUrl);
                    } else {
                        verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(resourceUrl);
                    }
                    verificationScriptResources.add(verificationScriptResource);
                }
            }
        } catch (IllegalArgumentException e1) {
            Logger.logError(R.integer.IpdAdxuYsvqWGf, e1.getMessage());
            ReportSender reporter1 = new ReportSender(context);
            reporter1.reportExtra(mIdfv, adSource, extraInfo, androidx.browser.R.string.KcQWttFmIO + e1.getMessage());
        } catch (MalformedURLException e2) {
            Logger.logError(R.integer.IpdAdxuYsvqWGf, e2.getMessage());
            ReportSender reporter2 = new ReportSender(context);
            reporter2.reportExtra(mIdfv, adSource, extraInfo, androidx.browser.R.string.KcQWttFmIO + e2.getMessage());
        } catch (JSONException e3) {
            Logger.logError(R.integer.IpdAdxuYsvqWGf, e3.getMessage());
            ReportSender reporter3 = new ReportSender(context);
            reporter3.reportExtra(mIdfv, adSource, extraInfo, androidx.browser.R.string.KcQWttFmIO + e3.getMessage());
        }
        return verificationScriptResources;
    }

    /**
     * Only IllegalArgumentException is caught here, so the session is null in that case and other
     * exceptions reach the caller. The configuration passes null as the second owner, meaning no
     * owner is set for media events.
     */
    public static AdSession createHtmlSession(Context context, WebView webView, String mIdfv) {
        AdSession session = null;
        try {
            activateOmid(context);
            // Create an AdSessionContext
            Partner partner = Partner.createPartner(R.attr.jEjU, R.id.gyLukqi);
            AdSessionContext sessionContext = AdSessionContext.createHtmlAdSessionContext(partner, webView, mIdfv);
            // Create an AdSession
            AdSessionConfiguration configuration = AdSessionConfiguration.createAdSessionConfiguration(Owner.NATIVE, null, false);
            session = AdSession.createAdSession(configuration, sessionContext);
            Logger.logInfo(R.integer.IpdAdxuYsvqWGf, androidx.browser.R.dimen.SHxBYuphSGnRD);
        } catch (IllegalArgumentException e) {
            Logger.logInfo(R.integer.IpdAdxuYsvqWGf, e.getMessage());
        }
        return session;
    }

    /**
     * The checks run in order: first the OMID script (static value, then file), then the
     * verification data. Either one failing logs both emptiness flags, reports the same code and
     * returns null before the SDK is activated.
     */
    public static AdSession createNativeSession(Context context, boolean isUseNativeVideo, String data, String mIdfv, String adSource, String extraInfo) {
        AdSession session = null;

        if (TextUtils.isEmpty(MIntegralConstans.OMID_JS_SERVICE_CONTENT)) {
            // Storing the file content in the static means later calls skip the disk read.
            MIntegralConstans.OMID_JS_SERVICE_CONTENT = loadCachedOmidJs();
            if (TextUtils.isEmpty(MIntegralConstans.OMID_JS_SERVICE_CONTENT)) {
                Logger.logInfo(R.integer.IpdAdxuYsvqWGf, Field.hnQLdBayXq + TextUtils.isEmpty(data) + R.string.MjHDjJ + TextUtils.isEmpty(MIntegralConstans.OMID_JS_SERVICE_CONTENT));
                new ReportSender(context).reportExtra(mIdfv, adSource, extraInfo, androidx.browser.R.integer.AvhlVA);
                return null;
            }
        }
        if (TextUtils.isEmpty(data)) {
            Logger.logInfo(R.integer.IpdAdxuYsvqWGf, Field.hnQLdBayXq + TextUtils.isEmpty(data) + R.string.MjHDjJ + TextUtils.isEmpty(MIntegralConstans.OMID_JS_SERVICE_CONTENT));
            new ReportSender(context).reportExtra(mIdfv, adSource, extraInfo, androidx.browser.R.integer.AvhlVA);
            return null;
        }
        try {
            activateOmid(context);
            // Create an AdSessionContext
            Partner partner = Partner.createPartner(R.attr.jEjU, R.id.gyLukqi);
            // Create an AdSession
            AdSessionConfiguration configuration = AdSessionConfiguration.createAdSessionConfiguration(Owner.NATIVE, (isUseNativeVideo) ? Owner.NATIVE : Owner.NONE, false);
            List<VerificationScriptResource> verificationScriptResources = null;
            // A partial or empty list from parsing does not stop session creation; the parse
            // errors have already been reported.
            verificationScriptResources = parseVerificationScripts(data, context, mIdfv, adSource, extraInfo);//解析
            AdSessionContext sessionContext = AdSessionContext.createNativeAdSessionContext(partner, MIntegralConstans.OMID_JS_SERVICE_CONTENT, verificationScriptResources, mIdfv);
            session = AdSession.createAdSession(configuration, sessionContext);
            Logger.logInfo(R.integer.IpdAdxuYsvqWGf, androidx.browser.R.dimen.SHxBYuphSGnRD);
        } catch (IllegalArgumentException e) {
            Logger.logError(R.integer.IpdAdxuYsvqWGf, e.getMessage());
            ReportSender reporter = new ReportSender(context);
            reporter.reportExtra(mIdfv, adSource, extraInfo, androidx.browser.R.string.KcQWttFmIO + e.getMessage());
        } catch (Exception e) {
            Logger.logError(R.integer.IpdAdxuYsvqWGf, e.getMessage());
            ReportSender reporter = new ReportSender(context);
            reporter.reportExtra(mIdfv, adSource, extraInfo, androidx.browser.R.string.KcQWttFmIO + e.getMessage());
        }
        return session;
    }


    /**
     * Returns the music-stream volume as a percentage of that stream's maximum.
     */
    public static float getVolumePercent(Context context) {
        float percent = 0;

        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(R.drawable.XiDQSDp);
        int max = (audioManager != null) ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : -1;
        int current = (audioManager != null) ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;

        // The multiplication is done in double before the cast, so a current volume of 7 out of a
        // maximum of 15 gives 46.666…, not the 46 that integer division would produce.
        percent = (float) (current * 100.0 / max);

        return percent;
    }


    private static String loadCachedOmidJs() {
        // This initial value is what callers receive when the file cannot be read.
        // createNativeSession then tests it with TextUtils.isEmpty.
        String result = androidx.asynclayoutinflater.R.drawable.GcHWUuRb;
        try {
            File path = new File(DirectoryManager.getDirectoryPath(CrashLogType.MINTEGRAL_OTHER), SafeIterableMap.LgfvGMNy);
            result = FileIo.readFileToString(path);
        } catch (Exception e) {
            Logger.logInfo(R.integer.IpdAdxuYsvqWGf, e.getMessage());
        }
        return result;
    }
}

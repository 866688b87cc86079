/*
 * Resolves an ad click to where it lands, opens it, and fires tracking and report requests.
 * handleClick tells the listener the click started, follows the click URL's redirects through
 * CommonJumpLoader on the shared pool, then goes back to the main looper to open the landing and
 * tell the listener where it landed. The static senders all go through sendTrackingUrl, which runs
 * one GET per URL on that same pool and only logs the status.
 */
package com.mintegral.msdk.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.browser.browseractions.BrowserActionsFallbackMenuView;

import com.mintegral.msdk.activity.MTGCommonActivity;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.Logger;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Opens a campaign's click URL where it lands, and sends its tracking and report URLs.
 */
public final class ClickHandler {
    private static final String TAG = "ClickHandler";
    /**
     * Used for both the connect and the read timeout of each tracking request.
     */
    private static final int TIMEOUT_MS = 10000;
    /**
     * Static, so every handler and every static send share it; a cached pool makes threads as
     * needed, so sends run at once rather than queueing behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Context context;
    private final String unitId;
    /**
     * May stay null; each callback is guarded by a null check.
     */
    private ClickListener listener;

    /**
     * Hears a click from its start to the URL it landed on.
     */
    public interface ClickListener {
        void onClickStart(CampaignEx campaign);

        void onClickFinish(CampaignEx campaign, String landingUrl);
    }

    public ClickHandler(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public final void setListener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * Follows the click URL off the main thread, then opens where it landed: a web page in
     * MTGCommonActivity, anything else (a store link) with the system's viewer.
     */
    public final void handleClick(final CampaignEx campaign) {
        // A null campaign or an empty click URL returns before onClickStart, so the listener hears
        // nothing for it.
        if (campaign == null || TextUtils.isEmpty(campaign.getClickURL())) {
            return;
        }
        if (listener != null) {
            listener.onClickStart(campaign);
        }
        final String clickUrl = campaign.getClickURL();
        // Taken before the background hop so that opening the landing and onClickFinish run on the
        // main thread, whichever thread called handleClick.
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // This blocks on the network; if a hop cannot be opened, the loader keeps the URL
                // it had, so the landing can be the click URL itself.
                final String landing = CommonJumpLoader.load(clickUrl).url;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        open(landing);
                        if (listener != null) {
                            listener.onClickFinish(campaign, landing);
                        }
                    }
                });
            }
        });
    }

    private void open(String url) {
        try {
            Intent intent;
            String scheme = Uri.parse(url).getScheme();
            if (scheme != null && scheme.startsWith("http")) {
                intent = new Intent(context, MTGCommonActivity.class);
                intent.putExtra(BrowserActionsFallbackMenuView.unusedStringField011, url);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
            // Needed because the context may not be an Activity, and starting an activity from a
            // context that is not an Activity requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable t) {
            Logger.e(TAG, "cannot open " + url + " for " + unitId, t);
        }
    }

    /**
     * Sends one impression or tracking URL.
     */
    public static void handleClick(Context context, CampaignEx campaign, String unitId, String url,
            boolean follow, boolean tracking) {
        sendTrackingUrl(context, campaign, unitId, url, follow, tracking);
    }

    /**
     * Sends the notice URL, which reports the click.
     */
    public static void reportNotice(Context context, CampaignEx campaign, String unitId, String url,
            boolean follow, boolean tracking) {
        sendTrackingUrl(context, campaign, unitId, url, follow, tracking);
    }

    public static void sendTrackingUrls(Context context, CampaignEx campaign, String unitId, String[] urls,
            boolean follow, boolean tracking) {
        // A null array sends nothing; each URL becomes its own task, so the order in which they
        // reach the server is not fixed.
        if (urls != null) {
            for (String url : urls) {
                sendTrackingUrl(context, campaign, unitId, url, follow, tracking);
            }
        }
    }

    /**
     * A GET of the URL off the main thread; follow lets it go on through redirects. The answer is
     * only logged. An empty URL is skipped.
     */
    public static void sendTrackingUrl(Context context, CampaignEx campaign, String unitId, final String url,
            final boolean follow, final boolean tracking) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // With follow false, a 3xx is the final answer and its code is what gets
                    // logged.
                    connection.setInstanceFollowRedirects(follow);
                    connection.setConnectTimeout(TIMEOUT_MS);
                    connection.setReadTimeout(TIMEOUT_MS);
                    // getResponseCode is what sends the request; the body is never read.
                    Logger.d(TAG, (tracking ? "tracking " : "report ") + url + " -> " + connection.getResponseCode());
                } catch (Exception e) {
                    Logger.e(TAG, "cannot send " + url, e);
                } finally {
                    // Null when new URL or openConnection threw, so there is nothing to close.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}

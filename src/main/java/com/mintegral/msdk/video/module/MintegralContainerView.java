/*
 * Builds the overlay in code and routes its taps and the page's calls to one ModuleEventListener
 * as numbered events. setCampaign must come before a click or showEndcard: without a campaign the
 * click reports a null payload and the end card opens with no content loaded. The end card starts
 * hidden. showEndcard makes it fill the container, and showMiniCard and the resize calls then move
 * and size it through setLayout, where a width or height of zero or less means fill the parent.
 * The close button appears only through toggleCloseBtn, which showEndcard calls with 1.
 */
package com.mintegral.msdk.video.module;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mintegral.msdk.base.common.cache2.BitmapLoader;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.video.js.JSContainerModule;
import com.mintegral.msdk.video.module.events.ModuleEventListener;
import com.mintegral.msdk.video.module.events.handlers.BitmapLoadListener;

/**
 * The layer over the video: the end card (the campaign's page, or its icon), the click button and
 * the close button. It reports container events: 103 closed by the page (payload: its type), 104
 * close pressed, 113 click (payload: the campaign), 118 page error (payload: the error), 119
 * playable error (payload: the message).
 */
public class MintegralContainerView extends FrameLayout implements JSContainerModule {
    /**
     * Sits inside the end card and loads the campaign's end-screen page; getWebView hands it out.
     */
    private final WebView webView;
    private final FrameLayout endCard;
    private final ImageView icon;
    private final TextView clickButton;
    private final TextView closeButton;
    /**
     * Set by setCampaign and null until then, in which case showEndcard loads neither page nor
     * icon.
     */
    private CampaignEx campaign;
    private String unitId;
    /**
     * Receives every emitted event; while it is null, taps and page calls are dropped, not queued.
     */
    private ModuleEventListener listener;

    public MintegralContainerView(Context context) {
        super(context);
        endCard = new FrameLayout(context);
        endCard.setBackgroundColor(Color.WHITE);
        // Hidden until showEndcard; endCardShowing reads exactly this visibility.
        endCard.setVisibility(GONE);
        addView(endCard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView = new WebView(context);
        endCard.addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 96 dp in pixels is the icon's side; the click button is half of it tall and the close
        // button a third, e.g. density 2.0 gives 192, 96 and 64 pixels.
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        icon = new ImageView(context);
        icon.setBackgroundColor(Color.LTGRAY);
        endCard.addView(icon, new LayoutParams(size, size, Gravity.CENTER));
        clickButton = button(context, Color.BLUE, "Open");
        addView(clickButton, new LayoutParams(LayoutParams.MATCH_PARENT, size / 2, Gravity.BOTTOM));
        closeButton = button(context, Color.DKGRAY, "Close");
        closeButton.setVisibility(GONE);
        addView(closeButton, new LayoutParams(size, size / 3, Gravity.TOP | Gravity.END));
        clickButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the campaign as it is at tap time, which is null if setCampaign has not
                // run.
                emit(113, campaign);
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                emit(104, null);
            }
        });
    }

    public final void setCampaign(CampaignEx campaign, String unitId) {
        this.campaign = campaign;
        this.unitId = unitId;
    }

    public final CampaignEx getCampaign() {
        return campaign;
    }

    public final String getUnitID() {
        return unitId;
    }

    public final WebView getWebView() {
        return webView;
    }

    public final void setEventListener(ModuleEventListener listener) {
        this.listener = listener;
    }

    /**
     * Shared by the button taps and the page calls so that all of them reach the one listener.
     */
    private void emit(int type, Object params) {
        if (listener != null) {
            listener.onEvent(type, params);
        }
    }

    /**
     * 1 shows the close button, anything else hides it.
     */
    public final void toggleCloseBtn(int state) {
        closeButton.setVisibility(state == 1 ? VISIBLE : GONE);
    }

    /**
     * The page's notify call has the same effect as toggleCloseBtn.
     */
    public final void notifyCloseBtn(int state) {
        toggleCloseBtn(state);
    }

    /**
     * The page closing itself: its type string becomes event 103's payload.
     */
    public final void triggerCloseBtn(String type) {
        emit(103, type);
    }

    public final void handlePlayableException(String message) {
        emit(119, message);
    }

    /**
     * A page failed to load.
     */
    public final void handlePageError(String description) {
        emit(118, description);
    }

    @Override
    public boolean endCardShowing() {
        return endCard.getVisibility() == VISIBLE;
    }

    /**
     * Shows the campaign's end card page where it has one, else its icon, with the close button.
     */
    @Override
    public void showEndcard(int type) {
        // Content is chosen only while the card is hidden, so a second call on a visible card
        // skips to the layout reset and does not reload the page.
        if (campaign != null && !endCardShowing()) {
            if (!TextUtils.isEmpty(campaign.getEndScreenUrl())) {
                // The icon was added after the web view and would sit on top of the page, so it is
                // hidden.
                icon.setVisibility(GONE);
                webView.loadUrl(campaign.getEndScreenUrl());
            } else if (!TextUtils.isEmpty(campaign.getIconUrl())) {
                // Reached only without an end-screen page; the listener gets an eighth of the
                // icon's width, e.g. 24 pixels at density 2.0.
                BitmapLoader.getInstance(getContext()).loadBitmap(campaign.getIconUrl(),
                        new BitmapLoadListener(icon, icon.getLayoutParams().width / 8));
            }
        }
        // Runs even when the card was already showing, so a mini card shown earlier goes back to
        // full size.
        setLayout(endCard, 0, 0, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        endCard.setVisibility(VISIBLE);
        toggleCloseBtn(1);
    }

    @Override
    public void showMiniCard(int top, int left, int width, int height, int radius) {
        // showEndcard first picks the content and makes the card full size; the given rectangle
        // then replaces that layout.
        showEndcard(0);
        setLayout(endCard, top, left, width, height);
    }

    @Override
    public void resizeMiniCard(int width, int height, int radius) {
        // Keeps the card's current margins and changes only its size.
        LayoutParams params = (LayoutParams) endCard.getLayoutParams();
        setLayout(endCard, params.topMargin, params.leftMargin, width, height);
    }

    @Override
    public void configurationChanged(int width, int height, int radius) {
        // Only a visible card is resized; a hidden one keeps its old size until showEndcard resets
        // it.
        if (endCardShowing()) {
            resizeMiniCard(width, height, radius);
        }
    }

    /**
     * This container has no alert page; the video's own alert is used.
     */
    @Override
    public boolean showAlertWebView() {
        return false;
    }

    /**
     * -1 hides the click button, anything else shows it.
     */
    @Override
    public void showVideoClickView(int type) {
        clickButton.setVisibility(type == -1 ? GONE : VISIBLE);
    }

    /**
     * Works on the FrameLayout params the view was added with. Example: setLayout(endCard, 40, 20,
     * 300, 0) puts the card 40 px down and 20 px in, 300 px wide and as tall as the parent.
     */
    private static void setLayout(View view, int top, int left, int width, int height) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.topMargin = top;
        params.leftMargin = left;
        params.width = width > 0 ? width : LayoutParams.MATCH_PARENT;
        params.height = height > 0 ? height : LayoutParams.MATCH_PARENT;
        view.setLayoutParams(params);
    }

    /** A plain placeholder button: a solid block with a white word. */
    private static TextView button(Context context, int color, String label) {
        TextView button = new TextView(context);
        button.setBackgroundColor(color);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        button.setText(label);
        return button;
    }
}

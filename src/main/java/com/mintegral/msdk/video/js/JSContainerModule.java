package com.mintegral.msdk.video.js;

/**
 * The container module: end card, mini card, alert web view and the click cover over the video.
 */
public interface JSContainerModule {
    boolean endCardShowing();

    void showEndcard(int type);

    void showMiniCard(int top, int left, int width, int height, int radius);

    void resizeMiniCard(int width, int height, int radius);

    void configurationChanged(int width, int height, int radius);

    boolean showAlertWebView();

    void showVideoClickView(int type);
}

package com.mintegral.msdk.video.js;

/**
 * The video module the page and the event handlers drive: playback, sound, cover, alert and the
 * border of the video on screen.
 */
public interface JsVideoModule {
    void showVideoLocation(int marginTop, int marginLeft, int width, int height, int radius,
            int borderTop, int borderLeft, int borderWidth, int borderHeight);

    void soundOperate(int mute, int visible);

    void soundOperate(int mute, int visible, String data);

    void videoOperate(int status);

    void closeVideoOperate(int close, int view);

    void progressOperate(int progress, int visible);

    String getCurrentProgress();

    void setScaleFitXY(int fitXY);

    void setVisible(int visibility);

    void setCover(boolean cover);

    void notifyCloseBtn(int state);

    void showAlertView();

    void hideAlertView(int type);

    void alertWebViewShowed();

    boolean isH5Canvas();

    int getBorderViewLeft();

    int getBorderViewTop();

    int getBorderViewWidth();

    int getBorderViewHeight();

    int getBorderViewRadius();
}

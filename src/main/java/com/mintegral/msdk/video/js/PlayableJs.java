package com.mintegral.msdk.video.js;

/**
 * Calls a playable page makes on the native side.
 */
public interface PlayableJs {
    String getPlayableStatus();

    void notifyCloseBtn(int state);

    void toggleCloseBtn(int state);

    void handlePlayableEvent(String param);

    void handlePlayableCallback(String param);

    void handlePlayableException(String msg);
}

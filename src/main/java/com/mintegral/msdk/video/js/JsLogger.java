package com.mintegral.msdk.video.js;

import com.mintegral.msdk.video.module.MintegralVideoView;

/**
 * What the native side pushes to the page: progress, event messages, the player's size, raw data
 * and the video's status.
 */
public interface JsLogger {
    void sendProgress(int progress);

    void sendEventMessage(int eventId, String message);

    void sendPlayerState(MintegralVideoView.VideoSize videoSize);

    void sendData(Object data);

    void sendVideoStatus(int videoState, int type, int innerViewW, int innerViewH);
}

package com.mintegral.msdk.video.module.events;

/**
 * Receives the numbered events of the video screen: video events (1-17) and container and end
 * card events (100-122), each with its payload.
 */
public interface ModuleEventListener {
    void onEvent(int type, Object params);
}

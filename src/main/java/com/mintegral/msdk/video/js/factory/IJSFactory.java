/*
 * Hands the event handlers the four modules of one screen: the common campaign handler, the
 * container layer, the video player and the notify proxy that pushes events to the page.
 */
package com.mintegral.msdk.video.js.factory;

import com.mintegral.msdk.video.js.JSContainerModule;
import com.mintegral.msdk.video.js.JSNotifyProxy;
import com.mintegral.msdk.video.js.JsVideoModule;
import com.mintegral.msdk.video.js.bridge.BaseCampaignHandler;

/**
 * Hands the event handlers the modules of one screen.
 */
public interface IJSFactory {
    BaseCampaignHandler getJSCommon();

    JSContainerModule getJSContainerModule();

    JsVideoModule getJSVideoModule();

    JSNotifyProxy getJSNotifyProxy();
}

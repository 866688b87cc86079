/*
 * Base ModuleEventListener that only logs each event's action code and payload under one tag;
 * subclasses call it through super.onEvent to keep that log.
 */
package com.mintegral.msdk.video.module.events.handlers;

import androidx.arch.core.executor.TaskExecutor;
import androidx.asynclayoutinflater.R;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.video.module.events.ModuleEventListener;

public class LogEventListener implements ModuleEventListener {
    @Override
    public void onEvent(int action, Object obj) {
        Logger.log(R.id.XTOB, CustomTabsClient.FtfccSHMAGCYbyx + action + TaskExecutor.XZniDhZswd + obj);
    }
}

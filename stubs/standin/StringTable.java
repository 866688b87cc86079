/*
 * Stand-in for the program's string table, which this project does not restore. The program keeps
 * its own strings in unassigned static fields of holder classes; for runs and tests this gives each
 * field that is still unassigned its own field name as a placeholder, so code that formats, keys or
 * compares with those fields can run. Main code never calls it; the example and the tests do.
 */
package standin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Walks each holder class named in the list by reflection and sets only fields that are public,
 * static, non-final, of type String and still null, so a second call changes nothing and values
 * set elsewhere are kept. A holder that cannot be loaded or read stops the fill with an
 * IllegalStateException naming that holder.
 */
public final class StringTable {

    private static final String[] HOLDERS = {
        "androidx.arch.core.R",
        "com.mintegral.msdk.base.common.CommonConstants",
        "androidx.arch.core.executor.TaskExecutor",
        "androidx.arch.core.internal.SafeIterableMap",
        "androidx.asynclayoutinflater.R",
        "androidx.asynclayoutinflater.R$attr",
        "androidx.asynclayoutinflater.R$color",
        "androidx.asynclayoutinflater.R$dimen",
        "androidx.asynclayoutinflater.R$drawable",
        "androidx.asynclayoutinflater.R$id",
        "androidx.asynclayoutinflater.R$integer",
        "androidx.asynclayoutinflater.R$layout",
        "androidx.asynclayoutinflater.R$string",
        "androidx.asynclayoutinflater.R$style",
        "androidx.asynclayoutinflater.view.AsyncLayoutInflater",
        "androidx.browser.R",
        "androidx.browser.R$attr",
        "androidx.browser.R$color",
        "androidx.browser.R$dimen",
        "androidx.browser.R$drawable",
        "androidx.browser.R$id",
        "androidx.browser.R$integer",
        "androidx.browser.R$layout",
        "androidx.browser.R$string",
        "androidx.browser.R$style",
        "androidx.browser.browseractions.BrowserActionItem",
        "androidx.browser.browseractions.BrowserActionsFallbackMenuView",
        "androidx.browser.browseractions.BrowserActionsIntent",
        "androidx.browser.browseractions.BrowserActionsIntent$Builder",
        "androidx.browser.customtabs.CustomTabsCallback",
        "androidx.browser.customtabs.CustomTabsClient",
        "androidx.browser.customtabs.CustomTabsIntent$Builder",
        "com.mintegral.msdk.mtgbid.analytics.Field",
        "com.tapdaq.adapters.chartboost.auth.Field",
        "com.tapdaq.sdk.common.TMAdError",
        "com.tapdaq.sdk.common.TMAdType",
        "com.tapdaq.sdk.common.TMAdapter",
        "com.tapdaq.sdk.common.TMServiceErrorHandler",
        "com.tapdaq.sdk.debug.TDDebuggerAdapterInfoLayout",
        "com.tapdaq.sdk.debug.TMServiceAdapter",
        "com.tapdaq.sdk.helpers.TDActivityUtil",
        "com.tapdaq.sdk.helpers.TDDate",
        "com.tapdaq.sdk.helpers.TDDeviceNetwork",
        "com.tapdaq.sdk.helpers.TDGson",
        "com.tapdaq.sdk.helpers.TDHandler",
        "com.tapdaq.sdk.helpers.TDList",
        "com.tapdaq.sdk.helpers.TDMemoryInfo",
        "com.tapdaq.sdk.helpers.TDSession",
        "com.tapdaq.sdk.helpers.TDSystemInfo",
        "com.tapdaq.sdk.helpers.TMReachability",
        "com.tapdaq.sdk.layout.LogItemLayout",
        "com.tapdaq.sdk.layout.NativeAdItemLayout",
        "com.tapdaq.sdk.layout.NativeAdTemplateLayout",
        "com.tapdaq.sdk.layout.ServiceItemLayout",
        "com.tapdaq.sdk.layout.TDImageView",
        "com.tapdaq.sdk.layout.TDPopupWindow",
        "com.tapdaq.sdk.listeners.TMInitListenerBase",
        "com.tapdaq.sdk.listeners.TMListenerHandler",
        "com.tapdaq.sdk.listeners.TapdaqAdEventHandler",
        "com.tapdaq.sdk.model.TMAdSize",
        "com.tapdaq.sdk.model.TMModel",
        "com.tapdaq.sdk.model.analytics.TMStatsEvent",
        "com.tapdaq.sdk.model.analytics.stats.TMStatsDataBase",
        "com.tapdaq.sdk.model.base.TDBaseRequest",
        "com.tapdaq.sdk.model.base.TDCompliance",
    };

    private StringTable() {
    }

    /** Gives every unassigned static String field of every holder class its own name. */
    public static synchronized void fill() {
        for (String holder : HOLDERS) {
            try {
                for (Field field : Class.forName(holder).getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (field.getType() == String.class && Modifier.isStatic(modifiers)
                            && Modifier.isPublic(modifiers) && !Modifier.isFinal(modifiers)
                            && field.get(null) == null) {
                        field.set(null, field.getName());
                    }
                }
            } catch (ClassNotFoundException | IllegalAccessException e) {
                throw new IllegalStateException(holder, e);
            }
        }
    }
}

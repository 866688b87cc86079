/*
 * A lazily created, process-wide singleton that queues intents and starts a service in the app's
 * own package to process them. startServiceIntent adds the intent to a FIFO queue and then starts
 * the service with a separate fixed-action intent; pollIntent hands queued intents back in arrival
 * order. The target service class is resolved once and cached. The result of each permission check
 * is also cached after its first call. sendIntent reports -1 on success and 401, 402 or 404 on
 * failure.
 */
package com.google.firebase.iid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

public final class ServiceLauncher {
    /**
     * Set by resolveServiceName on its first successful resolution and never reset afterwards. A
     * failed resolution leaves it null, so the lookup is retried on the next send.
     */
    @Nullable
    @GuardedBy("this")
    private String cachedServiceName = null;
    /**
     * null means the permission has not been checked yet. After the first check the cached result
     * is reused for the life of the singleton.
     */
    private Boolean startPermissionGranted = null;
    private Boolean secondPermissionGranted = null;
    /**
     * ArrayDeque is not thread-safe. Its two users, pollIntent and startServiceIntent, are both
     * marked as main-thread methods.
     */
    private final Queue<Intent> pendingIntents = new ArrayDeque<>();
    private static ServiceLauncher instance;


    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public static synchronized ServiceLauncher getInstance() {
        ServiceLauncher launcher = instance;
        if (launcher == null) {
            launcher = new ServiceLauncher();
            instance = launcher;
        }

        return launcher;
    }

    private ServiceLauncher() {
    }

    @MainThread
    public final Intent pollIntent() {
        // Returns null when the queue is empty.
        return this.pendingIntents.poll();
    }

    @MainThread
    public final int startServiceIntent(Context context, Intent intent) {
        if (Log.isLoggable(BrowserActionsIntent.aRkkQcI, 3)) {
            Log.d(BrowserActionsIntent.aRkkQcI, androidx.asynclayoutinflater.R.string.mweh);
        }

        // The queued intent itself is never sent. It waits for pollIntent, while only a
        // fixed-action intent limited to this package starts the service.
        this.pendingIntents.offer(intent);
        Intent wakefulServiceIntent = new Intent(BrowserActionsIntent.Builder.QNaAkKeMnAw);
        wakefulServiceIntent.setPackage(context.getPackageName());
        return this.sendIntent(context, wakefulServiceIntent);
    }

    /**
     * Makes the intent explicit when a service name resolved; otherwise it stays implicit, limited
     * to the package. It starts through WakefulServiceStarter when the start permission is held,
     * else through plain startService. A null component gives 404, a SecurityException 401 and an
     * IllegalStateException 402 (startService throws this when background starts are not allowed).
     * -1 means the service was started.
     */
    private final int sendIntent(Context context, Intent intent) {
        String serviceName = this.resolveServiceName(context, intent);
        String tag = BrowserActionsIntent.aRkkQcI;
        if (serviceName != null) {
            if (Log.isLoggable(tag, 3)) {
                String prefix = androidx.arch.core.R.EyZaP;
                String nameText = String.valueOf(serviceName);
                String logMessage = nameText.length() != 0 ? prefix.concat(nameText) : new String(prefix);
                Log.d(tag, logMessage);
            }

            intent.setClassName(context.getPackageName(), serviceName);
        }

        ComponentName component;
        try {
            if (this.checkStartPermission(context)) {
                component = WakefulServiceStarter.startWakefulService(context, intent);
            } else {
                component = context.startService(intent);
                Log.d(tag, androidx.browser.R.dimen.SgByjjTNBm);
            }

            if (component == null) {
                Log.e(tag, BrowserActionItem.FzcQsjrbNVGi);
                return 404;
            }

            return -1;
        } catch (SecurityException e) {
            Log.e(tag, androidx.asynclayoutinflater.R.id.aBCcd, e);
            return 401;
        } catch (IllegalStateException e) {
            String errorText = String.valueOf(e);
            Log.e(tag, (new StringBuilder(45 + String.valueOf(errorText).length())).append(androidx.browser.R.dimen.RyUdccNVcfpCDPM).append(errorText).toString());
            return 402;
        }
    }

    @Nullable
    private final synchronized String resolveServiceName(Context context, Intent intent) {
        if (this.cachedServiceName != null) {
            return this.cachedServiceName;
        }
        ResolveInfo resolveInfo = context.getPackageManager().resolveService(intent, 0);
        if (resolveInfo != null && resolveInfo.serviceInfo != null) {
            ServiceInfo serviceInfo = resolveInfo.serviceInfo;
            if (context.getPackageName().equals(serviceInfo.packageName) && serviceInfo.name != null) {
                // A name starting with this constant is made absolute by putting the package name
                // in front of the whole name. Other names are used as they are.
                if (serviceInfo.name.startsWith(androidx.browser.R.string.vQuakV)) {
                    String packageName = String.valueOf(context.getPackageName());
                    String relativeName = String.valueOf(serviceInfo.name);
                    this.cachedServiceName = (relativeName.length() != 0 ? packageName.concat(relativeName) : new String(packageName));
                } else {
                    this.cachedServiceName = serviceInfo.name;
                }

                return this.cachedServiceName;
            } else {
                String packageName = serviceInfo.packageName;
                String name = serviceInfo.name;
                Log.e(BrowserActionsIntent.aRkkQcI, (new StringBuilder(94 + String.valueOf(packageName).length() + String.valueOf(name).length())).append(androidx.asynclayoutinflater.R.id.VlkUZoJiBqRNPGa).append(packageName).append(androidx.browser.R.attr.OxX).append(name).toString());
                return null;
            }
        } else {
            Log.e(BrowserActionsIntent.aRkkQcI, androidx.browser.R.KYMBdqGI);
            return null;
        }
    }

    /**
     * checkCallingOrSelfPermission returns 0 for PERMISSION_GRANTED. The answer is cached, but the
     * denial is logged again on each call. The method is not synchronized, so two first calls may
     * both run the check; they store the same value.
     */
    final boolean checkStartPermission(Context context) {
        if (this.startPermissionGranted == null) {
            this.startPermissionGranted = context.checkCallingOrSelfPermission(androidx.browser.R.ZtnydTXVQCm) == 0;
        }

        if (!this.startPermissionGranted && Log.isLoggable(BrowserActionsIntent.aRkkQcI, 3)) {
            Log.d(BrowserActionsIntent.aRkkQcI, androidx.asynclayoutinflater.R.style.reBaquETmeOB);
        }

        return this.startPermissionGranted.booleanValue();
    }

    /**
     * Same caching and logging pattern as checkStartPermission, for a second permission.
     */
    final boolean checkSecondPermission(Context context) {
        if (this.secondPermissionGranted == null) {
            this.secondPermissionGranted = context.checkCallingOrSelfPermission(BrowserActionsFallbackMenuView.iZkrQi) == 0;
        }

        if (!this.secondPermissionGranted && Log.isLoggable(BrowserActionsIntent.aRkkQcI, 3)) {
            Log.d(BrowserActionsIntent.aRkkQcI, BrowserActionsFallbackMenuView.QscwDyQVRNtwiKd);
        }

        return this.secondPermissionGranted.booleanValue();
    }
}

/*
 * Builds request bundles for several operations, sends each one through a zzao on the given
 * executor, and turns the response into a Task. Every public method fills a fresh Bundle with its
 * own extra entries and then calls the private four-argument zza. That method adds the shared
 * fields and runs zzc.zza(bundle) on zzd. The resulting Task<Bundle> is chained through zzb, which
 * runs zzp on zzd and gives a Task<String>. Every public method except the three-argument zza then
 * chains zza, which runs zzm on zza.zza() and gives a Task<Void>. Responses are parsed by the
 * static zza(Bundle), which other classes reach through access$3200.
 */
package com.google.firebase.iid;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.VisibleForTesting;
import androidx.arch.core.executor.TaskExecutor;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.LibraryVersion;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.io.IOException;
import java.util.concurrent.Executor;

final class zzl {
    private final FirebaseApp zza_4;
    /**
     * Supplies the integer and the two strings that the private zza stamps into every request; the
     * first constructor also hands it to the zzao it builds.
     */
    private final zzai zzb;
    /**
     * Performs the actual send: its zza(Bundle) is called on zzd, and an IOException from it fails
     * the task.
     */
    private final zzao zzc;
    /**
     * Runs both the send and the zzp continuation, while the zzm continuation uses the executor
     * from zza.zza() instead.
     */
    private final Executor zzd;
    private final UserAgentPublisher zze;
    /**
     * Asked on every request whether a heartbeat code should be attached.
     */
    private final HeartBeatInfo zzf;

    zzl(
            final FirebaseApp app,
            final zzai identityProvider,
            final Executor executor,
            final UserAgentPublisher userAgentPublisher,
            final HeartBeatInfo heartBeatInfo) {

        // Builds the zzao from the application context and the same identityProvider, so the
        // sender and this client share one zzai.
        this(app, identityProvider, executor,
                new zzao(app.getApplicationContext(), identityProvider),
                userAgentPublisher, heartBeatInfo);
    }

    /**
     * Takes the zzao directly instead of building it, so a different sender can be supplied.
     */
    @VisibleForTesting
    private zzl(
            final FirebaseApp firebaseApp,
            final zzai identityProvider,
            final Executor executor,
            final zzao rpcSender,
            final UserAgentPublisher userAgentPublisher,
            final HeartBeatInfo heartBeatInfo) {

        this.zza_4 = firebaseApp;
        this.zzb = identityProvider;
        this.zzc = rpcSender;
        this.zzd = executor;
        this.zze = userAgentPublisher;
        this.zzf = heartBeatInfo;
    }

    /**
     * Sends only the shared fields, with the three arguments passed in order as the private zza's
     * first three, and yields the parsed response string rather than Void.
     */
    public final Task<String> zza(final String senderId, final String audience, final String scope) {
        final Bundle bundle = new Bundle();
        return zzb(
                zza(senderId, audience, scope, bundle));
    }

    public final Task<Void> zzb(
            final String senderId, final String audience, final String scope) {

        final Bundle bundle = new Bundle();
        // The extra LoN entry is the only difference from the three-argument zza above; the result
        // is then reduced to Task<Void>.
        bundle.putString(androidx.arch.core.R.LoN, androidx.asynclayoutinflater.R.dimen.vpNatRGUQYTpuSX);
        return zza(zzb(
                zza(senderId, audience, scope, bundle)));
    }

    public final Task<Void> zza(final String token) {
        final Bundle bundle = new Bundle();
        // Adds two fixed entries; below, the token fills the private zza's first argument and the
        // constant RPzSs fills both the second and the third.
        bundle.putString(BrowserActionItem.ouKgk, androidx.arch.core.R.LoN);
        bundle.putString(androidx.arch.core.R.LoN, androidx.asynclayoutinflater.R.dimen.vpNatRGUQYTpuSX);
        return zza(zzb(
                zza(token, CustomTabsIntent.Builder.RPzSs, CustomTabsIntent.Builder.RPzSs, bundle)));
    }

    public final Task<Void> zzc(
            final String senderId, final String audience, final String authorizedEntity) {
        final Bundle bundle = new Bundle();
        // The gxkZydg entry and the third argument are both the Lrth prefix joined to
        // authorizedEntity; String.valueOf turns a null authorizedEntity into the text "null"
        // instead of throwing.
        bundle.putString(androidx.browser.R.gxkZydg, String.valueOf(androidx.asynclayoutinflater.R.integer.Lrth)
                .concat(String.valueOf(authorizedEntity)));
        return zza(zzb(
                zza(senderId, audience,
                        String.valueOf(androidx.asynclayoutinflater.R.integer.Lrth)
                                .concat(String.valueOf(authorizedEntity)), bundle)));
    }

    public final Task<Void> zzd(
            final String senderId, final String audience, final String authorizedEntity) {

        final Bundle bundle = new Bundle();
        bundle.putString(androidx.browser.R.gxkZydg, String.valueOf(androidx.asynclayoutinflater.R.integer.Lrth)
                .concat(String.valueOf(authorizedEntity)));
        // Same as zzc, plus the LoN entry that zzb and the token variant also set.
        bundle.putString(androidx.arch.core.R.LoN, androidx.asynclayoutinflater.R.dimen.vpNatRGUQYTpuSX);
        return zza(zzb(zza(senderId, audience,
                String.valueOf(androidx.asynclayoutinflater.R.integer.Lrth)
                        .concat(String.valueOf(authorizedEntity)), bundle)));
    }

    /**
     * Writes the shared fields into the caller's bundle in place and starts the send. The lambda
     * reads this same bundle on zzd, so it must not be changed after this returns. The first
     * argument is stored under bdRlMHsZDOrA, the second under both Xxs and oLvYfoUSCe, and the
     * third under GOFKsx.
     */
    private final Task<Bundle> zza(
            final String type,
            final String senderId,
            final String operation,
            final Bundle bundle) {
        bundle.putString(androidx.asynclayoutinflater.R.integer.GOFKsx, operation);
        bundle.putString(BrowserActionsIntent.Xxs, senderId);
        bundle.putString(BrowserActionsFallbackMenuView.oLvYfoUSCe, senderId);
        bundle.putString(CustomTabsIntent.Builder.bdRlMHsZDOrA, type);
        // The application id, zzb.zzd() as decimal text, SDK_INT, zzb.zzb() and zzb.zzc() are
        // added on every request, whatever the operation.
        final String applicationId = this.zza_4.getOptions().getApplicationId();
        bundle.putString(androidx.asynclayoutinflater.R.integer.boDxDEsrrXODPen, applicationId);
        final String build = Integer.toString(this.zzb.zzd());
        bundle.putString(androidx.asynclayoutinflater.R.dimen.HOzdloW, build);
        final String build2 = Integer.toString(Build.VERSION.SDK_INT);
        bundle.putString(androidx.browser.R.attr.KbSBSON, build2);
        final String transportVersion = this.zzb.zzb();
        bundle.putString(AsyncLayoutInflater.pBgiYeGWY, transportVersion);
        final String appVersion = this.zzb.zzc();
        bundle.putString(BrowserActionsIntent.Builder.rVygH, appVersion);
        String libraryVersion =
                LibraryVersion.getInstance().getVersion(androidx.asynclayoutinflater.R.string.OlGhelV);
        // When LibraryVersion reports the mzWzVxibjFqq value, the string is rebuilt from the
        // bwQjjIgQTfBQ prefix and the Play services version code; 19 is only the builder's
        // starting capacity.
        if (BrowserActionItem.mzWzVxibjFqq.equals(libraryVersion)) {
            final int version = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            final StringBuilder sb = new StringBuilder(19);
            sb.append(BrowserActionsFallbackMenuView.bwQjjIgQTfBQ);
            sb.append(version);
            libraryVersion = sb.toString();
        }
        // Either way, the version is sent with the zzbcSHOipouyU prefix in front.
        bundle.putString(androidx.arch.core.R.ABprYzIQGgCZV,
                String.valueOf(androidx.asynclayoutinflater.R.dimen.zzbcSHOipouyU)
                        .concat(String.valueOf(libraryVersion)));
        final HeartBeatInfo.HeartBeat heartBeatCode =
                this.zzf.getHeartBeatCode(androidx.asynclayoutinflater.R.layout.ZMPnIKXwGK);
        // The heartbeat code and the user agent travel together, and both are left out when the
        // code is NONE.
        if (heartBeatCode != HeartBeatInfo.HeartBeat.NONE) {

            bundle.putString(androidx.asynclayoutinflater.R.dimen.vKFb, Integer.toString(heartBeatCode.getCode()));
            bundle.putString(TaskExecutor.QqwEVe, this.zze.getUserAgent());
        }
        final TaskCompletionSource<Bundle> taskCompletionSource = new TaskCompletionSource<>();
        // The send runs off the caller's thread. An IOException completes the task with that
        // exception; otherwise the returned bundle becomes the Task<Bundle> result seen by the
        // continuations that zzb chains.
        this.zzd.execute(() -> {
            try {
                Bundle bundle1 = zzc.zza(bundle);
                taskCompletionSource.setResult(bundle1);
            } catch (IOException e) {
                taskCompletionSource.setException(e);
            }
        });
        return taskCompletionSource.getTask();
    }

    // Returns the first value found in the response, or throws on an error or unexpected response.
    private static String zza(final Bundle bundle) throws IOException {
        // The same default message serves both a null bundle and a bundle with none of the
        // recognised keys.
        String string = androidx.asynclayoutinflater.R.drawable.ftWNVbann;
        if (bundle == null) {
            throw new IOException(string);
        }
        // Lookup order matters: JvFXlCBu wins over KoLasWSDrD, and either one wins over an error
        // entry under rIXqMfnSdgHDKgL.
        final String string2 = bundle.getString(androidx.browser.R.drawable.JvFXlCBu);
        if (string2 != null) {
            return string2;
        }
        final String string3 = bundle.getString(androidx.asynclayoutinflater.R.attr.KoLasWSDrD);
        if (string3 != null) {
            return string3;
        }
        final String string4 = bundle.getString(CustomTabsIntent.Builder.rIXqMfnSdgHDKgL);
        // An error equal to wxlfSFGHOLBLg is reported with the XIlqIMlW message; any other
        // non-null error text becomes the exception message as is.
        if (androidx.browser.R.wxlfSFGHOLBLg.equals(string4)) {
            throw new IOException(androidx.arch.core.R.XIlqIMlW);
        }
        if (string4 != null) {
            throw new IOException(string4);
        }
        // When nothing is recognised, the whole bundle is logged at warn level with a fresh
        // Throwable so the stack trace shows the caller, then the default error is thrown.
        final String valueOf = String.valueOf(bundle);
        final Throwable t = new Throwable();
        Log.w(BrowserActionsIntent.aRkkQcI,
                new StringBuilder(valueOf.length() + 21).append(CustomTabsClient.TYja).append(valueOf).toString(), t);
        throw new IOException(string);
    }

    /**
     * Discards the value by chaining zzm on the executor from zza.zza() rather than zzd; callers
     * apply it after zzb to turn Task<String> into Task<Void>.
     */
    private final <T> Task<Void> zza(final Task<T> task) {
        return task.continueWith(zza.zza(), new zzm(this));
    }

    private final Task<String> zzb(final Task<Bundle> task) {
        // Chains zzp on zzd, turning the response bundle into the Task<String> that the
        // three-argument zza returns.
        return task.continueWith(this.zzd, new zzp(this));
    }

    // Gives the continuation classes access to the private response parser.
    static String access$3200(final zzl client, final Bundle bundle) throws IOException {
        // The client argument goes unused because the parser is static.
        return zza(bundle);
    }
}

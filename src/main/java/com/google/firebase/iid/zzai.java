/*
 * Reads package details through PackageManager, caching them in fields guarded by this, where null
 * or 0 means not yet known. One method picks a mode value, 1 or 2, from a permission check and
 * from which components resolve for the package named by a shared constant; it returns 0 when the
 * permission is denied. Others give this app's version code and name and that package's version
 * code. Two static helpers derive a sender id from FirebaseApp options and a short id from a
 * public key.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Base64;
import android.util.Log;

import androidx.arch.core.executor.TaskExecutor;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.firebase.FirebaseApp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.util.List;

import javax.annotation.concurrent.GuardedBy;

public final class zzai {
    private final Context zza;
    @GuardedBy("this")
    private String zzb;
    @GuardedBy("this")
    private String zzc;
    @GuardedBy("this")
    private int zzd;
    /**
     * 0 means unresolved, so zza() redoes its lookups on the next call.
     */
    @GuardedBy("this")
    private int zze;

    public zzai(Context context) {
        this.zze = 0;
        this.zza = context;
    }

    /**
     * Before O, a resolving service gives 1 first; then resolving receivers give 2. With neither,
     * O and later fall back to 2 and older versions to 1.
     */
    public final synchronized int zza() {
        String tag = BrowserActionsIntent.aRkkQcI;
        if (this.zze != 0) {
            return this.zze;
        }
        PackageManager packageManager = this.zza.getPackageManager();
        // -1 is PackageManager.PERMISSION_DENIED. This 0 is not cached, so the check repeats on
        // later calls.
        if (packageManager.checkPermission(BrowserActionsIntent.PsSLUUVgMkQGk, androidx.browser.R.color.nAUuLULOw) == -1) {
            Log.e(tag, androidx.browser.R.dimen.nrodKNFQIR);
            return 0;
        }
        if (!PlatformVersion.isAtLeastO()) {
            Intent intent = new Intent(androidx.browser.R.integer.NhiClFfGagbmHeO);
            intent.setPackage(androidx.browser.R.color.nAUuLULOw);
            List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, 0);
            if (queryIntentServices != null && queryIntentServices.size() > 0) {
                this.zze = 1;
                return this.zze;
            }
        }
        Intent intent2 = new Intent(androidx.asynclayoutinflater.R.dimen.qUijJzCFc);
        intent2.setPackage(androidx.browser.R.color.nAUuLULOw);
        List<ResolveInfo> queryBroadcastReceivers = packageManager.queryBroadcastReceivers(intent2, 0);
        if (queryBroadcastReceivers != null && queryBroadcastReceivers.size() > 0) {
            this.zze = 2;
            return this.zze;
        }
        Log.w(tag, androidx.asynclayoutinflater.R.attr.RTnyXfex);
        if (PlatformVersion.isAtLeastO()) {
            this.zze = 2;
            return this.zze;
        }
        this.zze = 1;
        return this.zze;
    }

    /**
     * The order is: the configured sender id, then the application id as is unless it has the
     * prefix, then the second field of its split. The result is null if that field is missing or
     * empty.
     */
    public static String zza(FirebaseApp firebaseApp) {
        String gcmSenderId = firebaseApp.getOptions().getGcmSenderId();
        if (gcmSenderId != null) {
            return gcmSenderId;
        }
        String applicationId = firebaseApp.getOptions().getApplicationId();
        if (!applicationId.startsWith(CustomTabsCallback.GtkXWEcNWSNeam)) {
            return applicationId;
        }
        // split drops trailing empty strings, so an id ending at its first separator yields one
        // element and returns null.
        String[] split = applicationId.split(androidx.asynclayoutinflater.R.drawable.uRFNWk);
        if (split.length < 2) {
            return null;
        }
        String str = split[1];
        if (str.isEmpty()) {
            return null;
        }
        return str;
    }

    public static String zza(PublicKey key) {
        byte[] encoded = key.getEncoded();
        try {
            byte[] digest = MessageDigest.getInstance(androidx.browser.R.color.NaC).digest(encoded);
            // Keeps the low four bits and forces the high four to 0111. For example, 0xA3 becomes
            // 3 + 112 = 115 = 0x73, so the first byte always lies in 0x70..0x7F.
            digest[0] = (byte) (((digest[0] & 15) + 112) & 255);
            // Flags 11 = URL_SAFE | NO_WRAP | NO_PADDING. The 8 bytes are 64 bits, encoded as 11
            // characters.
            return Base64.encodeToString(digest, 0, 8, 11);
        } catch (NoSuchAlgorithmException e) {
            Log.w(BrowserActionsIntent.aRkkQcI, androidx.browser.R.id.XIMsIbnVR);
            return null;
        }
    }

    public final synchronized String zzb() {
        if (this.zzb == null) {
            zze();
        }
        return this.zzb;
    }

    public final synchronized String zzc() {
        if (this.zzc == null) {
            zze();
        }
        return this.zzc;
    }

    /**
     * A missing package leaves this at 0, so the lookup repeats on each call.
     */
    public final synchronized int zzd() {
        if (this.zzd == 0) {
            PackageInfo packageInfo = zza(androidx.browser.R.color.nAUuLULOw);
            if (packageInfo != null) {
                this.zzd = packageInfo.versionCode;
            }
        }
        return this.zzd;
    }

    /**
     * One lookup fills both fields. On failure they stay null, and zzb or zzc retry next time.
     */
    private final synchronized void zze() {
        PackageInfo packageInfo = zza(this.zza.getPackageName());
        if (packageInfo != null) {
            this.zzb = Integer.toString(packageInfo.versionCode);
            this.zzc = packageInfo.versionName;
        }
    }

    /**
     * A missing package is logged and gives null, which both callers check.
     */
    private final PackageInfo zza(String str) {
        try {
            return this.zza.getPackageManager().getPackageInfo(str, 0);
        } catch (PackageManager.NameNotFoundException e) {
            String tag = BrowserActionsIntent.aRkkQcI;
            String valueOf = String.valueOf(e);
            StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 23);
            sb.append(TaskExecutor.XZrzNbjEzHtpZ);
            sb.append(valueOf);
            Log.w(tag, sb.toString());
            return null;
        }
    }
}

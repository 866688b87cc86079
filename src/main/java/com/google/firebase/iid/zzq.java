/*
 * Keeps one zzs per entryName, made of a string and a millisecond timestamp, in two places. One
 * copy is a Properties file in the no-backup directory, or the files directory as fallback; the
 * other is a SharedPreferences store. zza(Context, String) reads the file first and then the
 * preferences, copying whichever it finds into the other. When neither holds a state, zzb creates
 * one from the public key of zzb.zza() and the current time. Writers hold an exclusive lock on the
 * file and readers a shared one, and both readers also accept an alternative entry holding a
 * Base64 public key, converted through zzai.zza.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Properties;

final class zzq {
    /**
     * A new state is created only when zzc returns null; a zzt from zzc propagates, so unreadable
     * storage is not replaced here.
     */
    @WorkerThread
    final zzs zza(Context context, String entryName) throws zzt {
        zzs loadExisting = zzc(context, entryName);
        return loadExisting != null ? loadExisting : zzb(context, entryName);
    }

    /**
     * Generates a candidate and offers it to the file with keepExisting set to true. If the file
     * already holds a different readable state, that state is returned and the candidate dropped.
     * Otherwise, including when the write failed and returned null, the candidate is mirrored to
     * preferences and returned.
     */
    @WorkerThread
    final zzs zzb(Context context, String entryName) {
        zzs cachedToken = new zzs(
                zzai.zza(zzb.zza().getPublic()),
                System.currentTimeMillis());
        zzs writeState = zza(context, entryName, cachedToken, true);
        if (writeState != null && !writeState.equals(cachedToken)) {
            if (Log.isLoggable(BrowserActionsIntent.aRkkQcI, 3)) {
                Log.d(BrowserActionsIntent.aRkkQcI, androidx.browser.R.integer.FsDNktATCqZ);
            }
            return writeState;
        }
        if (Log.isLoggable(BrowserActionsIntent.aRkkQcI, 3)) {
            Log.d(BrowserActionsIntent.aRkkQcI, androidx.asynclayoutinflater.R.layout.HxjTwOBDRBkqsGn);
        }
        zza(context, entryName, cachedToken);
        return cachedToken;
    }

    /**
     * Deletes every file in the storage directory whose name starts with the LhsBJML prefix,
     * leaving the preferences copies untouched.
     */
    static void zza(Context context) {
        for (File file : zzb(context).listFiles()) {
            if (file.getName().startsWith(BrowserActionItem.LhsBJML)) {
                file.delete();
            }
        }
    }

    // Reads the state from its file, falling back to shared preferences, and syncs the other copy.
    @Nullable
    private final zzs zzc(Context context, String entryName) throws zzt {
        // Holds the last read error: a preferences failure replaces a file failure, while a
        // successful preferences read makes any file error irrelevant.
        zzt storeException;
        try {
            zzs readFromFile = zzd(context, entryName);
            if (readFromFile != null) {
                // A file hit is copied to preferences, and that copy is skipped when the two
                // already match.
                zza(context, entryName, readFromFile);
                return readFromFile;
            }
            storeException = null;
        } catch (zzt e) {
            storeException = e;
        }
        try {
            zzs readStateFromPreferences =
                    zza(context.getSharedPreferences(androidx.asynclayoutinflater.R.id.UIkS, 0), entryName);
            if (readStateFromPreferences != null) {
                // A preferences hit overwrites the file unconditionally, because keepExisting is
                // false, which restores a missing or unreadable file.
                zza(context, entryName, readStateFromPreferences, false);
                return readStateFromPreferences;
            }
        } catch (zzt e) {
            storeException = e;
        }
        // Null means both sources were empty without error, and the caller then creates a state.
        if (storeException != null) {
            throw storeException;
        }
        return null;
    }

    private static PublicKey zza(String encodedKey) throws zzt {
        byte[] keyBytes;
        try {
            // Flag 8 is Base64.URL_SAFE, so '-' and '_' stand in for '+' and '/'. Malformed input
            // throws IllegalArgumentException, which is wrapped as zzt just like the key errors
            // below.
            keyBytes = Base64.decode(encodedKey, 8);
        } catch (IllegalArgumentException e) {
            throw new zzt(e);
        }
        try {
            // The decoded bytes must be an X.509 SubjectPublicKeyInfo encoding for the algorithm
            // named by mAlsvvay.
            return KeyFactory.getInstance(BrowserActionsFallbackMenuView.mAlsvvay)
                    .generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
            GeneralSecurityException generalSecurityException = e;
            String valueOf = String.valueOf(generalSecurityException);
            StringBuilder sb = new StringBuilder(valueOf.length() + 19);
            sb.append(androidx.asynclayoutinflater.R.NXBfwWfiBPTcu);
            sb.append(valueOf);
            Log.w(BrowserActionsIntent.aRkkQcI, sb.toString());
            throw new zzt(generalSecurityException);
        }
    }

    @Nullable
    private final zzs zzd(Context context, String entryName) throws zzt {
        // A missing file is not an error; it returns null so zzc can go on to the preferences.
        File stateFile = zze(context, entryName);
        if (!stateFile.exists()) {
            return null;
        }
        try {
            return zza(stateFile);
        } catch (zzt | IOException e) {
            if (Log.isLoggable(BrowserActionsIntent.aRkkQcI, 3)) {
                String valueOf = String.valueOf(e);
                StringBuilder sb = new StringBuilder(valueOf.length() + 39);
                sb.append(SafeIterableMap.uyrcACfhQiOS);
                sb.append(valueOf);
                Log.d(BrowserActionsIntent.aRkkQcI, sb.toString());
            }
            // Any first failure gets a single retry. If the retry throws IOException, it is logged
            // and wrapped in zzt; a zzt from the retry propagates unwrapped.
            try {
                return zza(stateFile);
            } catch (IOException e2) {
                String valueOf2 = String.valueOf(e2);
                StringBuilder sb2 = new StringBuilder(valueOf2.length() + 45);
                sb2.append(androidx.arch.core.R.KuVgiKBESdFAd);
                sb2.append(valueOf2);
                Log.w(BrowserActionsIntent.aRkkQcI, sb2.toString());
                throw new zzt(e2);
            }
        }
    }

    // Writes the state to its file under a lock; with keepExisting, a readable state already in the file wins.
    @Nullable
    private final zzs zza(Context context, String entryName, zzs cachedToken,
            boolean keepExisting) {
        if (Log.isLoggable(BrowserActionsIntent.aRkkQcI, 3)) {
            Log.d(BrowserActionsIntent.aRkkQcI, androidx.browser.R.integer.wLboyF);
        }
        // The file stores the string under IGCTUipuVsnJ and the timestamp, as decimal text, under
        // cooev, the same keys that zza(FileChannel) reads.
        Properties properties = new Properties();
        properties.setProperty(androidx.browser.R.color.IGCTUipuVsnJ, cachedToken.zza());
        properties.setProperty(BrowserActionsIntent.cooev, String.valueOf(cachedToken.zzb));
        File stateFile = zze(context, entryName);
        try {
            // The file must exist before it is opened; createNewFile just returns false when it
            // already exists.
            stateFile.createNewFile();
            try (RandomAccessFile randomAccessFile = new RandomAccessFile(stateFile, androidx.browser.R.style.mrUFEV);
                 FileChannel channel = randomAccessFile.getChannel()) {
                // Takes an exclusive lock, held until try-with-resources closes the channel, so
                // the check and the write below form one step against other processes that use
                // these locks.
                channel.lock();
                // With keepExisting, a non-empty file holding a readable state is returned
                // unchanged; an unreadable one is logged and then overwritten.
                if (keepExisting && channel.size() > 0) {
                    try {
                        channel.position(0);
                        return zza(channel);
                    } catch (IOException | zzt e) {
                        if (Log.isLoggable(BrowserActionsIntent.aRkkQcI, 3)) {
                            String valueOf = String.valueOf(e);
                            StringBuilder sb = new StringBuilder(valueOf.length() + 58);
                            sb.append(TaskExecutor.ziYZamC);
                            sb.append(valueOf);
                            Log.d(BrowserActionsIntent.aRkkQcI, sb.toString());
                        }
                    }
                }
                // Truncating drops stale content and also moves the position back to 0 after a
                // failed read, so the new properties start at the beginning of the file.
                channel.truncate(0);
                properties.store(Channels.newOutputStream(channel), null);
                return cachedToken;
            }
        } catch (IOException e) {
            String valueOf2 = String.valueOf(e);
            StringBuilder sb2 = new StringBuilder(valueOf2.length() + 21);
            sb2.append(androidx.asynclayoutinflater.R.id.Hzi);
            sb2.append(valueOf2);
            Log.w(BrowserActionsIntent.aRkkQcI, sb2.toString());
            return null;
        }
    }

    private static File zzb(Context context) {
        // Falls back to getFilesDir when the no-backup directory is null or is not a directory.
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        if (noBackupFilesDir == null || !noBackupFilesDir.isDirectory()) {
            Log.w(BrowserActionsIntent.aRkkQcI, androidx.browser.R.string.FDjiVI);
            noBackupFilesDir = context.getFilesDir();
        }
        return noBackupFilesDir;
    }

    private static File zze(Context context, String entryName) {
        String fileName;
        // Null and empty names share one fixed file name.
        if (TextUtils.isEmpty(entryName)) {
            fileName = androidx.browser.R.color.biZmu;
        } else {
            try {
                // Flags 11 are URL_SAFE, NO_WRAP and NO_PADDING, so the encoded name has no '/',
                // line break or '=', and each non-empty name becomes a single file name of prefix,
                // encoding and suffix; 33 is only the builder's starting capacity.
                String encodeToString =
                        Base64.encodeToString(entryName.getBytes(androidx.asynclayoutinflater.R.layout.rCBPtvG), 11);
                StringBuilder sb = new StringBuilder(String.valueOf(encodeToString).length() + 33);
                sb.append(androidx.asynclayoutinflater.R.drawable.eEXBLYlfUFJ);
                sb.append(encodeToString);
                sb.append(androidx.asynclayoutinflater.R.style.FzLUtoRul);
                fileName = sb.toString();
            } catch (UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }
        return new File(zzb(context), fileName);
    }

    private final zzs zza(File file) throws zzt, IOException {
        try (FileInputStream fileInputStream = new FileInputStream(file);
             FileChannel channel = fileInputStream.getChannel()) {
            // A shared lock over the whole file lets readers overlap but makes them wait for a
            // writer's exclusive lock.
            channel.lock(0, Long.MAX_VALUE, true);
            return zza(channel);
        }
    }

    private static zzs zza(FileChannel fileChannel)
            throws zzt, IOException {
        Properties properties = new Properties();
        properties.load(Channels.newInputStream(fileChannel));
        long parseLong;
        try {
            // A missing timestamp reaches parseLong as null and also throws NumberFormatException,
            // so missing and malformed values both become zzt.
            parseLong = Long.parseLong(properties.getProperty(BrowserActionsIntent.cooev));
        } catch (NumberFormatException e) {
            throw new zzt(e);
        }
        String property = properties.getProperty(androidx.browser.R.color.IGCTUipuVsnJ);
        // Without the main entry, the IgaSPVwT entry must hold a Base64 public key, converted by
        // zzai.zza; with neither entry present, zzt is thrown.
        if (property == null) {
            String property2 = properties.getProperty(androidx.asynclayoutinflater.R.IgaSPVwT);
            if (property2 == null) {
                throw new zzt(androidx.browser.R.integer.QScZpd);
            }
            property = zzai.zza(zza(property2));
        }
        return new zzs(property, parseLong);
    }

    @Nullable
    private static zzs zza(SharedPreferences sharedPreferences,
            String entryName) throws zzt {
        // Unlike the file, a missing or bad timestamp here becomes 0 instead of an error; keys are
        // built by zzat.zza from entryName and a suffix.
        long readTimestamp = zzb(sharedPreferences, entryName);
        String string = sharedPreferences
                .getString(zzat.zza(entryName, androidx.browser.R.color.IGCTUipuVsnJ), null);
        if (string == null) {
            // The preferences fallback uses the OQwPtI suffix rather than the file's IgaSPVwT. No
            // entry at all returns null, while a malformed key throws zzt.
            String string2 = sharedPreferences
                    .getString(zzat.zza(entryName, androidx.arch.core.R.OQwPtI), null);
            if (string2 == null) {
                return null;
            }
            string = zzai.zza(zza(string2));
        }
        return new zzs(string, readTimestamp);
    }

    private final void zza(Context context, String entryName, zzs cachedToken) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(androidx.asynclayoutinflater.R.id.UIkS, 0);
        try {
            // Skips the write when preferences already hold an equal state; an unreadable copy
            // throws zzt, which is ignored so that copy gets overwritten.
            if (cachedToken.equals(zza(sharedPreferences, entryName))) {
                return;
            }
        } catch (zzt ignored) {
        }
        if (Log.isLoggable(BrowserActionsIntent.aRkkQcI, 3)) {
            Log.d(BrowserActionsIntent.aRkkQcI, androidx.asynclayoutinflater.R.color.fiKzGCZmEkzGsS);
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(zzat.zza(entryName, androidx.browser.R.color.IGCTUipuVsnJ),
                cachedToken.zza());
        edit.putString(zzat.zza(entryName, BrowserActionsIntent.cooev),
                String.valueOf(cachedToken.zzb));
        // commit writes synchronously, which suits the worker-thread callers; its boolean result
        // is not checked.
        edit.commit();
    }

    private static long zzb(SharedPreferences sharedPreferences, String entryName) {
        String string = sharedPreferences
                .getString(zzat.zza(entryName, BrowserActionsIntent.cooev), null);
        // 0 stands for both a missing and a non-numeric timestamp.
        if (string != null) {
            try {
                return Long.parseLong(string);
            } catch (NumberFormatException ignored) {
                return 0;
            }
        } else {
            return 0;
        }
    }
}

package com.mintegral.msdk.base.utils;

import android.content.Context;
import android.os.Build;

import com.mintegral.msdk.base.common.directory.DefaultDirectoryLayout;
import com.mintegral.msdk.base.common.directory.DirectoryManager;

import java.io.File;

public final class SdkInitUtils {
    private static final String TAG = "SdkInitUtils";
    private static boolean initialized;

    private SdkInitUtils() {
    }

    /**
     * Sets up the SDK's directory tree: under the app's external files directory when there is
     * one, else under its internal files directory.
     */
    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        DirectoryManager.init(new DefaultDirectoryLayout(base.getAbsolutePath()));
        DirectoryManager manager = DirectoryManager.getInstance();
        if (manager != null && !manager.createDirectories()) {
            Logger.logWarn(TAG, "directories not created under " + base);
        }
    }

    /** The platform's API level. */
    public static int getVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    /** The platform's release name. */
    public static String getVersionName() {
        return Build.VERSION.RELEASE;
    }
}

package com.mintegral.msdk.shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import org.json.JSONArray;

import java.util.Collections;
import java.util.List;

/**
 * The app's home-screen shortcuts and the launcher that holds them, as the settings request
 * reports them.
 */
public class CampaignShortcutManager {
    private static CampaignShortcutManager instance;
    private final Context context;

    private CampaignShortcutManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CampaignShortcutManager getInstance(Context context) {
        if (instance == null) {
            instance = new CampaignShortcutManager(context);
        }
        return instance;
    }

    /** The ids of the pinned shortcuts, as a JSON array. */
    public String buildStatusString() {
        JSONArray ids = new JSONArray();
        for (ShortcutInfo shortcut : pinned()) {
            ids.put(shortcut.getId());
        }
        return ids.toString();
    }

    public int getCampaignCount() {
        return pinned().size();
    }

    /** The package of the default home screen; null if none resolves. */
    public String getDefaultLauncherPackage() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, 0);
        return info == null || info.activityInfo == null ? null : info.activityInfo.packageName;
    }

    private List<ShortcutInfo> pinned() {
        if (Build.VERSION.SDK_INT >= 25) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            if (manager != null) {
                return manager.getPinnedShortcuts();
            }
        }
        return Collections.emptyList();
    }
}

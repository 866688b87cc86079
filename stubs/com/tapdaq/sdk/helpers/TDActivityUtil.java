/* Stand-in for the mediation host (not served): asks the PackageManager whether an Activity is declared. */
package com.tapdaq.sdk.helpers;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class TDActivityUtil {

    public static boolean IsActivityAvailable(Context context, Class<?> activityClass) {
        try {
            context.getPackageManager().getActivityInfo(new ComponentName(context, activityClass), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String BPW;
    public static String KUcBVIPgXcEzd;
    public static String dQgxJwOVW;
    public static String gRteOZ;
    public static String lhcoN;
    public static String tiFSOhe;
    public static String tprtxzSepztnCiG;
    public static String ttnxqmQAO;
}

package com.mintegral.msdk.base.common.directory;

/**
 * The kinds of directory the SDK keeps (DefaultDirectoryLayout places them); ROOT is the layout's
 * base directory.
 */
public enum CrashLogType {
    ROOT,
    MINTEGRAL_RES_MANAGER_DIR,
    AD_MOVIES,
    MINTEGRAL_VC,
    AD_MINTEGRAL_700,
    MINTEGRAL_700_IMG,
    MINTEGRAL_700_RES,
    MINTEGRAL_700_HTML,
    MINTEGRAL_700_APK,
    MINTEGRAL_OTHER,
    MINTEGRAL_CRASH_INFO
}

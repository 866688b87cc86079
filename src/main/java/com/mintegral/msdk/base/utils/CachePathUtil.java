package com.mintegral.msdk.base.utils;

import com.mintegral.msdk.base.common.directory.CrashLogType;
import com.mintegral.msdk.base.common.directory.DirectoryManager;

import java.io.File;

public final class CachePathUtil {

    private CachePathUtil() {
    }

    /**
     * Where the image at the URL is cached: a file named by the URL's MD5 in the image directory;
     * an empty string when there is no URL or no image directory.
     */
    public static String getFilePath(String url) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        String dir = DirectoryManager.getDirectoryPath(CrashLogType.MINTEGRAL_700_IMG);
        if (dir == null) {
            return "";
        }
        return dir + File.separator + CommonMD5.getMD5(url);
    }
}

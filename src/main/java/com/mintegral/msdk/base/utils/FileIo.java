package com.mintegral.msdk.base.utils;

import com.mintegral.msdk.base.common.directory.CrashLogType;
import com.mintegral.msdk.base.common.directory.DirectoryManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class FileIo {

    private FileIo() {
    }

    /**
     * Makes sure the SDK's cache directories exist: sets up the directory tree if SDK init has not,
     * and re-creates a cache directory that was removed since.
     */
    public static void initCache() {
        if (DirectoryManager.getInstance() == null) {
            return;
        }
        CrashLogType[] types = {CrashLogType.MINTEGRAL_VC, CrashLogType.MINTEGRAL_700_IMG,
                CrashLogType.MINTEGRAL_700_RES, CrashLogType.MINTEGRAL_700_HTML, CrashLogType.MINTEGRAL_OTHER};
        for (CrashLogType type : types) {
            File dir = DirectoryManager.getDirectory(type);
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                Logger.logWarn("FileIo", "cannot create " + dir);
            }
        }
    }

    /** Writes the bytes to the file, replacing what it held; creates missing parent directories. */
    public static void writeBytesToFile(byte[] bytes, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }

    /** The file's content as UTF-8 text, or null when the file does not exist. */
    public static String readFileToString(File file) throws IOException {
        if (file == null || !file.exists()) {
            return null;
        }
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}

package com.mintegral.msdk.videocommon.download;

import android.text.TextUtils;

import com.mintegral.msdk.base.common.cache2.FileDownloadTask;
import com.mintegral.msdk.base.common.directory.CrashLogType;
import com.mintegral.msdk.base.common.directory.DirectoryManager;
import com.mintegral.msdk.base.utils.CommonMD5;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads a file by its URL into the video cache directory (named by the URL's MD5) and keeps
 * the paths of the files it has fetched. While cancelled is set, no new download starts.
 */
public final class DownloadManager {

    public interface DownloadListener {

        void onSuccess(String filePath);

        void onFailed(String errorMsg, String detail);
    }

    private static final DownloadManager instance = new DownloadManager();

    private final Map<String, String> files = new ConcurrentHashMap<>();
    private volatile boolean cancelled = false;

    public static DownloadManager getInstance() {
        return instance;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Forgets the fetched paths; a file still on disk counts as fetched again on its next download
     * without a request.
     */
    public void reset() {
        files.clear();
        cancelled = false;
    }

    /**
     * The path of a file fetched from url and still on disk, else null.
     */
    public String getFilePath(String url) {
        String path = TextUtils.isEmpty(url) ? null : files.get(url);
        return path != null && new File(path).exists() ? path : null;
    }

    public void download(final String url, final DownloadListener listener) {
        String dir = DirectoryManager.getDirectoryPath(CrashLogType.MINTEGRAL_VC);
        if (cancelled || TextUtils.isEmpty(url) || TextUtils.isEmpty(dir)) {
            listener.onFailed(cancelled ? "downloads cancelled" : "no url or cache directory", url);
            return;
        }
        FileDownloadTask task = new FileDownloadTask(url, url, new File(dir, CommonMD5.getMD5(url)).getPath());
        task.setListener(new FileDownloadTask.DownloadCallback() {
            @Override
            public void onSuccess(String key, String filePath) {
                files.put(url, filePath);
                listener.onSuccess(filePath);
            }

            @Override
            public void onFailed(String key, String msg) {
                listener.onFailed(msg, url);
            }
        });
        task.execute();
    }
}

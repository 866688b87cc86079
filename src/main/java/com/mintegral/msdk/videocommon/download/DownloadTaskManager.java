package com.mintegral.msdk.videocommon.download;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Starts the campaigns' video downloads and keeps those under way.
 */
public final class DownloadTaskManager {

    private static final DownloadTaskManager instance = new DownloadTaskManager();

    private final List<DownloadConfig> tasks = new CopyOnWriteArrayList<>();

    public static DownloadTaskManager getInstance() {
        return instance;
    }

    void start(DownloadConfig task, DownloadManager.DownloadListener listener) {
        tasks.add(task);
        task.start(listener);
    }

    /**
     * Drops the finished tasks; those under way go on.
     */
    public void reset() {
        for (DownloadConfig task : tasks) {
            if (!task.isRunning()) {
                tasks.remove(task);
            }
        }
    }
}

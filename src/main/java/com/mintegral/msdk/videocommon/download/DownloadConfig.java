package com.mintegral.msdk.videocommon.download;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.io.File;

/**
 * The video download of one campaign for one unit. It is ready once the file is on disk, until it
 * is cancelled (after a show, or when the campaign has aged out).
 */
public final class DownloadConfig {

    private final CampaignEx campaign;
    private volatile String filePath;
    private volatile boolean cancelled = false;
    private volatile boolean running = false;

    public DownloadConfig(CampaignEx campaign) {
        this.campaign = campaign;
    }

    public CampaignEx getCampaign() {
        return campaign;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isReady() {
        return !cancelled && filePath != null && new File(filePath).exists();
    }

    void start(final DownloadManager.DownloadListener listener) {
        running = true;
        DownloadManager.getInstance().download(campaign.getVideoUrlEncode(), new DownloadManager.DownloadListener() {
            @Override
            public void onSuccess(String path) {
                filePath = path;
                running = false;
                if (listener != null) {
                    listener.onSuccess(path);
                }
            }

            @Override
            public void onFailed(String errorMsg, String detail) {
                running = false;
                if (listener != null) {
                    listener.onFailed(errorMsg, detail);
                }
            }
        });
    }
}

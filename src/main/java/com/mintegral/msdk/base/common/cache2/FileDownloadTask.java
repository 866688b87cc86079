/*
 * Fetches one resource into a file on a TaskManager thread and reports the outcome by key through
 * a DownloadCallback. execute decides whether an existing non-empty file can be reused or download
 * must run. download clears the target path and hands it to RequestSender; on a response,
 * notifySuccess checks that the file exists before calling onSuccess. The listener must be set
 * before execute, since with none every outcome is silently dropped.
 */
package com.mintegral.msdk.base.common.cache2;

import android.text.TextUtils;

import androidx.arch.core.R;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.customtabs.CustomTabsCallback;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.common.task.BaseTask;
import com.mintegral.msdk.base.common.net.BaseRequest;
import com.mintegral.msdk.base.common.net.NetResponse;
import com.mintegral.msdk.base.common.net.error.NetworkError;
import com.mintegral.msdk.base.common.net.client.RequestSender;
import com.mintegral.msdk.base.utils.Logger;

import java.io.File;

public final class FileDownloadTask extends BaseTask {

    private String key;
    private String filePath;
    private String sourceUrl;
    /**
     * When true, execute goes straight to download, skipping the empty-path check and the
     * existing-file shortcut.
     */
    private boolean forceDownload = false;
    private FileDownloadTask.DownloadCallback listener;

    /**
     * bitmap downing task init
     *
     * @param sourceUrl
     * @param key
     * @param filePath
     */
    public FileDownloadTask(String sourceUrl, String key, String filePath) {
        this.sourceUrl = sourceUrl;
        this.key = key;
        this.filePath = filePath;
    }

    public final void setForceDownload(boolean forceDownload) {
        this.forceDownload = forceDownload;
    }

    /**
     * downing result listen
     *
     * @param listener
     */
    public final void setListener(FileDownloadTask.DownloadCallback listener) {
        this.listener = listener;
    }

    /**
     * Cancellation is a no-op; a running download continues.
     */
    @Override
    public final void onCancel() {

    }

    /**
     * downing the pic file
     */
    private void download() {
        try {
            // creating and removing the path as a directory leaves its parent directories in place
            final File cacheFile = new File(this.filePath);
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }

            // Deletes either the empty directory just made or an old file, so the download writes
            // to a path that no longer exists.
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
            // A response still reaches the listener as onSuccess only if notifySuccess finds the
            // file on disk.
            RequestSender.downloadFile(cacheFile, this.key, new BaseRequest<Void>() {
                @Override
                public void onResponse(NetResponse<Void> response) {
                    Logger.d(BrowserActionItem.orMmzugcNi,
                            R.avdFVR + key + AsyncLayoutInflater.pzRqBanzZ + filePath + androidx.asynclayoutinflater.R.dimen.TtUX);
                    String filePathE = FileDownloadTask.this.filePath;
                    notifySuccess();
                }

                @Override
                public void onError(NetworkError networkError) {
                    notifyFailed(key,
                            androidx.browser.R.dimen.kYlRmSxvE + networkError.reason + androidx.browser.R.string.yrfAd + key);
                }

                @Override
                public void onProgress(long progress, long totalSize) {
                    Logger.e(BrowserActionItem.orMmzugcNi,
                            androidx.asynclayoutinflater.R.dimen.ZhgkYEeHw + progress + androidx.browser.R.string.dSDgywRhYkX + totalSize);
                }


                @Override
                public void onStart() {
                    Object[] args = new Object[]{cacheFile.length()};
                    String msg = String.format(CustomTabsCallback.qkGxORFMgbOpV, args);
                    Logger.e(BrowserActionItem.orMmzugcNi, msg);

                }
            });
        } catch (Exception e) {
            // Exceptions while setting up the request become a failure carrying the exception
            // message, which may be null.
            notifyFailed(key, e.getMessage());
            if (MIntegralConstans.DEBUG) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError err) {
            notifyFailed(key, err.getMessage());
        }
    }


    protected final void notifySuccess() {
        // A response that left no file behind is logged and turned into onFailed, so listeners
        // never get a path that is missing.
        if (new File(this.filePath).exists()) {
            if (listener != null) {
                listener.onSuccess(this.key, this.filePath);
            }
        } else {
            String message = androidx.asynclayoutinflater.R.color.MxDsDtfWYXB
                    + this.filePath + AsyncLayoutInflater.MrYaAQoLhVMGzT;
            Logger.d(BrowserActionItem.orMmzugcNi, message);
            notifyFailed(this.key, message);
        }
    }

    private void notifyFailed(String key, String msg) {
        if (listener != null) {
            listener.onFailed(key, msg);
        }
    }

    /**
     * Downing interface
     */
    public interface DownloadCallback {

        void onSuccess(String key, String filePath);

        void onFailed(String key, String msg);

    }

    @Override
    public final void execute() {
        if (!this.forceDownload) {
            // An empty path fails at once, without any network request.
            if (TextUtils.isEmpty(filePath)) {
                notifyFailed(key, androidx.asynclayoutinflater.R.dimen.igOCPbi);
                return;
            }
            File file = new File(filePath);
            // A zero-length file counts as absent, e.g. a 0-byte file at filePath is downloaded
            // again rather than reported as a success.
            if (file.exists() && file.length() > 0) {
                notifySuccess();
            } else {
                download();
            }
        } else {
            download();
        }

    }

}

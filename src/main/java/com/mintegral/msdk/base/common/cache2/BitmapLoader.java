/*
 * Serves bitmaps by URL through one shared instance that checks an in-memory LRU cache first, then
 * a file on disk, and only then submits a FileDownloadTask to a TaskManager. Listeners asking for
 * the same key while a download is pending are grouped in pendingCallbacks, so one download serves
 * them all. Download results come back through downloadListener as Messages posted to a
 * main-looper Handler. That handler decodes the file, caches the bitmap, notifies every waiting
 * listener and then removes the key.
 */
package com.mintegral.msdk.base.common.cache2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.browser.R;

import com.mintegral.msdk.base.common.cache.BitmapCache;
import com.mintegral.msdk.base.common.cache.BitmapLruCache;
import com.mintegral.msdk.base.common.task.TaskManager;
import com.mintegral.msdk.base.utils.CachePathUtil;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.base.utils.PackageUtils;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Used for the loading pic
 */
public final class BitmapLoader {
    /**
     * Created lazily by getInstance; clearCache uses it without a null check, so getInstance must
     * have run before clearCache is called.
     */
    private static com.mintegral.msdk.base.common.cache2.BitmapLoader instance;
    private BitmapCache<String, Bitmap> memoryCache;

    /**
     * save all the picture downing task listener
     */
    private LinkedHashMap<String, List<BitmapLoadListener>> pendingCallbacks = new LinkedHashMap<String, List<BitmapLoadListener>>();
    /**
     * Use for excute pic file downing task
     */
    private TaskManager taskScheduler;

    /**
     * Only getInstance calls this; the context is used solely to build the TaskManager.
     */
    private BitmapLoader(Context context) {
        taskScheduler = new TaskManager(context);
        // The long from maxMemory is cast to int before dividing, e.g. a 268435456-byte heap limit
        // gives a cache budget of 53687091.
        int cacheSize = (int) Runtime.getRuntime().maxMemory() / 5;
        memoryCache = new BitmapLruCache(cacheSize);
    }

    /**
     * add bitmap into memory
     *
     * @param url
     * @param bitmap
     */
    public final void putBitmap(String url, Bitmap bitmap) {
        // The first bitmap stored for a url wins unless it has been recycled; other later puts for
        // the same url and null bitmaps are ignored.
        Bitmap cached = getCachedBitmap(url);
        if ((cached == null || cached.isRecycled()) && bitmap != null) {
            memoryCache.put(url, bitmap);
        }
    }

    /**
     * get cache picture for the memory
     *
     * @param url
     * @return
     */
    private Bitmap getCachedBitmap(String url) {
        return memoryCache.get(url);
    }

    /**
     * get the loader instance
     *
     * @param context
     * @return
     */
    public static com.mintegral.msdk.base.common.cache2.BitmapLoader getInstance(Context context) {
        // Only the context from the first call is kept; later calls return the same instance and
        // ignore their argument.
        if (instance == null) {
            instance = new com.mintegral.msdk.base.common.cache2.BitmapLoader(context);
        }
        return instance;
    }

    /**
     * clear all task and cache
     */
    public final void clear() {
        // Dropping pendingCallbacks does not stop submitted downloads; when one finishes, the
        // handler finds no list for its key, so no listener is told, though a successful decode is
        // still cached.
        memoryCache.evictAll();
        if (pendingCallbacks != null) {
            pendingCallbacks.clear();
        }
    }

    /**
     * Clear cache
     */
    public static void clearCache() {
        // Unlike clear, this leaves pending listeners registered.
        instance.clearMemoryCache();
    }

    /**
     * Used for get Bitmap
     *
     * @param url
     * @param listener
     */
    public final void loadBitmap(final String url, final BitmapLoadListener listener) {
        // An empty url or an empty derived path returns without ever calling the listener.
        final String imagePath = CachePathUtil.getFilePath(url);
        if (PackageUtils.isEmpty(url)) {
            return;
        }
        if (PackageUtils.isEmpty(imagePath)) {
            return;
        }
        File imageFile = new File(imagePath);
        Bitmap cachedBitmap = getCachedBitmap(url);
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            // A memory hit calls the listener synchronously on the caller's thread, while download
            // results always arrive on the main thread.
            listener.onSuccessLoad(cachedBitmap, url);
            return;
        }
        // A file that exists but fails to decode is fetched again with forceDownload true, so the
        // task skips its existing-file shortcut; a missing file uses false, letting the task
        // succeed at once if the file has appeared by then.
        if (imageFile.exists()) {
            Bitmap decodedBitmap = ImageDecoder.decode(imagePath);
            if (decodedBitmap != null && !decodedBitmap.isRecycled()) {
                Logger.d(androidx.arch.core.R.QGIODgYkEgSu, R.drawable.nHAZqzGID + url + R.VaMJvFcS + imagePath + androidx.asynclayoutinflater.R.dimen.TtUX);
                putBitmap(url, decodedBitmap);
                listener.onSuccessLoad(decodedBitmap, url);
            } else {
                enqueueDownload(url, url, imagePath, true, false, listener);
            }
        } else {
            enqueueDownload(url, url, imagePath, false, false, listener);
        }
    }

    /**
     * Get bitmap
     *
     * @param key
     * @return
     */
    public final Bitmap getBitmap(String key) {
        // Synchronous and never downloads: it returns the memory entry, or decodes the disk file
        // on the calling thread and caches it, or returns null.
        if (PackageUtils.isEmpty(key)) {
            return null;
        }
        String filePath = CachePathUtil.getFilePath(key);
        File cacheFile = new File(filePath);
        if (this.getCachedBitmap(key) != null) {
            return this.getCachedBitmap(key);
        } else {
            if (cacheFile.exists()) {
                Bitmap newBitmap = ImageDecoder.decode(filePath);
                if (newBitmap != null) {
                    putBitmap(key, newBitmap);
                    return newBitmap;
                }
            }
            return null;
        }

    }

    /**
     * Judge whether have bitmap
     *
     * @param key
     * @return
     */
    public final boolean hasBitmap(String key) {
        // Any existing file counts, even one that would fail to decode or is empty.
        if (PackageUtils.isEmpty(key)) {
            return false;
        }
        String filePath = CachePathUtil.getFilePath(key);
        File cacheFile = new File(filePath);
        if (this.getCachedBitmap(key) != null) {
            return true;
        } else {
            return cacheFile.exists();
        }

    }

    /**
     * The first request for a key creates its listener list and submits one task; later requests
     * only append their listener, skipping one already present by equals, so at most one download
     * per key is queued until the handler removes the key.
     */
    private void enqueueDownload(String url, String key, String filePath, boolean forceDownload,
            boolean flag, BitmapLoadListener listener) {
        if (!pendingCallbacks.containsKey(key)) {
            //find the pic do not have pic file, download
            LinkedList<BitmapLoadListener> list = new LinkedList<BitmapLoadListener>();
            list.add(listener);
            pendingCallbacks.put(key, list);

            FileDownloadTask downloadTask = createDownloadTask(url, key, filePath, forceDownload, flag);
            taskScheduler.submit(downloadTask);
        } else {
            List<BitmapLoadListener> list = pendingCallbacks.get(key);
            if (list != null && !list.contains(listener)) {
                list.add(listener);
            }
            Logger.d(androidx.arch.core.R.QGIODgYkEgSu, androidx.asynclayoutinflater.R.layout.CoteP + key);
        }
    }

    /**
     * Downing listen
     */
    private FileDownloadTask.DownloadCallback downloadListener = new FileDownloadTask.DownloadCallback() {
        // Runs on whatever thread executes the task, so the result is handed to the main thread as
        // message 1 carrying key and path.
        @Override
        public void onSuccess(String key, String imagePath) {
            Message message = mainHandler.obtainMessage();
            message.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString(R.string.BQzCcvByAJH, key);
            bundle.putString(R.drawable.ppRy, imagePath);
            message.setData(bundle);
            mainHandler.sendMessage(message);
        }

        @Override
        public void onFailed(String key, String message) {
            Message message2 = mainHandler.obtainMessage();
            // Message 2 carries the key and the failure text to the handler.
            message2.what = 2;
            Bundle bundle = new Bundle();
            bundle.putString(R.string.BQzCcvByAJH, key);
            bundle.putString(androidx.asynclayoutinflater.R.drawable.cWVRacqPRvF, message);
            message2.setData(bundle);
            mainHandler.sendMessage(message2);
        }
    };



    private FileDownloadTask createDownloadTask(String url, String key, String filePath,
            boolean forceDownload, boolean flag) {
        FileDownloadTask downloadTask = new FileDownloadTask(url, key, filePath);
        downloadTask.setForceDownload(forceDownload);
        // Every task shares this single callback, so the handler tells results apart only by key.
        downloadTask.setListener(downloadListener);
        return downloadTask;
    }

    /**
     * Execute downing listen
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main thread, so pendingCallbacks is read and cleared here one message at a
        // time.
        @Override
        public final void handleMessage(Message message1) {
            try {
                if (message1.what == 1) {
                    String url = message1.getData().getString(R.string.BQzCcvByAJH);
                    // Decoding happens on the main thread. If it fails, bitmap is null, it is not
                    // cached, and listeners get onFailedLoad instead.
                    Bitmap bitmap = ImageDecoder.decode(message1.getData().getString(R.drawable.ppRy));
                    putBitmap(url, bitmap);
                    // Callers pass the url as both url and key, so the key returned by the task is
                    // the url the listeners were filed under.
                    List<BitmapLoadListener> list = pendingCallbacks.get(url);
                    if (list != null) {
                        Iterator<BitmapLoadListener> iter = list.iterator();
                        while (iter.hasNext()) {
                            BitmapLoadListener listener = iter.next();
                            if (listener != null) {
                                try {
                                    if (bitmap != null) {
                                        listener.onSuccessLoad(bitmap, url);
                                    } else {
                                        listener.onFailedLoad("bitmap decode failed", url);
                                    }
                                } catch (Throwable t) {
                                    // A throwing listener is logged and the loop moves on to the
                                    // rest.
                                    t.printStackTrace();
                                }
                            }
                        }
                    }

                    // Removed after notifying, so a later loadBitmap for this url starts over,
                    // normally hitting the memory cache.
                    pendingCallbacks.remove(url);
                } else if (message1.what == 2) {
                    String url = message1.getData().getString(R.string.BQzCcvByAJH);
                    String message = message1.getData().getString(androidx.asynclayoutinflater.R.drawable.cWVRacqPRvF);
                    List<BitmapLoadListener> list = pendingCallbacks.get(url);
                    if (list != null) {
                        Iterator<BitmapLoadListener> iter = list.iterator();
                        while (iter.hasNext()) {
                            BitmapLoadListener listener = iter.next();
                            if (listener != null) {
                                try {
                                    listener.onFailedLoad(message, url);
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                            }
                        }
                    }

                    pendingCallbacks.remove(url);
                }
            } catch (Throwable t) {
                // Catches anything else, such as a decode error, so the main looper keeps running.
                t.printStackTrace();
            }
        }
    };
    /**
     * clear cache
     */
    public final void clearMemoryCache() {
        // Evicts bitmaps only; pending listeners and queued downloads are untouched.
        if (memoryCache != null) {
            memoryCache.evictAll();
        }
    }
}

package com.mintegral.msdk.proxy;

import android.content.Context;

import androidx.browser.browseractions.BrowserActionsFallbackMenuView;

import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.cache.db.CacheStore;
import com.mintegral.msdk.proxy.file.CacheFile;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The local caching proxy for video files: a loopback server whose accept loop answers each
 * player request for a source URL from the file downloaded for it, or from the source. It also
 * keeps how far each video has been played.
 */
public final class DownloadCache {
    private static final String TAG = "DownloadCache";
    private static DownloadCache instance;

    private final ServerSocket serverSocket;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final CacheStore store;
    private final Map<String, File> files = new ConcurrentHashMap<>();
    private final Map<String, Set<HttpResponseWriter>> writers = new ConcurrentHashMap<>();
    private final Map<String, Boolean> played = new ConcurrentHashMap<>();

    private DownloadCache(Context context) throws IOException {
        store = CacheStore.open(context.getApplicationContext());
        serverSocket = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
        Thread acceptLoop = new Thread(new Runnable() {
            @Override
            public void run() {
                accept();
            }
        }, TAG);
        acceptLoop.setDaemon(true);
        acceptLoop.start();
    }

    public static synchronized DownloadCache getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new DownloadCache(context);
            } catch (IOException e) {
                throw new IllegalStateException("cannot start the video proxy", e);
            }
        }
        return instance;
    }

    /**
     * The file downloaded for url; the proxy serves it from then on.
     */
    public final void register(String url, File file) {
        files.put(url, file);
    }

    /**
     * The address under which the player asks the proxy for url.
     */
    public final String getProxyUrl(String url) {
        return String.format(Locale.US, BrowserActionsFallbackMenuView.unusedStringField003,
                serverSocket.getLocalPort(), CacheUtils.encode(url));
    }

    /**
     * Records whether the play of url has reached playPercent of its duration (a campaign without
     * a video has no url: nothing to record).
     */
    public final void updateProgress(String url, int position, int duration, int skipPercent, int playPercent) {
        if (url == null) {
            return;
        }
        boolean reached = duration > 0 && position * 100 >= duration * playPercent;
        played.put(url, reached || Boolean.TRUE.equals(played.get(url)));
        Logger.d(TAG, url + " at " + position + "/" + duration + " skip " + skipPercent + "% played " + reached);
    }

    /**
     * A finished video is no longer served: its answers in progress stop and its file is let go.
     */
    public final void setFinished(String url, boolean finished) {
        if (finished && url != null) {
            files.remove(url);
            played.remove(url);
            Set<HttpResponseWriter> active = writers.remove(url);
            if (active != null) {
                for (HttpResponseWriter writer : active) {
                    writer.shutdown();
                }
            }
        }
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                pool.execute(new Runnable() {
                    @Override
                    public void run() {
                        answer(socket);
                    }
                });
            } catch (IOException e) {
                Logger.e(TAG, "accept failed", e);
            }
        }
    }

    private void answer(Socket socket) {
        String url = null;
        HttpResponseWriter writer = null;
        File temp = null;
        try {
            HttpRangeRequest request = HttpRangeRequest.parse(socket.getInputStream());
            url = CacheUtils.decode(request.path);
            File file = files.get(url);
            boolean downloaded = file != null;
            if (file == null) {
                file = temp = File.createTempFile(TAG, null);
                file.deleteOnExit();
            }
            writer = new HttpResponseWriter(new UrlSource(url, store), new CacheFile(file, downloaded));
            writers.computeIfAbsent(url, k -> ConcurrentHashMap.newKeySet()).add(writer);
            writer.respond(request, socket);
        } catch (Exception e) {
            Logger.e(TAG, "cannot answer for " + url, e);
        } finally {
            if (writer != null && writers.get(url) != null) {
                writers.get(url).remove(writer);
            }
            if (temp != null) {
                temp.delete();
            }
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}

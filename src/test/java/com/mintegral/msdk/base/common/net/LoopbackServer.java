package com.mintegral.msdk.base.common.net;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;

/**
 * The tests' server on loopback: answers every request with one status, header and body, keeps
 * each request line, and writes header names as given (the JDK's HttpServer would change their
 * case, which the client's header lookup compares exactly).
 */
public final class LoopbackServer implements AutoCloseable {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final ServerSocket socket;
    public volatile int status = 200;
    public volatile String headerName;
    public volatile String headerValue;
    public volatile byte[] body = new byte[0];

    public LoopbackServer() throws Exception {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket s = socket.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                    String line = in.readLine();
                    requests.add(line);
                    while (line != null && !line.isEmpty()) {
                        line = in.readLine();
                    }
                    StringBuilder head = new StringBuilder("HTTP/1.1 " + status + " X\r\nConnection: close\r\nContent-Length: " + body.length + "\r\n");
                    if (headerName != null) {
                        head.append(headerName).append(": ").append(headerValue).append("\r\n");
                    }
                    OutputStream out = s.getOutputStream();
                    out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
                    out.write(body);
                    out.flush();
                } catch (Exception e) {
                    // closed
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /** The header that names the body's charset in the client's framing (ResponseParams). */
    public void charsetHeader(String charset) {
        headerName = androidx.asynclayoutinflater.R.aEyDpbAJu;
        headerValue = "t" + androidx.browser.R.VgfoGvlydPZ + androidx.asynclayoutinflater.R.fjJLEgnudwi
                + androidx.browser.customtabs.CustomTabsClient.RtRebHPNxVWHgw + charset;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + socket.getLocalPort() + path;
    }

    /** Runs the paused main looper until the condition holds or 10 s pass. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Runs the main looper for a while, so that a delivery due now has happened. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Override
    public void close() throws Exception {
        socket.close();
    }
}

/*
 * Stand-in for the ad network's server, which is not served: a small HTTP/1.1 server on loopback
 * (127.0.0.1, a free port) for runs and tests. It speaks the program's framing: request parameters
 * are read and answers are keyed with the same holder fields the SDK's builders and parsers use,
 * and each answer names its own body's charset in the header the client reads it from. Routes are
 * registered by path (longest matching prefix wins), so other stand-ins add their own answers with
 * route(path, handler); this file answers the settings requests. Every request is recorded.
 *
 * It is written on a plain socket rather than com.sun.net.httpserver, because that server rewrites
 * header names (first letter upper case, the rest lower case) while the client matches them
 * exactly.
 */
package standin;

import android.text.TextUtils;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.common.CommonConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class AdServer {

    /** Path of the OMID script, the same path MIntegralConstans builds its address with. */
    public static final String OMID_JS_PATH = "/omid/js";

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** One request as received: path (without the query), parameters from query and body. */
    public static final class Request {
        public final String method;
        public final String target;
        public final String path;
        public final Map<String, String> headers;
        public final Map<String, String> params;
        public final byte[] body;

        Request(String method, String target, String path, Map<String, String> headers,
                Map<String, String> params, byte[] body) {
            this.method = method;
            this.target = target;
            this.path = path;
            this.headers = headers;
            this.params = params;
            this.body = body;
        }

        public String param(String key) {
            return params.get(key);
        }

        @Override
        public String toString() {
            return method + " " + target;
        }
    }

    public static final class Reply {
        public final int status;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body == null ? new byte[0] : body;
            if (contentType != null) {
                headers.put("Content-Type", contentType);
            }
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /**
         * The program's JSON framing: a status of 1 and the data object, keyed with the holder
         * fields JsonResponseListener reads; the body's charset (UTF-8) is named in the header
         * that ResponseParams.parseCharset parses.
         */
        public static Reply json(JSONObject data) throws JSONException {
            JSONObject framed = new JSONObject();
            framed.put(androidx.asynclayoutinflater.R.color.qMEoEEYwyPMqZv, 1);
            framed.put(androidx.asynclayoutinflater.R.style.luK, data);
            return text(framed.toString());
        }

        /** A text body in UTF-8, named in the program's charset header. */
        public static Reply text(String body) {
            Reply reply = new Reply(200, body.getBytes(StandardCharsets.UTF_8), null);
            reply.header(androidx.asynclayoutinflater.R.aEyDpbAJu, "text/plain"
                    + androidx.browser.R.VgfoGvlydPZ + androidx.asynclayoutinflater.R.fjJLEgnudwi
                    + CustomTabsClient.RtRebHPNxVWHgw + "UTF-8");
            return reply;
        }
    }

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private ServerSocket socket;
    private ExecutorService workers;

    /**
     * Binds to loopback, points the SDK's server base address (property msdk.server.base) at this
     * server, rebuilds the URL fields and registers the settings routes under their paths.
     */
    public synchronized AdServer start() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        workers = Executors.newCachedThreadPool();
        System.setProperty("msdk.server.base", baseUrl());
        CommonConstants.refreshUrls();
        MIntegralConstans.refreshUrls();
        route(pathOf(CommonConstants.SETTING_URL), this::settings);
        route(pathOf(CommonConstants.GLOBAL_CONFIG_URL), this::globalConfig);
        final ServerSocket server = socket;
        workers.execute(new Runnable() {
            @Override
            public void run() {
                while (!server.isClosed()) {
                    try {
                        final Socket client = server.accept();
                        workers.execute(new Runnable() {
                            @Override
                            public void run() {
                                serve(client);
                            }
                        });
                    } catch (IOException | RejectedExecutionException e) {
                        return;
                    }
                }
            }
        });
        return this;
    }

    public synchronized void stop() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        if (workers != null) {
            workers.shutdownNow();
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    public AdServer route(String path, Handler handler) {
        routes.put(path, handler);
        return this;
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Waits up to timeoutMs for a request on the given path; null if none came. */
    public Request await(String path, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            for (Request request : requests()) {
                if (request.path.equals(path)) {
                    return request;
                }
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** The path part of one of the SDK's URLs (after the base address). */
    public static String pathOf(String url) {
        return URI.create(url).getRawPath();
    }

    /** Settings answer: app settings, plus one unit entry per unit id the request names. */
    private Reply settings(Request request) throws JSONException {
        JSONObject data = new JSONObject();
        data.put(CustomTabsClient.EiKKbuB, true);
        data.put(AsyncLayoutInflater.fghVO, 3600);
        data.put(androidx.browser.R.style.BGxzipBledjDu, 1800);
        data.put(androidx.browser.R.style.JoWpNGdXS, 3600);
        data.put(BrowserActionsIntent.iyJcGmFbE, baseUrl() + OMID_JS_PATH);
        String units = request.param(SafeIterableMap.JQkDgYSvapaWKMN);
        if (!TextUtils.isEmpty(units)) {
            String prefix = androidx.asynclayoutinflater.R.drawable.PQxyiCEzXbavN;
            String suffix = androidx.asynclayoutinflater.R.dimen.TtUX;
            if (units.startsWith(prefix) && units.endsWith(suffix)) {
                units = units.substring(prefix.length(), units.length() - suffix.length());
            }
            JSONArray array = new JSONArray();
            JSONObject unit = new JSONObject();
            unit.put(androidx.browser.R.CWiGFotTm, units);
            array.put(unit);
            data.put(androidx.browser.R.string.YKdSyXyiscSKq, array);
        }
        return Reply.json(data);
    }

    /** Global config answer: the config domain is this server. */
    private Reply globalConfig(Request request) throws JSONException {
        JSONObject data = new JSONObject();
        data.put(SafeIterableMap.RTVy, baseUrl());
        return Reply.json(data);
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            String line = readLine(in);
            if (line == null || line.isEmpty()) {
                return;
            }
            String[] parts = line.split(" ");
            Map<String, String> headers = new LinkedHashMap<>();
            String header;
            while ((header = readLine(in)) != null && !header.isEmpty()) {
                int colon = header.indexOf(':');
                if (colon > 0) {
                    headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
                }
            }
            int length = headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0;
            byte[] body = new byte[length];
            for (int read = 0; read < length; ) {
                int n = in.read(body, read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            String target = parts.length > 1 ? parts[1] : "/";
            String path = target;
            String query = "";
            String separator = androidx.browser.R.HCHOuQ;
            int cut = separator == null ? -1 : target.indexOf(separator);
            if (cut < 0) {
                separator = "?";
                cut = target.indexOf('?');
            }
            if (cut >= 0) {
                path = target.substring(0, cut);
                query = target.substring(cut + separator.length());
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseParams(query, params);
            parseParams(new String(body, StandardCharsets.UTF_8), params);
            Request request = new Request(parts[0], target, path, headers, params, body);
            requests.add(request);
            Reply reply;
            Handler handler = find(path);
            try {
                reply = handler == null ? new Reply(404, null, null) : handler.handle(request);
            } catch (Exception e) {
                reply = new Reply(500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
            }
            write(c.getOutputStream(), reply);
        } catch (IOException ignored) {
        }
    }

    private Handler find(String path) {
        String best = null;
        for (String route : routes.keySet()) {
            if (path.startsWith(route) && (best == null || route.length() > best.length())) {
                best = route;
            }
        }
        return best == null ? null : routes.get(best);
    }

    /** key=value pairs joined by '&', as RequestParams.toString writes them. */
    private static void parseParams(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    /** Decoded with the charset the client encodes with; left as sent if that fails. */
    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, androidx.asynclayoutinflater.R.layout.rCBPtvG);
        } catch (Exception e) {
            return text;
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        return b == -1 && line.size() == 0 ? null : line.toString("UTF-8");
    }

    private static void write(OutputStream out, Reply reply) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(reply.status)
                .append(reply.status < 400 ? " OK" : " Error").append("\r\n");
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        }
        head.append("Content-Length: ").append(reply.body.length).append("\r\n");
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        out.write(reply.body);
        out.flush();
    }
}

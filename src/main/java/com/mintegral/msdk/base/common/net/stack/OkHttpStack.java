/*
 * Adapts HttpRequest objects to OkHttp. One base client with a connection pool is built once, and
 * each call derives a client from it with that request's timeout and with HTTP/1.1 and HTTP/2
 * allowed. Headers, method and body are copied over and the call runs synchronously. The result is
 * wrapped as an HttpResponse whose body is still an open stream for the request's streamToFile to
 * read.
 */
package com.mintegral.msdk.base.common.net.stack;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.browser.R;

import com.mintegral.msdk.base.common.net.HttpRequest;
import com.mintegral.msdk.base.common.net.core.HttpResponse;
import com.mintegral.msdk.base.common.net.header.Header;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class OkHttpStack implements HttpClient {
    private final OkHttpClient client;

    public OkHttpStack() {
        Dispatcher dispatcher = new Dispatcher();
        // The dispatcher's per-host limit of 10 applies to asynchronous calls; performRequest uses
        // execute.
        dispatcher.setMaxRequestsPerHost(10);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(100, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        // Keeps up to 32 idle connections, each for at most 5 minutes.
        builder.connectionPool(new ConnectionPool(32, 5, TimeUnit.MINUTES));
        builder.dispatcher(dispatcher);
        this.client = builder.build();
    }

    private static RequestBody buildRequestBody(HttpRequest<?> httpRequest) {
        byte[] body = httpRequest.getBody();
        // A null body gives a null RequestBody; passing null as the media type sends no content
        // type.
        return body == null ? null : RequestBody.create(null, body);
    }

    @Override
    public final HttpResponse performRequest(HttpRequest<?> httpRequest) throws IOException {
        int timeoutMs = httpRequest.getTimeoutMs();
        List<Protocol> protocols = new ArrayList<>();
        protocols.add(Protocol.HTTP_1_1);
        protocols.add(Protocol.HTTP_2);
        // newBuilder shares the base client's pool and dispatcher, so per-request timeouts keep
        // connection reuse; the one millisecond timeout overrides read, connect and write.
        OkHttpClient requestClient = this.client.newBuilder().protocols(protocols).readTimeout((long) timeoutMs, TimeUnit.MILLISECONDS).connectTimeout((long) timeoutMs, TimeUnit.MILLISECONDS).writeTimeout((long) timeoutMs, TimeUnit.MILLISECONDS).build();
        Request.Builder builder = new Request.Builder();
        Map<String, String> requestHeaders = httpRequest.getHeaders();
        for (String str : requestHeaders.keySet()) {
            builder.addHeader(str, requestHeaders.get(str));
        }
        int method = httpRequest.getMethod();
        // Method codes: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 and 6 fixed method names with no
        // body, 7 PATCH; any other value throws.
        if (method == 0) {
            builder.get();
        } else if (method == 1) {
            builder.post(buildRequestBody(httpRequest));
        } else if (method == 2) {
            builder.put(buildRequestBody(httpRequest));
        } else if (method == 3) {
            builder.delete();
        } else if (method == 4) {
            builder.head();
        } else if (method == 5) {
            builder.method(R.style.xYJ, null);
        } else if (method == 6) {
            builder.method(R.string.VgkljzXpyrJ, null);
        } else if (method == 7) {
            builder.patch(buildRequestBody(httpRequest));
        } else {
            throw new IllegalStateException(SafeIterableMap.hhqFUXc);
        }
        // execute blocks the calling thread; transport errors surface as IOException for
        // BasicNetwork to classify.
        Response response = requestClient.newCall(builder.url(httpRequest.getUrl()).build()).execute();
        Headers headers = response.headers();
        List<Header> headerList = new ArrayList<>();
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            String name = headers.name(i);
            String value = headers.value(i);
            // Headers with a null name are skipped.
            if (name != null) {
                headerList.add(new Header(name, value));
            }
        }
        // The body stream is returned open; the consumer closes it, as DownloadRequest does in its
        // finally block.
        return new HttpResponse(response.code(), headerList, response.body().byteStream());
    }
}

/*
 * Sends requests with RequestSender to a LoopbackServer and checks what reaches the callbacks: a
 * plain answer, a JSON answer's data object, and the error numbers for a refused connection, a
 * 500, a 404 and an unknown body charset. Each send waits through LoopbackServer.await, which
 * idles the main looper until a result appears.
 */
package com.mintegral.msdk.base.common.net.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mintegral.msdk.base.common.net.LoopbackServer;
import com.mintegral.msdk.base.common.net.util.ErrorMessages;
import com.mintegral.msdk.base.common.request.callback.StringRequestCallback;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestSenderTest {
    /**
     * A shared result slot. Success writes the body, and error writes "error:" plus the message,
     * so one string comparison checks either outcome.
     */
    private final AtomicReference<String> got = new AtomicReference<>();

    @Before
    public void setUp() {
        standin.StringTable.fill();
    }

    private StringRequestCallback callback() {
        return new StringRequestCallback() {
            @Override
            public void onSuccess(String result) {
                got.set(result);
            }

            @Override
            public void onError(String message) {
                got.set("error:" + message);
            }
        };
    }

    private String send(String url, RequestParams params) throws InterruptedException {
        // The slot is cleared before each send, so await waits for this request's answer rather
        // than seeing the previous one.
        got.set(null);
        new RequestSender(RuntimeEnvironment.getApplication()).sendRequest(0, url, params, callback());
        // If nothing arrives within await's 10 s, send returns null and the assertion fails.
        LoopbackServer.await(() -> got.get() != null);
        return got.get();
    }

    @Test
    public void requestReachesServerAndAnswerReachesCallback() throws Exception {
        try (LoopbackServer server = new LoopbackServer()) {
            // The server names UTF-8 as the body's charset, in the header the client reads.
            server.charsetHeader("UTF-8");
            server.body = "pong".getBytes("UTF-8");
            // The parameters go into the query in a charset the program names (a hidden string),
            // so runs send the address alone.
            assertEquals("pong", send(server.url("/ping"), new RequestParams()));
            assertTrue(server.requests.get(0), server.requests.get(0).startsWith("GET /ping"));

            // A JSON answer with status 1 hands its data object to the listener.
            JSONObject answer = new JSONObject().put(androidx.asynclayoutinflater.R.color.qMEoEEYwyPMqZv, 1)
                    .put(androidx.asynclayoutinflater.R.style.luK, new JSONObject().put("n", 7));
            server.body = answer.toString().getBytes("UTF-8");
            AtomicReference<JSONObject> data = new AtomicReference<>();
            new RequestSender(RuntimeEnvironment.getApplication()).sendRequest(1, server.url("/json"), null, new JsonResponseListener() {
                @Override
                public void onSuccess(JSONObject d) {
                    data.set(d);
                }

                @Override
                public void onFailure(String errorMsg) {
                    // A failure stores an empty object, so await ends at once and the assert sees
                    // 0 rather than 7.
                    data.set(new JSONObject());
                }
            });
            LoopbackServer.await(() -> data.get() != null);
            assertEquals(7, data.get().optInt("n"));
        }
    }

    @Test
    public void refusedConnectionAndErrorStatusReachFailure() throws Exception {
        int closedPort;
        // Binding a socket and then closing it gives a loopback port with nothing listening, so
        // the connection is refused.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = s.getLocalPort();
        }
        assertEquals("error:" + ErrorMessages.getErrorMessage(2), send("http://127.0.0.1:" + closedPort + "/x", null));

        try (LoopbackServer server = new LoopbackServer()) {
            server.body = "oops".getBytes("UTF-8");
            server.status = 500;
            // Statuses 500 and 404 are expected to map to different error numbers, 7 and 6, even
            // though both responses carry a body.
            assertEquals("error:" + ErrorMessages.getErrorMessage(7), send(server.url("/x"), null));
            server.status = 404;
            assertEquals("error:" + ErrorMessages.getErrorMessage(6), send(server.url("/x"), null));
            // A body in a charset the JVM lacks is error 8.
            server.status = 200;
            server.charsetHeader("no-such-charset");
            assertEquals("error:" + ErrorMessages.getErrorMessage(8), send(server.url("/x"), null));
        }
    }
}

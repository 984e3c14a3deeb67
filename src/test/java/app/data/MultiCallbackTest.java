/*
 * Exercises the two branches of MultiCallback.apply. Kind 0 sends a request through d_2 to a local
 * HttpServer, which records what arrived and answers with a wait time. Kind 1 feeds a cursor of
 * counts per transport into a w_2 store. The server is stopped after each test.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.MatrixCursor;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import b3.w_2;

/** The two transport functions of MultiCallback.apply. */
@RunWith(RobolectricTestRunner.class)
public class MultiCallbackTest {
    private HttpServer server;

    @After
    public void tearDown() {
        // Null when the test never created a server. A delay of 0 frees the port at once.
        if (server != null) server.stop(0);
    }

    @Test
    public void kind0PostsTheGzippedBodyAndReadsTheWaitTime() throws Exception {
        String[] received = new String[3];
        // Port 0 lets the system pick a free port, which is read back for the URL.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/log", exchange -> {
            received[0] = exchange.getRequestHeaders().getFirst("X-Goog-Api-Key");
            // The request body is gzip-compressed, so it is read through GZIPInputStream before
            // being compared.
            try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                received[1] = body.toString("UTF-8");
            }
            received[2] = exchange.getRequestMethod();
            // The wait time is sent as a JSON string, not a number. The test expects it parsed to
            // 1500L.
            byte[] answer = "{\"nextRequestWaitMillis\":\"1500\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // The writer lambda wraps the body in an events object. The body "[1]" therefore arrives
        // as {"events":[1]}.
        d_2 backend = new d_2((body, writer) -> {
            writer.write("{\"events\":" + body + "}");
            writer.flush();
        }, 5000);
        URL url = new URL("http://localhost:" + server.getAddress().getPort() + "/log");

        d_2.b_2 response = (d_2.b_2) new MultiCallback(0, backend).apply(new d_2.a_2(url, "[1]", "key"));

        assertEquals(200, response.a);
        assertNull(response.b);
        // The expected result has 200 from the status line, null second, and the 1500 read from
        // the reply.
        assertEquals(1500L, response.c);
        // The third request argument must arrive as the X-Goog-Api-Key header.
        assertEquals("key", received[0]);
        assertEquals("{\"events\":[1]}", received[1]);
        assertEquals("POST", received[2]);
    }

    @Test
    public void otherKindsReportEveryCursorRowAsTooOld() {
        w_2 store = new w_2();
        // Two rows: count 3 for cct and count 2 for fcm.
        MatrixCursor cursor = new MatrixCursor(new String[]{"count", "transport"});
        cursor.addRow(new Object[]{3, "cct"});
        cursor.addRow(new Object[]{2, "fcm"});

        new MultiCallback(1, store).apply(cursor);

        // Each row's count is stored under its transport name joined to MESSAGE_TOO_OLD with a
        // slash.
        assertEquals(Long.valueOf(3), store.dropped.get("cct/MESSAGE_TOO_OLD"));
        assertEquals(Long.valueOf(2), store.dropped.get("fcm/MESSAGE_TOO_OLD"));
    }
}

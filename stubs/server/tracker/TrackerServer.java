// Stand-in (stubs/): local tracker upload server (POST /sync) on 127.0.0.1 for tests.
package server.tracker;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the tracker server (stub, local only). It takes POST /sync as EventSyncer sends
 * it: a Base64 text of the gzip of {"data": [...], "#app_id": ..., "#flush_time": ...}, with the
 * record count in header TA-Integration-Count. It keeps each decoded batch and answers
 * {"code": 0} when the body decodes and its data count matches the header, {"code": -1}
 * otherwise; while unavailable it answers HTTP 503 and keeps nothing.
 */
public class TrackerServer {
    private final HttpServer server;
    private final List<JSONObject> batches = new ArrayList<>();
    private volatile boolean unavailable;
    private int requests;

    public TrackerServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/sync", this::handleSync);
    }

    public TrackerServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The root to give the tracker as its server url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }

    public synchronized int getRequests() {
        return requests;
    }

    /** The decoded bodies of the batches accepted so far. */
    public synchronized List<JSONObject> getBatches() {
        return new ArrayList<>(batches);
    }

    /** Every record of every accepted batch, in the order received. */
    public synchronized List<JSONObject> getEvents() {
        List<JSONObject> events = new ArrayList<>();
        for (JSONObject batch : batches) {
            JSONArray data = batch.optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                events.add(data.optJSONObject(i));
            }
        }
        return events;
    }

    private void handleSync(HttpExchange exchange) throws IOException {
        synchronized (this) {
            requests++;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "");
            return;
        }
        byte[] raw = readAll(exchange.getRequestBody());
        if (unavailable) {
            answer(exchange, 503, "");
            return;
        }
        int code = -1;
        try {
            byte[] zipped = Base64.getDecoder().decode(new String(raw, StandardCharsets.US_ASCII).trim());
            JSONObject body = new JSONObject(new String(readAll(new GZIPInputStream(new ByteArrayInputStream(zipped))), StandardCharsets.UTF_8));
            JSONArray data = body.getJSONArray("data");
            String count = exchange.getRequestHeaders().getFirst("TA-Integration-Count");
            if (count != null && Integer.parseInt(count) == data.length()) {
                synchronized (this) {
                    batches.add(body);
                }
                code = 0;
            }
        } catch (Exception e) {
            code = -1;
        }
        answer(exchange, 200, "{\"code\":" + code + "}");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}

// Stand-in (stubs/): local speed-test server (download and upload) on 127.0.0.1 for tests.
package server.speedtest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the speed-test server (stub, local only). GET /download?size=N answers N bytes
 * (1 MiB without size); POST /upload takes the multipart form WifiSpeedTester sends and counts
 * the bytes of its part "upload_file" (uploadedBytes()).
 */
public class SpeedTestServer {
    private final HttpServer server;
    private volatile long uploadedBytes = -1;

    public SpeedTestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/download", this::handleDownload);
        server.createContext("/upload", this::handleUpload);
    }

    public SpeedTestServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Bytes of the last upload's "upload_file" part; -1 before any, or when the part was missing. */
    public long uploadedBytes() {
        return uploadedBytes;
    }

    private void handleDownload(HttpExchange exchange) throws IOException {
        long size = 1 << 20;
        String query = exchange.getRequestURI().getQuery();
        if (query != null && query.startsWith("size=")) {
            size = Long.parseLong(query.substring(5));
        }
        exchange.sendResponseHeaders(200, size);
        byte[] chunk = new byte[64 * 1024];
        try (OutputStream out = exchange.getResponseBody()) {
            for (long left = size; left > 0; left -= chunk.length) {
                out.write(chunk, 0, (int) Math.min(left, chunk.length));
            }
        }
    }

    private void handleUpload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        uploadedBytes = -1;
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b >= 0) {
            byte[] delimiter = ("\r\n--" + type.substring(b + 9)).getBytes(StandardCharsets.US_ASCII);
            int name = indexOf(body, "name=\"upload_file\"".getBytes(StandardCharsets.US_ASCII), 0);
            int start = name < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), name);
            int end = start < 0 ? -1 : indexOf(body, delimiter, start + 4);
            if (end >= 0) {
                uploadedBytes = end - (start + 4);
            }
        }
        int code = uploadedBytes >= 0 ? 200 : 400;
        exchange.sendResponseHeaders(code, -1);
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[64 * 1024];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

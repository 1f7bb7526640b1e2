/*
 * Serves two kinds of answer from one handler: article paths get HTML built from newsItem, and
 * every other path is decoded as an envelope and filled by answer, with any exception turned into
 * code 400 while the HTTP status stays 200. Article links embed base, so newsItem puts "null"
 * before the path until start has run. weatherRequests counts weather requests whose payload
 * decoded, under the instance lock.
 */
package localserver;

import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zenralix.matrix.nano.MatrixProto$HttpProtoRequest;
import com.zenralix.matrix.nano.MatrixProto$HttpProtoResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import nano.News$GetNewsListRequest;
import nano.News$GetNewsListResponse;
import nano.News$newsObj;
import nano.Weather$GetWeatherRequest;
import nano.Weather$GetWeatherResponse;
import nano.Weather$Location;
import nano.Weather$Realtime;
import nano.Weather$RealtimeAqi;
import nano.Weather$Suggestion;

/**
 * Local replacement for the weather and news servers (the real ones are outside and not
 * reachable). It listens on 127.0.0.1 and speaks the app's protobuf-over-HTTP envelope (a
 * MatrixProto$HttpProtoRequest whose payload is the service's request; a MatrixProto$HttpProtoResponse
 * with code 0 and the answer as body).
 * <ul>
 * <li>/weather/get-weather answers the weather of the city of its table nearest to the requested
 * latitude and longitude.</li>
 * <li>/news/get-news-list answers a page (pageNumber from 1, pageSize items) of its news list; each
 * item's link is a page of this server, /news/article/N, served as HTML.</li>
 * </ul>
 * The app reaches it through the ProtoHttpClient.SERVER_PROPERTY setting.
 */
public class NewsWeatherStubServer {
    /** province, latitude, longitude, temperature, weather text, AQI, air quality. */
    private static final Object[][] CITIES = {
            {"北京", 39.9f, 116.4f, 12.5f, "晴", 45, "优"},
            {"上海", 31.2f, 121.5f, 18.2f, "多云", 62, "良"},
            {"广东", 23.1f, 113.3f, 26.8f, "小雨", 38, "优"},
            {"黑龙江", 45.8f, 126.5f, -8.4f, "小雪", 71, "良"},
    };
    private static final String[] TOPICS = {"科技", "体育", "财经", "健康", "旅游"};
    private static final int NEWS_COUNT = 23;

    private final HttpServer server;
    private String base;
    private int weatherRequests;

    public NewsWeatherStubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts listening and returns the base URL, e.g. "http://127.0.0.1:41234". */
    public String start() {
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized int weatherRequests() {
        return weatherRequests;
    }

    /** The news item at the given position of the list (from 0). */
    public News$newsObj newsItem(int index) {
        News$newsObj item = new News$newsObj();
        String topic = TOPICS[index % TOPICS.length];
        item.title = topic + "新闻第" + (index + 1) + "条";
        item.summary = topic + "频道的第" + (index + 1) + "条报道";
        item.source = topic + "日报";
        item.kind = 1;
        item.tags = new String[]{topic};
        item.time = 1_700_000_000_000L + index * 3_600_000L;
        item.link = base + "/news/article/" + index;
        return item;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] bytes;
        String type = "application/x-protobuf";
        if (path.startsWith("/news/article/")) {
            int index = Integer.parseInt(path.substring("/news/article/".length()));
            News$newsObj item = newsItem(index);
            bytes = ("<html><head><title>" + item.title + "</title></head><body><h1>" + item.title
                    + "</h1><p>" + item.summary + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            MatrixProto$HttpProtoResponse response = new MatrixProto$HttpProtoResponse();
            try {
                MatrixProto$HttpProtoRequest request = MessageNano.mergeFrom(new MatrixProto$HttpProtoRequest(), readAll(exchange.getRequestBody()));
                answer(path, request.payload, response);
            } catch (Exception e) {
                response.code = 400;
                response.message = "bad request: " + e;
            }
            bytes = MessageNano.toByteArray(response);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void answer(String path, byte[] payload, MatrixProto$HttpProtoResponse response) throws IOException {
        if (path.equals("/weather/get-weather")) {
            Weather$GetWeatherRequest request = MessageNano.mergeFrom(new Weather$GetWeatherRequest(), payload);
            synchronized (this) {
                weatherRequests++;
            }
            response.body = MessageNano.toByteArray(weatherAt(request.latitude, request.longitude));
        } else if (path.equals("/news/get-news-list")) {
            News$GetNewsListRequest request = MessageNano.mergeFrom(new News$GetNewsListRequest(), payload);
            News$GetNewsListResponse body = new News$GetNewsListResponse();
            // Page 3 of size 10 gives items 20 to 22, because to is capped at NEWS_COUNT; a page
            // number of 0 or less starts at item 0.
            int from = Math.max(0, (request.pageNumber - 1) * request.pageSize);
            int to = Math.min(NEWS_COUNT, from + request.pageSize);
            List<News$newsObj> page = new ArrayList<>();
            for (int i = from; i < to; i++) {
                page.add(newsItem(i));
            }
            body.newsList = page.toArray(new News$newsObj[0]);
            body.totalCount = NEWS_COUNT;
            response.body = MessageNano.toByteArray(body);
        } else {
            response.code = 404;
            response.message = "unknown path " + path;
        }
    }

    private static Weather$GetWeatherResponse weatherAt(float latitude, float longitude) {
        Object[] city = CITIES[0];
        // Picks the city with the least squared difference in degrees; on a tie the earlier row
        // wins because the test is strict.
        float best = Float.MAX_VALUE;
        for (Object[] c : CITIES) {
            float dLat = (Float) c[1] - latitude;
            float dLon = (Float) c[2] - longitude;
            float d = dLat * dLat + dLon * dLon;
            if (d < best) {
                best = d;
                city = c;
            }
        }
        Weather$GetWeatherResponse weather = new Weather$GetWeatherResponse();
        weather.location = new Weather$Location();
        weather.location.country = "中国";
        weather.location.province = (String) city[0];
        weather.realtime = new Weather$Realtime();
        weather.realtime.temperature = (Float) city[3];
        weather.realtime.weatherText = (String) city[4];
        weather.realtime.time = "08:00";
        weather.aqi = new Weather$RealtimeAqi();
        weather.aqi.aqi = (Integer) city[5];
        weather.aqi.quality = (String) city[6];
        String[] titles = {"健康", "穿衣", "出行"};
        weather.suggestions = new Weather$Suggestion[titles.length];
        for (int i = 0; i < titles.length; i++) {
            weather.suggestions[i] = new Weather$Suggestion();
            weather.suggestions[i].title = titles[i];
            weather.suggestions[i].content = city[0] + titles[i] + "指数：" + ((Float) city[3] > 15 ? "适宜" : "注意保暖");
        }
        return weather;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

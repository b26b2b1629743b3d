// Stand-in for the video API server: GET /videos?category_id=C&page=P gives C's videos, two a page.
package api;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.StringJoiner;

public class ApiServer {
    // id, title, youtube_id, category_id, view_count, comment_count
    static final Object[][] VIDEOS = {
        {1, "Piano Sonata", "yt1", 1, 120, 4}, {2, "Guitar Lesson", "yt2", 1, 80, 2},
        {3, "Drum Solo", "yt3", 1, 55, 1}, {4, "Cup Final", "yt4", 2, 300, 12},
        {5, "Morning News", "yt5", 3, 40, 0}};

    static int param(String query, String name) {
        return Integer.parseInt(query.split("&" + name + "=")[1].split("&")[0]);
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/videos", exchange -> {
            String query = "&" + exchange.getRequestURI().getQuery();
            try {
                int category = param(query, "category_id"), page = param(query, "page"), index = 0;
                if (page < 1) throw new NumberFormatException();
                StringJoiner json = new StringJoiner(",\n", "[\n", "\n]\n");
                for (Object[] v : VIDEOS) {
                    if ((int) v[3] == category && index++ / 2 == page - 1) {
                        json.add(String.format("{\"id\":%d,\"title\":\"%s\",\"youtube_id\":\"%s\","
                                + "\"category_id\":%d,\"view_count\":%d,\"comment_count\":%d}", v));
                    }
                }
                byte[] body = json.toString().getBytes();
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } catch (RuntimeException e) {
                exchange.sendResponseHeaders(400, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(8080);
    }
}

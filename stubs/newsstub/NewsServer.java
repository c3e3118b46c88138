// Stand-in for the news service (not to be had here): a small local HTTP server, described below.
package newsstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the news service that ivy.news.core.NewsLoader calls, serving from its data file
 * (news.txt beside it): GET /v1/categories?country=&language= gives the categories of the first
 * line that matches the place; GET /v1/articles?topics=&offset=&limit= gives that slice (limit
 * 1..100) of the topic's feed, each article 20 minutes older than the one before; an unknown topic
 * or path gets 404.
 * Start: java -cp target/classes newsstub.NewsServer [port] [data file]
 */
public class NewsServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8091,
                new File(args.length > 1 ? args[1] : "stubs/newsstub/news.txt"));
        System.out.println("news stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Serves on 127.0.0.1; port 0 takes a free one (see getAddress()). */
    public static HttpServer start(int port, File data) throws IOException {
        final List<String> lines = Files.readAllLines(data.toPath());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> q = new HashMap<>();
                String raw = exchange.getRequestURI().getRawQuery();
                for (String pair : raw == null ? new String[0] : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
                String path = exchange.getRequestURI().getPath();
                String answer = path.equals("/v1/categories") ? categories(lines, q.get("country"), q.get("language"))
                        : path.equals("/v1/articles") ? articles(lines, q.get("topics"), number(q.get("offset"), 0), number(q.get("limit"), 10))
                        : null;
                byte[] body = (answer != null ? answer : "{\"error\":\"not found\"}").getBytes("UTF-8");
                exchange.sendResponseHeaders(answer != null ? HttpURLConnection.HTTP_OK : HttpURLConnection.HTTP_NOT_FOUND, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }

    static String categories(List<String> lines, String country, String language) {
        StringBuilder sb = new StringBuilder("{\"categories\":[");
        for (String line : lines) {
            String[] f = line.split("\\|");
            if (f[0].equals("C") && (f[1].equals("*") || f[1].equalsIgnoreCase(country))
                    && (f[2].equals("*") || f[2].equalsIgnoreCase(language))) {
                for (String entry : f[3].split(",")) {
                    String[] e = entry.split(":");
                    sb.append(sb.charAt(sb.length() - 1) == '[' ? "" : ",").append("{\"title\":").append(quote(e[0])).append(",\"code\":").append(quote(e[1])).append('}');
                }
                break;
            }
        }
        return sb.append("]}").toString();
    }

    /** Article i of a topic's feed is its story i modulo their count. */
    static String articles(List<String> lines, String topic, int offset, int limit) {
        int size = 0;
        ArrayList<String[]> stories = new ArrayList<>();
        for (String line : lines) {
            String[] f = line.split("\\|");
            if (f.length > 2 && f[1].equals(topic)) {
                if (f[0].equals("T")) {
                    size = Integer.parseInt(f[2]);
                } else if (f[0].equals("S")) {
                    stories.add(f);
                }
            }
        }
        if (stories.isEmpty()) {
            return null;
        }
        offset = Math.max(0, offset);
        int end = Math.min(size, offset + Math.max(1, Math.min(100, limit)));
        long now = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder("{\"articles\":[");
        for (int i = offset; i < end; i++) {
            String[] s = stories.get(i % stories.size());
            sb.append(i > offset ? "," : "").append("{\"title\":").append(quote(s[3] + " #" + (i + 1)))
                    .append(",\"summary\":").append(quote(s[4])).append(",\"source\":").append(quote(s[2]))
                    .append(",\"url\":").append(quote("https://news.example/" + topic + "/" + (i + 1)))
                    .append(",\"time\":").append(now - (i + 1) * 1200000L).append('}');
        }
        return sb.append("]}").toString();
    }

    static int number(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}

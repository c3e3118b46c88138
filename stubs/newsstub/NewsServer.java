package newsstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the news service that ivy.news.core.NewsLoader addresses. From its data file
 * (news.txt beside it) it answers
 * GET /v1/categories?country=..&language=.. with {"categories":[{"title","code"}]}, the first
 * category line matching the place ("*" matches any), and
 * GET /v1/articles?topics=..&offset=..&limit=.. with {"articles":[{"title","summary","source",
 * "url","time"}]}, the slice of that topic's feed (limit 1..100, an offset past the end gives none),
 * each article dated 20 minutes before the one above it; an unknown topic gets 404.
 * Start: java -cp target/classes newsstub.NewsServer [port] [data file], then run the app with
 * -Divy.news.api=http://127.0.0.1:port
 */
public class NewsServer {
    private final List<String[]> categories = new ArrayList<>();
    private final Map<String, Integer> feedLengths = new HashMap<>();
    private final Map<String, List<String[]>> stories = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        HttpServer server = start(port, new File(args.length > 1 ? args[1] : "stubs/newsstub/news.txt"));
        System.out.println("news stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Serves on 127.0.0.1; port 0 takes a free one (see getAddress()). */
    public static HttpServer start(int port, File data) throws IOException {
        final NewsServer news = new NewsServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
                String path = exchange.getRequestURI().getPath();
                String answer = null;
                if (path.equals("/v1/categories")) {
                    answer = news.categories(query.get("country"), query.get("language"));
                } else if (path.equals("/v1/articles")) {
                    answer = news.articles(query.get("topics"), number(query.get("offset"), 0), number(query.get("limit"), 10));
                }
                byte[] body = (answer != null ? answer : "{\"error\":\"not found\"}").getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(answer != null ? 200 : 404, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }

    NewsServer(File data) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(data), "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] f = line.split("\\|");
            if (f[0].equals("C")) {
                categories.add(f);
            } else if (f[0].equals("T")) {
                feedLengths.put(f[1], Integer.parseInt(f[2]));
            } else if (f[0].equals("S")) {
                if (!stories.containsKey(f[1])) {
                    stories.put(f[1], new ArrayList<String[]>());
                }
                stories.get(f[1]).add(f);
            }
        }
        in.close();
    }

    String categories(String country, String language) {
        for (String[] c : categories) {
            if ((c[1].equals("*") || c[1].equalsIgnoreCase(country)) && (c[2].equals("*") || c[2].equalsIgnoreCase(language))) {
                StringBuilder sb = new StringBuilder("{\"categories\":[");
                String[] entries = c[3].split(",");
                for (int i = 0; i < entries.length; i++) {
                    String[] e = entries[i].split(":");
                    sb.append(i > 0 ? "," : "").append("{\"title\":").append(quote(e[0])).append(",\"code\":").append(quote(e[1])).append('}');
                }
                return sb.append("]}").toString();
            }
        }
        return "{\"categories\":[]}";
    }

    String articles(String topic, int offset, int limit) {
        List<String[]> list = stories.get(topic);
        if (list == null || !feedLengths.containsKey(topic)) {
            return null;
        }
        int end = Math.min(feedLengths.get(topic), Math.max(0, offset) + Math.max(1, Math.min(100, limit)));
        long now = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder("{\"articles\":[");
        for (int i = Math.max(0, offset); i < end; i++) {
            String[] s = list.get(i % list.size());
            sb.append(sb.charAt(sb.length() - 1) == '[' ? "" : ",")
                    .append("{\"title\":").append(quote(s[3] + " #" + (i + 1)))
                    .append(",\"summary\":").append(quote(s[4]))
                    .append(",\"source\":").append(quote(s[2]))
                    .append(",\"url\":").append(quote("https://news.example/" + topic + "/" + (i + 1)))
                    .append(",\"time\":").append(now - (i + 1) * 1200000L).append('}');
        }
        return sb.append("]}").toString();
    }

    static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    static int number(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                sb.append('\\').append(ch);
            } else if (ch < 0x20) {
                sb.append(String.format("\\u%04x", (int) ch));
            } else {
                sb.append(ch);
            }
        }
        return sb.append('"').toString();
    }
}

// Stand-in for the leaderboard web service (index.php?r=webservice/todaytopscore, yesterdaytopscore, submittodayscore).
package leaderboard;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the submitted scores in memory, per day of the server's local date. Any path is served; the call is
 * chosen by the query parameter r. Point the game at it with
 * -Dlionkingdom.leaderboard=http://127.0.0.1:PORT/advanced/frontend/web/index.php
 */
public class LeaderboardServer {
    private record Entry(String name, String number, int score) {
    }

    private final HttpServer server;
    private final Map<LocalDate, List<Entry>> days = new HashMap<>();

    /** Port 0 picks a free port; getPort() tells which. */
    public LeaderboardServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        LeaderboardServer server = new LeaderboardServer(Integer.parseInt(args[0]));
        server.start();
        System.out.println("Leaderboard at http://127.0.0.1:" + server.getPort() + "/advanced/frontend/web/index.php");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Stores a score for the given day; submittodayscore uses today, a test may fill in yesterday. */
    public synchronized void submit(LocalDate day, String name, String number, int score) {
        List<Entry> entries = days.computeIfAbsent(day, d -> new ArrayList<>());
        entries.add(new Entry(name, number, score));
        entries.sort((a, b) -> Integer.compare(b.score(), a.score()));
    }

    private synchronized String topScores(LocalDate day) {
        StringBuilder json = new StringBuilder("[");
        for (Entry e : days.getOrDefault(day, List.of())) {
            json.append(json.length() > 1 ? "," : "").append("{\"username\":").append(quote(e.name()))
                    .append(",\"score\":\"").append(e.score()).append("\",\"mobilenumber\":")
                    .append(quote(e.number())).append('}');
        }
        return json.append(']').toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        LocalDate today = LocalDate.now();
        String body;
        switch (String.valueOf(query.get("r"))) {
            case "webservice/todaytopscore" -> body = topScores(today);
            case "webservice/yesterdaytopscore" -> body = topScores(today.minusDays(1));
            case "webservice/submittodayscore" -> {
                submit(today, query.get("username"), query.get("mobilenumber"), Integer.parseInt(query.get("score")));
                body = "[]";
            }
            default -> body = null;
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String quote(String s) {
        StringBuilder q = new StringBuilder("\"");
        for (char c : String.valueOf(s).toCharArray()) {
            q.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return q.append('"').toString();
    }
}

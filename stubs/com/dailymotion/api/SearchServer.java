package com.dailymotion.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for Dailymotion's video search server (GET /videos), which can't be reached here. It answers
 * from catalog.json beside it: the videos that have a search word among their tags, those with more
 * such words first, at most "limit" of them, with only the asked "fields". It serves their thumbnails
 * under /thumbnails/ too.
 */
public class SearchServer {
    private final HttpServer server;
    private final JSONArray catalog;

    public SearchServer() throws IOException, JSONException {
        catalog = new JSONArray(new String(read("catalog.json"), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/videos", this::videos);
        server.createContext("/thumbnails/", exchange -> {
            byte[] image = read("thumbnails/" + exchange.getRequestURI().getPath().substring("/thumbnails/".length()));
            send(exchange, image == null ? 404 : 200, "image/png", image == null ? new byte[0] : image);
        });
        server.start();
    }

    /** The address to give DailymotionApi's "dailymotion.api" setting. */
    public String address() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void videos(HttpExchange exchange) throws IOException {
        try {
            send(exchange, 200, "application/json", search(exchange).toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private JSONObject search(HttpExchange exchange) throws JSONException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        String[] words = query.getOrDefault("search", "").toLowerCase(Locale.ROOT).split("\\s+");
        String[] fields = query.getOrDefault("fields", "id,title").split(",");
        // limit has no upper bound here, while Dailymotion's API caps it at 100.
        int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
        List<String> searched = Arrays.asList(words);
        List<JSONObject> found = new ArrayList<>();
        Map<JSONObject, Integer> scores = new HashMap<>();
        for (int i = 0; i < catalog.length(); i++) {
            JSONObject video = catalog.getJSONObject(i);
            JSONArray tags = video.getJSONArray("tags");
            int score = 0;
            for (int t = 0; t < tags.length(); t++) {
                // Only whole search words equal to a tag count here; Dailymotion's own search also
                // matches titles and descriptions.
                if (searched.contains(tags.getString(t))) {
                    score++;
                }
            }
            if (score > 0) {
                found.add(video);
                scores.put(video, score);
            }
        }
        found.sort((first, second) -> scores.get(second) - scores.get(first));
        JSONArray list = new JSONArray();
        for (JSONObject video : found.subList(0, Math.min(limit, found.size()))) {
            JSONObject item = new JSONObject();
            for (String field : fields) {
                if (video.has(field)) {
                    item.put(field, field.equals("thumbnail_180_url") ? address() + video.getString(field) : video.get(field));
                }
            }
            list.put(item);
        }
        // The reply carries only list, without the paging keys such as page, total and has_more
        // that Dailymotion's API adds.
        return new JSONObject().put("list", list);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = SearchServer.class.getResourceAsStream(name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}

/*
 * Stand-in for the games server, which can't be had here: answers GET /games from stubs/games.json
 * by category, with each category's count and its games from..to; without site_id, HTTP 400.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class GamesServer {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/games", GamesServer::answer);
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            query.put(pair.split("=")[0], URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
        }
        JsonObject games = new JsonObject();
        for (JsonElement game : JsonParser.parseString(Files.readString(Path.of("stubs/games.json"))).getAsJsonArray()) {
            String category = game.getAsJsonObject().get("category").getAsString();
            if (query.getOrDefault("category_id", category).equals(category)) {
                if (!games.has(category)) {
                    games.add(category, JsonParser.parseString("{'count': 0, 'games': []}"));
                }
                JsonObject entry = games.getAsJsonObject(category);
                int index = entry.get("count").getAsInt();
                if (index >= Integer.parseInt(query.get("from")) && index < Integer.parseInt(query.get("to"))) {
                    entry.getAsJsonArray("games").add(game);
                }
                entry.addProperty("count", String.valueOf(index + 1));
            }
        }
        boolean hasSiteId = query.containsKey("site_id");
        byte[] body = (hasSiteId ? "{\"games\": " + games + "}" : "site_id is required").getBytes("UTF-8");
        exchange.sendResponseHeaders(hasSiteId ? HttpURLConnection.HTTP_OK : HttpURLConnection.HTTP_BAD_REQUEST, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}

/*
 * Fetches games per category from the configured games server on a new background thread and
 * delivers the outcome on the main thread. A status below 400 yields parsed JSON, any other status
 * yields the raw body as an error message, and any exception yields a throwable. The URL is built
 * before the thread starts, so a config error throws to the caller instead of reaching the
 * listener.
 */
package com.renbevia.utils.requests;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renbevia.config.ConfigManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONException;

public final class RequestsManager {

    public interface OnGamesByCategoryResponseListener {
        void onGamesByCategorySuccess(JsonObject response);

        void onGamesByCategoryError(String errorMessage);

        void onGamesByCategoryThrowable(Throwable throwable);
    }

    public static void getGamesByCategory(OnGamesByCategoryResponseListener listener, String language, String siteId, String categoryId, String gameViewType, int from, int to) throws JSONException {
        // Null parameters are left out of the query, while from and to are always sent. For
        // example, language "en", siteId "1", the others null, from 0 and to 10 give
        // <server>/games?from=0&to=10&language=en&site_id=1.
        String url = ConfigManager.getConfig().getString("games_server_url") + "/games?from=" + from + "&to=" + to
                + (language == null ? "" : "&language=" + Uri.encode(language)) + (siteId == null ? "" : "&site_id=" + Uri.encode(siteId))
                + (categoryId == null ? "" : "&category_id=" + Uri.encode(categoryId))
                + (gameViewType == null ? "" : "&game_view_type=" + Uri.encode(gameViewType));
        // Created on the calling thread but bound to the main looper, so the listener always runs
        // on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // 4xx and 5xx responses carry their body on the error stream rather than the input
                // stream.
                boolean success = connection.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST;
                // \\A reads the whole body as one token. An empty body or a null error stream
                // throws here and ends in the throwable callback.
                String body = new Scanner(success ? connection.getInputStream() : connection.getErrorStream(), "UTF-8").useDelimiter("\\A").next();
                if (success) {
                    // Parsed on the background thread. A body that is not a JSON object throws and
                    // is reported as a throwable.
                    JsonObject response = JsonParser.parseString(body).getAsJsonObject();
                    handler.post(() -> listener.onGamesByCategorySuccess(response));
                } else {
                    handler.post(() -> listener.onGamesByCategoryError(body));
                }
            } catch (Exception e) {
                // Connection, read and parse failures all arrive here.
                handler.post(() -> listener.onGamesByCategoryThrowable(e));
            }
        }).start();
    }
}

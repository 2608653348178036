package com.renbevia.room;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renbevia.models.requests.tournament.ResultItem;

import java.util.List;

// The user's favorite tournaments, kept on the device as a Gson list in SharedPreferences.
public final class FavoriteManager {

    public static List<ResultItem> getTournaments(Context context) {
        String json = context.getSharedPreferences("favorites", Context.MODE_PRIVATE).getString("tournaments", "[]");
        return new Gson().fromJson(json, new TypeToken<List<ResultItem>>() {
        }.getType());
    }
}

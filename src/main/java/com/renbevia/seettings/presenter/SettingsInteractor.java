/*
 * Builds the settings menu items: four fixed rows with localized titles, and child rows chosen by
 * login state from an embedded JSON string. SettingsAdapter compares row ids against the id
 * constants here.
 */
package com.renbevia.seettings.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.renbevia.R;
import com.renbevia.fragments.account.model.AccountMenuItem;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsInteractor {
    public static final String LANGUAGE = "language";
    public static final String START_GAME_ON_ITEM_CLICK = "start_game_on_item_click";
    public static final String PLAY_DEMO = "play_demo";
    public static final String AUDIO = "audio";
    /**
     * org.json's parser accepts these single-quoted strings. JSONArray.toString() then re-emits
     * standard JSON for Gson.
     */
    private static final String CHILD_ITEMS = "{'logged_in': [{'id': 'notifications', 'title': 'Notifications'}],"
            + " 'logged_out': [{'id': 'remember_me', 'title': 'Remember me'}]}";

    public List<AccountMenuItem> getSettings(Context context) {
        // Arrays.asList gives a fixed-size list, so callers cannot add to it. This order
        // (language, start game, play demo, audio) is the display order the activity tests address
        // by position.
        return Arrays.asList(new AccountMenuItem(LANGUAGE, context.getString(R.string.language)),
                new AccountMenuItem(START_GAME_ON_ITEM_CLICK, context.getString(R.string.start_game_on_item_click)),
                new AccountMenuItem(PLAY_DEMO, context.getString(R.string.play_demo)),
                new AccountMenuItem(AUDIO, context.getString(R.string.audio)));
    }

    public List<AccountMenuItem> getSettingsChildItems(boolean isUserLoggedIn) throws JSONException {
        // Logged-in users get one "notifications" row and everyone else one "remember_me" row.
        // Gson fills AccountMenuItem's final fields by reflection even though the class has no
        // empty constructor.
        String items = new JSONObject(CHILD_ITEMS).getJSONArray(isUserLoggedIn ? "logged_in" : "logged_out").toString();
        return Arrays.asList(new Gson().fromJson(items, AccountMenuItem[].class));
    }
}

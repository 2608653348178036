/*
 * Static accessors over the private "settings" preferences. They cover two boolean toggles that
 * default to false and a music volume saved when audio is muted. BaseFragment keeps the "locale"
 * key in this same file.
 */
package com.renbevia.seettings.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.renbevia.utils.AudioUtils;

public final class SettingsManager {

    public static void setStartGameOnItemClick(Context context, boolean startGameOnItemClick) {
        getPrefs(context).edit().putBoolean("start_game_on_item_click", startGameOnItemClick).apply();
    }

    public static boolean isStartGameOnItemClick(Context context) {
        return getPrefs(context).getBoolean("start_game_on_item_click", false);
    }

    public static void setPlayDemo(Context context, boolean playDemo) {
        getPrefs(context).edit().putBoolean("play_demo", playDemo).apply();
    }

    public static boolean isPlayDemo(Context context) {
        return getPrefs(context).getBoolean("play_demo", false);
    }

    public static void setMuted(Context context, boolean isAudioOn) {
        // Only muting (isAudioOn false) writes anything: it saves the music volume at that moment,
        // for example 7. Turning audio on writes nothing.
        if (!isAudioOn) {
            getPrefs(context).edit().putInt("device_def_volume", AudioUtils.getMusicStremVolume(context)).apply();
        }
    }

    public static int getDeviceDefVolume(Context context) {
        // Returns 0 while no mute has been recorded.
        return getPrefs(context).getInt("device_def_volume", 0);
    }

    public static SharedPreferences getPrefs(Context context) {
        // Android keeps one instance per preferences name, so every accessor here works on the
        // same data.
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}

package com.renbevia.config;

import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigManager {
    public static JSONObject getConfig() throws JSONException {
        return new JSONObject(new Scanner(ConfigManager.class.getResourceAsStream("/config.json"), "UTF-8").useDelimiter("\\A").next());
    }
}

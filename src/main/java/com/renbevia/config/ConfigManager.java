/*
 * Reads the bundled /config.json classpath resource as a JSON object, and maps its "languages"
 * array to LanguageResponseItem objects through Gson.
 */
package com.renbevia.config;

import com.google.gson.Gson;
import com.renbevia.seettings.model.language.LanguageResponseItem;

import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigManager {
    public static JSONObject getConfig() throws JSONException {
        // The \\A delimiter makes Scanner return the whole stream as one token. The file is read
        // again on every call. A missing resource gives Scanner a null stream, which throws before
        // any parsing.
        return new JSONObject(new Scanner(ConfigManager.class.getResourceAsStream("/config.json"), "UTF-8").useDelimiter("\\A").next());
    }

    public static LanguageResponseItem[] getAvailableLanguages() throws JSONException {
        return new Gson().fromJson(getConfig().getJSONArray("languages").toString(), LanguageResponseItem[].class);
    }
}

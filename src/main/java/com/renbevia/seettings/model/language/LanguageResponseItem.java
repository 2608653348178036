/*
 * Language entry from the "languages" array in config.json, filled by Gson. The JSON key "short"
 * is read into jsonMemberShort through @SerializedName.
 */
package com.renbevia.seettings.model.language;

import com.google.gson.annotations.SerializedName;

public final class LanguageResponseItem {
    @SerializedName("short")
    private String jsonMemberShort;

    private String full;

    public String getJsonMemberShort() {
        return jsonMemberShort;
    }

    public String getFull() {
        return full;
    }
}

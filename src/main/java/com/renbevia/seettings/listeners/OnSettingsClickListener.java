/*
 * Callbacks from the settings rows: the language row was tapped, or one of three switches changed.
 */
package com.renbevia.seettings.listeners;

public interface OnSettingsClickListener {
    void onLanguageClicked();

    void onItemClickStartGameCheckeChanged(boolean isChecked);

    void onPlayDemoCheckeChanged(boolean isChecked);

    void onAudioCheckeChanged(boolean isChecked);
}

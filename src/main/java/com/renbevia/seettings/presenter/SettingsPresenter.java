/*
 * Owns one SettingsInteractor, created with the presenter and shared through its getter.
 */
package com.renbevia.seettings.presenter;

public final class SettingsPresenter {
    private final SettingsInteractor settingsInteractor = new SettingsInteractor();

    public SettingsInteractor getSettingsInteractor() {
        return settingsInteractor;
    }
}

/*
 * Base for fragments hosted by a SettingsCasinoActivity subtype. It forwards key-listener
 * registration to the host, goes back through the activity, and reads or writes the app language
 * saved under "locale" in the settings preferences.
 */
package com.renbevia.fragments.base;

import android.content.res.Configuration;

import androidx.fragment.app.Fragment;

import com.renbevia.base.OnKeyPressedListener;
import com.renbevia.seettings.SettingsCasinoActivity;
import com.renbevia.seettings.manager.SettingsManager;

import java.util.Locale;

public abstract class BaseFragment<T extends SettingsCasinoActivity> extends Fragment {

    protected T getBetActivity() {
        // The unchecked cast erases to SettingsCasinoActivity, so a host of another type throws
        // ClassCastException here. A detached fragment gets null, and the key-listener helpers
        // then throw NullPointerException.
        return (T) getActivity();
    }

    protected void addOnKeyPressedListener(OnKeyPressedListener listener) {
        getBetActivity().addOnKeyPressedListener(listener);
    }

    protected void removeOnKeyPressedListener(OnKeyPressedListener listener) {
        getBetActivity().removeOnKeyPressedListener(listener);
    }

    protected void goBack() {
        requireActivity().onBackPressed();
    }

    protected String getLocalePref() {
        // Falls back to the JVM default language when no locale has been saved.
        return SettingsManager.getPrefs(requireContext()).getString("locale", Locale.getDefault().getLanguage());
    }

    protected void setNewLocale(String language, boolean recreate) {
        SettingsManager.getPrefs(requireContext()).edit().putString("locale", language).apply();
        // Sets both the JVM default and the resources configuration, so strings loaded afterwards
        // use the new language. Views inflated earlier keep their old text unless recreate is
        // true.
        Locale.setDefault(new Locale(language));
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(Locale.getDefault());
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        if (recreate) {
            // Rebuilds the activity so every view reloads its strings in the new language.
            requireActivity().recreate();
        }
    }
}

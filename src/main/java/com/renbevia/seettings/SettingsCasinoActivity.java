/*
 * Shows SettingsFragment full-screen and relays each key-up event's code to registered listeners
 * before the default key handling. Fragments register and unregister listeners through
 * BaseFragment.
 */
package com.renbevia.seettings;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.renbevia.base.OnKeyPressedListener;
import com.renbevia.common.profile.listeners.LogoutListener;
import com.renbevia.fragments.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.List;

public class SettingsCasinoActivity extends AppCompatActivity {
    private final List<OnKeyPressedListener> onKeyPressedListeners = new ArrayList<>();
    private LogoutListener logoutListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing fragment, and replacing it would discard that fragment's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, SettingsFragment.newInstance(null)).commit();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Listeners are called in registration order over the live list. A listener must not add
        // or remove listeners from inside onKeyPressed, or the iteration fails.
        for (OnKeyPressedListener listener : onKeyPressedListeners) {
            listener.onKeyPressed(keyCode);
        }
        // Returns the default result whatever the listeners do, so they cannot consume the event.
        return super.onKeyUp(keyCode, event);
    }

    public void addOnKeyPressedListener(OnKeyPressedListener listener) {
        // Duplicates are allowed: a listener added twice is called twice, and each remove drops
        // only its first occurrence.
        onKeyPressedListeners.add(listener);
    }

    public void removeOnKeyPressedListener(OnKeyPressedListener listener) {
        onKeyPressedListeners.remove(listener);
    }

    public void setLogoutListnener(LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }
}

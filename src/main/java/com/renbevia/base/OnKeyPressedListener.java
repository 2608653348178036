/*
 * Callback that SettingsCasinoActivity calls with the key code of each key-up event.
 */
package com.renbevia.base;

public interface OnKeyPressedListener {
    void onKeyPressed(int keyCode);
}

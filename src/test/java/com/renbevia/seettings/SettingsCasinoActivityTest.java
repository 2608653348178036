/*
 * Robolectric tests that drive SettingsCasinoActivity through its visible rows. They cover titles
 * and switch states, the language dialog, stored toggles with muting and restoring of the music
 * volume, volume keys, and the login-dependent child row. Each test gets a freshly built activity,
 * and the helpers idle the main looper before reading the list so that pending layout and posted
 * work finish.
 */
package com.renbevia.seettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevia.R;
import com.renbevia.fragments.settings.SettingsFragment;
import com.renbevia.seettings.manager.SettingsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsCasinoActivityTest {
    /**
     * setup() creates, starts, resumes and shows the activity, so the fragment and list exist
     * before each test body runs.
     */
    private final ActivityController<SettingsCasinoActivity> controller = Robolectric.buildActivity(SettingsCasinoActivity.class).setup();
    private final AudioManager audio = controller.get().getSystemService(AudioManager.class);

    @Test
    public void showsSettings() {
        rows().forEach(System.out::println);
        // Four fixed rows plus one child row. Logged out, the child row is expected to be Remember
        // me, and rows without a switch show only their title.
        assertEquals(Arrays.asList("Language", "Start game on item click: off", "Play demo: off", "Audio: off", "Remember me"), rows());
        // Tapping back is expected to finish the activity.
        controller.get().findViewById(R.id.back_iv).performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void languageDialogReportsTheChoice() {
        // The recreated activity detaches the fragment, which then reports null.
        assertEquals(Arrays.asList(true, null), chooseLanguage(1, AlertDialog.BUTTON_POSITIVE));
        // Dialog position 1 is expected to store "de" and make it the JVM default.
        assertEquals("de", SettingsManager.getPrefs(controller.get()).getString("locale", null));
        assertEquals("de", Locale.getDefault().getLanguage());
        Locale.setDefault(Locale.ENGLISH);
        // The JVM default is back to English while the stored pref stays "de". Picking the same
        // entry is then expected to report false, with no recreation.
        assertEquals(Arrays.asList(false), chooseLanguage(1, AlertDialog.BUTTON_POSITIVE));
        // Cancelling with the negative button is expected to report nothing.
        assertEquals(Arrays.asList(), chooseLanguage(2, AlertDialog.BUTTON_NEGATIVE));
    }

    @Test
    public void togglesAreStoredAndAudioMutesAndRestores() {
        // Turns on the two stored toggles, then the audio switch. Switching audio on from off is
        // expected to leave the music volume at 4.
        toggle(1);
        toggle(2);
        toggle(3);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // With volume 7, switching audio off is expected to mute to 0, and switching it on again
        // to restore 7.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        toggle(3);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        toggle(3);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // After recreation all three switches are expected to read back as on.
        controller.recreate();
        assertEquals(Arrays.asList("Start game on item click: on", "Play demo: on", "Audio: on"), rows().subList(1, 4));
    }

    @Test
    public void volumeKeysSetTheAudioSwitch() {
        // Volume 2, then 1. Above 1 counts as on, so after each volume-down the audio row should
        // show on, then off.
        for (int volume = 2; volume > 0; volume--) {
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            // Only a key-up is sent, since the activity notifies its listeners from onKeyUp.
            controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
            assertEquals(volume > 1 ? "Audio: on" : "Audio: off", rows().get(3));
        }
    }

    @Test
    public void childRowsFollowTheCasinoLogin() {
        // commit writes synchronously. Pause and resume are then expected to reload the rows under
        // the new login state.
        controller.get().getSharedPreferences("user_common", Context.MODE_PRIVATE).edit().putBoolean("Casino", true).commit();
        controller.pause().resume();
        assertEquals("Notifications", rows().get(4));
        controller.get().getSharedPreferences("user_common", Context.MODE_PRIVATE).edit().putBoolean("Casino", false).commit();
        ((SettingsFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content)).logout();
        // Calling logout after clearing the login is expected to switch the child row back to
        // Remember me.
        assertEquals("Remember me", rows().get(4));
    }

    /**
     * Installs a fresh SettingsFragment whose listener collects results, taps the language row,
     * picks a dialog item and presses a button. It then idles so that results and any recreation
     * finish.
     */
    private List<Boolean> chooseLanguage(int position, int button) {
        List<Boolean> results = new ArrayList<>();
        // commitNow attaches the fragment at once, so its rows exist before the click below.
        controller.get().getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, SettingsFragment.newInstance(results::add)).commitNow();
        row(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Selects the dialog item at that position, as a tap on it would.
        dialog.getListView().performItemClick(null, position, position);
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return results;
    }

    private void toggle(int position) {
        row(position).findViewById(R.id.settings_switch).performClick();
    }

    /**
     * Idles first so pending layout is done. Past the last row getChildAt returns null, which ends
     * the loop in rows().
     */
    private View row(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) controller.get().findViewById(R.id.rv_settings)).getChildAt(position);
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; row(i) != null; i++) {
            Switch settingsSwitch = row(i).findViewById(R.id.settings_switch);
            // Formats each row as its title plus ": on" or ": off" when its switch is visible, for
            // example "Play demo: off".
            rows.add(((TextView) row(i).findViewById(R.id.title_tv)).getText()
                    + (settingsSwitch.getVisibility() == View.GONE ? "" : settingsSwitch.isChecked() ? ": on" : ": off"));
        }
        return rows;
    }
}

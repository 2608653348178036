/*
 * Shows the settings screen as a list of top-level settings plus child items, with the children
 * chosen by whether the casino user is logged in. It handles the adapter's clicks: a language
 * picker dialog and toggles for start-on-click, demo play and audio. It reports back through
 * OnFragmentResultListener with true when the language changed, false when the dialog was
 * confirmed without a change, and null on detach. It registers for key presses in onCreate and
 * removes that in onDetach. On attach it registers for logout with the host activity, and it
 * rebuilds the list after logout and on every resume.
 */
package com.renbevia.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevia.R;
import com.renbevia.base.OnKeyPressedListener;
import com.renbevia.common.UserCommonManager;
import com.renbevia.common.commonModel.UserCommonType;
import com.renbevia.common.profile.listeners.LogoutListener;
import com.renbevia.config.ConfigManager;
import com.renbevia.fragments.account.model.AccountMenuItem;
import com.renbevia.fragments.base.BaseFragment;
import com.renbevia.listeners.OnFragmentResultListener;
import com.renbevia.seettings.SettingsCasinoActivity;
import com.renbevia.seettings.adapters.SettingsAdapter;
import com.renbevia.seettings.listeners.OnSettingsClickListener;
import com.renbevia.seettings.manager.SettingsManager;
import com.renbevia.seettings.model.language.LanguageResponseItem;
import com.renbevia.seettings.presenter.SettingsPresenter;
import com.renbevia.utils.AudioUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

public final class SettingsFragment extends BaseFragment<SettingsCasinoActivity> implements OnSettingsClickListener, OnKeyPressedListener, LogoutListener {
    private RecyclerView rvSettings;
    private ImageView backIv;
    private SettingsAdapter adapter;
    private OnFragmentResultListener<Boolean> onFragmentResultListener;
    private SettingsPresenter presenter;

    /**
     * The listener may be null; every use checks for it first.
     */
    public static SettingsFragment newInstance(OnFragmentResultListener<Boolean> onFragmentResultListener) {
        SettingsFragment fragment = new SettingsFragment();
        fragment.onFragmentResultListener = onFragmentResultListener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Key presses are watched so the audio toggle can follow hardware volume changes.
        addOnKeyPressedListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        initFindViews(view);
        backIv.setOnClickListener(v -> goBack());

        // The presenter is made once per fragment instance and kept when the view is recreated.
        if (presenter == null) {
            presenter = new SettingsPresenter();
        }

        // The adapter must exist before setAdapterData fills it. It sends clicks back to this
        // fragment.
        adapter = new SettingsAdapter(this);
        rvSettings.setAdapter(adapter);
        rvSettings.setLayoutManager(new LinearLayoutManager(getBetActivity()));
        setAdapterData();
        return view;
    }

    private void initFindViews(View view) {
        rvSettings = view.findViewById(R.id.rv_settings);
        backIv = view.findViewById(R.id.back_iv);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching reports null, which differs from the true or false sent by the language
        // dialog.
        if (onFragmentResultListener != null) {
            onFragmentResultListener.onFragmentResult(null);
        }
        removeOnKeyPressedListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Logout updates are received only when the host is SettingsCasinoActivity.
        if (context instanceof SettingsCasinoActivity) {
            ((SettingsCasinoActivity) context).setLogoutListnener(this);
        }
    }

    @Override
    public void onLanguageClicked() {
        LanguageResponseItem[] languageResponseItems = null;
        try {
            languageResponseItems = ConfigManager.getAvailableLanguages();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If reading the languages fails or returns null, no dialog is shown.
        if (languageResponseItems == null) {
            return;
        }

        String currentLanguageMember = getLocalePref();

        // The current locale's entry is preselected, matched by short code ignoring case. Index 0
        // is used when nothing matches.
        int defaultLanguageIndex = 0;
        for (int i = 0; i < languageResponseItems.length; i++) {
            if (languageResponseItems[i].getJsonMemberShort().equalsIgnoreCase(currentLanguageMember)) {
                defaultLanguageIndex = i;
                break;
            }
        }

        String[] languages = new String[languageResponseItems.length];
        for (int i = 0; i < languageResponseItems.length; i++) {
            languages[i] = languageResponseItems[i].getFull();
        }

        // A one-element array lets the choice lambda record the selection, because lambdas can
        // only read effectively final locals.
        final int[] checkedItem = {defaultLanguageIndex};
        int finalDefaultLanguageIndex = defaultLanguageIndex;
        LanguageResponseItem[] finalLanguageResponseItems = languageResponseItems;
        new AlertDialog.Builder(getBetActivity())
                .setTitle(getString(R.string.select_langauge))
                .setSingleChoiceItems(languages, defaultLanguageIndex, (dialog, which) -> checkedItem[0] = which)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    // For example, with the current language at index 0 and the user picking index
                    // 2, the locale becomes item 2's short code in lower case, the activity is
                    // recreated, and the listener gets true. Confirming the same entry sends
                    // false, and Cancel sends nothing.
                    if (checkedItem[0] != finalDefaultLanguageIndex) {
                        setNewLocale(finalLanguageResponseItems[checkedItem[0]].getJsonMemberShort().toLowerCase(), false);
                        Objects.requireNonNull(getBetActivity()).recreate();
                        if (onFragmentResultListener != null) {
                            onFragmentResultListener.onFragmentResult(true);
                        }
                    } else if (onFragmentResultListener != null) {
                        onFragmentResultListener.onFragmentResult(false);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onItemClickStartGameCheckeChanged(boolean isChecked) {
        SettingsManager.setStartGameOnItemClick(getBetActivity(), isChecked);
    }

    @Override
    public void onPlayDemoCheckeChanged(boolean isChecked) {
        SettingsManager.setPlayDemo(getBetActivity(), isChecked);
    }

    @Override
    public void onAudioCheckeChanged(boolean isChecked) {
        SettingsManager.setMuted(getBetActivity(), isChecked);
        // When checked, the stored device default volume is restored; when unchecked, the music
        // stream is muted.
        if (isChecked) {
            int volume = SettingsManager.getDeviceDefVolume(getBetActivity());
            if (volume == 0) {
                // A stored volume of 0 is replaced by 4 so that turning audio on can be heard.
                volume = 4;
            }
            AudioUtils.setMusicStreamVolume(getBetActivity(), volume);
        } else {
            AudioUtils.muteMusicStreamVolume(getBetActivity());
        }
    }

    @Override
    public void onKeyPressed(int keyCode) {
        // A music volume of 0 or 1 counts as off, so after any key press the toggle is checked
        // only when the volume is above 1.
        if (AudioUtils.getMusicStremVolume(getBetActivity()) <= 1) {
            adapter.setVolumeChecked(false);
        } else {
            adapter.setVolumeChecked(true);
        }
    }

    private void setAdapterData() {
        List<AccountMenuItem> accountMenuItemList = presenter.getSettingsInteractor().getSettings(getBetActivity());
        // The child items stay null if their JSON can't be read, and the list then shows only the
        // top-level settings.
        List<AccountMenuItem> accountMenuChildItemList = null;
        try {
            accountMenuChildItemList = presenter.getSettingsInteractor().getSettingsChildItems(
                    UserCommonManager.isUserLogeIn(getBetActivity(), UserCommonType.Casino));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Copying keeps the child items out of the list the interactor returned.
        List<AccountMenuItem> data = new ArrayList<>(accountMenuItemList);
        if (accountMenuChildItemList != null) {
            data.addAll(accountMenuChildItemList);
        }
        adapter.setData(data);
    }

    private void updateFragment() {
        // post runs the rebuild on the UI thread after the current message, so a logout callback
        // can update the list safely.
        rvSettings.post(() -> setAdapterData());
    }

    @Override
    public void logout() {
        updateFragment();
    }

    @Override
    public void logoutError() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up login changes made while the fragment was hidden.
        setAdapterData();
    }
}

/*
 * RecyclerView adapter that renders each AccountMenuItem as a title with an optional switch. The
 * item id decides whether the row opens the language chooser, shows a stored toggle, or shows the
 * audio switch. Switch changes go to the OnSettingsClickListener. The adapter reads the stored
 * toggles from SettingsManager and keeps only the audio state itself.
 */
package com.renbevia.seettings.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbevia.R;
import com.renbevia.fragments.account.model.AccountMenuItem;
import com.renbevia.seettings.listeners.OnSettingsClickListener;
import com.renbevia.seettings.manager.SettingsManager;
import com.renbevia.seettings.presenter.SettingsInteractor;
import com.renbevia.utils.AudioUtils;

import java.util.ArrayList;
import java.util.List;

public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OnSettingsClickListener onSettingsClickListener;
    private List<AccountMenuItem> data = new ArrayList<>();
    /**
     * Boxed so that null can mean "not known yet". The first bind of the audio row fills it from
     * the device volume.
     */
    private Boolean volumeChecked;

    public SettingsAdapter(OnSettingsClickListener onSettingsClickListener) {
        this.onSettingsClickListener = onSettingsClickListener;
    }

    public void setData(List<AccountMenuItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setVolumeChecked(boolean volumeChecked) {
        // Replaces the cached audio state and rebinds every row so the switch shows it.
        this.volumeChecked = volumeChecked;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Anonymous subclass because RecyclerView.ViewHolder is abstract. Views are looked up
        // again on each bind rather than cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String id = data.get(position).getId();
        ((TextView) holder.itemView.findViewById(R.id.title_tv)).setText(data.get(position).getTitle());
        Switch settingsSwitch = holder.itemView.findViewById(R.id.settings_switch);
        // Clears the listener left over from this view's previous row before setChecked runs.
        // Otherwise restoring the checked state would fire the old row's callback.
        settingsSwitch.setOnCheckedChangeListener(null);
        // Reset because a recycled view may have had its switch hidden by the last branch below.
        settingsSwitch.setVisibility(View.VISIBLE);
        // Only the language row is clickable. Passing null clears a click listener left on a
        // recycled language view.
        holder.itemView.setOnClickListener(id.equals(SettingsInteractor.LANGUAGE) ? v -> onSettingsClickListener.onLanguageClicked() : null);
        if (id.equals(SettingsInteractor.START_GAME_ON_ITEM_CLICK)) {
            settingsSwitch.setChecked(SettingsManager.isStartGameOnItemClick(settingsSwitch.getContext()));
            settingsSwitch.setOnCheckedChangeListener((button, isChecked) -> onSettingsClickListener.onItemClickStartGameCheckeChanged(isChecked));
        } else if (id.equals(SettingsInteractor.PLAY_DEMO)) {
            settingsSwitch.setChecked(SettingsManager.isPlayDemo(settingsSwitch.getContext()));
            settingsSwitch.setOnCheckedChangeListener((button, isChecked) -> onSettingsClickListener.onPlayDemoCheckeChanged(isChecked));
        } else if (id.equals(SettingsInteractor.AUDIO)) {
            if (volumeChecked == null) {
                // Audio counts as on only when the music volume is above 1: volume 2 shows on,
                // volume 1 shows off. The volume is read once, and after that the cache wins.
                volumeChecked = AudioUtils.getMusicStremVolume(settingsSwitch.getContext()) > 1;
            }
            settingsSwitch.setChecked(volumeChecked);
            settingsSwitch.setOnCheckedChangeListener((button, isChecked) -> {
                // Caches the user's choice, so a later rebind shows it instead of re-reading the
                // volume.
                volumeChecked = isChecked;
                onSettingsClickListener.onAudioCheckeChanged(isChecked);
            });
        } else {
            // Rows with any other id, such as the login-dependent child rows, show only a title.
            settingsSwitch.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}

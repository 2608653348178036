/*
 * Static helpers that read and set the music stream volume through the system AudioManager.
 */
package com.renbevia.utils;

import android.content.Context;
import android.media.AudioManager;

public final class AudioUtils {
    public static void setMusicStreamVolume(Context context, int volume) {
        // Flags 0 means no volume panel is shown and no sound is played for the change.
        getAudioManager(context).setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public static void muteMusicStreamVolume(Context context) {
        setMusicStreamVolume(context, 0);
    }

    public static int getMusicStremVolume(Context context) {
        return getAudioManager(context).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}

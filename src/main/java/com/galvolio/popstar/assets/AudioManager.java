/*
 * Loads the game's background track and sound effects into the MusicRes and SoundRes registries,
 * then reads the saved audio switches that gate playback. playMusic and playSound check
 * AudioOptions.music and AudioOptions.sound on every call, so they follow the stored settings only
 * once preloadAll has run loadOptions.
 */
package com.galvolio.popstar.assets;

import android.app.Activity;

import com.galvolio.lib.res.MusicRes;
import com.galvolio.lib.res.SoundRes;
import com.galvolio.popstar.storage.AudioOptions;

public class AudioManager {

    public static void preloadAll(Activity activity) {
         //Preload musics and sounds

         MusicRes.loadMusicFromAssets("mfx/background.m4a");
         SoundRes.loadSoundFromAssets("mfx/button_click.mp3");
         SoundRes.loadSoundFromAssets("mfx/clearpop.aac");
         SoundRes.loadSoundFromAssets("mfx/combo_1.ogg");
         SoundRes.loadSoundFromAssets("mfx/combo_2.ogg");
         SoundRes.loadSoundFromAssets("mfx/combo_3.ogg");
         SoundRes.loadSoundFromAssets("mfx/pass.ogg");
         SoundRes.loadSoundFromAssets("mfx/fail.ogg");
         SoundRes.loadSoundFromAssets("mfx/money_receive.mp3");
         SoundRes.loadSoundFromAssets("mfx/NextGameRound.ogg");
         SoundRes.loadSoundFromAssets("mfx/popsup.mp3");
         SoundRes.loadSoundFromAssets("mfx/Props_Bomb.ogg");
         SoundRes.loadSoundFromAssets("mfx/Props_Paint.ogg");
         SoundRes.loadSoundFromAssets("mfx/Props_Rainbow.ogg");


        // Fills the music and sound flags read below; until it runs they keep whatever values
        // AudioOptions starts with.
        AudioOptions.loadOptions(activity);
    }

    public static void playMusic(String file) {
        if (AudioOptions.music) {
            MusicRes.playMusic(file, true);
        }
    }

    public static void playSound(String file) {
        if (AudioOptions.sound) SoundRes.playSound(file);
    }

    /**
     * Not gated by the music flag, so a playing track can be paused even after music is switched
     * off.
     */
    public static void pauseMusic(String file) {
        MusicRes.pauseMusic(file);
    }
}

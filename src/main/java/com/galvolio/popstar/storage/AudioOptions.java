/*
 * Keeps the sound and music on/off flags in static fields that mirror values in a
 * shared-preferences file. loadOptions copies the stored values into the fields, and each setter
 * updates its field before writing the new value to storage.
 */
package com.galvolio.popstar.storage;

import android.app.Activity;
import android.content.Context;

import com.galvolio.lib.util.SharedPreferencesUtils;

public class AudioOptions {

	/**
	 * Both flags stay true until loadOptions or a setter runs; the is...Enabled readers go to
	 * storage and never update these fields.
	 */
	public static boolean music = true;
	public static boolean sound = true;

	public static void loadOptions(Activity activity) {
		sound = AudioOptions.isSoundEnabled(activity);
		music = AudioOptions.isMusicEnabled(activity);
	}
	
	public static boolean isSoundEnabled(Context context) {
		// With nothing stored yet, this returns true, so sound starts enabled.
		return SharedPreferencesUtils.getBoolean(context, NAME_OPTIONS, KEY_SOUND, true);
	}
	
	public static void setSoundEnabled(Context context, boolean soundEnabled) {
		sound = soundEnabled;
		SharedPreferencesUtils.editBoolean(context, NAME_OPTIONS, KEY_SOUND, soundEnabled);
	}

	public static boolean isMusicEnabled(Context context) {
		return SharedPreferencesUtils.getBoolean(context, NAME_OPTIONS, KEY_MUSIC, true);
	}
	
	public static void setMusicEnabled(Context context, boolean musicEnabled) {
		music = musicEnabled;
		SharedPreferencesUtils.editBoolean(context, NAME_OPTIONS, KEY_MUSIC, musicEnabled);
	}
	
	private final static String NAME_OPTIONS = "Name_Options";
	private final static String KEY_SOUND = "Key_Sound";
	private final static String KEY_MUSIC = "Key_Music";
}

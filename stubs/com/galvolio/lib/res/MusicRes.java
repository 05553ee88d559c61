// Stand-in for the engine's music player: keeps the loaded names, logs each play, pause and
// unknown name; no sound is produced.
package com.galvolio.lib.res;

import java.util.HashSet;

import android.util.Log;

public class MusicRes {

	private static final String TAG = "MusicRes";
	private static final HashSet<String> sLoaded = new HashSet<String>();

	public static void loadMusicFromAssets(String pName) {
		sLoaded.add(pName);
	}

	public static void playMusic(String pName, boolean pLoop) {
		if (known(pName)) {
			Log.i(TAG, "play " + pName + (pLoop ? " (loop)" : ""));
		}
	}

	public static void pauseMusic(String pName) {
		if (known(pName)) {
			Log.i(TAG, "pause " + pName);
		}
	}

	private static boolean known(String pName) {
		if (!sLoaded.contains(pName)) {
			Log.w(TAG, "unknown music " + pName);
		}
		return sLoaded.contains(pName);
	}
}

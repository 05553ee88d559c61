// Stand-in for the engine's sound-effect player: keeps the loaded names, logs each play and
// unknown name; no sound is produced.
package com.galvolio.lib.res;

import java.util.HashSet;

import android.util.Log;

public class SoundRes {

	private static final String TAG = "SoundRes";
	private static final HashSet<String> sLoaded = new HashSet<String>();

	public static void loadSoundFromAssets(String pName) {
		sLoaded.add(pName);
	}

	public static void playSound(String pName) {
		Log.i(TAG, (sLoaded.contains(pName) ? "play " : "unknown sound ") + pName);
	}
}

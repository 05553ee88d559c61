/*
 * Each call opens the named preferences file in private mode and either reads one key with a
 * default or writes one value. Writes go through apply, so they update memory at once and save to
 * disk in the background.
 */
package com.galvolio.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One-line reads and writes of private shared preferences.
 */
public class SharedPreferencesUtils {

	private static SharedPreferences prefs(Context pContext, String pName) {
		// MODE_PRIVATE keeps the file readable only by this app. The same name returns the same
		// shared preferences object each time.
		return pContext.getSharedPreferences(pName, Context.MODE_PRIVATE);
	}

	public static boolean getBoolean(Context pContext, String pName, String pKey, boolean pDefault) {
		return prefs(pContext, pName).getBoolean(pKey, pDefault);
	}

	public static void editBoolean(Context pContext, String pName, String pKey, boolean pValue) {
		prefs(pContext, pName).edit().putBoolean(pKey, pValue).apply();
	}

	public static int getInt(Context pContext, String pName, String pKey, int pDefault) {
		return prefs(pContext, pName).getInt(pKey, pDefault);
	}

	public static void editInt(Context pContext, String pName, String pKey, int pValue) {
		prefs(pContext, pName).edit().putInt(pKey, pValue).apply();
	}

	public static String getString(Context pContext, String pName, String pKey, String pDefault) {
		return prefs(pContext, pName).getString(pKey, pDefault);
	}

	public static void editString(Context pContext, String pName, String pKey, String pValue) {
		prefs(pContext, pName).edit().putString(pKey, pValue).apply();
	}
}

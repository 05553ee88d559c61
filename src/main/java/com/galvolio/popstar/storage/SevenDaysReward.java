/*
 * Stores the seven-day reward's last date and day index as ints in its own preferences file and
 * builds the reward dialog. show loads the config, builds a new dialog for the activity and gives
 * it the config data. Each getter returns the caller's default when nothing is stored.
 */
package com.galvolio.popstar.storage;

import android.app.Activity;
import android.content.Context;

import com.galvolio.lib.util.SharedPreferencesUtils;
import com.galvolio.popstar.daily.SevenDaysDialog;

public class SevenDaysReward {
	/**
	 * Static, so one dialog is shared process-wide; each show call replaces it, and getDialog
	 * returns null until show has run.
	 */
	private static SevenDaysDialog dialog;

	public final static void show(Activity activity) {
		SevenDaysConfig.load();
		dialog = new SevenDaysDialog(activity);

		dialog.setData(SevenDaysConfig.getData());
	}

	public static int getLastDate(Context context, int defaultValue) {
		return SharedPreferencesUtils.getInt(context, SHARED_NAME, LAST_DATE,
				defaultValue);
	}

	public static int getDayIndex(Context context, int defaultValue) {
		return SharedPreferencesUtils.getInt(context, SHARED_NAME, DAY_INDEX,
				defaultValue);
	}

	public static void setDayIndex(Context context, int value) {
		SharedPreferencesUtils.editInt(context, SHARED_NAME, DAY_INDEX, value);
	}

	public static void setLastDate(Context context, int value) {
		SharedPreferencesUtils.editInt(context, SHARED_NAME, LAST_DATE, value);
	}

	public final static SevenDaysDialog getDialog() {
		return dialog;
	}

	private final static String SHARED_NAME = "Name_SevenDays";
	private final static String LAST_DATE = "Key_LastDate";
	private final static String DAY_INDEX = "Key_DayIndex";
}

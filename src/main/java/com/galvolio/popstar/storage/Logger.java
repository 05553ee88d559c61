/*
 * Sends debug and info messages to the Android log under one fixed tag, and only while the static
 * enabled flag is true.
 */
package com.galvolio.popstar.storage;

import android.util.Log;

public class Logger {
    private static boolean enabled = true;

    public static void debug(String msg) {
        if (enabled) {
            Log.d("kk", msg);
        }
    }

    public static void info(String msg) {
        if (enabled) {
            Log.i("kk", msg);
        }
    }
}

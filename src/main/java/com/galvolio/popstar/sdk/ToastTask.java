/*
 * Shows a short toast with the given text on PayManager's activity. PayManager posts it to the
 * main thread.
 */
package com.galvolio.popstar.sdk;

import android.widget.Toast;

class ToastTask implements Runnable {
    final String message;

    ToastTask(String resource) {
        message = resource;
    }

    public void run() {
        try {
            Toast.makeText(PayManager.activity, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

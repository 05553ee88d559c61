/*
 * Receives the outcome of the Vivo exit dialog opened by ExitRunnable: cancel does nothing, while
 * confirm waits 500 ms on the activity's main looper and then reaches the game's exit listener
 * through ExitConfirmTask.
 */
package com.cylaza.sdk;

import android.os.Handler;

import com.vivo.unionsdk.open.VivoExitCallback;

class ExitCallback implements VivoExitCallback {
    final ExitRunnable exitRunner;

    ExitCallback(ExitRunnable exitRunner) {
        this.exitRunner = exitRunner;
    }

    @Override
    public void onExitCancel() {
    }

    @Override
    public void onExitConfirm() {
        Handler handler = new Handler(exitRunner.activity.getMainLooper());
        handler.postDelayed(new ExitConfirmTask(this), 500);
    }
}

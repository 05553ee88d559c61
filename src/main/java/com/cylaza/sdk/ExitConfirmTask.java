/*
 * Runs after the 500 ms delay and tells the game's OnExitListener that exit was confirmed.
 */
package com.cylaza.sdk;

class ExitConfirmTask implements Runnable {
    final ExitCallback exitCallback;

    ExitConfirmTask(ExitCallback exitCallback) {
        this.exitCallback = exitCallback;
    }

    @Override
    public void run() {
        exitCallback.exitRunner.exitListener.onExitConfirm();
    }
}

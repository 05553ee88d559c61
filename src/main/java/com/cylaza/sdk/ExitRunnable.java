/*
 * Run on the UI thread by SdkManager.exit to open the Vivo exit flow; ExitCallback and
 * ExitConfirmTask later read its activity for the looper and its listener for the confirm call.
 */
package com.cylaza.sdk;

import android.app.Activity;

import com.myapp.sdkproxy.OnExitListener;
import com.vivo.unionsdk.open.VivoUnionSDK;

class ExitRunnable implements Runnable{

    final SdkManager manager;
    final Activity activity;
    final OnExitListener exitListener;

    ExitRunnable(SdkManager manager, Activity activity, OnExitListener listener) {
        this.manager = manager;
        this.activity = activity;
        exitListener = listener;
    }

    @Override
    public void run() {
        VivoUnionSDK.exit(activity, new ExitCallback(this));
    }
};

package com.cylaza.sdk;

import android.util.Log;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * The end of the ad SDK's init: the splash ad on success, else straight to the game.
 */
class AdInitCallback implements VInitCallback {
    final SplashActivity activity;

    AdInitCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.showSplashAd();
    }

    @Override
    public void onFailed(VivoAdError error) {
        Log.e("Ads", "ad sdk init failed " + error);
        activity.launchMainActivity();
    }
}

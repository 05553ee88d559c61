/*
 * Run as a task, it builds the splash ad from the activity's splashPosId with itself as listener
 * and loads it. The ready view is kept in the activity and shown in its ad container, while a
 * failure and the end of the ad's time both hand control back through activity.onAdFinished.
 */
package com.cylaza.sdk;

import android.util.Log;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

/**
 * Loads the splash ad into the splash's ad container; when it ends, or fails, the splash goes on
 * through onAdFinished.
 */
class SplashAdTask implements Runnable, UnifiedVivoSplashAdListener {
    final SplashActivity activity;

    SplashAdTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The ad is kept on the activity, not here, so the activity can still reach it after run
        // returns.
        activity.splashAd = new UnifiedVivoSplashAd(activity, new AdParams.Builder(activity.splashPosId).build(), this);
        activity.splashAd.loadAd();
    }

    @Override
    public void onAdReady(View view) {
        Log.e("Ads", "splash onAdReady");
        // Kept on the activity as well as added, so the activity can reach the view later.
        activity.splashView = view;
        activity.adContainer.addView(view);
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        Log.e("Ads", "splash onAdFailed " + error);
        activity.onAdFinished();
    }

    @Override
    public void onAdTimeOver() {
        activity.onAdFinished();
    }
}

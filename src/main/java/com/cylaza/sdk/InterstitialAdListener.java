package com.cylaza.sdk;

import android.util.Log;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

/**
 * Callbacks for the standard interstitial, plain or video.
 */
class InterstitialAdListener implements UnifiedVivoInterstitialAdListener {

    LoadInterstitialTask loadTask;

    InterstitialAdListener(LoadInterstitialTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onAdReady() {
        Log.e("Ads", "interstitial onAdReady");
        loadTask.adManager.interstitialShown = true;
        if (loadTask.adManager.nativeListener != null) {
            loadTask.adManager.nativeListener.onAdLoaded();
        }
    }

    @Override
    public void onAdClose() {
        Log.e("Ads", "interstitial onAdClose");
        // Clears the flag set in onAdShow so other ads may show again.
        loadTask.adManager.nativeOpen = false;
        if (loadTask.adManager.nativeListener != null) {
            loadTask.adManager.nativeListener.onAdClosed();
        }
        // Cleared before the reload so isInterstitialAdLoaded reports false until the next load
        // succeeds.
        loadTask.adManager.interstitialShown = false;
        loadTask.adManager.scheduleMessage(2002, 3000L);
    }

    @Override
    public void onAdShow() {
        Log.e("Ads", "interstitial onAdShow");
        loadTask.adManager.nativeOpen = true;
        if (loadTask.adManager.nativeListener != null) {
            loadTask.adManager.nativeListener.onAdOpened();
        }
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        Log.e("Ads", "interstitial onAdFailed:errMsg=" + (error != null ? error.toString() : ""));
        if (loadTask.adManager.nativeListener != null) {
            loadTask.adManager.nativeListener.onAdFailed(error != null ? error.toString() : "");
        }
        // Same rotation delay as the native listener: 30000 divided by the id count, in whole
        // milliseconds.
        loadTask.adManager.scheduleMessage(2002, 30000 / loadTask.adManager.state);
    }

    @Override
    public void onAdClick() {
        Log.e("Ads", "interstitial onAdClick");
        if (loadTask.adManager.nativeListener != null) {
            loadTask.adManager.nativeListener.onAdOpening();
        }
    }
}

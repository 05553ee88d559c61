/*
 * Handles callbacks for the standard (non-native) interstitial that LoadInterstitialTask creates.
 * It updates interstitialLoaded and adOpen on the shared AdManager and forwards each event to
 * interstitialListener when one is set. A close or a failure schedules INTERSTITIAL_RELOAD_MSG,
 * which AdMessageHandler turns into another load that takes the next position id.
 */
package com.cylaza.sdk;

import android.util.Log;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

class InterstitialAdListener implements UnifiedVivoInterstitialAdListener {

    LoadInterstitialTask loadTask;

    InterstitialAdListener(LoadInterstitialTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onAdReady() {
        Log.e("Ads", "interstitial onAdReady");
        loadTask.adManager.interstitialLoaded = true;
        if (loadTask.adManager.interstitialListener != null) {
            loadTask.adManager.interstitialListener.onAdLoaded();
        }
    }

    @Override
    public void onAdClose() {
        Log.e("Ads", "interstitial onAdClose");
        loadTask.adManager.adOpen = false;
        if (loadTask.adManager.interstitialListener != null) {
            loadTask.adManager.interstitialListener.onAdClosed();
        }
        // Cleared after the listener is told of the close, so isInterstitialLoaded reads false
        // until the next onAdReady.
        loadTask.adManager.interstitialLoaded = false;
        // After a close, the next interstitial load starts 3 seconds later.
        loadTask.adManager.scheduleMessage(AdManager.INTERSTITIAL_RELOAD_MSG, 3000L);
    }

    @Override
    public void onAdShow() {
        Log.e("Ads", "interstitial onAdShow");
        // Set on show so that ShowInterstitialTask refuses to stack a second interstitial until
        // onAdClose clears it.
        loadTask.adManager.adOpen = true;
        if (loadTask.adManager.interstitialListener != null) {
            loadTask.adManager.interstitialListener.onAdOpened();
        }
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        Log.e("Ads", "interstitial onAdFailed:errMsg=" + (error != null ? error.toString() : ""));
        if (loadTask.adManager.interstitialListener != null) {
            loadTask.adManager.interstitialListener.onAdFailed(error != null ? error.toString() : "");
        }
        // The 30-second retry is split across the position ids. With three ids in
        // interstitialPosId each retry waits 10000 ms and moves to the next id, so one pass
        // through the list still takes about 30 seconds.
        loadTask.adManager.scheduleMessage(AdManager.INTERSTITIAL_RELOAD_MSG, 30000 / loadTask.adManager.posIdCount);
    }

    @Override
    public void onAdClick() {
        Log.e("Ads", "interstitial onAdClick");
        if (loadTask.adManager.interstitialListener != null) {
            loadTask.adManager.interstitialListener.onAdOpening();
        }
    }
}

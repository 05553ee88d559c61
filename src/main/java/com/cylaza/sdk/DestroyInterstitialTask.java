/*
 * Releases the interstitial that matches the current mode. For native interstitials it drops
 * nativeAd and destroys nativeView; otherwise it drops interstitialAd. interstitialLoaded is
 * cleared first in both modes, before any object is released.
 */
package com.cylaza.sdk;

import android.util.Log;

class DestroyInterstitialTask implements Runnable {
    AdManager adManager;

    DestroyInterstitialTask(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        Log.e("Ads", "destroyInterstitialAd");
        adManager.interstitialLoaded = false;
        if (adManager.nativeInterstitial) {
            if (adManager.nativeAd != null) {
                adManager.nativeAd = null;
            }
            if (adManager.nativeView != null) {
                adManager.nativeView.destroy();
            }
        } else {
            if (adManager.interstitialAd != null) {
                adManager.interstitialAd = null;
            }
        }
    }
}

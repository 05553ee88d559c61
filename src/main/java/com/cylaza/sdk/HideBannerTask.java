/*
 * Records that the banner should be hidden and hides the container if a banner is loaded. If none
 * is loaded, BannerAdListener.onAdReady applies the recorded request once loading finishes.
 */
package com.cylaza.sdk;

import android.util.Log;
import android.view.View;

class HideBannerTask implements Runnable {
    AdManager adManager;

    HideBannerTask(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        Log.e("Ads", "hideBannerAd");
        adManager.showBannerRequested = false;
        if (adManager.bannerLoaded) {
            adManager.bannerContainer.setVisibility(View.INVISIBLE);
        }
    }
}

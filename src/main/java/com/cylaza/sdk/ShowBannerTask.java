/*
 * Records that the banner should be visible and shows the container only when a banner is loaded.
 * Otherwise BannerAdListener.onAdReady shows it after loading.
 */
package com.cylaza.sdk;

import android.util.Log;
import android.view.View;

class ShowBannerTask implements Runnable {
    AdManager adManager;

    ShowBannerTask(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        Log.e("Ads", "showBannerAd");
        adManager.showBannerRequested = true;
        if (adManager.bannerLoaded) {
            adManager.bannerContainer.setVisibility(View.VISIBLE);
        }
    }
}

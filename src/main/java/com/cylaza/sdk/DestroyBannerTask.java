/*
 * Destroys the current banner ad through the SDK and clears AdManager.bannerAd. When no banner
 * exists it only logs, so running it twice does no further work.
 */
package com.cylaza.sdk;

import android.util.Log;

class DestroyBannerTask implements Runnable {
    AdManager adManager;

    DestroyBannerTask(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        Log.e("Ads", "destroyBannerAd");
        if (adManager.bannerAd != null) {
            adManager.bannerAd.destroy();
            adManager.bannerAd = null;
        }
    }
}

/*
 * Runnable that requests a banner, an interstitial and a reward video ad, in that order.
 */
package com.galvolio.popstar.sdk;

class AdLoadTask implements Runnable {
    public void run() {
        AdManager.loadBannerAd();
        AdManager.loadInterstitialAd();
        AdManager.loadRewardVideoAd();
    }
}

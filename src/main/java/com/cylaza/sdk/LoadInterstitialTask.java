/*
 * Starts one interstitial load. It takes the next id from the comma-separated interstitialPosId in
 * round-robin order, storing it in currentPosId and the list length in posIdCount, which the
 * listeners use to space retries. The mode flags on AdManager pick the path: a native express ad
 * with NativeInterstitialListener, a video interstitial with VideoMediaListener, or a plain
 * interstitial with InterstitialAdListener.
 */
package com.cylaza.sdk;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;

class LoadInterstitialTask implements Runnable {
    AdManager adManager;
    Activity activity;

    LoadInterstitialTask(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Cleared before any request, so the flag left by the previous ad is not reported while
        // the new one loads.
        adManager.interstitialLoaded = false;
        String[] list = adManager.interstitialPosId.split(",");
        // Taking the modulus first keeps the index valid even if the list length changes. With
        // "a,b,c" and posIdIndex 4, the index is 1, currentPosId is "b" and posIdIndex becomes 2.
        adManager.posIdIndex %= list.length;
        adManager.currentPosId = list[adManager.posIdIndex++];
        // The listeners divide their 30-second failure delay by this count.
        adManager.posIdCount = list.length;
        Log.e("Ads", "loadInterstitialAd " + adManager.currentPosId);
        if (adManager.nativeInterstitial) {
            // Without caching, nothing is requested here and the interstitial is reported loaded
            // at once. ShowInterstitialTask then hands currentPosId and the uncached flag to
            // NativeInterstitialActivity.
            if (!adManager.cacheInterstitial) {
                adManager.interstitialLoaded = true;
                if (adManager.interstitialListener != null) {
                    adManager.interstitialListener.onAdLoaded();
                }
                return;
            }
            AdParams.Builder builder = new AdParams.Builder(adManager.currentPosId);
            builder.setVideoPolicy(1);
            builder.setNativeExpressWidth(350);
            adManager.nativeAd = new UnifiedVivoNativeExpressAd(
                    activity, builder.build(), new NativeInterstitialListener(this));
            adManager.nativeAd.loadAd();
        } else {
            AdParams.Builder builder = new AdParams.Builder(adManager.currentPosId);
            adManager.interstitialAd = new UnifiedVivoInterstitialAd(activity, builder.build(), new InterstitialAdListener(this));
            // The media listener is attached before loadVideoAd. ShowInterstitialTask uses
            // showVideoAd for this mode.
            if (adManager.videoInterstitial) {
                adManager.interstitialAd.setMediaListener(new VideoMediaListener(this));
                adManager.interstitialAd.loadVideoAd();
            } else {
                adManager.interstitialAd.loadAd();
            }
        }
    }
}

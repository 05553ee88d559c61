/*
 * Receives banner callbacks from the ad SDK for one LoadBannerTask and mirrors them into shared
 * AdManager state: bannerLoaded, adOpen and the contents of bannerContainer. Each event is
 * forwarded to bannerListener when one is set. A close or a failure schedules BANNER_RELOAD_MSG
 * after 30 seconds, which AdMessageHandler turns into a fresh banner load.
 */
package com.cylaza.sdk;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

class BannerAdListener implements UnifiedVivoBannerAdListener {
    LoadBannerTask loadTask;

    BannerAdListener(LoadBannerTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onAdReady(@NonNull View materialView) {
        Log.e("Ads", "banner onAdReady");
        loadTask.adManager.bannerLoaded = true;
        if (loadTask.adManager.bannerListener != null) {
            loadTask.adManager.bannerListener.onAdLoaded();
        }
        // Empties the container first so it holds only the newly loaded banner view.
        loadTask.adManager.bannerContainer.removeAllViews();
        loadTask.adManager.bannerContainer.addView(materialView);
        // Applies the last show or hide request, which may have come before the banner loaded.
        if (!loadTask.adManager.showBannerRequested) {
            loadTask.adManager.hideBanner(loadTask.activity);
        } else {
            loadTask.adManager.showBanner(loadTask.activity);
        }
    }

    @Override
    public void onAdClose() {
        Log.e("Ads", "banner onAdClosed");
        loadTask.adManager.adOpen = false;
        loadTask.adManager.bannerLoaded = false;
        // The container is hidden and emptied before destroyBannerAd, so no view of the destroyed
        // ad stays on screen while the 30-second reload waits.
        loadTask.adManager.bannerContainer.setVisibility(View.INVISIBLE);
        loadTask.adManager.bannerContainer.removeAllViews();
        loadTask.adManager.destroyBannerAd(loadTask.activity);
        if (loadTask.adManager.bannerListener != null) {
            loadTask.adManager.bannerListener.onAdClosed();
        }
        loadTask.adManager.scheduleMessage(AdManager.BANNER_RELOAD_MSG, 30000L);
    }

    @Override
    public void onAdFailed(@NonNull VivoAdError adError) {
        Log.e("Ads", "banner onAdFailed:errMsg=" + adError.toString());
        if (loadTask.adManager.bannerListener != null) {
            loadTask.adManager.bannerListener.onAdFailed(adError.toString());
        }
        // A failed load leaves bannerLoaded false, as LoadBannerTask set it. Show and hide calls
        // then only record showBannerRequested until a later load succeeds.
        loadTask.adManager.scheduleMessage(AdManager.BANNER_RELOAD_MSG, 30000L);
    }

    @Override
    public void onAdClick() {
        Log.e("Ads", "banner onAdClick");
        // Marks an ad as open. ShowInterstitialTask checks this flag and will not show an
        // interstitial while it is set.
        loadTask.adManager.adOpen = true;
        if (loadTask.adManager.bannerListener != null) {
            loadTask.adManager.bannerListener.onAdOpening();
        }
    }

    @Override
    public void onAdShow() {
        Log.e("Ads", "banner onAdShow");
        loadTask.adManager.adOpen = false;
        if (loadTask.adManager.bannerListener != null) {
            loadTask.adManager.bannerListener.onAdOpened();
        }
    }
}

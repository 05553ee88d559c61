package com.cylaza.sdk;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Banner callbacks; bannerContainer is always created by LoadBannerTask before the ad that reports
 * here, so it is non-null here.
 */
class BannerAdListener implements UnifiedVivoBannerAdListener {
    LoadBannerTask loadTask;

    BannerAdListener(LoadBannerTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onAdReady(@NonNull View materialView) {
        Log.e("Ads", "banner onAdReady");
        // Marks the banner as ready; ShowBannerTask and HideBannerTask only change visibility
        // while this is true.
        loadTask.adManager.bannerShown = true;
        if (loadTask.adManager.bannerListener != null) {
            loadTask.adManager.bannerListener.onAdLoaded();
        }
        // Replaces any earlier creative, so the container holds at most one view.
        loadTask.adManager.bannerContainer.removeAllViews();
        loadTask.adManager.bannerContainer.addView(materialView);
        // initialized is set by ShowBannerTask and cleared by HideBannerTask; the branches make
        // the same AdManager calls as SdkClient.hideBannerAd and showBannerAd.
        if (!loadTask.adManager.initialized) {
            loadTask.adManager.hideInterstitial(loadTask.activity);
        } else {
            loadTask.adManager.hideBanner(loadTask.activity);
        }
    }

    @Override
    public void onAdClose() {
        Log.e("Ads", "banner onAdClosed");
        loadTask.adManager.nativeOpen = false;
        loadTask.adManager.bannerShown = false;
        loadTask.adManager.bannerContainer.setVisibility(View.INVISIBLE);
        loadTask.adManager.bannerContainer.removeAllViews();
        loadTask.adManager.preloadNativeAd(loadTask.activity);
        if (loadTask.adManager.bannerListener != null) {
            loadTask.adManager.bannerListener.onAdClosed();
        }
        // The banner reloads 30 s after a close, and also 30 s after a failure.
        loadTask.adManager.scheduleMessage(2001, 30000L);
    }

    @Override
    public void onAdFailed(@NonNull VivoAdError adError) {
        Log.e("Ads", "banner onAdFailed:errMsg=" + adError.toString());
        if (loadTask.adManager.bannerListener != null) {
            loadTask.adManager.bannerListener.onAdFailed(adError.toString());
        }
        loadTask.adManager.scheduleMessage(2001, 30000L);
    }

    @Override
    public void onAdClick() {
        Log.e("Ads", "banner onAdClick");
        // Set while the banner's landing is open so ShowInterstitialTask skips; onAdShow and
        // onAdClose clear it.
        loadTask.adManager.nativeOpen = true;
        if (loadTask.adManager.bannerListener != null) {
            loadTask.adManager.bannerListener.onAdOpening();
        }
    }

    @Override
    public void onAdShow() {
        Log.e("Ads", "banner onAdShow");
        loadTask.adManager.nativeOpen = false;
        if (loadTask.adManager.bannerListener != null) {
            loadTask.adManager.bannerListener.onAdOpened();
        }
    }
}

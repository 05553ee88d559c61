package com.cylaza.sdk;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cylaza.sdk.resource.ResourceLookup;
import com.myapp.sdkproxy.AdPosition;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.AdParams;

/**
 * Creates the banner container on the first run in an activity and requests a fresh banner each time.
 */
class LoadBannerTask implements Runnable {
    AdManager adManager;
    Activity activity;

    LoadBannerTask(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Cleared until BannerAdListener.onAdReady, so show and hide do nothing for a banner that
        // has not loaded.
        adManager.bannerLoaded = false;
        Log.e("Ads", "loadBannerAd");
        if (adManager.bannerContainer == null) {
            // Built once per activity (releaseBanner lets it go) and reused; the position is read from
            // adPosition only when it is built.
            View view = LayoutInflater.from(activity).inflate(ResourceLookup.lookup("R.layout._activity_banner"), null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = 0;
            layoutParams.gravity = (adManager.adPosition == AdPosition.TOP ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
            activity.addContentView(view, layoutParams);
            adManager.bannerContainer = view.findViewById(ResourceLookup.lookup("R.id.banner_ad_container"));
            // Starts hidden; only ShowBannerTask makes it visible.
            adManager.bannerContainer.setVisibility(View.INVISIBLE);
        }
        // The previous banner is destroyed before being replaced, so only one banner ad is live.
        if (adManager.bannerAd != null) adManager.bannerAd.destroy();
        AdParams.Builder builder = new AdParams.Builder(adManager.bannerPosId);
        // The SDK refreshes the loaded banner every 30 s.
        builder.setRefreshIntervalSeconds(30);
        adManager.bannerAd = new UnifiedVivoBannerAd(activity,
                builder.build(), new BannerAdListener(this));
        adManager.bannerAd.loadAd();
    }
}

/*
 * Handles callbacks for the native express interstitial that LoadInterstitialTask requests when
 * caching is on. It keeps the loaded view in AdManager.nativeView and forwards events to
 * interstitialListener. It also notifies NativeInterstitialActivity.instance of closes and clicks
 * when that activity exists. A close reloads after 3 seconds and a failure after 30 seconds
 * divided by posIdCount, both through INTERSTITIAL_RELOAD_MSG.
 */
package com.cylaza.sdk;

import android.util.Log;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

class NativeInterstitialListener implements UnifiedVivoNativeExpressAdListener {
    LoadInterstitialTask loadTask;
    NativeInterstitialListener(LoadInterstitialTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onAdReady(VivoNativeExpressView view) {
        Log.e("Ads", "interstitial onAdReady");
        // The view is stored before the loaded flag and the listener call, so anything reacting to
        // onAdLoaded already finds it in nativeView.
        loadTask.adManager.nativeView = view;
        loadTask.adManager.interstitialLoaded = true;
        if (loadTask.adManager.interstitialListener != null) {
            loadTask.adManager.interstitialListener.onAdLoaded();
        }
    }

    @Override
    public void onAdShow(VivoNativeExpressView view) {
        Log.e("Ads", "interstitial onAdShow");
        if (loadTask.adManager.interstitialListener != null) {
            loadTask.adManager.interstitialListener.onAdOpened();
        }
    }

    @Override
    public void onAdClose(VivoNativeExpressView view) {
        Log.e("Ads", "interstitial onAdClose");
        // Clears the adOpen flag that ShowInterstitialTask set before starting the activity, which
        // lets the next interstitial be shown.
        loadTask.adManager.adOpen = false;
        if (loadTask.adManager.interstitialListener != null) {
            loadTask.adManager.interstitialListener.onAdClosed();
        }
        // The shown view is destroyed and nulled, so a later DestroyInterstitialTask finds nothing
        // left to destroy.
        if (loadTask.adManager.nativeView != null) {
            loadTask.adManager.nativeView.destroy();
            loadTask.adManager.nativeView = null;
        }
        // Lets the hosting activity react to the close; the static instance is null when that
        // activity is not alive.
        if (NativeInterstitialActivity.instance != null)
            NativeInterstitialActivity.instance.onAdClosed();
        loadTask.adManager.scheduleMessage(
                AdManager.INTERSTITIAL_RELOAD_MSG, 3000L);
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        Log.e("Ads", "interstitial onAdFailed:errMsg=" + (error != null ? error.toString() : ""));
        if (loadTask.adManager.interstitialListener != null) {
            loadTask.adManager.interstitialListener.onAdFailed(error != null ? error.toString() : "");
        }
        // With one position id the retry waits 30000 ms; with two it waits 15000 ms before trying
        // the other id.
        loadTask.adManager.scheduleMessage(AdManager.INTERSTITIAL_RELOAD_MSG, 30000 / loadTask.adManager.posIdCount);
    }

    @Override
    public void onAdClick(VivoNativeExpressView view) {
        Log.e("Ads", "interstitial onAdClick");
        if (loadTask.adManager.interstitialListener != null) {
            loadTask.adManager.interstitialListener.onAdOpening();
        }
        if (NativeInterstitialActivity.instance != null) {
            NativeInterstitialActivity.instance.onAdClicked();
        }
    }
}

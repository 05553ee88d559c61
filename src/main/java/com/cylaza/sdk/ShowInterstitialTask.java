/*
 * Shows the loaded interstitial unless a payment is in progress or another ad is open. Native
 * interstitials are shown by starting NativeInterstitialActivity with currentPosId and the cache
 * flag under request code 3001, with adOpen marked first. Standard ones call showVideoAd or showAd
 * on the SDK object, and InterstitialAdListener.onAdShow sets adOpen.
 */
package com.cylaza.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

class ShowInterstitialTask implements Runnable {
    AdManager adManager;
    Activity activity;

    ShowInterstitialTask(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.e("Ads", "showInterstitialAd");
        if (!MissOrderManager.getInstance().isPaying() && !adManager.adOpen
                && adManager.isInterstitialLoaded(activity)) {
            if (adManager.nativeInterstitial) {
                adManager.adOpen = true;
                Intent intent = new Intent(activity, NativeInterstitialActivity.class);
                intent.putExtra("pos_id", adManager.currentPosId);
                intent.putExtra("cached", adManager.cacheInterstitial);
                activity.startActivityForResult(intent, 3001);
            } else {
                if (adManager.videoInterstitial) {
                    adManager.interstitialAd.showVideoAd(activity);
                } else {
                    adManager.interstitialAd.showAd();
                }
            }
        }
    }
}

/*
 * Loads the reward video on the handler's thread, creating the Vivo ad object on first use and
 * reusing it on later calls.
 */
package com.cylaza.sdk;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

class RewardVideoLoader implements Runnable {
    final AdManager adManager;


    final Activity activity;

    RewardVideoLoader(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.e("Ads", "loadRewardVideoAd");
        // Cleared before every load, so isRewardReady returns false while this load is in flight.
        adManager.rewardReady = false;

        // The ad and both listeners are built once with the pos id current at that moment; later
        // runs only call loadAd again, so a changed rewardPosId is not picked up.
        if (adManager.rewardVideoAd == null) {
            AdParams.Builder builder = new AdParams.Builder(adManager.rewardPosId);
            AdParams adParams = builder.build();

            adManager.rewardVideoAd = new UnifiedVivoRewardVideoAd(activity, adParams, new RewardVideoAdListener(this));
            adManager.rewardVideoAd.setMediaListener(new RewardVideoMediaListener(this));
        }

        adManager.rewardVideoAd.loadAd();
    }
}

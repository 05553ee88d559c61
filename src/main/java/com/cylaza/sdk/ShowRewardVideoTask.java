/*
 * Shows the reward video only when onAdReady has marked it ready and the ad object still exists,
 * setting adOpen first. Otherwise it does nothing.
 */
package com.cylaza.sdk;

import android.app.Activity;

class ShowRewardVideoTask implements Runnable {
    AdManager adManager;
    Activity activity;

    ShowRewardVideoTask(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (adManager.rewardReady && adManager.rewardVideoAd != null) {
            adManager.adOpen = true;
            adManager.rewardVideoAd.showAd(activity);
        }
    }
}

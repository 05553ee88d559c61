/*
 * Drops AdManager's reference to the reward video ad. ShowRewardVideoTask then finds it null and
 * shows nothing until a new ad object is set.
 */
package com.cylaza.sdk;

class DestroyRewardVideoTask implements Runnable {
    AdManager adManager;

    DestroyRewardVideoTask(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        if (adManager.rewardVideoAd != null) {
            adManager.rewardVideoAd = null;
        }
    }
}

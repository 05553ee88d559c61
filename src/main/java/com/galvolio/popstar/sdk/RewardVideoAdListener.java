package com.galvolio.popstar.sdk;

/**
 * Hands a reward video's result to the callback AdManager.showRewardVideoAd set; other events,
 * as for the banner, need nothing.
 */
class RewardVideoAdListener extends BannerAdListener {

    @Override
    public void onAdFailed(String pError) {
        // A failed load can come before any video was asked for.
        if (AdManager.rewardCallback != null) {
            AdManager.rewardCallback.onFailed(-1, pError);
        }
    }

    @Override
    public void onAdRewarded(String pName, float pAmount) {
        AdManager.rewardCallback.onSuccess();
    }
}

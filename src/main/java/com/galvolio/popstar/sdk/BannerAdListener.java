/*
 * Gives every OnAdListener callback an empty body. Subclasses then override only the events they
 * need, as RewardVideoAdListener does for failure and reward.
 */
package com.galvolio.popstar.sdk;

import com.myapp.sdkproxy.OnAdListener;

/** The game takes no action on banner ad events. */
class BannerAdListener implements OnAdListener {

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailed(String pError) {
    }

    @Override
    public void onAdOpening() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdRewarded(String pName, float pAmount) {
    }
}

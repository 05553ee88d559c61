package com.galvolio.popstar.sdk;

import com.myapp.sdkproxy.OnAdListener;

/** Hands a reward video's result to the callback AdManager.showRewardVideoAd set. */
class RewardVideoAdListener implements OnAdListener {

	@Override
	public void onAdLoaded() {
	}

	@Override
	public void onAdClosed() {
	}

	@Override
	public void onAdFailed(String pError) {
		// A failed load can come before any video was asked for.
		if (AdManager.rewardCallback != null) {
			AdManager.rewardCallback.onFailed(-1, pError);
		}
	}

	@Override
	public void onAdOpening() {
	}

	@Override
	public void onAdOpened() {
	}

	@Override
	public void onAdRewarded(String pName, float pAmount) {
		AdManager.rewardCallback.onSuccess();
	}
}

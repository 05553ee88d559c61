/*
 * Handles reward video callbacks for one RewardVideoLoader. It keeps rewardReady, rewardLoadTime
 * and adOpen on AdManager current and forwards events to rewardListener when one is set. A
 * verified reward is reported with an empty name and a zero amount. After a close the ad is
 * destroyed and a reload is scheduled with getRetryDelay; after a failure the reload waits a fixed
 * 30 seconds.
 */
package com.cylaza.sdk;

import android.util.Log;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

class RewardVideoAdListener implements UnifiedVivoRewardVideoAdListener {
    RewardVideoLoader rewardTask;

    RewardVideoAdListener(RewardVideoLoader rewardTask) {
        this.rewardTask = rewardTask;
    }

    @Override
    public void onAdReady() {
        Log.e("Ads", "reward video onAdReady");
        rewardTask.adManager.rewardReady = true;
        // getRetryDelay measures from this time.
        rewardTask.adManager.rewardLoadTime = System.currentTimeMillis();
        if (rewardTask.adManager.rewardListener != null) {
            rewardTask.adManager.rewardListener.onAdLoaded();
        }
    }

    @Override
    public void onAdShow() {
        Log.e("Ads", "reward video onAdShow");
    }

    @Override
    public void onAdClose() {
        Log.e("Ads", "reward video onAdClose");
        // Clears the adOpen flag that ShowRewardVideoTask set, which ShowInterstitialTask checks
        // before showing.
        rewardTask.adManager.adOpen = false;
        if (rewardTask.adManager.rewardListener != null) {
            rewardTask.adManager.rewardListener.onAdClosed();
        }
        // Cleared before destroyRewardVideo and before the reload, so ShowRewardVideoTask skips until
        // onAdReady.
        rewardTask.adManager.rewardReady = false;
        rewardTask.adManager.destroyRewardVideo(rewardTask.activity);
        // The reload goes through AdMessageHandler, which keeps postponing REWARD_RELOAD_MSG in
        // 30-second steps while AdManager is paused.
        rewardTask.adManager.scheduleMessage(AdManager.REWARD_RELOAD_MSG, rewardTask.adManager.getRetryDelay());
    }

    @Override
    public void onRewardVerify() {
        Log.e("Ads", "reward video onRewardVerify");
        if (rewardTask.adManager.rewardListener != null) {
            rewardTask.adManager.rewardListener.onAdRewarded("", 0.0F);
        }
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        Log.e("Ads", "reward video onAdFailed " + error.toString());
        if (rewardTask.adManager.rewardListener != null) {
            rewardTask.adManager.rewardListener.onAdFailed(error.toString());
        }
        // A failure does not change rewardReady; only onAdReady and onAdClose touch it.
        rewardTask.adManager.scheduleMessage(AdManager.REWARD_RELOAD_MSG, 30000L);
    }

    @Override
    public void onAdClick() {
        Log.e("Ads", "reward video onAdClick");
    }
}

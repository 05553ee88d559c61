/*
 * Logs each reward video playback event under the "Ads" tag; none of these callbacks touches
 * AdManager state such as rewardReady or rewardVideoAd, so playback progress shows only in the
 * log.
 */
package com.cylaza.sdk;

import android.util.Log;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

class RewardVideoMediaListener implements MediaListener {
    final RewardVideoLoader loader;

    RewardVideoMediaListener(RewardVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onVideoCached() {
        Log.e("Ads","reward video onVideoCached");
    }

    @Override
    public void onVideoCompletion() {
        Log.e("Ads","reward video onVideoCompletion");
    }

    @Override
    public void onVideoError(VivoAdError error) {
        // The error is only logged through toString; nothing is reloaded from here.
        Log.e("Ads","reward video onVideoError " + error.toString());
    }

    @Override
    public void onVideoPause() {
        Log.e("Ads","reward video onVideoPause");
    }

    @Override
    public void onVideoPlay() {
        Log.e("Ads","reward video onVideoPlay");
    }

    @Override
    public void onVideoStart() {
        Log.e("Ads","reward video onVideoStart");
    }
}

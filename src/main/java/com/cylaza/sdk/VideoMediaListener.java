/*
 * Receives playback events for a video interstitial from LoadInterstitialTask and only logs them
 * under the "Ads" tag. It changes no AdManager state, so loading, showing and reloading are driven
 * by InterstitialAdListener alone.
 */
package com.cylaza.sdk;

import android.util.Log;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

class VideoMediaListener implements MediaListener {
    LoadInterstitialTask loadTask;

    VideoMediaListener(LoadInterstitialTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onVideoStart() {
        Log.e("Ads", "视频开始播放");
    }

    @Override
    public void onVideoPlay() {
        // Play events are logged at info level; the other events use error level.
        Log.i("Ads", "视频播放");
    }

    @Override
    public void onVideoPause() {
        Log.e("Ads", "视频暂停播放");
    }

    @Override
    public void onVideoError(VivoAdError error) {
        // A null error is logged as an empty suffix.
        Log.e("Ads", "视频播放错误, " + (error != null ? error.toString() : ""));
    }

    @Override
    public void onVideoCompletion() {
        Log.e("Ads", "视频播放完成");
    }

    @Override
    public void onVideoCached() {
        Log.e("Ads", "onVideoCached");
    }
}

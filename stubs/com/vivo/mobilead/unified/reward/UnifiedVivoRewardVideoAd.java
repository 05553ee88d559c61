// Stand-in for the vendor ad SDK (outside code): a shown video rewards and closes AdStandIn.SHOW_MS later.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Gives the reward after a fixed SHOW_MS with no video played, unlike the vendor SDK, which
 * rewards only once the video has been watched.
 */
public class UnifiedVivoRewardVideoAd extends AdStandIn<UnifiedVivoRewardVideoAdListener> {
    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, params, listener);
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    public void loadAd() {
        load(listener::onAdReady, listener::onAdFailed);
    }

    public void showAd(Activity activity) {
        postLive(listener::onAdShow, 0);
        postLive(listener::onRewardVerify, SHOW_MS);
        postLive(listener::onAdClose, SHOW_MS);
    }
}

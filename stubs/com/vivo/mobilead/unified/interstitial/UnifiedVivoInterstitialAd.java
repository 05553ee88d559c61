// Stand-in for the vendor ad SDK (outside code): plain and video interstitials behave alike.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Drops the media listener and closes a shown ad by itself after SHOW_MS, unlike the vendor SDK,
 * where the player closes the ad.
 */
public class UnifiedVivoInterstitialAd extends AdStandIn<UnifiedVivoInterstitialAdListener> {
    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params, listener);
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    public void loadAd() {
        load(listener::onAdReady, listener::onAdFailed);
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        postLive(listener::onAdShow, 0);
        postLive(listener::onAdClose, SHOW_MS);
    }

    public void showVideoAd(Activity activity) {
        showAd();
    }
}

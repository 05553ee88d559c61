// Stand-in for the vendor ad SDK (outside code): a load answers a plain view, and the splash is over
// AdStandIn.SHOW_MS later.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;

public class UnifiedVivoSplashAd extends AdStandIn<UnifiedVivoSplashAdListener> {
    public UnifiedVivoSplashAd(Activity activity, AdParams params, UnifiedVivoSplashAdListener listener) {
        super(activity, params, listener);
    }

    public void loadAd() {
        load(() -> {
            listener.onAdReady(new View(getActivity()));
            postLive(listener::onAdTimeOver, SHOW_MS);
        }, listener::onAdFailed);
    }
}

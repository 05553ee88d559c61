// Stand-in for the vendor ad SDK (outside code): a load answers a plain view.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;

public class UnifiedVivoBannerAd extends AdStandIn<UnifiedVivoBannerAdListener> {
    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity, params, listener);
    }

    public void loadAd() {
        load(() -> listener.onAdReady(new View(getActivity())), listener::onAdFailed);
    }
}

// Stand-in for the vendor ad SDK (outside code): a load answers a VivoNativeExpressView.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;

public class UnifiedVivoNativeExpressAd extends AdStandIn<UnifiedVivoNativeExpressAdListener> {
    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, params, listener);
    }

    public void loadAd() {
        load(() -> listener.onAdReady(new VivoNativeExpressView(this)), listener::onAdFailed);
    }

    /** The view is on screen: it shows, and closes SHOW_MS later. */
    void shown(VivoNativeExpressView view) {
        postLive(() -> listener.onAdShow(view), 0);
        postLive(() -> listener.onAdClose(view), SHOW_MS);
    }
}

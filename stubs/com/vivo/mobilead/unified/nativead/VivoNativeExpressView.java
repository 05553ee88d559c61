// Stand-in for the vendor ad SDK (outside code): a plain view of a native ad, which shows once it is on
// screen; destroy destroys the ad.
package com.vivo.mobilead.unified.nativead;

import android.widget.FrameLayout;

public class VivoNativeExpressView extends FrameLayout {
    private final UnifiedVivoNativeExpressAd ad;

    VivoNativeExpressView(UnifiedVivoNativeExpressAd ad) {
        super(ad.getActivity());
        this.ad = ad;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ad.shown(this);
    }

    public void destroy() {
        ad.destroy();
    }
}

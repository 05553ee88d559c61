// Stand-in for the vendor ad SDK (outside code).
package com.vivo.mobilead.unified.splash;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoSplashAdListener {
    void onAdReady(View view);

    void onAdFailed(VivoAdError error);

    /** The splash has run its time and is over. */
    void onAdTimeOver();
}

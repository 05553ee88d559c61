// Stand-in for the SDK proxy's OnAdListener (outside code): what an ad reports to the game.
package com.myapp.sdkproxy;

public interface OnAdListener {
    void onAdLoaded();

    void onAdFailed(String error);

    /** The ad was clicked; its landing page opens. */
    void onAdOpening();

    /** The ad is on screen. */
    void onAdOpened();

    void onAdClosed();

    void onAdRewarded(String name, float amount);
}

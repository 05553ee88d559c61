package com.galvolio.popstar.sdk;

/** Like the banner, the game takes no action on interstitial ad events. */
class InterstitialAdListener extends BannerAdListener {
}

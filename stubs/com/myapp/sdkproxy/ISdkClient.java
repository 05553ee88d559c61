// Stand-in for the SDK proxy's ISdkClient (outside code): the adapter the proxy forwards to.
package com.myapp.sdkproxy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

/** Hooks with a body are optional for a client; the others it must write. */
public abstract class ISdkClient {
    public abstract void onCreate(Application application);

    public void attachBaseContext(Application application, Context context) {
    }

    public abstract void onCreate(Activity activity);

    public abstract void init(Activity activity);

    public abstract void onResume(Activity activity);

    public void onActive(Activity activity) {
    }

    public void onRestart() {
    }

    public void onNewIntent(Intent intent) {
    }

    public abstract void startFromGameCenter(Activity activity);

    public abstract boolean isStartFromGameCenter();

    public abstract void login(Activity activity, OnLoginListener listener);

    public abstract void onExit(Activity activity, OnExitListener listener);

    public void onMoreGame(Activity activity) {
    }

    public abstract void check_pay(Activity activity, String orderNo, PayOrder order, OnPayListener listener);

    public abstract void pay(Activity activity, String orderNo, PayOrder order, OnPayListener listener);

    public abstract void onPause(Activity activity);

    public void onStop() {
    }

    public abstract void onDestroy();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public abstract boolean isRewardVideoAdLoaded(Activity activity);

    public abstract boolean isInterstitialAdLoaded(Activity activity);

    public abstract boolean isBannerAdLoaded(Activity activity);

    public boolean isMusicEnable(Activity activity) {
        return true;
    }

    public abstract void loadRewardVideoAd(Activity activity, OnAdListener listener);

    public abstract void loadInterstitialAd(Activity activity, OnAdListener listener);

    public abstract void loadBannerAd(Activity activity, AdPosition position, OnAdListener listener);

    public abstract void showRewardVideoAd(Activity activity);

    public abstract void showInterstitialAd(Activity activity);

    public abstract void showBannerAd(Activity activity);

    public abstract void hideBannerAd(Activity activity);

    public abstract void destroyRewardVideoAd(Activity activity);

    public abstract void destroyInterstitialAd(Activity activity);

    public abstract void destroyBannerAd(Activity activity);
}

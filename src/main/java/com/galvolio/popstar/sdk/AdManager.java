/*
 * Static wrapper over SdkProxy for banner, interstitial and reward video ads, all bound to the
 * activity passed to init. init stores that activity and posts an AdLoadTask to the main looper
 * three seconds later. The load and show methods therefore rely on init having run first. Showing
 * a reward video checks that one is loaded and keeps the caller's callback in a shared static
 * field; when no video is ready, it shows a toast and reports failure to the callback at once.
 */
package com.galvolio.popstar.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.myapp.sdkproxy.AdPosition;
import com.myapp.sdkproxy.SdkProxy;

public class AdManager {
    // 回调接口
    public interface AdRewardCallback {
        void onSuccess();
        void onFailed(int code, String msg);
    }

    static AdManager.AdRewardCallback rewardCallback;
    private static Activity activity;
    private static Handler mainHandler;

    public static void showBannerAd() {
        SdkProxy.showBannerAd(activity);
    }

    public static void showInterstitialAd() {
        SdkProxy.showInterstitialAd(activity);
    }

    /**加载banner广告*/
    static void loadBannerAd() {
        SdkProxy.loadBannerAd(activity, AdPosition.BOTTOM, new BannerAdListener());
    }

    /**加载插屏广告*/
    static void loadInterstitialAd() {
        SdkProxy.loadInterstitialAd(activity, new InterstitialAdListener());
    }

    /**加载视频广告*/
    static void loadRewardVideoAd() {
        SdkProxy.loadRewardVideoAd(activity, new RewardVideoAdListener());
    }

    public static void init(Activity activity) {
        AdManager.activity = activity;
        mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(new AdLoadTask(), 3*1000);
    }

    public static void showRewardVideoAd(AdRewardCallback callback) {
        if (SdkProxy.isRewardVideoAdLoaded(activity)) {
            rewardCallback = callback;
            SdkProxy.showRewardVideoAd(activity);
        } else {
            SdkProxy.showToast(activity, "视频还未准备好", 1);
            callback.onFailed(-1, "not ready");
        }
    }
}

/*
 * Bridges the host's ISdkClient callbacks to three managers: SdkManager for account, game center
 * and lifecycle; MissOrderManager for payments; and AdManager for ads. Application creation stores
 * the Application for getApp and initialises ResourceLookup before the SDK. Activity creation,
 * resume and pause each reach the three managers in the same order, with AdManager last. The load
 * methods only hand listeners and banner configuration to AdManager rather than requesting ads
 * themselves.
 */
package com.cylaza.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.cylaza.sdk.resource.ResourceLookup;
import com.myapp.sdkproxy.AdPosition;
import com.myapp.sdkproxy.ISdkClient;
import com.myapp.sdkproxy.OnAdListener;
import com.myapp.sdkproxy.OnExitListener;
import com.myapp.sdkproxy.OnLoginListener;
import com.myapp.sdkproxy.OnPayListener;
import com.myapp.sdkproxy.PayOrder;

public class SdkClient extends ISdkClient {

    /**
     * Set in onCreate(Application) and returned by getApp; it is null before that call.
     */
    private static Application application;

    public static Application getApp() {
        return application;
    }

    @Override
    public void onCreate(Application application) {
        // Stored before ResourceLookup.init and initUnionSdk, so code they run can already reach
        // getApp.
        SdkClient.application = application;
        ResourceLookup.init(application);
        SdkManager.getInstance().initUnionSdk(application);
    }

    @Override
    public void attachBaseContext(Application application, Context context) {
        super.attachBaseContext(application, context);
    }

    @Override
    public void onCreate(Activity activity) {
        // Order is SdkManager.initSdk, then MissOrderManager, then AdManager.init, all with the
        // same activity.
        SdkManager.getInstance().initSdk(activity);
        MissOrderManager.getInstance().onCreate(activity);
        AdManager.getInstance().init(activity);
    }

    @Override
    public void init(Activity context) {
        // Separate from onCreate(Activity). It sets the provider and calls MissOrderManager.init
        // and AdManager.onStart.
        SdkManager.getInstance().setProvider(context);
        MissOrderManager.getInstance().init(context);
        AdManager.getInstance().onStart(context);
    }

    @Override
    public void onResume(Activity activity) {
        SdkManager.getInstance().onResume(activity);
        MissOrderManager.getInstance().onResume(activity);
        // AdManager.resume comes after the login and payment managers, matching the order in
        // onPause.
        AdManager.getInstance().resume(activity);
    }

    @Override
    public void onActive(Activity activity) {
        super.onActive(activity);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // SplashActivity also passes its intents to SdkManager.checkFromVivoGame; this forwards
        // later intents of the host activity.
        SdkManager.getInstance().onNewIntent(intent);
    }

    @Override
    public void startFromGameCenter(Activity activity) {
        SdkManager.getInstance().openGiftCenter(activity);
    }

    @Override
    public boolean isStartFromGameCenter() {
        // Answered entirely by SdkManager.isFromVivoGame.
        return SdkManager.getInstance().isFromVivoGame();
    }

    @Override
    public void login(Activity activity, OnLoginListener onLoginListener) {
        SdkManager.getInstance().login(activity, onLoginListener);
    }

    @Override
    public void onExit(Activity activity, OnExitListener onExitListener) {
        SdkManager.getInstance().exit(activity, onExitListener);
    }

    @Override
    public void onMoreGame(Activity activity) {
        super.onMoreGame(activity);
    }

    @Override
    public void check_pay(Activity activity, String orderNo, PayOrder order, OnPayListener onPayListener) {
        // Both check_pay and pay go to MissOrderManager, which ShowInterstitialTask also asks
        // through isPaying before showing an interstitial.
        MissOrderManager.getInstance().checkPay(activity, orderNo, order, onPayListener);
    }

    @Override
    public void pay(Activity activity, String orderNo, PayOrder order, OnPayListener onPayListener) {
        MissOrderManager.getInstance().pay(activity, orderNo, order, onPayListener);
    }

    @Override
    public void onPause(Activity activity) {
        SdkManager.getInstance().onPause(activity);
        MissOrderManager.getInstance().onPause(activity);
        AdManager.getInstance().pause(activity);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        SdkManager.getInstance().onDestroy();
        MissOrderManager.getInstance().destroy();
        // On destroy, only the banner is torn down through AdManager.
        AdManager.getInstance().destroyBanner();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to AdManager, which receives results such as that of
        // NativeInterstitialActivity, started by ShowInterstitialTask with request code 3001.
        AdManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isRewardVideoAdLoaded(Activity activity) {
        return AdManager.getInstance().isRewardReady(activity);
    }

    @Override
    public boolean isInterstitialAdLoaded(Activity activity) {
        // InterstitialAdListener and NativeInterstitialListener both report to the listener
        // registered in loadInterstitialAd.
        return AdManager.getInstance().isInterstitialLoaded(activity);
    }

    @Override
    public boolean isBannerAdLoaded(Activity activity) {
        return AdManager.getInstance().isBannerLoaded(activity);
    }

    @Override
    public boolean isMusicEnable(Activity activity) {
        return super.isMusicEnable(activity);
    }

    @Override
    public void loadRewardVideoAd(Activity activity, OnAdListener onAdListener) {
        // Only registers the listener for this activity. Load, reward and close events then arrive
        // through RewardVideoAdListener.
        AdManager.getInstance().setRewardListener(activity, onAdListener);
    }

    @Override
    public void loadInterstitialAd(Activity activity, OnAdListener onAdListener) {
        // Only registers the listener. Events reach it from InterstitialAdListener or
        // NativeInterstitialListener, depending on AdManager.nativeInterstitial.
        AdManager.getInstance().setInterstitialListener(activity, onAdListener);
    }

    @Override
    public void loadBannerAd(Activity activity, AdPosition adPosition, OnAdListener onAdListener) {
        // LoadBannerTask reads adManager.adPosition only when it first builds the banner
        // container.
        AdManager.getInstance().setBannerConfig(activity, adPosition, onAdListener);
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        AdManager.getInstance().showRewardVideo(activity);
    }

    @Override
    public void showInterstitialAd(Activity activity) {
        AdManager.getInstance().showInterstitial(activity);
    }

    @Override
    public void showBannerAd(Activity activity) {
        // Show and hide may come before a banner has loaded. BannerAdListener.onAdReady calls
        // showBanner or hideBanner again according to showBannerRequested.
        AdManager.getInstance().showBanner(activity);
    }

    @Override
    public void hideBannerAd(Activity activity) {
        AdManager.getInstance().hideBanner(activity);
    }

    @Override
    public void destroyRewardVideoAd(Activity activity) {
        AdManager.getInstance().destroyRewardVideo(activity);
    }

    @Override
    public void destroyInterstitialAd(Activity activity) {
        AdManager.getInstance().destroyInterstitial(activity);
    }

    @Override
    public void destroyBannerAd(Activity activity) {
        AdManager.getInstance().destroyBannerAd(activity);
    }
}

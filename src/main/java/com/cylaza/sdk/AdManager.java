package com.cylaza.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import com.myapp.sdkproxy.AdPosition;
import com.myapp.sdkproxy.OnAdListener;
import com.myapp.sdkproxy.SdkProxy;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

import org.json.JSONObject;

/**
 * Lazily created singleton. init must run before any load, hide or schedule call, because those
 * use the handler created there.
 */
public class AdManager {

    private static AdManager instance;

    UnifiedVivoBannerAd bannerAd;
    UnifiedVivoInterstitialAd interstitialAd;
    OnAdListener bannerListener;

    Handler handler;

    private Activity activity;

    boolean paused;

    /**
     * What-codes for the ad handler. scheduleMessage collapses duplicates by these values, so each
     * must stay distinct.
     */
    private final int bannerMsg = 1001;
    private final int interstitialMsg = 1002;
    private final int rewardMsg = 1004;
    private final int nativeMsg = 2001;
    private final int nativeCloseMsg = 2002;
    private final int rewardShowMsg = 2004;

    // banner

    String bannerPosId;
    AdPosition adPosition;
    RelativeLayout bannerContainer;
    boolean bannerShown;

    // interstitial
    String interstitialPosId;

    // reward video
    String rewardPosId;
    UnifiedVivoRewardVideoAd rewardVideoAd;
    OnAdListener rewardListener;
    boolean rewardReady;

    //一堆广告的开关
    boolean interstitialShown;
    boolean nativeInterstitial;
    boolean cacheInterstitial;
    boolean videoInterstitial;

    // native ad
    UnifiedVivoNativeExpressAd nativeAd;
    VivoNativeExpressView nativeView;
    OnAdListener nativeListener;
    boolean nativeOpen = false;

    boolean initialized = false;
    int randomValue = SdkProxy.random(0,100);

    long lastShowTime = 0;
    String tag;
    int state;


    public void onStart(Activity activity){
    };

    public boolean isBannerShown(Activity activity) {
        return bannerShown;
    }

    public boolean isInterstitialShown(Activity activity) {
        return interstitialShown;
    }

    public boolean isRewardReady(Activity activity) {
        return rewardReady;
    }

    /**
     * A null or empty pos id logs and returns without posting a load task.
     */
    public void loadBanner(Activity activity) {
        if (TextUtils.isEmpty(bannerPosId)) {
            Log.e("Ads", "banner pos id is null");
            return;
        }

        handler.post(new LoadBannerTask(this, activity));
    }

    public void loadInterstitial(Activity activity) {
        if (TextUtils.isEmpty(interstitialPosId)) {
            Log.e("Ads", "interstitial pos id is null");
            return;
        }

        handler.post(new LoadInterstitialTask(this,activity));
    }

    public void loadRewardVideo(Activity activity) {
        if (TextUtils.isEmpty(rewardPosId)) {
            Log.e("Ads", "reward video pos id is null");
            return;
        }

        handler.post(new RewardVideoLoader(this,activity));
    }

    // need config vivo adIds
    public void init(Activity activity) {
        this.activity = activity;
        handler = new AdMessageHandler(this, this.activity.getMainLooper(),activity);
        try {
            // If the JSON or its "vivo" object is absent, the exception is caught and every pos id
            // stays null, so the load methods return early.
            JSONObject config = new JSONObject(SdkProxy.getAppInfo(".", "config.ability.fee"));
            if (config.getJSONObject("vivo") != null) {
                JSONObject jsonObject = config.getJSONObject("vivo");
                interstitialPosId = jsonObject.optString("interstitialad_posid", "");
                // The native and video interstitial flags turn on only for the literal "true".
                // cacheInterstitial stays on unless the value is the literal "false", including
                // when the key is missing.
                nativeInterstitial = "true".equals(jsonObject.optString("native_interstitialad", "")) ? true : false;
                cacheInterstitial = "false".equals(jsonObject.optString("cache_interstitialad", "")) ? false : true;
                rewardPosId = jsonObject.optString("rewardvideoad_posid", "");
                bannerPosId = jsonObject.optString("bannerad_posid", "");
                videoInterstitial = "true".equals(jsonObject.optString("video_interstitialad", "")) ? true : false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All three loads are scheduled one second after init, whether or not the config parsed.
        scheduleMessage(bannerMsg, 1000);
        scheduleMessage(interstitialMsg, 1000);
        scheduleMessage(rewardMsg, 1000);
    }

    /** Also lets go of the container, so the next load builds it in the next activity. */
    public void releaseBanner(Activity activity) {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerContainer = null;
        bannerShown = false;
    }

    public void pause(Activity activity) {
        paused = true;
    }

    public void resume(Activity activity) {
        paused = false;
    }

    public void hideBanner(Activity activity) {
        handler.post(new ShowBannerTask(this));
    }

    public void showNativeAd(Activity activity) {
        activity.runOnUiThread(new ShowInterstitialTask(this, activity));
    }

    public void showRewardVideo(Activity activity) {
        Log.e("Ads", "showRewardVideoAd");
        activity.runOnUiThread(new ShowRewardVideoTask(this, activity));
    }

    /**
     * Returns milliseconds since the last show, replaced by 3000 once 60 s or more have passed.
     * Shown 20 s ago gives 20000. Shown 90 s ago, or never (lastShowTime 0), gives 3000.
     */
    final long getRetryDelay() {
        long delay = System.currentTimeMillis() - lastShowTime;
        if (delay >= 60000) {
            delay = 3000;
        }

        return delay;
    }

    public VivoNativeExpressView getNativeView() {
        return nativeView;
    }

    public void destroyBanner() {
        releaseBanner(activity);
    }

    public OnAdListener getNativeListener() {
        return nativeListener;
    }

    //设置横幅广告的配置
    public void setBannerConfig(Activity activity, AdPosition pos, OnAdListener listener){
        bannerListener = listener;
        adPosition = pos;
    }

    //设置原生广告的监听器
    public void setNativeListener(Activity activity, OnAdListener listener) {
        nativeListener = listener;
    }

    //设置激励视频的监听器
    public void setRewardListener(Activity activity, OnAdListener listener) {
        rewardListener = listener;
    }

    public void hideRewardVideo(Activity activity) {
        handler.post(new DestroyRewardVideoTask(this));
    }

    public void hideInterstitial(Activity activity){
        handler.post(new HideBannerTask(this));
    };

    public void hideNativeAd(Activity activity){
        handler.post(new DestroyInterstitialTask(this));

    }

    public void preloadNativeAd(Activity activity){
        handler.post(new DestroyBannerTask(this));
    }


    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }

        return instance;
    }



    /**
     * A what-code that is already pending is not posted again, so repeated calls collapse into one
     * and the first delay wins.
     */
    void scheduleMessage(int msg, long delay) {
        if (!handler.hasMessages(msg)) {
            handler.sendEmptyMessageDelayed(msg, delay);
        }
    }



    /**
     * Request code 3001 marks the return from the native ad activity. Only when nativeView exists
     * is it destroyed, the listener told and the follow-up scheduled 3 s later.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3001) {
            Log.e("Ads","native activity finish");
            nativeOpen = false;
            if (nativeView != null) {
                nativeView.destroy();
                interstitialShown = false;
                if (nativeListener != null) {
                    nativeListener.onAdClosed();
                }

                scheduleMessage(nativeCloseMsg, 3000);
            }
        }
    }


}

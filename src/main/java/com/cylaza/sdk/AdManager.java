/*
 * Holds the state of one shared set of Vivo ads: banner, interstitial (plain or native) and reward
 * video. init reads the position ids and switches from the "vivo" object of the app config, builds
 * a handler on the main looper and queues one load message per ad type after 1 s. Later load,
 * show, hide and destroy calls pass task objects that carry this manager to that handler or to
 * runOnUiThread, and those tasks work on the package-private fields here. init must run first,
 * because every handler call uses the handler it creates.
 */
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

public class AdManager {

    private static AdManager instance;

    UnifiedVivoBannerAd bannerAd;
    UnifiedVivoInterstitialAd interstitialAd;
    OnAdListener bannerListener;

    Handler handler;

    private Activity activity;

    boolean paused;

    /**
     * Message codes for scheduleMessage; init sends the three 100x codes and onActivityResult
     * sends INTERSTITIAL_RELOAD_MSG.
     */
    static final int BANNER_MSG = 1001;
    static final int INTERSTITIAL_MSG = 1002;
    static final int REWARD_MSG = 1004;
    static final int BANNER_RELOAD_MSG = 2001;
    static final int INTERSTITIAL_RELOAD_MSG = 2002;
    static final int REWARD_RELOAD_MSG = 2004;

    // banner

    String bannerPosId;
    AdPosition adPosition;
    RelativeLayout bannerContainer;
    boolean bannerLoaded;

    // interstitial
    String interstitialPosId;

    // reward video
    String rewardPosId;
    UnifiedVivoRewardVideoAd rewardVideoAd;
    OnAdListener rewardListener;
    boolean rewardReady;

    //一堆广告的开关
    boolean interstitialLoaded;
    boolean nativeInterstitial;
    boolean cacheInterstitial;
    boolean videoInterstitial;

    // native ad
    UnifiedVivoNativeExpressAd nativeAd;
    VivoNativeExpressView nativeView;
    OnAdListener interstitialListener;
    boolean adOpen = false;

    boolean showBannerRequested = false;
    int posIdIndex = SdkProxy.random(0,100);

    long rewardLoadTime = 0;
    String currentPosId;
    int posIdCount;


    public void onStart(Activity activity){
    };

    /**
     * The ready checks return cached flags; the activity argument is not read.
     */
    public boolean isBannerLoaded(Activity activity) {
        return bannerLoaded;
    }

    public boolean isInterstitialLoaded(Activity activity) {
        return interstitialLoaded;
    }

    public boolean isRewardReady(Activity activity) {
        return rewardReady;
    }

    /**
     * Returns without posting when bannerPosId is null or empty, as it is when init found no
     * usable config; otherwise the load runs later on the main looper, not inside this call.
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
        // Any parse failure, including a missing "vivo" key (getJSONObject throws rather than
        // returning null), lands in the catch, so every pos id stays null and the load methods
        // only log.
        try {
            JSONObject config = new JSONObject(SdkProxy.getAppInfo(".", "config.ability.fee"));
            if (config.getJSONObject("vivo") != null) {
                JSONObject jsonObject = config.getJSONObject("vivo");
                interstitialPosId = jsonObject.optString("interstitialad_posid", "");
                // Only the exact string "true" enables this; a missing key or "TRUE" leaves it
                // off.
                nativeInterstitial = "true".equals(jsonObject.optString("native_interstitialad", ""));
                // Opposite default: caching stays on unless the value is exactly "false", so a
                // missing key gives true.
                cacheInterstitial = !"false".equals(jsonObject.optString("cache_interstitialad", ""));
                rewardPosId = jsonObject.optString("rewardvideoad_posid", "");
                bannerPosId = jsonObject.optString("bannerad_posid", "");
                videoInterstitial = "true".equals(jsonObject.optString("video_interstitialad", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The three loads are queued even when the config failed to parse.
        scheduleMessage(BANNER_MSG, 1000);
        scheduleMessage(INTERSTITIAL_MSG, 1000);
        scheduleMessage(REWARD_MSG, 1000);
    }

    /** Also lets go of the container, so the next load builds it in the next activity. */
    public void releaseBanner(Activity activity) {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerContainer = null;
        bannerLoaded = false;
    }

    public void pause(Activity activity) {
        paused = true;
    }

    public void resume(Activity activity) {
        paused = false;
    }

    public void showBanner(Activity activity) {
        handler.post(new ShowBannerTask(this));
    }

    public void showInterstitial(Activity activity) {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise; unlike the banner calls this does not go through handler.
        activity.runOnUiThread(new ShowInterstitialTask(this, activity));
    }

    public void showRewardVideo(Activity activity) {
        Log.e("Ads", "showRewardVideoAd");
        activity.runOnUiThread(new ShowRewardVideoTask(this, activity));
    }

    /**
     * Returns milliseconds since the reward video last loaded, replaced by 3000 once 60 s or more
     * have passed. Loaded 20 s ago gives 20000. Loaded 90 s ago, or never (rewardLoadTime 0), gives
     * 3000.
     */
    final long getRetryDelay() {
        long delay = System.currentTimeMillis() - rewardLoadTime;
        if (delay >= 60000) {
            delay = 3000;
        }

        return delay;
    }

    public VivoNativeExpressView getNativeView() {
        return nativeView;
    }

    public void destroyBanner() {
        // Uses the activity saved by init, not the caller's.
        releaseBanner(activity);
    }

    public OnAdListener getInterstitialListener() {
        return interstitialListener;
    }

    //设置横幅广告的配置
    public void setBannerConfig(Activity activity, AdPosition pos, OnAdListener listener){
        bannerListener = listener;
        adPosition = pos;
    }

    //设置插屏广告的监听器
    public void setInterstitialListener(Activity activity, OnAdListener listener) {
        interstitialListener = listener;
    }

    //设置激励视频的监听器
    public void setRewardListener(Activity activity, OnAdListener listener) {
        rewardListener = listener;
    }

    public void destroyRewardVideo(Activity activity) {
        handler.post(new DestroyRewardVideoTask(this));
    }

    public void hideBanner(Activity activity){
        handler.post(new HideBannerTask(this));
    };

    public void destroyInterstitial(Activity activity){
        handler.post(new DestroyInterstitialTask(this));

    }

    public void destroyBannerAd(Activity activity){
        handler.post(new DestroyBannerTask(this));
    }


    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }

        return instance;
    }



    /**
     * Drops the request when a message with the same code is already waiting, so repeated calls
     * collapse into one: two INTERSTITIAL_RELOAD_MSG requests for 3000 ms made 1 s apart send a
     * single message, timed from the first.
     */
    void scheduleMessage(int msg, long delay) {
        if (!handler.hasMessages(msg)) {
            handler.sendEmptyMessageDelayed(msg, delay);
        }
    }



    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 3001 is the request code treated as the native interstitial activity returning; other
        // codes are ignored. adOpen is cleared for any 3001 result, but the close callback and the
        // reload happen only when a native view exists.
        if (requestCode == 3001) {
            Log.e("Ads","native activity finish");
            adOpen = false;
            if (nativeView != null) {
                nativeView.destroy();
                interstitialLoaded = false;
                if (interstitialListener != null) {
                    interstitialListener.onAdClosed();
                }

                scheduleMessage(INTERSTITIAL_RELOAD_MSG, 3000);
            }
        }
    }


}

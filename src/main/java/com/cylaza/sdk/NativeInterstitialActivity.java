package com.cylaza.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * Shows the native interstitial, started by ShowInterstitialTask with request code 3001 and extras
 * "pos_id" and "cached". Cached: the view AdManager holds. Not cached: it loads the ad itself, its
 * callbacks going on to NativeInterstitialListener. It finishes when the ad closes; the result
 * reaches AdManager.onActivityResult through the game activity.
 */
public class NativeInterstitialActivity extends Activity implements UnifiedVivoNativeExpressAdListener {

    /**
     * The open instance, for NativeInterstitialListener; null when none is open.
     */
    public static NativeInterstitialActivity instance;

    private FrameLayout layout;
    private NativeInterstitialListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        layout = new FrameLayout(this);
        setContentView(layout);
        AdManager adManager = AdManager.getInstance();
        if (getIntent().getBooleanExtra("cached", true)) {
            show(adManager.getNativeView());
        } else {
            listener = new NativeInterstitialListener(new LoadInterstitialTask(adManager, this));
            AdParams.Builder builder = new AdParams.Builder(getIntent().getStringExtra("pos_id"));
            builder.setVideoPolicy(1);
            builder.setNativeExpressWidth(350);
            new UnifiedVivoNativeExpressAd(this, builder.build(), this).loadAd();
        }
    }

    private void show(VivoNativeExpressView view) {
        if (view == null) {
            finish();
            return;
        }
        layout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    void onAdClosed() {
        setResult(RESULT_OK);
        finish();
    }

    void onAdClicked() {
        // The landing page opens over this activity, which stays until the ad closes.
        Log.e("Ads", "native interstitial clicked");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        layout.removeAllViews();
        if (instance == this) {
            instance = null;
        }
    }

    // Callbacks of the ad loaded here (not cached).

    @Override
    public void onAdReady(VivoNativeExpressView view) {
        listener.onAdReady(view);
        show(view);
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        listener.onAdFailed(error);
        finish();
    }

    @Override
    public void onAdClick(VivoNativeExpressView view) {
        listener.onAdClick(view);
    }

    @Override
    public void onAdShow(VivoNativeExpressView view) {
        listener.onAdShow(view);
    }

    @Override
    public void onAdClose(VivoNativeExpressView view) {
        listener.onAdClose(view);
    }
}

/*
 * Runs the launch sequence: read the app and splash ids from the bundled config, show the protocol
 * screen, then initialise the ad SDK and show a splash ad before starting the launcher activity
 * and finishing. An empty app or splash id skips straight to the launcher. The resumed flag works
 * with onAdFinished so the launcher starts only while the activity is in the foreground; if the ad
 * ends in the background, the next onResume completes the step.
 */
package com.cylaza.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cylaza.sdk.resource.ResourceLookup;
import com.myapp.sdkproxy.SdkProxy;
import com.myapp.sdkproxy.app.BaseActivity;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    private Handler handler;
    private String appId;
    String splashPosId;
    private String splashTitle;
    private String splashDesc;
    /**
     * False while paused. When an ad ends in the background, onAdFinished sets it, and the next
     * onResume sees it and launches.
     */
    public boolean resumed = false;
    UnifiedVivoSplashAd splashAd;
    ViewGroup adContainer;
    View splashView;

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result under 10001 runs loadSplashAd again.
        if (requestCode == 10001) {
            loadSplashAd();
        } else if (requestCode == 10002) {
            // RESULT_OK goes on; any other result closes the splash without starting the game.
            if (resultCode == RESULT_OK) {
                onProtocolAccepted();
            } else {
                finish();
            }
        }
    }

    public void onBackPressed() {
        // Back is ignored while a splash view is attached; launchMainActivity clears splashView,
        // which re-enables it.
        if (this.splashView == null) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ResourceLookup.lookup("R.layout._activity_splash"));
        adContainer = findViewById(ResourceLookup.lookup("R.id.splash_ad_container"));
        handler = new Handler(getMainLooper());
        try {
            // getJSONObject throws when the key is absent. Any parse error is caught and leaves
            // appId and splashPosId null, so loadSplashAd goes straight to the launcher.
            JSONObject config = new JSONObject(SdkProxy.getAppInfo(".", "config.ability.fee"));
            if (config.getJSONObject("vivo") != null) {
                JSONObject vivoConfig = config.getJSONObject("vivo");
                appId = vivoConfig.optString("app_id", "");
                splashPosId = vivoConfig.optString("splash_posid", "");
                splashTitle = vivoConfig.optString("splash_title", SdkProxy.getAppName());
                // Missing title and description fall back to the app name and a fixed default
                // text.
                splashDesc = vivoConfig.optString("splash_desc", "娱乐休闲首选游戏");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The protocol screen comes first; SDK init and the splash ad wait for its RESULT_OK.
        requestProtocol();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.resumed = false;
    }

    protected void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            // Releases the splash ad if one was created; it stays null when no splash was
            // requested.
            splashAd.destroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent goes to checkFromVivoGame, as onProtocolAccepted does for the launch
        // intent.
        SdkManager.getInstance().checkFromVivoGame(intent);
    }

    final void onAdFinished() {
        if (resumed) {
            launchMainActivity();
        } else {
            resumed = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumed) {
            // Reaching here means onAdFinished ran while paused, so this call starts the launcher.
            onAdFinished();
        }
        resumed = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK and HOME are consumed, so the splash cannot be left this way.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void requestProtocol() {
        // Sets the protocol app-info flag, then opens the protocol screen, whose result comes back
        // under 10002.
        SdkProxy.setAppInfo("protocol", "true");
        SdkProxy.openProtocol(this, 10002);
    }

    private void onProtocolAccepted() {
        SdkManager.getInstance().checkFromVivoGame(getIntent());
        loadSplashAd();
    }

    private void loadSplashAd() {
        if (!TextUtils.isEmpty(appId)) {
            // Returns after starting init. AdInitCallback receives the outcome, and showSplashAd
            // is the step that posts SplashAdTask.
            VAdConfig adConfig = new VAdConfig.Builder().setMediaId(appId).setDebug(false).setCustomController(new AdCustomController(this)).build();
            VivoAdManager.getInstance().init(getApplication(), adConfig, new AdInitCallback(this));
            return;
        }
        launchMainActivity();
    }

    final void showSplashAd() {
        if (TextUtils.isEmpty(splashPosId)) {
            launchMainActivity();
        } else {
            // Posted to the main-looper handler created in onCreate rather than run inline.
            handler.post(new SplashAdTask(this));
        }
    }

    final void launchMainActivity() {
        // Detaches the splash view and hides its container before the launcher appears.
        if (splashView != null) {
            splashView.setVisibility(View.GONE);
            adContainer.removeView(splashView);
            adContainer.setVisibility(View.GONE);
            splashView = null;
        }
        try {
            // The launcher class name comes from SdkProxy.getLauncher. If it cannot be loaded, the
            // error is printed and the splash still finishes.
            startActivity(new Intent(this, Class.forName(SdkProxy.getLauncher(this))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}

/*
 * Shared entry point for the Vivo union SDK account side: init, login, exit, the anti-addiction
 * notice and the gift center. initUnionSdk takes the Application and sets up VivoSdkHelper from
 * config, while initSdk takes the Activity, builds the main-looper handler, applies the language,
 * registers AccountCallback and queues the first Vivo login for 3 s later. login calls callLogin
 * at once when a uid is known; otherwise AccountCallback calls it when Vivo login succeeds.
 * initSdk must run before scheduleMessage or the notice, since they use its handler and activity.
 */
package com.cylaza.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.myapp.sdkproxy.OnExitListener;
import com.myapp.sdkproxy.OnLoginListener;
import com.myapp.sdkproxy.SdkProxy;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Locale;

import org.json.JSONObject;

import com.cylaza.sdk.vivo.VivoSdkHelper;

public class SdkManager {


    Activity activity;
    private Handler handler;
    boolean dialogShowing;

    public String userName = "";
    public String userId = "";

    private boolean fromVivoGame = false;
    /**
     * Set when Vivo login starts and cleared by AccountCallback on success; a cancel does not
     * clear it.
     */
    boolean loginInProgress = false;
    OnLoginListener loginListener = null;

    private static SdkManager instance;

    final void callLogin() {
        SdkProxy.login(activity, userId,loginListener);
    }

    final void startVivoLogin(Activity activity) {
        loginInProgress = true;
        VivoUnionSDK.login(activity);
    }

    public void onResume(Activity activity) {
        Log.e("App", "onResume");
    }

    public void openGiftCenter(Activity activity){
        try{
            JSONObject config = new JSONObject(SdkProxy.getAppInfo(".", "config.ability.fee"));
            String url = "";
            // A missing "vivo" key makes getJSONObject throw, so nothing is launched; a missing
            // gc_url gives an empty uri. If startActivity throws, finish is skipped because both
            // sit in the same try.
            if (config.getJSONObject("vivo") != null) {
                JSONObject vivoConfig = config.getJSONObject("vivo");
                url = vivoConfig.optString("gc_url", "");
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.putExtra("privilege_start_uri", "game://" + SdkProxy.getPackageName());
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * onRestart has an empty body, so this has no effect.
     */
    public void onDestroy(){
        onRestart(activity);
    }
    public void onPause(Activity activity) {
        Log.e("App", "onPause");
    }

    public boolean isFromVivoGame() {
        return fromVivoGame;
    }

    public void initSdk(Activity activity){
        this.activity = activity;
        handler = new SdkMessageHandler(this, this.activity.getMainLooper());
        // Defaults the language to "zh" when unset, so the check below then forces Simplified
        // Chinese.
        if (TextUtils.isEmpty(SdkProxy.getAppInfo(".", "lang"))) {
            SdkProxy.setAppInfo("lang", "zh");
        }

        String defaultLanguageCode = SdkProxy.getAppInfo(".", "lang");
        // Any of these four codes switch the resources to Simplified Chinese; any other value,
        // such as "en", leaves the configuration as it is.
        if ("zh".equals(defaultLanguageCode) || "cn".equals(defaultLanguageCode) || "zh_CN".equals(defaultLanguageCode) || "CN".equals(defaultLanguageCode)) {
            Resources resources = activity.getResources();
            Configuration configuration = resources.getConfiguration();
            Locale locale = Locale.SIMPLIFIED_CHINESE;
            // setLocale exists from API 17; older versions assign the public locale field.
            if (Build.VERSION.SDK_INT > 16) {
                configuration.setLocale(locale);
            } else {
                configuration.locale = locale;
            }
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        checkFromVivoGame(activity.getIntent());
        VivoUnionSDK.onPrivacyAgreed(activity.getApplicationContext());
        VivoUnionSDK.registerAccountCallback(this.activity, new AccountCallback(this,activity));
        scheduleMessage(0, 3000);
    }

    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }

        return instance;
    }

    public void initUnionSdk(Application application) {
        try {
            JSONObject config = new JSONObject(SdkProxy.getAppInfo(".", "config.ability.fee"));
            JSONObject vivoConfig = config.optJSONObject("vivo");
            // optJSONObject returns null when "vivo" is missing, so this optString call throws,
            // the catch runs and VivoSdkHelper.init is skipped.
            VivoSdkHelper.appId = vivoConfig.optString("appid", "");
            VivoSdkHelper.appKey = vivoConfig.optString("appkey", "");
            VivoSdkHelper.cpId = vivoConfig.optString("cpid", "");
            VivoSdkHelper.init(application, new MissOrderListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setProvider(Activity activity) {
        try {
            SdkProxy.setAppInfo("provider", "vivo");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips the send when the same code is already pending, so a cancel and a logout within 500 ms
     * produce one notice message.
     */
    void scheduleMessage(int msg, long delay) {
        if (!handler.hasMessages(msg)) {
            handler.sendEmptyMessageDelayed(msg, delay);
        }
    }

    /**
     * Only ever sets the flag; a later intent from another package does not clear it.
     */
    public void checkFromVivoGame(Intent intent) {
        if (intent != null) {
            String fromPackage = intent.getStringExtra("fromPackage");
            if ("com.vivo.game".equals(fromPackage)) {
                fromVivoGame = true;
            }
        }
    }

    public void login(Activity activity, OnLoginListener listener) {
        loginListener = listener;
        if (!TextUtils.isEmpty(userId)) {
            callLogin();
        }
    }



    public void onNewIntent(Intent intent){
        checkFromVivoGame(intent);
    }


    public void exit(Activity activity,OnExitListener listener) {
        Log.e("App", "onExit");
        activity.runOnUiThread(new ExitRunnable(this, activity, listener));
    }


    final void showAntiAddictionNotice(String tip, String content, boolean forceLogout) {
        // At most one notice at a time, until DialogClickListener clears the flag;
        // setCancelable(false) means the dialog can only be closed through the button and its
        // listener.
        if (dialogShowing) {
            return;
        }

        dialogShowing = true;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(tip);
        builder.setMessage(content);
        builder.setPositiveButton("知道了", new DialogClickListener(this, forceLogout));
        //builder.show返回AlertDialog
        builder.setCancelable(false).show();
    }

    public void onRestart(Activity activity) {}
}

// Stand-in for the SDK proxy's SdkProxy (outside code): a small working replacement of its static calls.
package com.myapp.sdkproxy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Reads assets/sdkproxy.json ("client", "launcher", "config"...), creates the client it names and
 * forwards the game's calls to it. init runs once per Application (a new one starts afresh).
 */
public final class SdkProxy {
    private static final Random RANDOM = new Random();
    private static Application app;
    private static JSONObject config;
    private static ISdkClient client;
    /** Values set with setAppInfo, by key; they win over the config file. */
    private static final Map<String, String> info = new HashMap<>();
    /** The last order made by pay, by product id. */
    private static final Map<String, PayOrder> orders = new HashMap<>();

    private SdkProxy() {
    }

    public static void init(Application application) {
        if (application == app) {
            return;
        }
        app = application;
        info.clear();
        orders.clear();
        try (InputStream in = application.getAssets().open("sdkproxy.json")) {
            config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            client = (ISdkClient) Class.forName(config.getString("client")).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read assets/sdkproxy.json", e);
        }
        client.onCreate(application);
    }

    public static ISdkClient getClient() {
        return client;
    }

    /** The value at the key path (parts split at separator) as text, an object as its JSON; "" when absent. */
    public static String getAppInfo(String separator, String key) {
        String value = info.get(key);
        if (value != null) {
            return value;
        }
        Object node = config;
        for (String part : key.split(Pattern.quote(separator))) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(part) : null;
        }
        return node == null ? "" : node.toString();
    }

    public static void setAppInfo(String key, String value) {
        info.put(key, value);
    }

    /** The class name of the game activity, config key "launcher". */
    public static String getLauncher(Context context) {
        return getAppInfo(".", "launcher");
    }

    public static String getAppName() {
        return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }

    public static String getPackageName() {
        return app.getPackageName();
    }

    /** A number from min (included) to max (left out). */
    public static int random(int min, int max) {
        return min + RANDOM.nextInt(max - min);
    }

    public static void showToast(Activity activity, String text, int duration) {
        Toast.makeText(activity, text, duration).show();
    }

    /** Starts the protocol screen; the activity gets RESULT_OK for requestCode when it is accepted. */
    public static void openProtocol(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ProtocolActivity.class), requestCode);
    }

    // ---- the game activity's lifecycle

    public static void onCreate(Activity activity) {
        init(activity.getApplication());
        client.onCreate(activity);
        client.init(activity);
    }

    public static void onResume(Activity activity) {
        client.onResume(activity);
    }

    public static void onPause(Activity activity) {
        client.onPause(activity);
    }

    public static void onDestroy(Activity activity) {
        client.onDestroy();
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        client.onActivityResult(requestCode, resultCode, data);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        client.onNewIntent(intent);
    }

    /** The client asks the player; listener.onExitConfirm runs if the player leaves. */
    public static void onExit(Activity activity, OnExitListener listener) {
        client.onExit(activity, listener);
    }

    // ---- sign-in

    /** The client reports a signed-in user (JSON text); kept as app info "login". */
    public static void onLogin(Activity activity, String json) {
        setAppInfo("login", json);
    }

    /** Hands the signed-in user's id to the game's listener. */
    public static void login(Activity activity, String userId, OnLoginListener listener) {
        listener.onLoginSuccess(userId);
    }

    // ---- payment

    public static void pay(Activity activity, String productId, OnPayListener listener) {
        PayOrder order = new PayOrder(productId);
        orders.put(productId, order);
        client.pay(activity, order.getOrderNo(), order, listener);
    }

    /** Asks whether the product's order (the last one pay made, else a new one) was paid. */
    public static void check_pay(Activity activity, String productId, OnPayListener listener) {
        PayOrder order = orders.get(productId);
        if (order == null) {
            order = new PayOrder(productId);
        }
        client.check_pay(activity, order.getOrderNo(), order, listener);
    }

    // ---- ads

    public static void loadBannerAd(Activity activity, AdPosition position, OnAdListener listener) {
        client.loadBannerAd(activity, position, listener);
    }

    public static void showBannerAd(Activity activity) {
        client.showBannerAd(activity);
    }

    public static void loadInterstitialAd(Activity activity, OnAdListener listener) {
        client.loadInterstitialAd(activity, listener);
    }

    public static void showInterstitialAd(Activity activity) {
        client.showInterstitialAd(activity);
    }

    public static void loadRewardVideoAd(Activity activity, OnAdListener listener) {
        client.loadRewardVideoAd(activity, listener);
    }

    public static boolean isRewardVideoAdLoaded(Activity activity) {
        return client.isRewardVideoAdLoaded(activity);
    }

    public static void showRewardVideoAd(Activity activity) {
        client.showRewardVideoAd(activity);
    }
}

package com.cylaza.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.myapp.sdkproxy.OnAdListener;
import com.myapp.sdkproxy.OnExitListener;
import com.myapp.sdkproxy.OnLoginListener;
import com.myapp.sdkproxy.OnPayListener;
import com.myapp.sdkproxy.SdkProxy;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Shared by the SDK tests: fresh singletons, a game-activity host, the clock, a listener that logs. */
class SdkTestSupport {

    /** The singletons outlive a test; each test starts with new ones and an unpaid billing stand-in. */
    static void reset() throws Exception {
        // Each of these classes keeps its singleton in a static field named "instance"; setting it
        // to null makes the next getInstance build a new one.
        for (Class<?> c : new Class<?>[] {AdManager.class, SdkManager.class, MissOrderManager.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        VivoUnionSDK.setPaidForTest(false);
        // Init runs after the fields are cleared, so it sets up the new objects.
        SdkProxy.init(RuntimeEnvironment.getApplication());
    }

    /** Stands for the game activity. */
    static Activity host() {
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static void idle(long ms) {
        // Runs every main-looper task due within the given time, delayed ones included; 0 runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Overrides one key of the "vivo" config. */
    static void vivo(String key, String value) throws Exception {
        // Reads the whole fee config as JSON, changes one key inside its "vivo" object and writes
        // the text back; getJSONObject throws if there is no "vivo" object.
        JSONObject fee = new JSONObject(SdkProxy.getAppInfo(".", "config.ability.fee"));
        fee.getJSONObject("vivo").put(key, value);
        SdkProxy.setAppInfo("config.ability.fee", fee.toString());
    }

    /**
     * Every listener kind adds to one log, so a test can check the order of calls across kinds;
     * "clicked" stands for onAdOpening.
     */
    static class Events implements OnAdListener, OnPayListener, OnLoginListener, OnExitListener {
        final List<String> log = new ArrayList<>();

        public void onAdLoaded() { log.add("loaded"); }
        public void onAdFailed(String error) { log.add("failed"); }
        public void onAdOpening() { log.add("clicked"); }
        public void onAdOpened() { log.add("opened"); }
        public void onAdClosed() { log.add("closed"); }
        public void onAdRewarded(String name, float amount) { log.add("rewarded"); }
        public void onPaySuccess() { log.add("paid"); }
        public void onPayCanceled() { log.add("canceled"); }
        public void onPayFailure(int code, String message) { log.add("unpaid"); }
        public void onLoginSuccess(String userId) { log.add("login " + userId); }
        public void onExitConfirm() { log.add("exit"); }
    }
}

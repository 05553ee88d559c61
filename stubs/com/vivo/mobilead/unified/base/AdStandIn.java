// Stand-in for the vendor ad SDK (outside code): what the stand-in ads share. Callbacks are posted to the
// main looper; a blank position id fails the load; a shown ad closes SHOW_MS later; destroy drops pending callbacks.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class AdStandIn<L> {
    /** How long a shown interstitial, reward video or splash stays on screen. */
    public static final long SHOW_MS = 3000;

    private final Activity activity;
    private final AdParams params;
    protected final L listener;
    private boolean destroyed;

    protected AdStandIn(Activity activity, AdParams params, L listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public Activity getActivity() {
        return activity;
    }

    public static void post(Runnable callback, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(callback, delayMs);
    }

    /** Posts callback unless this ad is destroyed by then. */
    protected void postLive(Runnable callback, long delayMs) {
        post(() -> {
            if (!destroyed) {
                callback.run();
            }
        }, delayMs);
    }

    protected void load(Runnable ready, Consumer<VivoAdError> failed) {
        String id = params.getPositionId();
        if (id == null || id.trim().isEmpty()) {
            postLive(() -> failed.accept(new VivoAdError(40001, "empty position id")), 0);
        } else {
            postLive(ready, 0);
        }
    }

    public void destroy() {
        destroyed = true;
    }
}

/*
 * Runs ad load requests that arrive as messages on the looper it is given, turning each message
 * code into an AdManager load call for the stored activity. While AdManager.paused is set, reload
 * codes are re-posted through adManager.handler 30 seconds later, so they keep cycling until the
 * pause clears, while the three initial load codes run at once.
 */
package com.cylaza.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class AdMessageHandler extends Handler {
    AdManager adManager;
    Activity activity;

    AdMessageHandler(AdManager adManager, Looper looper, Activity activity) {
        super(looper);
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // While paused only the initial loads run; other messages are postponed
        if (adManager.paused) {
            if (msg.what != AdManager.REWARD_MSG
                    && msg.what != AdManager.INTERSTITIAL_MSG
                    && msg.what != AdManager.BANNER_MSG) {
                // The code is re-posted rather than dropped. A reload that arrives during a pause
                // runs at the first 30-second check after paused is cleared.
                adManager.handler.sendEmptyMessageDelayed(
                        msg.what, 30000L);
                return;
            }
        }
        switch (msg.what) {
            // The initial and reload codes of each ad type call the same loader. They differ only
            // in whether a pause holds them back.
            case AdManager.BANNER_MSG:
                adManager.loadBanner(activity);
                break;
            case AdManager.INTERSTITIAL_MSG:
                adManager.loadInterstitial(activity);
                break;
            case AdManager.BANNER_RELOAD_MSG:
                adManager.loadBanner(activity);
                break;
            case AdManager.INTERSTITIAL_RELOAD_MSG:
                adManager.loadInterstitial(activity);
                break;
            case AdManager.REWARD_RELOAD_MSG:
            // The reward reload falls through to the same load as the initial reward request.
            case AdManager.REWARD_MSG:
                adManager.loadRewardVideo(activity);
                break;
        }
    }
}

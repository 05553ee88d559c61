package com.cylaza.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs ad loads on the given looper. 1001, 1002 and 1004 are first loads; 2001, 2002 and 2004 are
 * reloads scheduled by the ad listeners.
 */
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
            if (msg.what != 1004
                    && msg.what != 1002
                    && msg.what != 1001) {
                // Re-sent to AdManager's handler as the same code, so a reload keeps being
                // postponed every 30 s until paused is cleared.
                adManager.handler.sendEmptyMessageDelayed(
                        msg.what, 30000L);
                return;
            }
        }
        // Unknown codes are ignored.
        switch (msg.what) {
            case 1001:
                adManager.loadBanner(activity);
                break;
            case 1002:
                adManager.loadInterstitial(activity);
                break;
            case 2001:
                adManager.loadBanner(activity);
                break;
            case 2002:
                adManager.loadInterstitial(activity);
                break;
            case 2004:
            case 1004:
                adManager.loadRewardVideo(activity);
                break;
        }
    }
}

/*
 * Dispatches SdkManager's delayed messages on the main looper: what 0 starts Vivo login on the
 * stored activity, what 1 shows the non-cancelable anti-addiction notice with forced logout, and
 * any other code is ignored.
 */
package com.cylaza.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class SdkMessageHandler extends Handler {
    final SdkManager manager;

    SdkMessageHandler(SdkManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                manager.startVivoLogin(manager.activity);
                break;
            case 1:
                manager.showAntiAddictionNotice("温馨提示", "根据国家防沉迷通知的相关要求，请登录并实名认证后进行游戏。", true);
                break;
        }
    }
}

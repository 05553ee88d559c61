/*
 * Handles the button of the anti-addiction dialog: it clears dialogShowing so a later notice can
 * appear, and with forceLogout set it schedules message 0 in 500 ms, which restarts Vivo login.
 */
package com.cylaza.sdk;

import android.content.DialogInterface;
import android.util.Log;

class DialogClickListener implements DialogInterface.OnClickListener {
    final SdkManager manager;
    final boolean forceLogout;

    DialogClickListener(SdkManager manager, boolean forceLogout) {
        this.manager = manager;
        this.forceLogout = forceLogout;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        manager.dialogShowing = false;
        if (forceLogout) {
            // 强制用户下线的代码逻辑
            Log.e("App", "强制用户下线");
            manager.scheduleMessage(0, 500);
        }
    }
}

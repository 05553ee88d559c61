/*
 * Handles the Vivo union SDK account events registered by SdkManager.initSdk. A login stores the
 * name and uid on SdkManager, finishes any game login already waiting, reports the uid to SdkProxy
 * and submits role data to Vivo. Cancel and logout both schedule message 1, which shows the forced
 * anti-addiction notice; its button then schedules message 0, which starts Vivo login again.
 */
package com.cylaza.sdk;

import android.app.Activity;
import android.util.Log;

import com.myapp.sdkproxy.SdkProxy;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;

import com.cylaza.sdk.vivo.VivoSdkHelper;

class AccountCallback  implements VivoAccountCallback {

    final SdkManager manager;
    final Activity activity;
    AccountCallback(SdkManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onVivoAccountLogin(String name, String uid, String token) {
        Log.e("App", "onVivoAccountLogin " + uid + " " + name);
        manager.userName = name;
        manager.userId = uid;
        manager.loginInProgress = false;
        // A non-null listener means SdkManager.login ran before a uid was known, so that pending
        // game login is completed here with the new uid.
        if (manager.loginListener != null) {
            manager.callLogin();
        }

        try {
            JSONObject loginJSON = new JSONObject();
            loginJSON.put("provider", "vivo");
            loginJSON.put("userId", uid);
            SdkProxy.onLogin(activity, loginJSON.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        VivoRoleInfo info = new VivoRoleInfo(uid,"1",name,"1","1区");
        VivoSdkHelper.submitRoleInfo(info);
        VivoSdkHelper.setUserId(uid);
        VivoUnionSDK.reportLoginResult(activity, "0", "");
    }

    @Override
    public void onVivoAccountLoginCancel() {
        Log.e("App", "onVivoAccountLoginCancel");
        manager.scheduleMessage(1, 500);
    }

    @Override
    public void onVivoAccountLogout(int result) {
        Log.e("App", "onVivoAccountLogout");
        manager.scheduleMessage(1, 500);
    }
}

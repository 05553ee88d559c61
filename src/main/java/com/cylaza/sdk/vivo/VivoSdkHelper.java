package com.cylaza.sdk.vivo;

import android.app.Application;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * The vivo ids (set by SdkManager from the config before init) and the signed-in player.
 */
public class VivoSdkHelper {

    public static String appId = "";
    public static String appKey = "";
    public static String cpId = "";

    /**
     * The signed-in player's vivo open id (empty until login) and game role.
     */
    private static String userId = "";
    private static VivoRoleInfo roleInfo;

    public static void init(Application application, MissOrderEventHandler handler) {
        VivoUnionSDK.registerMissOrderEventHandler(application, handler);
    }

    public static void submitRoleInfo(VivoRoleInfo info) {
        roleInfo = info;
    }

    public static void setUserId(String id) {
        userId = id;
    }
}

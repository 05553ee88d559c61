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

    public static void init(Application application, MissOrderEventHandler handler) {
        VivoUnionSDK.registerMissOrderEventHandler(application, handler);
    }

    /** Nothing here reads the player's game role, so it is not kept. */
    public static void submitRoleInfo(VivoRoleInfo info) {
    }

    /** Nothing here reads the player's vivo open id, so it is not kept. */
    public static void setUserId(String id) {
    }
}

// Stand-in for the vendor ad SDK (outside code): init answers success, or failure for an empty media id.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        if (TextUtils.isEmpty(config.getMediaId())) {
            AdStandIn.post(() -> callback.onFailed(new VivoAdError(40000, "empty media id")), 0);
        } else {
            AdStandIn.post(callback::onSuccess, 0);
        }
    }
}

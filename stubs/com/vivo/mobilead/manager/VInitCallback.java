// Stand-in for the vendor ad SDK (outside code): the end of the ad SDK's init.
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void onSuccess();

    void onFailed(VivoAdError error);
}

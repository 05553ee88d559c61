package com.cylaza.sdk;

import com.vivo.mobilead.model.VCustomController;

/**
 * The privacy switches handed to the ad SDK at init; the defaults of VCustomController apply.
 */
class AdCustomController extends VCustomController {

    AdCustomController(SplashActivity activity) {
    }
}

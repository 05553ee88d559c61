/*
 * Passes the order list that the Vivo SDK reports as missed straight to the shared
 * MissOrderManager instance.
 */
package com.cylaza.sdk;

import com.vivo.unionsdk.open.MissOrderEventHandler;

import java.util.List;

class MissOrderListener implements MissOrderEventHandler {
    final SdkManager manager;

    MissOrderListener(SdkManager managerz) {
        manager = managerz;
    }

    @Override
    public void process(List orders) {
        MissOrderManager.getInstance().handleMissOrder(orders);
    }
}

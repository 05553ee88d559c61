/*
 * Main-thread step of PayManager.pay that starts one payment through SdkProxy.
 */
package com.galvolio.popstar.sdk;

import com.myapp.sdkproxy.SdkProxy;

class PayTask implements Runnable {
    final int productKey;
    /**支付回调接口*/
    final PayManager.PayListener listener;

    PayTask(int payid, PayManager.PayListener callback) {
        productKey = payid;
        listener = callback;
    }

    public void run() {
        // Saving before the SDK call lets CheckPayTask find the order if no result ever arrives.
        PayManager.saveSettingValue(productKey);

        SdkProxy.pay(PayManager.activity, String.valueOf(productKey), new PayForwardListener(this));
    }
}

/*
 * Resumes an interrupted payment: it reads the stored pay id and, if positive, asks SdkProxy to
 * check it, with PayResultListener handling the outcome.
 */
package com.galvolio.popstar.sdk;

import com.myapp.sdkproxy.SdkProxy;
import com.galvolio.popstar.storage.GameStorage;

class CheckPayTask implements Runnable {
    public void run() {
        final int payid = GameStorage.getPayId(PayManager.activity);

        do {
            if (payid <= 0) {break;}

            SdkProxy.check_pay(PayManager.activity, String.valueOf(payid), new PayResultListener(this, payid));

        } while (false);

    }
}

/*
 * Receives SdkProxy results for a payment started by PayTask. For each of the three outcomes it
 * shows a toast, resets the stored pay id, then forwards the result to the listener held by the
 * task, in that order.
 */
package com.galvolio.popstar.sdk;

import com.myapp.sdkproxy.OnPayListener;

class PayForwardListener implements OnPayListener {
    final PayTask task;
    PayForwardListener(PayTask task) {
        this.task = task;
    }

    @Override
    public void onPayCanceled() {
        PayManager.showToast("用户取消");
        PayManager.clearPayState(task.productKey, -1, "");

        task.listener.onPayCanceled();
    }

    @Override
    public void onPayFailure(int errCode, String errMsg) {
        PayManager.showToast(errMsg);
        PayManager.clearPayState(task.productKey, -1, "");

        task.listener.onPayFailure(errCode, errMsg);
    }

    @Override
    public void onPaySuccess() {
        PayManager.showToast("支付成功");
        PayManager.clearPayState(task.productKey, 0, "");

        task.listener.onPaySuccess();
    }
}

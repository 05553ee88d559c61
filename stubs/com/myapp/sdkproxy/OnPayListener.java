// Stand-in for the SDK proxy's OnPayListener (outside code): the end of a payment.
package com.myapp.sdkproxy;

public interface OnPayListener {
    void onPaySuccess();

    void onPayCanceled();

    void onPayFailure(int code, String message);
}

// Stand-in for the vendor account and payment SDK (outside code): the end of a payment.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    int PAY_SUCCESS = 0;
    int PAY_CANCEL = -1;
    int PAY_FAILED = -100;

    void onVivoPayResult(int code, OrderResultInfo order);
}

// Stand-in for the vendor account and payment SDK (outside code): an order the vendor reports.
package com.vivo.unionsdk.open;

public class OrderResultInfo {
    public final String cpOrderNumber;
    public final String productId;

    public OrderResultInfo(String cpOrderNumber, String productId) {
        this.cpOrderNumber = cpOrderNumber;
        this.productId = productId;
    }
}

// Stand-in for the SDK proxy's PayOrder (outside code): a product id and a fresh order number.
package com.myapp.sdkproxy;

import java.util.UUID;

public class PayOrder {
    private final String productId;
    private final String orderNo = UUID.randomUUID().toString().replace("-", "");

    public PayOrder(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderNo() {
        return orderNo;
    }
}

/*
 * Holds display data for one product. The constructor sets only the product id; the other fields
 * keep their defaults.
 */
package com.galvolio.popstar.sdk;

public class ProductInfo {
    /**商品id*/
    private String productId = "001";
    /**标题*/
    private String title = "";
    /**描述*/
    private String description = "";
    /**按钮文字*/
    private String confirmLabel = "确定";
    /**购买数量*/
    private int count = 1;

    public ProductInfo(String id) {
        productId = id;
    }
}

/*
 * Request body holding only the product id, which stays null until set.
 */
package com.android.hanvonhealthproject.bean.post;

/**
 * Which release to look up.
 */
public class PostAppUpdateBean {

    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}

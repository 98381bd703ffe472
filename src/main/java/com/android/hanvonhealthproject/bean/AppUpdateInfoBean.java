/*
 * Plain holder of three strings, each null until set; nothing here compares versions, so a caller
 * must parse version before checking it against the installed one.
 */
package com.android.hanvonhealthproject.bean;

/**
 * The newest app release: its version code (an integer text) and the APK address.
 */
public class AppUpdateInfoBean {

    private String productId;
    private String version;
    private String fileUrl;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}

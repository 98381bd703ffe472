/*
 * Request body for one-click login: the token plus platform and appType strings describing the
 * client. All three are stored unchecked, and each stays null until set.
 */
package com.android.hanvonhealthproject.bean.post;

/**
 * Body of the one-click login: the carrier token from the verify SDK.
 */
public class PostClickLoginBean {

    private String token;
    private String platform;
    private String appType;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}

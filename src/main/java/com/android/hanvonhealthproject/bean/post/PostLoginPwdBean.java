/*
 * Request body for password login, carrying the username, the password and the same client fields
 * as the code-based body. The class neither hashes nor checks anything. The caller must therefore
 * set the digest, not the typed password, before the body is sent.
 */
package com.android.hanvonhealthproject.bean.post;

/**
 * Body of the password login; password is the upper-case hex SM3 digest.
 */
public class PostLoginPwdBean {

    private String username;
    private String password;
    private String platform;
    private String appType;
    private String isJoinRenmin;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getIsJoinRenmin() {
        return isJoinRenmin;
    }

    public void setIsJoinRenmin(String isJoinRenmin) {
        this.isJoinRenmin = isJoinRenmin;
    }
}

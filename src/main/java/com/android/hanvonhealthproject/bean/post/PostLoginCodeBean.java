/*
 * Serves several calls with a single shape. Which fields a caller sets decides what a call
 * carries, and everything unset stays null. Every field is a plain String with a getter, a setter
 * and no checks, so an empty code or password is stored as readily as a filled one.
 */
package com.android.hanvonhealthproject.bean.post;

/**
 * Body of the code-based calls (send code, verify, code login, set password); unset fields are left out.
 */
public class PostLoginCodeBean {

    private String username;
    private String code;
    /**
     * password is stored exactly as given. This class applies no hashing or encoding, so whatever
     * the caller sets is what the body carries.
     */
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

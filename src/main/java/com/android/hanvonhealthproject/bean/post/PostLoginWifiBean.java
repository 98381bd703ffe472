/*
 * Data holder for a network name and password, both as plain strings.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostLoginWifiBean {

    /**
     * SSID : 2
     * password : 1
     */

    private String SSID;
    /**
     * The password is kept as an ordinary field readable through its getter; nothing here masks or
     * clears it.
     */
    private String password;

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

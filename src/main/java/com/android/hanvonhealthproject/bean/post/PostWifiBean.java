/*
 * Stores a Wi-Fi entry as a LitePal table row. Extending LitePalSupport gives each instance save,
 * update and delete, and the private fields account, pwd and writeInWifi become columns.
 */
package com.android.hanvonhealthproject.bean.post;

import org.litepal.crud.LitePalSupport;

/**
 * A Wi-Fi network the user gave a Wi-Fi meter, kept per account; writeInWifi is 1 once sent.
 */
public class PostWifiBean extends LitePalSupport {

    private String account;
    private String pwd;
    /**
     * An int that defaults to 0, so a new row counts as not yet sent until it is set to 1.
     */
    private int writeInWifi;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public int getWriteInWifi() {
        return writeInWifi;
    }

    public void setWriteInWifi(int writeInWifi) {
        this.writeInWifi = writeInWifi;
    }
}

/*
 * Stand-in for jenly1314's AppUpdater (the served 1.1.4 lacks AppUtils.getApkCacheFilesDir): what
 * to download and whether to install it.
 */
package com.king.app.updater;

public class UpdateConfig {

    private String url;
    private boolean installApk;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isInstallApk() {
        return installApk;
    }

    public void setInstallApk(boolean installApk) {
        this.installApk = installApk;
    }
}

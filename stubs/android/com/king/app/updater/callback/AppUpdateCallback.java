/*
 * Stand-in for jenly1314's AppUpdater: an UpdateCallback that needs only progress and finish.
 */
package com.king.app.updater.callback;

public abstract class AppUpdateCallback implements UpdateCallback {

    @Override
    public void onDownloading(boolean isDownloading) {
    }

    @Override
    public void onStart(String url) {
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onCancel() {
    }
}

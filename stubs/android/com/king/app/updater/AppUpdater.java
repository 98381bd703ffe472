/*
 * Stand-in for jenly1314's AppUpdater: downloads the APK at the configured URL into the APK cache
 * folder on a background thread, reporting progress on the main thread, and hands it to the
 * installer when asked to.
 */
package com.king.app.updater;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUpdater {

    private final Context mContext;
    private final UpdateConfig mConfig;
    private UpdateCallback mCallback;

    public AppUpdater(Context context, UpdateConfig config) {
        mContext = context.getApplicationContext();
        mConfig = config;
    }

    public AppUpdater(Context context, String url) {
        this(context, configFor(url));
    }

    private static UpdateConfig configFor(String url) {
        UpdateConfig config = new UpdateConfig();
        config.setUrl(url);
        config.setInstallApk(true);
        return config;
    }

    public AppUpdater setUpdateCallback(UpdateCallback callback) {
        mCallback = callback;
        return this;
    }

    public void start() {
        Handler main = new Handler(Looper.getMainLooper());
        String url = mConfig.getUrl();
        main.post(() -> {
            if (mCallback != null) {
                // onDownloading always gets false here, while AppUpdater passes true when the same
                // download is already running.
                mCallback.onDownloading(false);
                mCallback.onStart(url);
            }
        });
        // A plain thread does the download, with no service or notification, while AppUpdater runs
        // a download service that can show one.
        new Thread(() -> {
            File file = new File(AppUtils.getApkCacheFilesDir(mContext), "update.apk");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                long total = connection.getContentLength();
                long done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        long progress = done;
                        main.post(() -> {
                            if (mCallback != null) {
                                // isChanged is always true here, once per buffer, while AppUpdater
                                // sets it only when the percentage changes.
                                mCallback.onProgress(progress, total, true);
                            }
                        });
                    }
                }
                main.post(() -> {
                    if (mCallback != null) {
                        mCallback.onFinish(file);
                    }
                    if (mConfig.isInstallApk()) {
                        AppUtils.installApk(mContext, file, mContext.getPackageName() + ".fileprovider");
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (mCallback != null) {
                        mCallback.onError(e);
                    }
                });
            }
        }).start();
    }
}

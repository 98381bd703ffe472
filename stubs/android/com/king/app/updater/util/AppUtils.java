/*
 * Stand-in for jenly1314's AppUpdater: where the APK is kept, whether a kept APK is the wanted
 * version, and handing it to the package installer.
 */
package com.king.app.updater.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class AppUtils {

    public static File getApkCacheFilesDir(Context context) {
        File dir = context.getExternalFilesDir("apk");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "apk");
        }
        dir.mkdirs();
        return dir;
    }

    public static boolean apkExists(Context context, long versionCode, File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
        return info != null && info.versionCode == versionCode && context.getPackageName().equals(info.packageName);
    }

    public static void installApk(Context context, File file, String authority) {
        // The URI always comes from FileProvider with read permission granted, whatever the
        // Android version; AppUpdater uses a plain file URI below Android 7.0.
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}

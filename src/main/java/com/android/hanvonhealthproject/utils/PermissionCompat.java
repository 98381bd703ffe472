package com.android.hanvonhealthproject.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's page in the system settings, where a denied permission can be granted.
 */
public class PermissionCompat {

    private static final PermissionCompat INSTANCE = new PermissionCompat();

    public static PermissionCompat getInstance() {
        return INSTANCE;
    }

    public void goPermissionSet(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

/*
 * Both keyboard helpers go through the field context's InputMethodManager. The version helpers
 * read the app's own PackageInfo.
 */
package com.example.xu_mvp_library.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The soft keyboard and the app's version.
 */
public class AppUtils {

    public static void openSoftInput(EditText editText) {
        // Posted to the field's message queue so the focus request and keyboard call run after the
        // current main-thread work, such as pending layout.
        editText.post(() -> {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public static void hideSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding is keyed to the field's window token, not to the field itself.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app looks up its own package name, so the checked exception is rethrown
            // unchecked rather than declared by every caller.
            throw new IllegalStateException(e);
        }
    }

    public static int getAppVersionCode(Context context) {
        // Both version getters make their own package lookup.
        return packageInfo(context).versionCode;
    }

    public static String getAppVersionName(Context context) {
        return packageInfo(context).versionName;
    }
}

package com.android.hanvonhealthproject.utils;

import android.content.Context;

/**
 * Where the app keeps the files it makes, such as the shared health reports.
 */
public class FileUtils {

    /** The app's own files folder, ending in "/". */
    public static String getAppPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/";
    }
}

/*
 * Both start methods launch system activities whose results come back to the caller's
 * onActivityResult under the request codes. getImageAbsolutePath then resolves the returned Uri.
 */
package com.example.xu_mvp_library.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Takes a picture (result 5001, the thumbnail in the extra "data") or picks one from the gallery
 * (result 5002, its Uri in the data), and turns a picked Uri into a file path.
 */
public class PhotoUtils {

    public static final int REQUEST_CAMERA = 5001;
    public static final int REQUEST_GALLERY = 5002;

    public static void openCameraImage(Activity activity) {
        // Without EXTRA_OUTPUT, the camera app returns only a small bitmap in the result.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public static void openLocalImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries the path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // Other Uris are queried for the DATA column. try-with-resources closes the cursor and
        // also accepts a null one.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        }
        // Reached when the query gives no row or no DATA column; the Uri's path part is returned
        // as it is.
        return uri.getPath();
    }
}

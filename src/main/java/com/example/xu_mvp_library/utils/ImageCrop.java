/*
 * A shared instance starts the uCrop screen from the given activity and writes the cropped image
 * to a new cache file. Control returns to that activity's onActivityResult.
 */
package com.example.xu_mvp_library.utils;

import android.app.Activity;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Crops a picked picture to a square avatar with uCrop; the result arrives as UCrop.REQUEST_CROP.
 */
public class ImageCrop {

    private static final ImageCrop INSTANCE = new ImageCrop();

    public static ImageCrop getInstance() {
        return INSTANCE;
    }

    public void initUCrop(Activity activity, Uri source) {
        // The time in the name gives each crop its own file instead of overwriting an earlier
        // result.
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(true);
        options.setShowCropGrid(false);
        // Square crop, output at most 500 by 500 pixels, circle overlay and no grid. The activity
        // must be an AppCompatActivity or the cast fails.
        UCrop.of(source, destination)
                .withAspectRatio(1, 1)
                .withMaxResultSize(500, 500)
                .withOptions(options)
                .start((AppCompatActivity) activity);
    }
}

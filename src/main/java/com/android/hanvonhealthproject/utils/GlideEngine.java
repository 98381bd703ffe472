/*
 * Loads PictureSelector's pictures with Glide. Grid and folder thumbnails are centre-cropped
 * straight into their ImageView. The preview path instead decodes a Bitmap and hands it to
 * whichever of its two views is showing. It reports the start and end of the load to the callback,
 * which lets the caller show and hide its loading indicator.
 */
package com.android.hanvonhealthproject.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/** PictureSelector's pictures (grid, folders, preview) loaded with Glide. */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The preview has already shown either imageView or, for a long picture, longImageView; the
     * picture goes into the one shown, and the callback hears when loading starts and ends.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        // The loading indicator goes up before the request starts; the failure and success paths
        // below take it down again.
        callback.onShowLoading();
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The super call lets the target put Glide's error drawable into the ImageView
                // before the indicator is hidden.
                super.onLoadFailed(errorDrawable);
                callback.onHideLoading();
            }

            @Override
            protected void setResource(Bitmap resource) {
                if (resource == null) {
                    return;
                }
                callback.onHideLoading();
                // The visibility of the long-picture view decides the target: a visible
                // SubsamplingScaleImageView gets the bitmap wrapped as an ImageSource, otherwise
                // the plain ImageView gets it.
                if (longImageView.getVisibility() == View.VISIBLE) {
                    longImageView.setImage(ImageSource.bitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are centre-cropped to fill the view, the same as grid cells below.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}

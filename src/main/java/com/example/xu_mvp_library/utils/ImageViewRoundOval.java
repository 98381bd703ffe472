/*
 * Each draw rebuilds a clip path from the current size and type, clips the canvas to it and lets
 * the image view draw inside. A size or type change therefore shows on the next draw.
 */
package com.example.xu_mvp_library.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image clipped to a circle (type 0) or a rounded rectangle (type 1).
 */
public class ImageViewRoundOval extends AppCompatImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private int mType = TYPE_CIRCLE;
    private final Path mPath = new Path();

    public ImageViewRoundOval(Context context) {
        super(context);
    }

    public ImageViewRoundOval(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        mType = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        if (mType == TYPE_CIRCLE) {
            // The radius is half the shorter side, centred in the view: a 200 by 100 view gets a
            // circle of radius 50 at (100, 50).
            mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            // Any type other than TYPE_CIRCLE gets 8 dp corners.
            float radius = DisplayUtils.dp2px(getContext(), 8);
            mPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
        // save and restore limit the clip to this view's own drawing.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}

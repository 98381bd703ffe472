/*
 * Draws a horizontal bar as a grey rounded track with a coloured rounded fill whose length is
 * progress over max. Both setters clamp their input and trigger a redraw.
 */
package com.android.hanvonhealthproject.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向圆角进度条: the playback position of a Korotkoff-sound replay.
 */
public class RoundedProgressBar extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int mMaxProgress = 100;
    private int mProgress;

    public RoundedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.parseColor("#FFE5E5E5"));
        progressPaint.setColor(Color.parseColor("#FF0EB0C9"));
    }

    public void setMaxProgress(int maxProgress) {
        // The max is kept at 1 or more so onDraw never divides by zero.
        mMaxProgress = Math.max(1, maxProgress);
        invalidate();
    }

    public void setProgress(int progress) {
        // Progress is clamped against the max in force at this call, so set the max first.
        mProgress = Math.max(0, Math.min(progress, mMaxProgress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        // The fill ends at the width times progress over max; for example, 300 px at 25 of 100
        // ends at 75 px. Corners use half the height as their radius.
        rect.right = getWidth() * (float) mProgress / mMaxProgress;
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}

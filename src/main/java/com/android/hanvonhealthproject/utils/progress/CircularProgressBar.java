/*
 * Draws a full track circle, then an arc over it whose sweep is the progress's share of 360
 * degrees, then the centred text. Each setter normalises its input and calls invalidate, so the
 * next onDraw uses the new values. Stroke width and text size scale with screen density.
 */
package com.android.hanvonhealthproject.utils.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress (0 to the maximum, 1000 unless set) and shows a
 * text in its middle.
 */
public class CircularProgressBar extends View {

    private int mMax = 1000;
    private final Paint mTrack = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabel = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;
    private String mText = "";

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{mTrack, mArc}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(6 * density);
        }
        mTrack.setColor(Color.parseColor("#E5E5E5"));
        mArc.setColor(Color.parseColor("#17B5EE"));
        mLabel.setColor(Color.parseColor("#333333"));
        mLabel.setTextAlign(Paint.Align.CENTER);
        mLabel.setTextSize(18 * density);
    }

    public void setProgress(int progress) {
        // Clamps against the max in force at this moment, so call setMaxProgress first. With a max
        // of 1000, 1500 becomes 1000 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(mMax, progress));
        invalidate();
    }

    public void setMaxProgress(int max) {
        // The floor of 1 keeps the division by mMax in onDraw away from zero.
        mMax = Math.max(1, max);
        invalidate();
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mTrack.getStrokeWidth();
        // The box is inset by the stroke width on every side so the stroke, which is centred on
        // the oval's edge, stays inside the view.
        RectF box = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(box, 0, 360, false, mTrack);
        // The arc starts at -90, the top, because Canvas angles start at three o'clock and grow
        // clockwise. Progress 250 of 1000 sweeps 90 degrees, a quarter ring.
        canvas.drawArc(box, -90, 360f * mProgress / mMax, false, mArc);
        // The y passed to drawText is the baseline, so placing it a third of the text size below
        // the centre roughly centres the glyphs. At density 2 the size is 36 px, putting the
        // baseline 12 px below centre.
        canvas.drawText(mText, getWidth() / 2f, getHeight() / 2f + mLabel.getTextSize() / 3, mLabel);
    }
}

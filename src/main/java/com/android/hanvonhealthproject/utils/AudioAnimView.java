/*
 * Draws three bars whose heights cycle every 200 ms. onDraw draws one frame, then, while startAnim
 * has been called and the view is shown, advances the frame and schedules the next draw.
 */
package com.android.hanvonhealthproject.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three bars that rise and fall while an answer is read aloud.
 */
public class AudioAnimView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int frame;
    private boolean running;

    public AudioAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#0EB0C9"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barWidth = getWidth() / 5f;
        for (int i = 0; i < 3; i++) {
            // (frame + i) % 3 + 1 gives one, two or three thirds, so the heights are about 53%,
            // 77% or 100% of the view, and neighbouring bars are one step apart.
            float height = getHeight() * (0.3f + 0.7f * (((frame + i) % 3) + 1) / 3f);
            // Bars and gaps are each a fifth of the width, so the bars start at 0, 2 and 4 fifths.
            float left = barWidth * (2 * i);
            canvas.drawRect(left, getHeight() - height, left + barWidth, getHeight(), paint);
        }
        if (running && isShown()) {
            frame++;
            postInvalidateDelayed(200);
        }
    }

    /** Keeps the bars moving while the view shows. */
    public void startAnim() {
        running = true;
        invalidate();
    }
}

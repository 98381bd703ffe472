/*
 * Draws the contentDescription text over the image, after the image itself, centred in the padded
 * area at 12sp. The size shrinks when the text is wider than that area.
 */
package com.android.hanvonhealthproject.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * An image button whose placeholder picture carries its word: the view's contentDescription,
 * drawn centred over the picture in white with a dark shadow, so the word shows and hides with it.
 */
public class ImageWordView extends ImageView {

    private final Paint wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float wordSize;

    public ImageWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12sp is converted to pixels once, so the text follows the user's font scale.
        wordSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        wordPaint.setColor(Color.WHITE);
        wordPaint.setTextAlign(Paint.Align.CENTER);
        wordPaint.setShadowLayer(3, 0, 0, Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word == null || word.length() == 0) {
            return;
        }
        String text = word.toString();
        wordPaint.setTextSize(wordSize);
        int room = getWidth() - getPaddingLeft() - getPaddingRight();
        float width = wordPaint.measureText(text);
        if (width > room) {
            // The size is scaled by room over width. For example, 100 px of room and 150 px of
            // text gives two thirds of 12sp.
            wordPaint.setTextSize(wordSize * room / width);
        }
        Paint.FontMetrics metrics = wordPaint.getFontMetrics();
        float middle = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs on the
        // middle. With an ascent of -30 and a descent of 8, the baseline sits 11 px below the
        // middle.
        canvas.drawText(text, getPaddingLeft() + room / 2f, middle - (metrics.ascent + metrics.descent) / 2f, wordPaint);
    }
}

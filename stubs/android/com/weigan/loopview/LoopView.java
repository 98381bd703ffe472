/*
 * Stand-in for weigan's LoopView (not served): a wheel picker that shows the items around the
 * selected one, the selected one in the centre colour; a vertical drag moves the selection by one
 * item per item height, wrapping round unless setNotLoop() was called.
 */
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mItems = new ArrayList<>();
    private int mSelected;
    private int mVisibleCount = 5;
    private boolean mLoop = true;
    private int mCenterColor = Color.BLACK;
    private int mOuterColor = Color.GRAY;
    private int mDividerColor = Color.LTGRAY;
    private float mTextSize;
    private float mDownY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> items) {
        mItems = items == null ? new ArrayList<String>() : items;
        mSelected = Math.max(0, Math.min(mSelected, mItems.size() - 1));
        invalidate();
    }

    public void setCurrentPosition(int position) {
        if (position >= 0 && position < mItems.size()) {
            mSelected = position;
            invalidate();
        }
    }

    public int getSelectedItem() {
        return mSelected;
    }

    public void setCenterTextColor(int color) {
        mCenterColor = color;
        invalidate();
    }

    public void setOuterTextColor(int color) {
        mOuterColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        mVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setNotLoop() {
        mLoop = false;
    }

    public void setTextSize(float size) {
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        requestLayout();
    }

    private float itemHeight() {
        return mTextSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * mVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) {
            return;
        }
        float h = itemHeight();
        float centreY = getHeight() / 2f;
        mPaint.setColor(mDividerColor);
        canvas.drawLine(0, centreY - h / 2, getWidth(), centreY - h / 2, mPaint);
        canvas.drawLine(0, centreY + h / 2, getWidth(), centreY + h / 2, mPaint);
        mPaint.setTextSize(mTextSize);
        int half = mVisibleCount / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = mSelected + offset;
            if (mLoop) {
                index = ((index % mItems.size()) + mItems.size()) % mItems.size();
            } else if (index < 0 || index >= mItems.size()) {
                continue;
            }
            mPaint.setColor(offset == 0 ? mCenterColor : mOuterColor);
            canvas.drawText(mItems.get(index), getWidth() / 2f, centreY + offset * h + mTextSize / 3, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            // Only the drag distance counts here, so there is no fling or inertia, whereas
            // weigan's LoopView keeps scrolling after a fling.
            int steps = (int) ((mDownY - event.getY()) / itemHeight());
            if (steps != 0 && !mItems.isEmpty()) {
                int next = mSelected + steps;
                mSelected = mLoop ? ((next % mItems.size()) + mItems.size()) % mItems.size()
                        : Math.max(0, Math.min(next, mItems.size() - 1));
                mDownY = event.getY();
                invalidate();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}

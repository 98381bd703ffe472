/*
 * Tracks its own size and a progress string, and requests a redraw whenever either changes. Its
 * onDraw paints nothing beyond the default View drawing. clear() only raises a flag that the next
 * onDraw lowers again. Width and height are refreshed both after measuring and on each size
 * change, so they reflect the latest layout pass.
 */
package com.android.hanvonhealthproject.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import com.android.hanvonhealthproject.fragment.home.data.blood.info.KeshiyinData;

/**
 * Describe:进度条View
 */
public class KeshiyinLineView1 extends View {
    /**
     * View的高和宽
     */
    private int mViewWidth;
    private int mViewHeight;
    /**
     * View的宽和高规定的最大的进度数值，默认为280级
     */
    private int mMaxProgress = 280;
    /**
     * 外部View传递过来的进度数
     */
    private String mProgress = "";
    /**
     * 进度数的颜色
     */
    private String colorProgress;
    /**
     * 背景颜色
     */
    private String colorBcg;

    /**
     * 用来标记是否清除当前View上的折线视图
     * true：清除折线
     * false：不清除，默认为false
     */
    private boolean isClear = false;


    //画笔对原图像做何种操作
    Xfermode xfermode;
    /**
     * Set up in the constructor with a 5 px stroke and bitmap filtering off.
     */
    Paint onDrawPaint;

    public KeshiyinData keshiyinData;

    public float line1y = 0;
    public float line2y = 0;

    public KeshiyinLineView1(Context context) {
        this(context, null);
    }

    public KeshiyinLineView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing 0 removes any background set from XML or a style.
        setBackgroundResource(0);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        onDrawPaint = new Paint();
        onDrawPaint.setFilterBitmap(false);
        colorBcg = "##1E1D23";
        onDrawPaint.setStrokeWidth(5.0f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Caches the measured size; onSizeChanged updates the same fields after layout.
        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // One-shot flag: clear() sets it, and the first draw afterwards resets it.
        if (isClear) {
            isClear = false;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        // Requests a redraw so that a draw pass follows the new size.
        invalidate();
    }

    /**
     * Stored as given, with no parsing, and a redraw is requested.
     */
    public void setProgress(String progress) {
        this.mProgress = progress;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {

    }

    public void clear() {
        // The flag lasts only until the draw pass that this invalidate() schedules.
        isClear = true;
        invalidate();
    }


}

/*
 * Draws a vertical bar filled from the bottom up to a level on a 0 to 280 scale, over a dark
 * rounded background. The level comes from setProgress or, when none is set, from the pressure map
 * of keshiyinData. over() instead asks for a single draw filled from a second level down past the
 * bottom, after which drawing goes back to the normal level. The fill uses a horizontal grey
 * gradient with a white band at 65% of the width.
 */
package com.android.hanvonhealthproject.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.android.hanvonhealthproject.fragment.home.data.blood.info.KeshiyinData;

/**
 * 竖向圆角进度条
 */
public class RoundedProgressBarV extends View {
    /**
     * Until this and its pressure map are non-null, onDraw returns and leaves the view blank.
     */
    public KeshiyinData keshiyinData;
    private Paint bgPaint;
    private Paint progressPaint;
    private int mViewWidth;
    private int mViewHeight;
    private String mProgress = "";//当前的进度
    private String colorBcg;
    /**
     * setMaxProgress ignores its argument, so every level maps onto 0 to 280.
     */
    private int mMaxProgress = 280;

    public RoundedProgressBarV(Context context) {
        this(context, null);
    }

    public RoundedProgressBarV(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(0);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        colorBcg = "#FF404040";
        bgPaint.setColor(Color.parseColor("#FF404040"));
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);// 开启抗锯齿
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (keshiyinData == null) {
            return;
        }
        if (keshiyinData.getPressure() == null) {
            return;
        }
        // An empty progress string is filled once from the map and then kept until setProgress
        // stores an empty string again. A value that is not numeric makes Float.valueOf throw
        // NumberFormatException.
        if (mProgress.equals("")) {
            mProgress = (String) keshiyinData.getPressure().get("000.00");
        }
        float progress1 = Float.valueOf(mProgress);
        //按照比例缩放: 原值 * viewHeight / 最大值
        int progress = (int) (mViewHeight * (mMaxProgress - progress1) / mMaxProgress);
        bgPaint.setColor(Color.parseColor(colorBcg));
        //整个背景圆环
        canvas.drawRoundRect(new RectF(0, 0, mViewWidth, mViewHeight), mViewHeight / 2f, mViewHeight / 2f, bgPaint);
        if (isOver) {
            // over() always stores "0" as the low value, so progress4 equals the full height and
            // the 10px shift runs the fill past the bottom.
            float progress3 = mViewHeight * (mMaxProgress - Float.valueOf(tvBloodHStr)) / mMaxProgress;
            float progress4 = mViewHeight * (mMaxProgress - Float.valueOf(tvBloodLStr)) / mMaxProgress;

            drawGradientProgress(canvas, (int) (progress3) + 10, (int) (progress4) + 10);

            isOver = false;//恢复初始值
        } else {
            drawGradientProgress(canvas, progress, mViewHeight);
        }
    }


    /**
     * 画渐变进度
     *
     * @param canvas
     * @param top1
     * @param top2
     */
    private void drawGradientProgress(Canvas canvas, int top1, int top2) {
        // Nothing is drawn when the bottom is not below the top; for example, a value of 0 gives a
        // top equal to mViewHeight.
        if (top2 <= top1)
            return;
        float radius = mViewHeight / 2f;
        Shader mShader = new LinearGradient(0, 0, mViewWidth, 0,
                new int[]{Color.parseColor("#FFC8C8C8"),
                        Color.parseColor("#FFC8C8C8"),
                        Color.parseColor("#FFC8C8C8"),
                        Color.parseColor("#FFFFFFFF"),
                        Color.parseColor("#FFC8C8C8"), }, new float[]{0, 0.25f, 0.45f, 0.65f, 1}, Shader.TileMode.CLAMP);
        progressPaint.setShader(mShader);
        progressPaint.setAlpha(255);
        //顶部
        canvas.drawRoundRect(new RectF(0, top1, mViewWidth, top1 + radius * 2), radius, radius, progressPaint);
        //底部
        canvas.drawRect(new RectF(0, top1 + radius, mViewWidth, top2), progressPaint);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        // 最大值保持不变
    }

    public void setProgress(String progress) {
        mProgress = progress;
        invalidate();
    }

    public void setProgressColor(String color1, String color2) {

        invalidate();
    }

    public void over(String bloodHStr, String bloodLStr) {
        isOver = true;
        tvBloodHStr = bloodHStr;
        tvBloodLStr = "0";
        invalidate();
    }

    private String tvBloodHStr, tvBloodLStr;

    private boolean isOver;
}

/*
 * Draws a row of rectangular pulses on a baseline, one pulse for each entry in times, placed
 * across by that entry's time and raised by the matching lineHeight entry. onDraw works out the
 * horizontal scale xSpace from the view width and the number of entries, then hands off to
 * drawPoints. drawPoints walks the entries in order, joins each pulse to the one before it with a
 * flat baseline run, marks it with a dashed riser and an icon, and labels the gap between
 * neighbouring times in milliseconds.
 */
package com.android.hanvonhealthproject.myview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.android.hanvonhealthproject.MyApp;
import com.android.hanvonhealthproject.R;
import com.binioter.guideview.DimenUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 类似于折线图的自定义view
 */
public class KeshiyinViewDown extends View {

    private Paint paint;
    private Paint paintX;
    private Paint paintX2;
    private Paint paintEffect;
    Path path;

    public int lineCount = 0;
    public int xSpace = 20;
    public int ySpace = 200;
    public int xStart = 40;
    public int i = -1;
    int leftStartx = 60;
    public int count = 10;


    public KeshiyinViewDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The height is fixed at 150dp, and drawPoints places everything inside it at fixed pixel
        // positions: the icon at y 20, the guides at 70 and 80, the labels from 90 to 150 and the
        // baseline 40px above the bottom.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimenUtil.dp2px(getContext(), 150));
        setLayoutParams(lp);
        init();
    }

    private void init() {

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3);
        path = new Path();

        paintHBloodP = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHBloodP.setColor(Color.parseColor("#333333"));
        paintHBloodP.setStrokeWidth(10);
        paintHBloodP.setTextSize(32);

        paintLBloodP = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLBloodP.setColor(Color.parseColor("#333333"));
        paintLBloodP.setStrokeWidth(10);
        paintLBloodP.setTextSize(32);
        // x轴绘制画笔
        paintX = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintX.setColor(0xFFd4d4d4);
        paintX.setStrokeWidth(3);
        paintX.setTextSize(24);
        paintX2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintX2.setColor(0xFF000000);
        paintX2.setStrokeWidth(3);
        paintX2.setTextSize(24);

        paintBloodPP = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBloodPP.setColor(Color.parseColor("#53A9E6"));
        paintBloodPP.setStrokeWidth(5);
        paintBloodPP.setTextSize(24);

        float[] values = new float[]{5f, 3f};
        DashPathEffect pathEffect = new DashPathEffect(values, 0);
        paintEffect = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintEffect.setPathEffect(pathEffect);

    }

    private int mViewWidth;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // isClear skips exactly one draw and then resets itself.
        if (isClear) {
            isClear = false;
            return;
        }
        int width = getWidth();
        int viewHeight = getHeight();
        // count is refreshed from times on every draw, and drawPoints compares its loop index with
        // this field to decide where the closing tail goes.
        count = times.size();
        // The width minus both margins and 30px for each pulse is split into seven time units; for
        // width 1080 and 12 pulses this is (1080 - 80 - 360) / 7 = 91 after integer division.
        // Below eight pulses a fixed 300px is reserved instead, e.g. (1080 - 80 - 300) / 7 = 100.
        xSpace = (width - xStart * 2 - count * 30) / 7;
        Log.i("P1-3", count + "");
        if (count < 8) {
            xSpace = (width - xStart * 2 - 300) / 7;
        }
        drawPoints(canvas, count);
    }

    /**
     * @param canvas
     * @param j      点的个数
     */
    public void drawPoints(Canvas canvas, int j) {
        float startX = xStart;
        float startY;
        int width = getWidth();
        int height = getHeight();
        // Pulse i starts at xStart + times[i] * xSpace + i * 30, where the i * 30 term makes room
        // for the 30px width of every earlier pulse. Because of this, the flat run between two
        // pulses reflects only the difference in their times.
        for (int i = 0; i < j; i++) {
            path = new Path();
            if (i == 0) {
                // The pulse top sits lineHeight * ySpace above this baseline, e.g. 0.5 * 200 =
                // 100px.
                startY = height - 40;
                float stopX = xStart + times.get(i) * xSpace;
                float halfTopX = xStart + times.get(i) * xSpace + 10;
                float stopY1 = startY - lineHeight.get(i) * ySpace;
                float bottomX = xStart + times.get(i) * xSpace + 10 + 10;
                float stopY2 = startY - lineHeight.get(i) * ySpace;
                float stopX2 = xStart + times.get(i) * xSpace + 10 + 10 + 10;
                //第一条线
                canvas.drawLine(startX, startY, stopX, startY, paint);
                //画第二条线
                canvas.drawLine(stopX, startY, halfTopX, stopY1, paint);
                // The dashed riser starts 15px above the pulse top at the pulse's middle, stopX +
                // 15, and rises to y 80.
                canvas.drawLine(stopX + 15, stopY1 - 15, stopX + 15, 80, paintEffect);
                //绘制图标
                Bitmap bitmapRight = ((BitmapDrawable) MyApp.getAppContext().getDrawable(R.drawable.iv_keshiyindown_r)).getBitmap();
                canvas.drawBitmap(bitmapRight, stopX, 20, paintHBloodP);
                //第三条线
                canvas.drawLine(halfTopX, stopY1, bottomX, stopY2, paint);
                //第四条线
                canvas.drawLine(bottomX, stopY2, stopX2, startY, paint);
            } else {
                startY = height - 40;
                // 上一个波形的结束位置
                startX = xStart + times.get(i - 1) * xSpace + i * 30;
                float stopX = xStart + times.get(i) * xSpace + i * 30;
                float halfTopX = xStart + times.get(i) * xSpace + i * 30 + 10;
                float stopY1 = startY - lineHeight.get(i) * ySpace;
                float bottomX = xStart + times.get(i) * xSpace + i * 30 + 10 + 10;
                float stopY2 = startY - lineHeight.get(i) * ySpace;
                float stopX2 = xStart + times.get(i) * xSpace + i * 30 + 10 + 10 + 10;
                Log.i("P1-xspace", xSpace + "");
                Log.i("P1-times.get(j)", times.get(i) + "");
                Log.i("P1-times*S", times.get(i) * xSpace + "");
                Log.i("P1-5", i + ";" + startX + ";" + stopX + ";" + halfTopX + ";" + bottomX + ";" + stopX2);
                //第一条线
                canvas.drawLine(startX, startY, stopX, startY, paint);
                //画第二条线
                canvas.drawLine(stopX, startY, halfTopX, stopY1, paint);
                canvas.drawLine(stopX + 15, stopY1 - 15, stopX + 15, 80, paintEffect);
                //绘制图标
                Bitmap bitmapRight = ((BitmapDrawable) MyApp.getAppContext().getDrawable(R.drawable.iv_keshiyindown_r)).getBitmap();
                canvas.drawBitmap(bitmapRight, stopX, 20, paintHBloodP);

                //第三条线
                canvas.drawLine(halfTopX, stopY1, bottomX, stopY2, paint);
                //第四条线
                canvas.drawLine(bottomX, stopY2, stopX2, startY, paint);
                //第五条线
                if (i == count - 1) {
                    // Only the pulse whose index is count - 1 gets a trailing run of length
                    // xStart.
                    canvas.drawLine(stopX2, startY, stopX2 + xStart, startY, paint);
                }
                /**
                 * 画ms内的数据
                 */
                Rect rectS = new Rect((int) (startX - 15), 90, (int) (stopX + 15), 120);
                Paint paint1 = new Paint();
                paint1.setColor(0x00000000);
                paint1.setStyle(Paint.Style.FILL);
                canvas.drawRect(rectS, paint1);
                Paint pFont = new Paint();
                pFont.setColor(Color.parseColor("#333333"));
                pFont.setStyle(Paint.Style.FILL);
                pFont.setTextSize(28);
                pFont.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics fontMetrics = pFont.getFontMetrics();
                // Font top is negative and bottom is positive, so subtracting their average from
                // the box centre puts the middle of the glyphs on that centre.
                float baseline = (int) (rectS.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2);//基线中间点的y轴计算公式
                BigDecimal decimal = new BigDecimal(Float.toString(times.get(i)));
                // Both times are rounded to two decimals HALF_UP, scaled by 1000, truncated and
                // subtracted. For example, a previous time of 0.746 and a current time of 1.5
                // become 750 and 1500, giving the label 750. The label is negative when the
                // current time is below the previous one.
                float thisTime = decimal.setScale(2, RoundingMode.HALF_UP).floatValue() * 1000;
                BigDecimal decimal2 = new BigDecimal(Float.toString(times.get(i - 1)));
                float lastTime = decimal2.setScale(2, RoundingMode.HALF_UP).floatValue() * 1000;
                Log.i("keshiyinViewDown111", times.get(i) + ";" + times.get(i - 1) + ";" + times.get(i) * 1000 + ";" + times.get(i - 1) * 1000 + ";" + (int) ((times.get(i) * 1000) - (times.get(i - 1) * 1000)));
                int time = (int) thisTime - (int) lastTime;
                canvas.drawText(time + "", rectS.centerX(), baseline, pFont);

                Rect rectS2 = new Rect((int) rectS.left, 120, (int) rectS.right, 150);
                Paint pJiashu = new Paint();
                pJiashu.setColor(0x00000000);
                pJiashu.setStyle(Paint.Style.FILL);
                canvas.drawRect(rectS, pJiashu);
                Paint pFont2 = new Paint();
                pFont2.setColor(Color.parseColor("#999999"));
                pFont2.setStyle(Paint.Style.FILL);
                pFont2.setTextSize(28);
                pFont2.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics fontMetrics2 = pFont2.getFontMetrics();
                float baseline2 = (int) (rectS2.centerY() - fontMetrics2.top / 2 - fontMetrics2.bottom / 2);//基线中间点的y轴计算公式
                canvas.drawText("ms", rectS2.centerX(), baseline2, pFont2);


            }
        }
        // One dashed guide at y 70 spans the width inside the xStart margins and is drawn after
        // all the pulses.
        canvas.drawLine(xStart, 70, width - xStart, 70, paintEffect);

    }


    /**
     * times and lineHeight are read by the same index, so lineHeight shorter than times makes
     * drawPoints throw IndexOutOfBoundsException.
     */
    public List<Float> times = new ArrayList<>();
    public List<Float> lineHeight = new ArrayList<>();
    private float[] points = new float[]{
            129, 139, 149, 159,
            169, 179, 190, 168,
            158, 148, 138, 120,
            118, 115, 110, 105,
            100, 89};


    public float[] pointsBloodPP;
    public List<Float> pointsBloodPPList = new ArrayList<>();

    public int maxPK = 137;
    public int minPK = 74;

    public float lineCountSpaceNeed;


    private boolean isClear;

    public float lowBloodFTime;
    public float highBloodFTime;
    public String lowBloodF;
    public String highBloodF;

    private Paint paintHBloodP;
    private Paint paintLBloodP;
    private Paint paintBloodPP;
}

/*
 * Draws one row of eight numeric labels, startj - 1 through startj + 6, evenly spaced across the
 * view as an axis scale. onDraw recomputes the spacing from the current width before calling
 * drawPoints. Callers shift the scale by setting the public startj field and redrawing.
 */
package com.android.hanvonhealthproject.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.binioter.guideview.DimenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类似于折线图的自定义view
 */
public class KeshiyinViewDownS extends View {

    private Paint paintX;
    private Paint paintX2;
    private Paint paintEffect;

    public int lineCount = 0;
    public int xSpace = 20;
    public int ySpace = 200;
    public int xStart = 40;
    public int i = -1;
    int leftStartx = 60;
    public int count = 10;


    public KeshiyinViewDownS(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 20dp height holds only the labels, whose baseline is drawn at y 40 pixels.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimenUtil.dp2px(getContext(), 20));
        setLayoutParams(lp);
        init();
    }

    private void init() {

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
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

        Log.i("KeshiyinViewDownS","11:"+this);
        // isClear suppresses exactly one draw and then resets itself.
        if (isClear) {
            isClear = false;
            return;
        }
        int width = getWidth();
        int viewHeight = getHeight();
        // The space between the xStart margins is split into seven equal gaps. For width 1080 this
        // is 1000 / 7 = 142, so the labels land at 40, 182, … up to 40 + 7 * 142 = 1034.
        xSpace = (width - xStart * 2) / 7;
        Log.i("KeshiyinViewDownS","22:"+this);
        drawPoints(canvas);
    }

    /**
     * @param canvas
     */
    public void drawPoints(Canvas canvas) {

        // The first label, startj - 1, sits at the left margin, and the loop places startj to
        // startj + 6 at one to seven steps of xSpace. With the default startj of 1 the row reads 0
        // to 7.
        canvas.drawText(startj-1+"",xStart,40,paintLBloodP);
        // The loop variable shadows the public field i, which drawing leaves untouched.
        for (int i=startj;i<startj+7;i++){
            Log.i("KeshiyinViewDownS",i+":"+this);
            canvas.drawText(i+"",xStart+xSpace*(i-startj+1),40,paintLBloodP);
        }
    }

    /**
     * startj is the value of the second label; the row always shows eight consecutive integers
     * starting one below it.
     */
    public int startj=1;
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


    private Paint paint;
    private Paint paintHBloodP;
    private Paint paintLBloodP;
    private Paint paintBloodPP;

}

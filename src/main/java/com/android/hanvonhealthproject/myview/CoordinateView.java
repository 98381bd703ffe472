/*
 * Draws a single black dot whose position is mapped from two integer values. The x value is capped
 * at 120 and the y value at 200. Each value is turned into a pixel by a linear formula and then
 * multiplied by scale. setXY parses both values from strings and requests a redraw.
 */
package com.android.hanvonhealthproject.myview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.android.hanvonhealthproject.R;
import com.example.xu_mvp_library.utils.DisplayUtils;

public class CoordinateView extends View {
    private Paint paint;
    private int xPoint;
    private int yPoint;
    /**
     * Final multiplier applied to both mapped coordinates; the three-argument setXY replaces it.
     */
    private float scale  =2.5848565f;

    public CoordinateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        xPoint=80;
        yPoint=120;
    }
    private void init(){
        paint=new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BitmapFactory.decodeResource(getResources(), R.drawable.bg_line_all_small);
        Log.d("draw0",scale+"");
        // Capping writes back into the fields, so later draws keep the capped values.
        if (yPoint>200){
            yPoint=200;
        }
        if (xPoint>120){
            xPoint=120;
        }
        float radius=DisplayUtils.dp2px(getContext(),4);
        canvas.drawCircle(getXNeed(xPoint),getYNeed(yPoint), radius, paint);
    }

    /**
     * Divides by 10, maps linearly, truncates, then scales: 80 gives 8*25+47 = 247, and
     * 247*2.5848565 = 638.46, so 638.
     */
    public int getXNeed(int xValue){
        float x=xValue/10f;
        return (int) ((int) (x*25+47)*scale);
    }
    /**
     * Larger values move the dot up: 120 gives y = 6, 336-(156+46) = 134, and 134*2.5848565 =
     * 346.37, so 346.
     */
    public int getYNeed(int yValue){
        float y=yValue/20f;
        return (int) ((int) (336-(y*26+46))*scale);
    }
    /**
     * Both strings must be decimal integers, or parseInt throws NumberFormatException.
     */
    public void setXY(String blood,String state){
        xPoint= Integer.parseInt(blood);
        yPoint= Integer.parseInt(state);
        invalidate();
    }
    public void setXY(String blood,String state,float newScale){
        xPoint= Integer.parseInt(blood);
        yPoint= Integer.parseInt(state);
        this.scale=newScale;
        invalidate();
    }
}

/*
 * Draws one black dot at a position mapped from two integer values capped at 120 (x) and 200 (y),
 * then scaled. The x mapping is 25 per tenth plus 47; the y mapping is 27 pixels per step of 20.
 * setXY parses both values from strings, optionally replaces the scale, and redraws.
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

public class CoordinateViewShare extends View {
    private Paint paint;
    private int xPoint;
    private int yPoint;
    /**
     * Multiplier applied after the linear mapping; the three-argument setXY overrides it.
     */
    private float scale  =2.5848565f;

    public CoordinateViewShare(Context context, AttributeSet attrs) {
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
        // Capping mutates the fields themselves, not just the drawn position.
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
     * Example: 80 becomes 8, then 8*25+47 = 247, then 247*2.5848565 = 638.
     */
    public int getXNeed(int xValue){
        float x=xValue/10f;
        return (int) ((int) (x*25+47)*scale);
    }
    /**
     * Uses 27 per step: 120 becomes 6, then 6*27+46 = 208, 336-208 = 128, and 128*2.5848565 =
     * 330.86, so 330.
     */
    public int getYNeed(int yValue){
        float y=yValue/20f;
        return (int) ((int) (336-(y*27+46))*scale);
    }
    /**
     * Non-numeric input throws NumberFormatException before the fields change.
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

/*
 * Smaller variant of the dot plot: it draws a 2 dp black dot. The x mapping is 24 pixels per tenth
 * with no offset. The y mapping is 306-(y*25+46), with y in steps of 20. Values are capped at 120
 * and 200 before mapping, and setXY parses new values from strings and redraws.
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

public class CoordinateViewSmall extends View {
    private Paint paint;
    private int xPoint;
    private int yPoint;
    /**
     * Applied after the integer truncation of each mapped coordinate; replaceable through the
     * three-argument setXY.
     */
    private float scale  =2.5848565f;

    public CoordinateViewSmall(Context context, AttributeSet attrs) {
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
        // Caps are stored back into the fields, so they persist until the next setXY.
        if (yPoint>200){
            yPoint=200;
        }
        if (xPoint>120){
            xPoint=120;
        }
        float radius=DisplayUtils.dp2px(getContext(),2);
        canvas.drawCircle(getXNeed(xPoint),getYNeed(yPoint), radius, paint);
    }

    /**
     * No offset here: 80 becomes 8, 8*24 = 192, and 192*2.5848565 = 496.29, so 496.
     */
    public int getXNeed(int xValue){
        float x=xValue/10f;
        return (int) ((int) (x*24)*scale);
    }
    /**
     * 120 becomes 6, 6*25+46 = 196, 306-196 = 110, and 110*2.5848565 = 284.33, so 284.
     */
    public int getYNeed(int yValue){
        float y=yValue/20f;
        return (int) ((int) (306-(y*25+46))*scale);
    }
    /**
     * parseInt throws on non-numeric strings, leaving the earlier point in place.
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

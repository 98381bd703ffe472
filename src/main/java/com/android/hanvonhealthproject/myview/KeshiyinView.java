/*
 * Draws a blood-pressure chart on a 0 to 250 vertical scale. A pressure p maps to y = (250 - p) /
 * 250 * height, so 250 is the top edge and 0 the bottom. The chart has a midline, y-axis labels,
 * one tapered red vertical bar per sample, a pulse-pressure polyline, and systolic and diastolic
 * labels with icons beside the first samples whose time matches highBloodFTime or lowBloodFTime.
 * Callers fill the public lists and pressure strings, set lastIndex, then invalidate. onDraw runs
 * drawAxes first, which sets xSpace, height and middleBloodF, and drawPoints then reads them.
 */
package com.android.hanvonhealthproject.myview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.android.hanvonhealthproject.MyApp;
import com.android.hanvonhealthproject.R;
import com.binioter.guideview.DimenUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public  class KeshiyinView extends View {
    private Paint paint;
    public float[] pointsBloodPP;
    /**
     * Reused for every tapered slice in drawPoints and reset after each one.
     */
    Path path;

    Path pathLine;
    /**
     * When nonzero, drawAxes derives xSpace from the view width; for width 1080, lineCount 8 and
     * lineCountSpaceNeed 0.5 that is (880 / 8) * 0.5 = 55.
     */
    public int lineCount=0;
    public float lineCountSpaceNeed;
    /**
     * Overwritten with getHeight() on each drawAxes call.
     */
    public int height;
    private Paint paintX;
    private Paint paintX2;
    private Paint paintHBloodP;//热径高压压线画笔

    private Paint paintLBloodP;//低压压线画笔
    private Paint paintLBloodCloud;//云端值画笔
    private Paint paintBloodPP;//脉压画笔

    private int mViewWidth;

    /**
     * Pressure value at the chart's centre line; it stays 0 until drawAxes runs with both pressure
     * strings set, which centres the bars on the bottom edge.
     */
    private int middleBloodF;


    public KeshiyinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Pixels per unit of times: x = xStart + t * xSpace, so t = 2 with the default 40 lands at
     * 180. drawAxes replaces it when lineCount is nonzero.
     */
    public int xSpace=40;
    /**
     * Pixels per unit of lineHeight on each side of the midline.
     */
    public int ySpace=150;
    public int xStart=100;
    private void init() {
         paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        paintHBloodP= new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHBloodP.setColor(Color.parseColor("#333333"));
        paintHBloodP.setStrokeWidth(10);
        paintHBloodP.setTextSize(DimenUtil.dp2px(getContext(), 12.0f));
        paintLBloodP = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLBloodP.setColor(Color.parseColor("#333333"));
        paintLBloodP.setStrokeWidth(10);
        paintLBloodP.setTextSize(DimenUtil.dp2px(getContext(), 12.0f));
        paintLBloodCloud = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLBloodCloud.setColor(Color.parseColor("#0EB0C9"));
        paintLBloodCloud.setStrokeWidth(10);
        paintLBloodCloud.setTextSize(DimenUtil.dp2px(getContext(), 12.0f));

        paintX = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintX.setColor(0xffd4d4d4);
        paintX.setStrokeWidth(5);
        paintX.setTextSize(24);

        paintX2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintX2.setColor(0xff000000);
        paintX2.setStrokeWidth(3);
        paintX2.setTextSize(24);
        paintBloodPP = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBloodPP.setColor(Color.parseColor("#53A9E6"));
        paintBloodPP.setStrokeWidth(5);
        paintBloodPP.setTextSize(24);
        paintBloodPP.setAntiAlias(true); //抗锯齿
        paintBloodPP.setStyle(Paint.Style.STROKE); //设置线段样式
        paintBloodPP.setStrokeCap(Paint.Cap.ROUND);


        path = new Path();

        pathLine = new Path();


    }

    /**
     * Sample x positions in xSpace units; index j pairs with lineHeight[j], so lineHeight must
     * hold at least as many entries as times up to lastIndex, or lineHeight.get(j) throws.
     */
    public List<Float> times = new ArrayList<>();
    private boolean isClear;

    public float highBloodFTimeYun;
    /**
     * Anchor time for the systolic label, in the same units as times.
     */
    public float highBloodFTime;

    //在画布上绘制
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A clear() request yields exactly one empty frame; the flag is reset so the following
        // invalidate draws normally again.
        if(isClear==true)
        {
            isClear = false;
           return;
        }

            // 画坐标线 X
            drawAxes(canvas);


            // 画点
            if (lastIndex != -1)
            drawPoints(canvas, lastIndex);

    }
    public List<Float> lineHeight = new ArrayList<>();

    /**
     * 画坐标轴
     * @param canvas
     */
    private  void drawAxes(Canvas canvas) {
        int width = getWidth();

       height = getHeight();


//这里设置底下标注的时间间距
        if(lineCount!=0)
        {
            // Integer division happens before the float multiply, so width 1000 and lineCount 3
            // give 800 / 3 = 266, not 266.67.
            xSpace = (int) (((width-200)/lineCount) * lineCountSpaceNeed);
        }
        // The midline is drawn, and middleBloodF refreshed, only when both pressure strings are
        // set; with the defaults 137 and 74 it is 211 / 2 = 105, drawn at y = 145 / 250 * height =
        // 0.58 * height.
        if(highBloodF!=null&&lowBloodF!=null) {
            int highBloodF1 = (maxPKYuan + minPKYuan) / 2;
            middleBloodF = highBloodF1 ;
            Log.i("middleBloodF", "" + ((250 - highBloodF1) / 250f) * height);
            canvas.drawLine(95, ((250 - highBloodF1) / 250f * height), width - 48, ((250 - highBloodF1) / 250f * height), paintX);
        }
    }
    public  List<Float> linePpressure = new ArrayList<>();
    /**
     * Both flags are reset at the start of drawPoints, so each label is drawn at most once per
     * frame.
     */
    public boolean hasdrawedLline;
    public boolean hasdrawedHline;
    //画点
    public void drawPoints(Canvas canvas, int i) {
        int height = getHeight();
        hasdrawedHline = false;
        hasdrawedLline = false;
        // Label v sits near (250 - v) / 250 * height, e.g. 200 at height / 5; the small offsets
        // nudge the text baselines.
        canvas.drawText("200", 40, height/5f+15, paintX2);
        canvas.drawText("175", 40, height*3/10f+15, paintX2);
        canvas.drawText("150", 40, height*2/5f+10, paintX2);
        canvas.drawText("125", 40, height*5/10f+5, paintX2);
        canvas.drawText("100", 40, height*3/5f+2, paintX2);
        canvas.drawText("75", 40, height*7/10f-5, paintX2);
        canvas.drawText("50", 40, height*4/5f-10, paintX2);
        canvas.drawText("25", 40, height*9/10f-15, paintX2);
        canvas.drawText("0", 40, height-20, paintX2);
        for (int j = 0; j <= i; j++)
        {
            // Both resources are cast to BitmapDrawable, so they must be bitmap images.
            Bitmap hbloodp = ((BitmapDrawable) MyApp.getAppContext().getDrawable(R.drawable.iv_red_hbloodp)).getBitmap();

            Bitmap lbloodp = ((BitmapDrawable) MyApp.getAppContext().getDrawable(R.drawable.iv_down_lbloodp)).getBitmap();
            // Ends the whole draw once lastIndex runs past the available times, so a too-large
            // lastIndex just draws every sample there is.
            if(j>=times.size()){
                return;
            }
            Log.i("highBloodFTime50",highBloodFTime+";"+String.valueOf(times.get(j))+";"+toPoint1(times.get(j))+";"+Float.valueOf(toPoint1(times.get(j))));
            Log.i("highBloodFTime5",(highBloodFTime - Float.valueOf(times.get(j)))+"" + this.hasdrawedHline);
            // Together the two branches accept |highBloodFTime - t| <= 0.5, and the flag means the
            // first matching sample wins: with highBloodFTime 3.2 and times 2.8, 3.0, only 2.8
            // gets the label.
            if((((highBloodFTime - Float.valueOf(times.get(j))<=0.5)&&(highBloodFTime - Float.valueOf(times.get(j))>=0))||((Float.valueOf(times.get(j)) - highBloodFTime<=0.5)&&(Float.valueOf(times.get(j)) - highBloodFTime>0)))&&(!hasdrawedHline) )
            {
                Log.i("highBloodFTime51",(highBloodFTime - Float.valueOf(times.get(j)))+""+highBloodFYun);
                // A non-empty cloud value is truncated to int; highBloodF must parse as an
                // integer, otherwise Integer.parseInt throws during the draw.
                if(this.highBloodFYun!=null&&!highBloodFYun.isEmpty())
                {
                    int yun2 = (int) Float.valueOf(this.highBloodFYun).floatValue();
                    // With ints, both differences below 1 means yun2 equals the pressure: cloud
                    // "120.7" with highBloodF "120" shows 120, while cloud "118" shows 118.
                    if(((yun2 - Integer.parseInt(highBloodF)) < 1&&(Integer.parseInt(highBloodF) - yun2)<1))
                    {
                        canvas.drawText("云端值:" + highBloodF, xStart + times.get(j) * xSpace - 38, textMaginTop, paintLBloodCloud);
                    }else{
                        canvas.drawText("云端值:" + yun2, xStart + times.get(j) * xSpace - 38, textMaginTop, paintLBloodCloud);
                    }
                }else{
                    canvas.drawText("云端值:" + highBloodF, xStart + times.get(j) * xSpace - 38, textMaginTop, paintLBloodCloud);
                }
                canvas.drawText("收缩压:" + highBloodF, xStart + times.get(j) * xSpace - 38, textMaginTop2, paintLBloodP);
                // The icon is centred horizontally on the sample's x, with a fixed top of 105 px.
                canvas.drawBitmap(hbloodp, xStart + times.get(j) * xSpace - hbloodp.getWidth() * 0.5f, 105, paintHBloodP);
                Log.i("hasdrawedHline","TRUE");
                hasdrawedHline = true;
            }
            Log.i("highBloodFTime60",lowBloodFTime+";"+String.valueOf(times.get(j))+";"+toPoint1(times.get(j))+";"+Float.valueOf(toPoint1(times.get(j))));
            Log.i("highBloodFTime6",(lowBloodFTime - Float.valueOf(times.get(j)))+"" + this.hasdrawedLline);
            // The diastolic match uses a tighter window of 0.4. Like the systolic case, it fires
            // at most once per draw.
            if(((((lowBloodFTime - Float.valueOf(times.get(j))<=0.4)&&(lowBloodFTime - Float.valueOf(times.get(j))>=0))||((Float.valueOf(times.get(j)) - lowBloodFTime<=0.4)&&(Float.valueOf(times.get(j)) - lowBloodFTime>=0)))&&!hasdrawedLline) )
            {
                if(this.lowBloodFYun!=null&&!lowBloodFYun.isEmpty())
                {
                    int yun2 = (int) Float.valueOf(this.lowBloodFYun).floatValue();
                    // Same equality test as the systolic case; lowBloodF must parse as an integer.
                    if(((yun2 - Integer.parseInt(lowBloodF)) < 1&&(Integer.parseInt(lowBloodF) - yun2)<1))
                    {
                        canvas.drawText("云端值:" + lowBloodF, xStart + times.get(j) * xSpace-38+60, height - textMaginTop2+25-20, paintLBloodCloud);
                    }else{
                        canvas.drawText("云端值:" + yun2, xStart + times.get(j) * xSpace-38, height - textMaginTop2+25, paintLBloodCloud);
                    }
                }else{
                    canvas.drawText("云端值:" + lowBloodF, xStart + times.get(j) * xSpace, height - textMaginTop2+25, paintLBloodCloud);
                }
                canvas.drawText("舒张压:" + lowBloodF, xStart + times.get(j) * xSpace-38+60, height - textMaginTop+25-20, paintLBloodP);
                canvas.drawBitmap(lbloodp, xStart + times.get(j) * xSpace - lbloodp.getWidth() * 0.5f, 105, paintLBloodP);
                hasdrawedLline = true;
            }
            // startY holds the bar's x; startX and stopX are its top and bottom y, centred on the
            // midline. With height 1000, middleBloodF 105 and lineHeight 0.2, the centre is 580
            // and the bar spans 550 to 610.
            float startY = xStart + times.get(j) * xSpace;
            float startX = (250 - middleBloodF) / 250f * height - lineHeight.get(j) * ySpace;
            float stopX = (250 - middleBloodF) / 250f * height + lineHeight.get(j) * ySpace;
            Log.i("startY——lineHeight0-1",j+""+lineHeight.size());
            Log.i("startY——lineHeight0",lineHeight.get(j)+"");
            Log.i("startY——lineHeight",startX+" "+startY+" "+stopX);
            //画脉压线
            if(j>0&&j<linePpressure.size()){
                //从第二个点开始，连接上一个点画脉压线
                Log.i("linePpressure11",String.valueOf(linePpressure.get(j)));
                // The pulse-pressure polyline links sample j-1 to sample j. Its y is value *
                // height / 250: the callers store each value already turned (250 or maxPK minus
                // the pressure), so a higher pressure plots higher.
                canvas.drawLine(xStart + times.get(j-1)*xSpace, linePpressure.get(j-1) * height / 250, xStart + times.get(j)*xSpace, linePpressure.get(j) * height / 250, paintBloodPP);

            }
            // Bar length is 2 * lineHeight[j] * ySpace, truncated to n1; the bar is drawn as n1
            // equal slices so each can get its own stroke width. A zero or negative length draws
            // nothing.
            float lineHeight2 = stopX - startX;int lineHeight25=(int)lineHeight2;
            Log.d("lineHeight", lineHeight25 + "");
            int n1 = lineHeight25/1;
            for (int h = 1; h <= n1; h++) {
                float startY2;
                // Width ramps up over the first 50 slices, holds at 5, then ramps down over the
                // last 50 to 0 at h = n1; for n1 = 120, h = 10 gives 1.0, h = 60 gives 5 and h =
                // 100 gives 2.0.
                if(n1>100) {
                    if (h >= 50) {

                        if (h >= n1-50 ){
                            startY2 = (n1 - h)*0.1f;
                    } else {
                            startY2=5;//当h<n1-50时，startY2 设置为5
                        }
                    } else {
                        startY2 = h*0.1f;
                    }
                }else if(n1>80&&n1<=100)
                {
                    // Shorter bars use shorter ramps whose slopes still reach about the flat
                    // width: 40 * 0.125 = 5 here, then 30 * 0.133 ≈ 4 and 20 * 0.25 = 5 in the
                    // next two branches.
                    if (h >= 40) {

                    if (h < n1 - 40 ){
                            startY2 = 5;
                        } else {
                        startY2=(n1 - h) * 0.125f;
                    }
                    } else {
                        startY2 = h*0.125f;
                    }
                }else if(n1>60&&n1<=80)
                {
                    if (h >= 30) {

                        if (h < n1 - 30 ){
                            startY2 = 5;
                        } else {
                            startY2=(n1 - h) * 0.133f;
                        }
                    } else {
                        startY2 = h*0.133f;
                    }
                }else if(n1>40&&n1<=60)
                {
                    if (h >= 20) {

                        if (h < n1 - 20 ){
                            startY2 = 5;
                        } else {
                            startY2=(n1 - h) * 0.25f;
                        }
                    } else {
                        startY2 = h*0.25f;
                    }
                }else{
                    // Bars of 40 slices or fewer use a 10-slice ramp of 0.5 and a flat width of 4;
                    // when n1 is under 10 every slice is on the rising ramp, so n1 = 5 ends at
                    // width 2.5.
                    if (h >= 10) {

                        if (h < n1 - 10 ){
                            startY2 = 4;
                        } else {
                            startY2=(n1 - h) * 0.5f;
                        }
                    } else {
                        startY2 = h*0.5f;
                    }
                }
                // A width of 0 on the last slice draws as a hairline in Android.
                paint.setStrokeWidth(startY2);
                path.moveTo(startY, startX + lineHeight2 * (h - 1) / n1);
                path.lineTo(startY, startX + lineHeight2 * h / n1);
                canvas.drawPath(path, paint);
                // Without the reset, each drawPath would also repaint every earlier slice with the
                // current width.
                path.reset();
            }
        }

    }
    /**
     * Truncates toward zero to one decimal via the value's decimal string: 3.47f gives "3.4" and
     * -1.25f gives "-1.2". Its only callers are log statements.
     */
    private String toPoint1(float num) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(num));
        bigDecimal = bigDecimal.setScale(1, RoundingMode.DOWN);
        return bigDecimal.toString();
    }
    /**
     * -1 means no samples, so onDraw draws the midline only; otherwise it is the index of the last
     * sample to draw.
     */
    public int lastIndex=-1;


    /**
     * Resets all series and one-shot label flags, then triggers the blank frame. lastIndex and the
     * pressure strings are kept.
     */
    public void clear(){
        linePpressure.clear();
        isClear = true;
        pointsBloodPPList.clear();
        hasdrawedLline = false;
        hasdrawedHline = false;
        times.clear();
        lineHeight.clear();
        invalidate();

    }
  private   float[] points = {129f, 139f, 149f, 159f, 169f, 179f,190f,168f,158f,148f,138f,120f,118f,115f,110f,105f,100f,89f};

    /**
     * The result is a new array, so later changes to the list do not reach it; for [1.5, null] it
     * is {1.5, 0}.
     */
    public  float[] convertListToArray(List<Float> floatList) {
        if (floatList == null) {
            return new float[0];  // 返回空的 float 数组
        }

        // 创建一个与输入列表大小相同的 float 数组
        float[] floatArray = new float[floatList.size()];

        // 使用循环逐个获取 List 中的 float 值并存入数组
        for (int i = 0; i < floatList.size(); i++) {
            // 从 List 中获取 Float 值并转换为 float 类型，如果为空则设为默认值 0.0f
            Float value = floatList.get(i);
            floatArray[i] = value != null ? value : 0.0f;
        }

        return floatArray;
    }
    /**
     * Field initializers run after the View constructor has set the context, so getContext() is
     * usable here; both margins end up in device pixels.
     */
    int textMaginTop = DimenUtil.dp2px(getContext(), 18.0f);
    /**
     * Both strings must be non-null for drawAxes to place the midline.
     */
    public String highBloodF;//高压
    public String lowBloodF;//低压
    int textMaginTop2 = DimenUtil.dp2px(getContext(), 30.0f);
     int leftStartx=60;
    public String highBloodFYun;
    public String lowBloodFYun;
    public float lowBloodFTime;
    public double lowBloodFTimeYun;
    int keduStartY=150;
    public int maxPK=137;//max值
    public int minPK=74;//min值
    /**
     * drawAxes centres the chart on the midpoint of these two, not of maxPK and minPK.
     */
    public int maxPKYuan=137;//最大值
    public int minPKYuan=74;//最小值
    public List<Float> pointsBloodPPList = new ArrayList<>();
}

package com.android.hanvonhealthproject.fragment.home.data;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartEvents;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AACrosshair;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AALabel;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AALabels;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAPlotLinesElement;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.android.hanvonhealthproject.AAChartCoreLib.AATools.AAColor;
import com.android.hanvonhealthproject.AAChartCoreLib.AATools.AAGradientColor;
import com.android.hanvonhealthproject.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.utils.Constants;
import com.android.hanvonhealthproject.utils.DataUtils;
import java.util.Map;

public class DataActivity extends BaseActivity<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack {
    private String[] mDayXDatas;//天
    private String[] mHourXDatas;//小时

    private int mPosition = 0;//判断那种页面（日周月年）
    private int mSelectPosition = 0;//默认选择位置
    private float mSlidePosition = 1f;//滑动位移距离
    @BindView(R.id.tv_140)
    TextView tv140;
    @BindView(R.id.tv_60)
    TextView tv60;
    @BindView(R.id.lineChartView)
    AAChartView lineChartView;//图表
    private long mHourTime = 0;//小时日期参数
    private long mHourTimeNew = 0;//小时日期参数
    private long mDayTime = 0;//天日期参数
    private int mHour = 0;//获取当前小时
    private String mBloodOrPulseType = "1";//判断血氧，脉搏
    private boolean mIsCalendarSelect = false;//控制日历选择需要处理滑动距离 和 主动滑动距离
    private double mDensity;

    @BindView(R.id.tv_90)
    TextView tv90;


    //画图表
    private AAOptions drawChart(String[] categories, AASeriesElement[] jArray) {
        // Width-dependent scroll sizing uses 1020 px as the reference width. A wider view shrinks
        // minWidth by `width` per extra pixel, and a narrower one grows it by a smaller factor per
        // pixel.
        int widgetWidth = lineChartView.getWidth();
        //维度条数
        int dimension = 0;
        int width;

        int minWidth = 0;
        if (mPosition == 0) {
            width = 600;

            minWidth = 24480;
            dimension = 5;
            if (widgetWidth - 1020 > 0) {
                // Example for mPosition 0 with a 1080 px view: 24480 - 60*600 = -11520. So wide
                // views can give a negative minWidth here.
                minWidth = minWidth - ((widgetWidth - 1020) * width);
            } else {
                minWidth = minWidth + ((widgetWidth - 1020) * 10);
            }

            Log.i("mIsCalendarSelect", mIsCalendarSelect + "");
            Log.i("drawChartActivity", "min=" + minWidth);
            // A calendar pick keeps the scroll fraction it set earlier. Otherwise the hour view
            // snaps to the right end.
            if (!mIsCalendarSelect)
                mSlidePosition = 1f;
        } else if (mPosition == 1) {
            width = 220;

            dimension = 8;
            minWidth = 10500;//用于计算横向滑动的
            if (widgetWidth - 1020 > 0) {
                minWidth = minWidth - ((widgetWidth - 1020) * width);
            } else {
                minWidth = minWidth + ((widgetWidth - 1020) * 5);
            }
            if (!mIsCalendarSelect) {
                Log.i("存储滑动距离使用", "Constants.mDayWebPosition=" + Constants.mDayWebPosition + " ;Constants.mDayAllWebPosition=" + Constants.mDayAllWebPosition);
                // The stored scroll position is turned into a 0..1 fraction. If mDayAllWebPosition
                // is 0, this gives NaN or Infinity, and -1 is overridden to 1 (the right end).
                mSlidePosition = (float) ((double) Constants.mDayWebPosition / Constants.mDayAllWebPosition);
                if (Constants.mDayWebPosition == -1) mSlidePosition = 1f;
            }
        } else if (mPosition == 2) {
            minWidth = 6720;
            width = 150;
            dimension = 0;
            if (widgetWidth - 1020 > 0) {
                minWidth = minWidth - ((widgetWidth - 1020) * width);
            } else {
                minWidth = minWidth + ((widgetWidth - 1020) * 3) + 130;
            }
            Log.i("滑动mSlidePosition_mengl0", "Constants.mWeekWebPosition=" + Constants.mWeekWebPosition + " ;Constants.mWeekAllWebPosition=" + Constants.mWeekAllWebPosition);
            if (!mIsCalendarSelect)
                mSlidePosition = (float) ((double) Constants.mWeekWebPosition / Constants.mWeekAllWebPosition);
        } else if (mPosition == 3) {
            dimension = 7;
            width = 80;
            minWidth = 3600;
            if (widgetWidth - 1020 > 0) {
                minWidth = minWidth - ((widgetWidth - 1020) * width);
            } else {
                minWidth = minWidth + (widgetWidth - 1020) + 200;
            }
            if (!mIsCalendarSelect)
                mSlidePosition = (float) ((double) Constants.mMonthWebPosition / Constants.mMonthAllWebPosition);
        }
        Log.i("滑动距离最终存储", "mSlidePosition======" + mSlidePosition);


        //区域十字交叉线
        AACrosshair crosshair = new AACrosshair()
                .width(1.5f)
                .color("#999999")
                .dashStyle("line");

        // The y range 30–210 with a step of 30 lines up with the fixed plot lines added below.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("column")
                .animationType("bounce")
                .animationDuration(0)
                .categories(categories)  //X轴坐标值
                .dataLabelsEnabled(false) //是否显示数值
                .tooltipEnabled(true)
                .touchEventEnabled(true)
                .markerRadius(5f)
                .xAxisGridLineWidth(0f)
                .yAxisGridLineWidth(0f)
                .yAxisLineWidth(0f)
                .yAxisMin(30f)
                .yAxisMax(210f)
                .yAxisTickInterval(30)
                .yAxisVisible(true)
                .markerSymbol("circle")
                .legendEnabled(false)
                .xAxisCrosshairSet(crosshair)
                .xAxisTickInterval(dimension)
                .scrollablePlotArea(
                        new AAScrollablePlotArea()
                                .minWidth(minWidth)
                                .opacity(1f)
                                .scrollPositionX(mSlidePosition))//不能大于1


                .series(jArray);


        int selectPosition = mSelectPosition;
        String loadEventJSFunc;//图表浮层
        // The point index is formatted into the JS, so it has to be a valid index in every series,
        // or pointElement is undefined.
        if (selectPosition != 0) {
            loadEventJSFunc = String.format("" +
                    "function() {\n" +
                    "   let points = [];\n" +
                    "   const chart = this;\n" +
                    "   Highcharts.addEvent(\n" +
                    "       chart.tooltip,\n" +
                    "       'refresh',\n" +
                    "       function () {\n" +
                    "           chart.tooltip.hide(0);\n" +
                    "   });\n" +
                    "   let series = chart.series;\n" +
                    "   let length = series.length;\n" +
                    "              \n" +
                    "   for (let i = 0; i < length; i++) {\n" +
                    "          let pointElement = series[i].data[%s];\n" +
                    "          points.push(pointElement);\n" +
                    "   }\n" +
                    "   chart.xAxis[0].drawCrosshair(null, points[0]);\n" +
                    "   chart.tooltip.refresh(points);\n" +
                    "}", selectPosition);

        } else {
            loadEventJSFunc = "" +
                    "function() {\n" +
                    "   const chart = this;\n" +
                    "   Highcharts.addEvent(\n" +
                    "       chart.tooltip,\n" +
                    "       'refresh',\n" +
                    "       function () {\n" +
                    "           chart.tooltip.hide(0);\n" +
                    "   });\n" +
                    "}";


        }

        AAOptions aaOptions = aaChartModel.aa_toAAOptions();
        aaOptions.chart
                .events(new AAChartEvents()
                        .load(loadEventJSFunc)
                );


        AAXAxis xAxis = aaOptions.xAxis;
        xAxis.lineWidth(0f);//取消x坐标轴线
        //添加竖线分割线
        if (this.mPosition == 3)
            xAxis.plotLines(xPlotLines());
        if (mPosition == 0 || mPosition == 1)
            xAxis.plotLines(xPlotLines1());
        //防走光，先隐藏起再作处理

        if (mBloodOrPulseType.equals("1")) {
            tv90.setVisibility(View.GONE);
            tv60.setVisibility(View.GONE);
            tv140.setTextSize(10);
            ViewGroup.MarginLayoutParams params1 = new ViewGroup.MarginLayoutParams(tv140.getLayoutParams());
            // Margins mix density-scaled dp values with raw pixel values taken from the chart's
            // current size. They are only meaningful once lineChartView has been laid out; before
            // that, width and height are 0.
            params1.setMargins((int) (25 * mDensity), lineChartView.getHeight() / 7 * 2 + (int) (30 * mDensity), 0, 0);
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(params1);
            tv140.setLayoutParams(relativeLayoutParams);
            ViewGroup.MarginLayoutParams params3 = new ViewGroup.MarginLayoutParams(tv140.getLayoutParams());
            params3.setMargins(lineChartView.getWidth() - 80, lineChartView.getHeight() / 4 * 2 - 30, 0, 0);
            relativeLayoutParams = new RelativeLayout.LayoutParams(params3);
            tv90.setLayoutParams(relativeLayoutParams);
            ViewGroup.MarginLayoutParams params2 = new ViewGroup.MarginLayoutParams(tv140.getLayoutParams());
            params2.setMargins(0, lineChartView.getHeight() / 4 * 5, 0, 0);
            relativeLayoutParams = new RelativeLayout.LayoutParams(params2);
            tv60.setLayoutParams(relativeLayoutParams);

            AAPlotLinesElement plotLinesElement1 = new AAPlotLinesElement()
                    .value(30f)
                    .dashStyle("LongDash")
                    .color(AAColor.rgbaColor(235, 235, 235, 1f));
            AAPlotLinesElement plotLinesElement2 = new AAPlotLinesElement()
                    .value(60f)
                    .dashStyle("LongDash")
                    .color(AAColor.rgbaColor(183, 183, 183, 1f));
            AAPlotLinesElement plotLinesElement3 = new AAPlotLinesElement()
                    .value(90f)
                    .dashStyle("LongDash")
                    .color(AAColor.rgbaColor(14, 176, 201, 1f));
            AAPlotLinesElement plotLinesElement4 = new AAPlotLinesElement()
                    .value(120f)
                    .dashStyle("LongDash")
                    .color(AAColor.rgbaColor(235, 235, 235, 1f));
            AAPlotLinesElement plotLinesElement5 = new AAPlotLinesElement()
                    .value(150f)
                    .dashStyle("LongDash")
                    .color(AAColor.rgbaColor(235, 235, 235, 1f));
            AAPlotLinesElement plotLinesElement6 = new AAPlotLinesElement()
                    .value(180f)
                    .dashStyle("LongDash")
                    .color(AAColor.rgbaColor(235, 235, 235, 1f));
            AAPlotLinesElement plotLinesElement7 = new AAPlotLinesElement()
                    .value(210f)
                    .dashStyle("LongDash")
                    .color(AAColor.rgbaColor(235, 235, 235, 1f));
            // The 140 line is drawn in red apart from the evenly spaced 30-step grid lines.
            AAPlotLinesElement plotLinesElement8 = new AAPlotLinesElement()
                    .value(140f)
                    .color(AAColor.rgbaColor(235, 95, 94, 1f))
                    .dashStyle("LongDash");
            AAYAxis yAxis = aaOptions.yAxis;
            yAxis.labels(new AALabels()
                            .formatter("function () {\n" +
                                    "let yValue = this.value;\n" +
                                    "if (yValue == 90) {\n" +
                                    "   return `<span style=\"color: #0EB0C9\">`+yValue+`</span>`\n" +
                                    "} else {\n" +
                                    "   return `<span style=\"color: #666666\">`+yValue+`</span>`\n" +
                                    "}\n" +
                                    "}")
                            .style(new AAStyle().fontSize(10))
            );
            yAxis.plotLines(new AAPlotLinesElement[]{plotLinesElement1, plotLinesElement2, plotLinesElement3, plotLinesElement4, plotLinesElement5,
                    plotLinesElement6, plotLinesElement7, plotLinesElement8});
            yAxis.gridLineDashStyle("LongDash");
            if (this.mPosition != 2) {
                AALabels aaLabels = new AALabels();
                aaLabels.style(new AAStyle().fontSize(10f));
                xAxis.labels(aaLabels);

            }


        } else {

            tv140.setVisibility(View.GONE);
            tv90.setVisibility(View.GONE);
            tv60.setVisibility(View.GONE);

        }

        return aaOptions;
    }

    //画柱状图
    private AAOptions drawChart1(String[] categories, AASeriesElement[] jArray, float yValue) {

        Map color1 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(116,177,232,1)",
                "rgba(159,210,255,1)"
        );

        Map color2 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(150,228,110,1)",
                "rgba(183,255,147,1)"
        );

        Map color3 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(195,235,108,1)",
                "rgba(216,245,150,1)"
        );

        Map color4 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(249,219,120,1)",
                "rgba(255,233,159,1)"
        );

        Map color5 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(243,152,101,1)",
                "rgba(255,207,148,1)"
        );

        Map color6 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(233,100,83,1)",
                "rgba(252,144,130,1)"
        );

        AAChartModel aaChartModel = new AAChartModel()
                .chartType("column")
                .animationType("bounce")
                .animationDuration(0)
                .categories(categories)//X轴对应的坐标值
                .dataLabelsEnabled(true)
                .tooltipEnabled(false)
                .touchEventEnabled(false)
                .xAxisGridLineWidth(0f)
                .yAxisGridLineWidth(0.5f)
                .yAxisLineWidth(0f)
                .yAxisMin(0f)
                .yAxisMax(yValue)
                .yAxisTickInterval(2)
                .yAxisVisible(true)
                .legendEnabled(false)
                .colorsTheme(new Map[]{
                        color1,
                        color2,
                        color3,
                        color4,
                        color5,
                        color6,
                })
                .series(jArray);

        // This styles an options object that is then thrown away, because the return value calls
        // aa_toAAOptions again and builds a new one.
        AAYAxis yAxis = aaChartModel.aa_toAAOptions().yAxis;
        yAxis.gridLineDashStyle("LongDash");
        return aaChartModel.aa_toAAOptions();
    }


    //绘制x轴竖线分割线
    private AAPlotLinesElement[] xPlotLines() {
        //添加X轴辅助线，绘制分割虚线用来做日期分割线
        String[] xPlotMonthData = getMonthDatas1();
        int length = xPlotMonthData.length;
        AAPlotLinesElement[] aaPlotLinesELementArr = new AAPlotLinesElement[length];
        int month = 1;
        for (int i = 0; i < length; i++) {

            AAPlotLinesElement plotLinesELement = new AAPlotLinesElement();
            plotLinesELement.color(AAColor.rgbaColor(226, 226, 226, 1f));
            plotLinesELement.value((float) i);

            // Character 8 onward is taken to be the day of the month, so "01" marks the first day
            // of a month. Characters 5–6 give the month, with any leading zero removed.
            if (xPlotMonthData[i].startsWith("01", 8)) {
                String substring = xPlotMonthData[i].substring(5, 7);
                if (substring.charAt(0) == '0') substring = substring.substring(1, 2);
                plotLinesELement.width(0.5f);//虚线宽度,等于零时看不见虚线，大于零时才可见
                plotLinesELement.dashStyle("line");//虚线类型
                // The month counter cycles 1..7, and every position except the first in each cycle
                // of seven gets a label.
                if (month != 1)
                    // 标签
                    plotLinesELement.label(new AALabel()
                            .style(new AAStyle().fontSize(10))
                            .verticalAlign("bottom")
                            .y(30)
                            .text(substring + "月")

                            .rotation(0)
                            .align("center"));
            } else {
                plotLinesELement.width(0f);//虚线宽度,等于零时看不见虚线，大于零时才可见
                plotLinesELement.dashStyle("line");//虚线类型
                if (month != 1)
                    // 标签
                    plotLinesELement.label(new AALabel()
                            .style(new AAStyle().color("#CACACA").fontSize(5))
                            .verticalAlign("bottom")
                            .y(16)
                            .text("●")
                            .rotation(0)
                            .align("right"));
            }

            aaPlotLinesELementArr[i] = plotLinesELement;
            month = month + 1;
            // Resets after 7, so labels follow a seven-slot cycle.
            if (month == 8)
                month = 1;
        }
        return aaPlotLinesELementArr;
    }

    //小时、天页面的x轴竖线分割线
    private AAPlotLinesElement[] xPlotLines1() {
        int month = 1;//步数
        String[] xPlotMonth = new String[0];
        if (mPosition == 0) {
            // Uses the same hour axis as the hour chart so that plot lines line up with the
            // categories. h = mHour + 1 makes the window end after the current hour.
            xPlotMonth = getHourDatas(mHour + 1);
        } else if (mPosition == 1) {
            xPlotMonth = getDayDatas();
        }

        int length = xPlotMonth.length;
        AAPlotLinesElement[] aaPlotLinesELementArr = new AAPlotLinesElement[length];

        for (int i = 0; i < length; i++) {
            if (mPosition == 0) {
                AAPlotLinesElement plotLinesELement = new AAPlotLinesElement();
                plotLinesELement.color(AAColor.rgbaColor(226, 226, 226, 1f));
                plotLinesELement.value((float) i);
                plotLinesELement.width(0f);//虚线宽度,等于零时看不见虚线，大于零时才可见
                plotLinesELement.dashStyle("line");//虚线类型
                // A marker dot goes on every fifth slot (counter value 3 in the cycle 1..5).
                if (month == 3)
                    // 标签
                    plotLinesELement.label(new AALabel()
                            .style(new AAStyle().color("#CACACA").fontSize(8))
                            .verticalAlign("bottom")
                            .y(18)
                            .text("●")
                            .rotation(0));
                aaPlotLinesELementArr[i] = plotLinesELement;
                month = month + 1;
                if (month == 6)
                    month = 1;
            } else if (mPosition == 1) {
                AAPlotLinesElement plotLinesELement = new AAPlotLinesElement();
                plotLinesELement.color(AAColor.rgbaColor(226, 226, 226, 1f));
                plotLinesELement.value((float) i);
                plotLinesELement.width(0f);//虚线宽度,等于零时看不见虚线，大于零时才可见
                plotLinesELement.dashStyle("line");//虚线类型
                // In the 8-slot cycle, dots go on slots 3, 5 and 7.
                if (month == 3 || month == 5 || month == 7)
                    // 标签
                    plotLinesELement.label(new AALabel()
                            .style(new AAStyle().color("#CACACA").fontSize(8))
                            .verticalAlign("bottom")
                            .y(18)
                            .text("●")
                            .rotation(0)
                            .align("center"));
                aaPlotLinesELementArr[i] = plotLinesELement;
                month = month + 1;
                if (month == 9)
                    month = 1;
            }
        }
        return aaPlotLinesELementArr;
    }

    //获取X轴数据:按小时绘制
    private String[] getHourDatas(int h) {
        int k = 0;
        // Sized for 2160 slots, one per two-minute step (30 per hour) over 72 hours. The loop can
        // write up to (24-h)+24+24+24+h... 96 hours' worth, which exceeds 2160, so h must stay low
        // enough that the total fits or the write throws.
        String[] hourDatas = new String[3 * 24 * 30];
        int m = h;
        // Walks four days, oldest first (i=3 down to 0). The oldest day starts at hour h and today
        // stops before hour h, so the window ends at the hour passed in.
        for (int i = 3; i >= 0; i--) {
            int webViewMax = 24;
            if (i == 0) {
                webViewMax = h;
            }

            for (int j = m; j < webViewMax; j++) {
                for (int s = 0; s < 60; s++) {

                    // Keeps only even minutes, giving 30 labels per hour to match the two-minute
                    // sample spacing.
                    if (s % 2 == 0) {
                        String hour = j + "";
                        String s1;
                        if (s < 10) {
                            s1 = "0" + s;
                        } else {
                            s1 = s + "";
                        }
                        // Only the first label of each hour carries the hour after a line break,
                        // so the axis reads "00<br>14时" and then "02", "04" and so on.
                        if (s == 0) {
                            hourDatas[k] = s1 + "<br>" + hour + "时";
                        } else {
                            hourDatas[k] = s1;
                        }
                        k++;
                    }

                }
            }
            // Only the first (oldest) day starts mid-day; every later day starts from hour 0.
            m = 0;
        }

        return hourDatas;
    }

    //获取X轴数据:按小时绘制
    private String[] getHourDatas1(int h) {
        int k = 0;
        // Rebuilds and stores the axis in mHourXDatas, so each call replaces the previous hour
        // axis. The array length limit is the same as in getHourDatas.
        mHourXDatas = new String[3 * 24 * 30];
        int m = h;
        for (int i = 3; i >= 0; i--) {
            //获取前i天的日期
            String date = DataUtils.getDateToStringDayEnd(mHourTime - i * 24 * 60 * 60 * 1000L);
            int webViewMax = 24;
            if (i == 0) {
                webViewMax = h;
            }

            for (int j = m; j < webViewMax; j++) {
                for (int s = 0; s < 60; s++) {

                    if (s % 2 == 0) {
                        String hour;
                        if (j < 10) {
                            hour = "0" + j;
                        } else {
                            hour = j + "";
                        }
                        String s1;
                        if (s < 10) {
                            s1 = "0" + s;
                        } else {
                            s1 = s + "";
                        }
                        // Labels here are full "date HH:mm" strings, for example "<date> 09:04",
                        // unlike the short display labels built in getHourDatas.
                        mHourXDatas[k] = date + " " + hour + ":" + s1;
                        k++;
                    }

                }
            }
            m = 0;
        }

        return mHourXDatas;
    }

    //获取X轴数据:按小时绘制
    private String[] getHourDatas1New(int h) {
        int k = 0;
        // Same layout as getHourDatas1, but it counts back from mHourTimeNew, and its result also
        // lands in mHourXDatas.
        mHourXDatas = new String[3 * 24 * 30];
        int m = h;
        for (int i = 3; i >= 0; i--) {
            //获取前i天的日期
            String date = DataUtils.getDateToStringDayEnd(mHourTimeNew - i * 24 * 60 * 60 * 1000L);
            int webViewMax = 24;
            if (i == 0) {
                webViewMax = h;
            }

            for (int j = m; j < webViewMax; j++) {
                for (int s = 0; s < 60; s++) {

                    if (s % 2 == 0) {
                        String hour;
                        if (j < 10) {
                            hour = "0" + j;
                        } else {
                            hour = j + "";
                        }
                        String s1;
                        if (s < 10) {
                            s1 = "0" + s;
                        } else {
                            s1 = s + "";
                        }
                        mHourXDatas[k] = date + " " + hour + ":" + s1;
                        k++;
                    }

                }
            }
            m = 0;
        }

        return mHourXDatas;
    }

    //绘制30天
    private String[] getDayDatas() {
        // 30 days × 24 hours = 720 hourly labels, oldest day first, ending with the day of
        // mDayTime.
        String[] dayXDatas = new String[30 * 24];
        int t = 0;
        for (int i = 29; i >= 0; i--) {
            //获取前i天的日期
            String date = DataUtils.getDateToStringDayEnd(mDayTime - i * 24 * 60 * 60 * 1000L);
            for (int j = 0; j < 24; j++) {
                String hour;
                if (j < 10) {
                    hour = "0" + j;
                    if (j == 0) {
                        //判断是否为月的第一天
                        String month = date.substring(date.length() - 2);
                        int monthInt = Integer.parseInt(month);
                        // On the 1st of a month the midnight label shows the month, taken from the
                        // two characters before the separator; on other days it shows the day
                        // number.
                        if (monthInt == 1) {
                            String monthMonth = date.substring(date.length() - 5, date.length() - 3);
                            int montDay = Integer.parseInt(monthMonth);
                            dayXDatas[t] = hour + ":00" + "<br>" + montDay + "月";
                        } else {
                            dayXDatas[t] = hour + ":00" + "<br>" + monthInt + "日";
                        }
                    } else {
                        dayXDatas[t] = hour + ":00";
                    }
                } else {
                    hour = j + "";
                    dayXDatas[t] = hour + ":00";
                }
                t++;
            }
        }
        return dayXDatas;
    }

    //绘制30天
    private String[] getDayDatasEmpty(long time) {
        // Same layout as getDayDatas, but it counts back from the time passed in rather than from
        // mDayTime.
        String[] dayXDatas = new String[30 * 24];
        int t = 0;
        for (int i = 29; i >= 0; i--) {
            //获取前i天的日期
            String date = DataUtils.getDateToStringDayEnd(time - i * 24 * 60 * 60 * 1000L);
            for (int j = 0; j < 24; j++) {
                String hour;
                if (j < 10) {
                    hour = "0" + j;
                    if (j == 0) {
                        //判断是否为月的第一天
                        String month = date.substring(date.length() - 2);
                        int monthInt = Integer.parseInt(month);
                        if (monthInt == 1) {
                            String monthMonth = date.substring(date.length() - 5, date.length() - 3);
                            int montDay = Integer.parseInt(monthMonth);
                            dayXDatas[t] = hour + ":00" + "<br>" + montDay + "月";
                        } else {
                            dayXDatas[t] = hour + ":00" + "<br>" + monthInt + "日";
                        }
                    } else {
                        dayXDatas[t] = hour + ":00";
                    }
                } else {
                    hour = j + "";
                    dayXDatas[t] = hour + ":00";
                }
                t++;
            }
        }
        return dayXDatas;
    }


    //绘制30天
    private String[] getDayDatas1() {
        // Full "date HH:00" strings, stored in mDayXDatas so the same 720 slots can be looked up
        // later.
        mDayXDatas = new String[30 * 24];
        int t = 0;
        for (int i = 29; i >= 0; i--) {
            //获取前i天的日期
            String date = DataUtils.getDateToStringDayEnd(mDayTime - i * 24 * 60 * 60 * 1000L);
            for (int j = 0; j < 24; j++) {
                String hour;
                if (j < 10) {
                    hour = "0" + j;
                    mDayXDatas[t] = date + " " + hour + ":00";
                } else {
                    hour = j + "";
                    mDayXDatas[t] = date + " " + hour + ":00";
                }
                t++;
            }
        }
        return mDayXDatas;
    }

}

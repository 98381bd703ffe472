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
import com.android.hanvonhealthproject.utils.Constants;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.example.xu_mvp_library.base.BaseFragment;
import com.example.xu_mvp_library.utils.DisplayUtils;
import java.util.Map;

public class DataFragment extends BaseFragment<DataPresenter, DataModel> implements DataContract.View, AAChartView.AAChartViewCallBack {

    @BindView(R.id.lineChartView)
    AAChartView lineChartView;
    private double mDensity;
    private long mHourTimeNew;
    private String[] mHourXDatas;

    private int mPosition = 0;//0时 1日 2周 3月
    private int mSelectPosition = 0;//选中的图标线

    private float mSlidePosition = 1;//图表横向滚动位置比例
    public long mHourTime=0;
    public long mDayTime = 0;
    public long mDayTime0 = 0;
    private int mHour = 0;
    private String mBloodOrPulseType = "1";//默认血压
    private boolean mIsCalendarSelect = false;//下次实时请求时，判断是否从本地日历转载
    @BindView(R.id.tv_140)
    TextView tv140;
    @BindView(R.id.tv_90)
    TextView tv90;
    @BindView(R.id.tv_60)
    TextView tv60;
    float ttrHigh=130;
    float ttrLOW=85;

    /**
     * 生成可横向滚动的柱状图配置
     *
     * @param categories x轴数据
     * @param values     数据列
     * @return 图表配置，出错时为 null
     */
    private AAOptions drawChart(String[] categories, AASeriesElement[] values) {
        // Any exception while building the options makes this method return null, so callers must
        // handle a null result.
        try {
            int xwidth = lineChartView.getWidth();//图表宽度
            Log.i("mengl_width", "" + xwidth);
            // Width above 1020 px is collapsed to a fixed 8 below, so wide screens all get the
            // same scroll width. Narrow screens keep the negative difference, which widens the
            // plot a little.
            int xwidth1 = xwidth - 1020;
            if (xwidth1 > 0) {
                xwidth1 = 8;
            }
            // The scrollable minimum width is chosen per period. For example, at width 1080 the
            // value 60 becomes 8, giving an hour-chart min of 24480 - 600*8 = 19680. At width 1000
            // the difference is -20, giving 24480 + 10*(-20) = 24280.
            int min = 0;
            int xInterval = 0;
            if (mPosition == 0) {
                Log.i("mengl_w", "" + xwidth1);
                if (xwidth1 > 0) {
                    min = 24480 - 600 * xwidth1;
                } else {
                    min = 24480 + 10 * xwidth1;
                }
                Log.i("mengl_mim", "" + min);
                Log.i("mIsCalendarSelect", "" + mIsCalendarSelect);
                Log.i("drawChartFragment", "min=" + min);
                // A chart reloaded from a calendar pick keeps the scroll ratio already in
                // mSlidePosition. Otherwise the hour chart starts scrolled fully right (1 = latest
                // data).
                if (!mIsCalendarSelect) {
                    mSlidePosition = 1;
                }
                xInterval = 5;
            } else if (mPosition == 1) {    //日
                if (xwidth1 > 0) {
                    min = 10500 - 220 * xwidth1;
                } else {
                    min = 10500 + 5 * xwidth1;
                }
                if (!mIsCalendarSelect) {
                    Log.i("存储滑动距离使用", "Constants.mDayWebPosition=" + Constants.mDayWebPosition+" ;Constants.mDayAllWebPosition="+Constants.mDayAllWebPosition);
                    // The scroll ratio is the stored position divided by the stored total width.
                    // The division is done in double, so a zero total gives Infinity or NaN rather
                    // than an exception.
                    mSlidePosition = (float) ((double) Constants.mDayWebPosition / Constants.mDayAllWebPosition);
                    // -1 means no stored position; the chart then opens at the right end.
                    if (Constants.mDayWebPosition==-1){
                        mSlidePosition=1f;
                    }
                }
                xInterval = 8;
            } else if (mPosition == 2) {  //周
                if (xwidth1 > 0) {
                    min = 6720 - 150 * xwidth1;
                } else {
                    min = 6720 + 3 * xwidth1 + 130;
                }
                Log.i("滑动mSlidePosition_mengl0", "Constants.mWeekWebPosition=" + Constants.mWeekWebPosition + " ;Constants.mWeekAllWebPosition=" + Constants.mWeekAllWebPosition);
                if (!mIsCalendarSelect) {
                    mSlidePosition = (float) ((double) Constants.mWeekWebPosition / Constants.mWeekAllWebPosition);
                }
            } else if (mPosition == 3) {//月
                if (xwidth1 > 0) {
                    min = 3600 - 80 * xwidth1;
                } else {
                    min = xwidth1 + 3600 + 200;
                }
                if (!mIsCalendarSelect) {
                    mSlidePosition = (float) ((double) Constants.mMonthWebPosition / Constants.mMonthAllWebPosition);
                }
                xInterval = 7;
            }


            Log.i("滑动距离最终存储", "mSlidePosition======" + mSlidePosition);

            AACrosshair aaCrosshair = new AACrosshair()
                    .width(1.5f)
                    .color("#999999")
                    .dashStyle("line");

            AAChartModel aaChartModel = new AAChartModel()
                    .chartType("column")//图表类型
                    .animationType("bounce")
                    .animationDuration(0)//动画时间
                    .markerSymbol("circle")
                    .categories(categories)
                    .dataLabelsEnabled(false)
                    .tooltipEnabled(true)//气泡提示框  true，false
                    .touchEventEnabled(true)
                    .markerRadius(5f)
                    .xAxisGridLineWidth(0f)//x轴竖线  间距宽度
                    .yAxisGridLineWidth(0f)//y轴横线  间距宽度
                    .yAxisLineWidth(0f)//y轴竖线  线宽度
                    .yAxisMin(30f)
                    .yAxisMax(210f)
                    .yAxisTickInterval(30)
                    .yAxisVisible(true)
                    .legendEnabled(false)
                    .xAxisCrosshairSet(aaCrosshair)
                    .xAxisTickInterval(xInterval)   //x轴刻度间隔
                    .yAxisLabelsEnabled(true)
                    .scrollablePlotArea(new AAScrollablePlotArea()
                            .minWidth(min)
                            .opacity(1f)
                            .scrollPositionX(mSlidePosition)

                    )
                    .series(values);

            // This is a JavaScript load handler passed to the chart. In both branches, every
            // tooltip refresh is hidden immediately with hide(0).
            String load = "";
            // With 0, no point is preselected.
            if (mSelectPosition == 0) {
                load = "function() {\n" +
                        "   const chart = this;\n" +
                        "   Highcharts.addEvent(\n" +
                        "       chart.tooltip,\n" +
                        "       'refresh',\n" +
                        "       function () {\n" +
                        "           chart.tooltip.hide(0);\n" +
                        "   });\n" +
                        "}";
            } else {
                // mSelectPosition is inserted as the data index. The point at that index in every
                // series gets the crosshair and a tooltip refresh, so the index must exist in each
                // series.
                load = String.format("function() {\n" +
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
                        "   chart.xAxis[0].drawCrosshair(null, points[0]);\n" +//画出 Crosshair
                        "   chart.tooltip.refresh(points);\n" +
                        "}", mSelectPosition);
            }
            //设置加载完成完成事件
            AAOptions aaOptions = aaChartModel.aa_toAAOptions();
            aaOptions.chart
                    .events(new AAChartEvents()
                            .load(load)
                    );

            AAXAxis aaxAxis = aaOptions.xAxis;
            aaxAxis.lineWidth(0f);
            // Month uses date plot lines; hour and day use periodic dot markers. Week gets no x
            // plot lines.
            if (mPosition == 3) {
                aaxAxis.plotLines(xPlotLines());
            }
            if (mPosition == 0 || mPosition == 1) {
                aaxAxis.plotLines(xPlotLines1());
            }

            // "1" is the blood-pressure mode. Only this mode positions the tv140, tv90 and tv60
            // labels and draws the threshold lines.
            if (mBloodOrPulseType.equals("1")) {
                tv90.setTextSize(10f);
                tv60.setVisibility(View.GONE);
                tv140.setTextSize(10f);
                ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(tv140.getLayoutParams());
                // A 25-unit offset is scaled by the screen density, then added to the dp-based
                // left margins of the overlay labels.
                int a=(int)(25.0*mDensity);
                Log.i("lineChartViewGetHeight0",""+lineChartView.getHeight());
                mlp.setMargins(DisplayUtils.dp2px(getContext(),2)+a, DisplayUtils.dp2px(getContext(),94), 0, 0);//dpi 转像素
                RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(mlp);
                tv140.setLayoutParams(relativeLayoutParams);

                // Each new MarginLayoutParams is copied from tv140's current params, which were
                // just replaced above. The margins are then overwritten for the next view.
                mlp = new ViewGroup.MarginLayoutParams(tv140.getLayoutParams());
                mlp.setMargins(DisplayUtils.dp2px(getContext(),7)+a, DisplayUtils.dp2px(getContext(),151), 0, 0);//dpi 转像素
                relativeLayoutParams = new RelativeLayout.LayoutParams(mlp);
                tv90.setLayoutParams(relativeLayoutParams);

                mlp = new ViewGroup.MarginLayoutParams(tv140.getLayoutParams());
                // Integer division happens before the multiply. For example, a height of 402 gives
                // 402/4 = 100, then 100*5 = 500. This value is below the chart's own height.
                mlp.setMargins(0, lineChartView.getHeight()/4*5, 0, 0);
                relativeLayoutParams = new RelativeLayout.LayoutParams(mlp);
                tv60.setLayoutParams(relativeLayoutParams);
                // These are the y-axis lines. The grey lines sit at 30, 60, 120 and 180; ttrLOW is
                // drawn in teal and ttrHigh in red.
                AAPlotLinesElement[] aaPlotLinesElementsFine = new AAPlotLinesElement[]{
                        new AAPlotLinesElement()
                                .value(30f)
                                .dashStyle("LongDash")
                                .color(AAColor.rgbaColor(235,235,235,1.0f)),
                        new AAPlotLinesElement()
                                .value(60f)
                                .dashStyle("LongDash")
                                .color(AAColor.rgbaColor(235,235,235,1.0f)),
                        new AAPlotLinesElement()
                                .value(ttrLOW)
                                .dashStyle("LongDash")
                                .color(AAColor.rgbaColor(14, 176, 201,1.0f)),
                        new AAPlotLinesElement()
                                .value(120f)
                                .dashStyle("LongDash")
                                .color(AAColor.rgbaColor(235,235,235,1.0f)),
                        new AAPlotLinesElement()
                                .value(180f)
                                .dashStyle("LongDash")
                                .color(AAColor.rgbaColor(235,235,235,1.0f)),
                        new AAPlotLinesElement()
                                .value(ttrHigh)
                                .color(AAColor.rgbaColor(235,95,94,1.0f))
                                .dashStyle("LongDash"),
                };

                AAYAxis aaYAxis = aaOptions.yAxis;
                // The threshold values are concatenated into the JavaScript as float text, e.g.
                // "85.0". JavaScript's == compares them numerically with the tick value. The
                // threshold labels are shown in red, and the 30 and 210 end ticks are hidden.
                aaYAxis.labels(new AALabels()
                        .formatter("function () {\n" +
                                "let yValue = this.value;\n" +
                                "if (yValue == "+ttrLOW+"||yValue == "+ttrHigh+") {\n" +
                                "   return `<span style=\"color: #EB5F5E\">`+yValue+`</span>`\n" +
                                "} else if (yValue == 30||yValue == 210) {\n" +
                                "   return `<span style=\"display: none\">`+yValue+`</span>`\n" +
                                "} else {\n" +
                                "   return `<span style=\"color: #666666\">`+yValue+`</span>`\n" +
                                "}\n" +
                                "}")
                        .style(new AAStyle()
                                .fontSize(10)));
                // The thresholds are truncated to int for the tick list. They match the plot lines
                // only while ttrLOW and ttrHigh are whole numbers. The ticks override the 30-step
                // interval set on the model.
                aaYAxis.tickPositions(new Integer[]{30, 60, (int) ttrLOW, 120, (int) ttrHigh, 180, 210});
                aaYAxis.plotLines(aaPlotLinesElementsFine);
                aaYAxis.gridLineDashStyle("LongDash");

                //周不需要x轴标注
                if (mPosition != 2) {
                    AALabels aaLabels = new AALabels();
                    aaLabels.style(new AAStyle().fontSize(10f));
                    aaxAxis.labels(aaLabels);
                }
            } else {
                tv60.setVisibility(View.GONE);
            }
            return aaOptions;
        } catch (Exception e) {
            return null;
        }
    }



    /**
     * 条形总量
     *
     * @param yAxis      Y轴的最大值
     */
    private AAOptions drawChart1(String[] categories, AASeriesElement[] values, float yAxis) {

        // The colorsTheme entries are used in this order, so index 0 applies to the first series,
        // and so on.
        Map<String, Object> aaLinearColor0 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(116,177,232,1)",
                "rgba(159,210,255,1)"
        );
        Map<String, Object> aaLinearColor1 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(150,228,110,1)",
                "rgba(183,255,147,1)"
        );
        Map<String, Object> aaLinearColor2 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(245,95,76,1)",
                "rgba(214,53,33,1)"
        );
        Map<String, Object> aaLinearColor3 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(248,176,101,1)",
                "rgba(239,148,52,1)"
        );
        Map<String, Object> aaLinearColor4 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(251,134,70,1)",
                "rgba(233,115,49,1)"
        );
        Map<String, Object> aaLinearColor5 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(245,95,76,1)",
                "rgba(214,53,33,1)"
        );

        // This is a static total chart. Tooltips and touch are off, values show as data labels,
        // and the y range is 0 to the given yAxis with a step of 2.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("column")//图表类型
                .animationType("bounce")
                .animationDuration(0)//动画时间
                .categories(categories)
                .dataLabelsEnabled(true)
                .tooltipEnabled(false)//气泡提示框  true，false
                .touchEventEnabled(false)
                .xAxisGridLineWidth(0f)//x轴竖线  间距宽度
                .yAxisGridLineWidth(0.5f)//y轴横线  间距宽度
                .yAxisLineWidth(0f)//y轴竖线  线宽度
                .yAxisMin(0f)
                .yAxisMax(yAxis)
                .yAxisTickInterval(2)
                .yAxisVisible(true)
                .legendEnabled(false)
                .colorsTheme(
                        new Map[]{aaLinearColor0, aaLinearColor1, aaLinearColor2, aaLinearColor3,
                                aaLinearColor4, aaLinearColor5}
                )
                .series(values);

        AAOptions aaOptions = aaChartModel.aa_toAAOptions();
        AAYAxis aaYAxis = aaOptions.yAxis;
        aaYAxis.gridLineDashStyle("LongDash");
        // A second options object is built from the model here, separate from the one adjusted
        // above.
        return aaChartModel.aa_toAAOptions();
    }

    /**
     * 横坐标线和点
     */
    private AAPlotLinesElement[] xPlotLines() {
        String style = "bottom";
        Integer rotation = 0;
        // Each entry is expected to be a date string in the form yyyy-MM-dd. Position 8 is the
        // day, and 5 to 7 is the month.
        String[] xDatas = getMonthDatas1();
        String xDate = null;
        int length = xDatas.length;
        AAPlotLinesElement[] plotLinesElements = new AAPlotLinesElement[length];
        int z = 1;
        for (int i = 0; i < length; i++) {
            //设置标志线
            AAPlotLinesElement plotlinesElement = new AAPlotLinesElement();
            plotlinesElement.color(AAColor.rgbaColor(226,226,226,1.0f));
            plotlinesElement.value((float) i);

            xDate = xDatas[i];
            // On the first day of a month, the label becomes the month number without a leading
            // zero, e.g. "03" becomes "3", shown as "3月".
            if (xDate.startsWith("01", 8)) {
                xDate = xDate.substring(5, 7);
                if (xDate.charAt(0) == '0') {
                    xDate = xDate.substring(1, 2);
                }
                plotlinesElement.width(0.5f);
                plotlinesElement.dashStyle("line");
                // z counts 1 to 7 and then wraps. Indexes 0, 7, 14, ... get no label, even on the
                // first day of a month.
                if (z != 1) {
                    plotlinesElement.label(new AALabel().style(new AAStyle().fontSize(10))
                            .verticalAlign(style)
                            .y(30)
                            .text(xDate+"月")
                            .rotation(rotation)
                            .align("center"));
                }
            } else {
                plotlinesElement.width(0f);
                plotlinesElement.dashStyle("line");
                if (z != 1) {
                    // Ordinary days get only a small grey dot and a zero-width line.
                    plotlinesElement.label(new AALabel().style(new AAStyle().color("#CACACA").fontSize(5)).verticalAlign(style).y(16).text("●").rotation(rotation).align("right"));
                }

            }

            plotLinesElements[i] = plotlinesElement;
            z++;
            if (z == 8) {
                z = 1;
            }
        }

        return plotLinesElements;
    }

    /**
     * 横坐标线
     */
    private AAPlotLinesElement[] xPlotLines1() {

        String style = "bottom";
        Integer rotation = 0;
        String[] xDatas = new String[]{};
        if (mPosition == 0) {//时
            // mHour+1 is the starting hour. The resulting array length sets how many plot lines
            // are built.
            xDatas = getHourDatas(mHour+1);
        } else if (mPosition == 1) {//日
            xDatas = getDayDatas();
        }

        int length = xDatas.length;
        AAPlotLinesElement[] plotLinesElements = new AAPlotLinesElement[length];
        int z = 1;
        for (int i = 0; i < length; i++) {
            if (mPosition == 0) {//时

                AAPlotLinesElement plotlinesElement = new AAPlotLinesElement();
                plotlinesElement.color(AAColor.rgbaColor(226,226,226,1.0f));
                plotlinesElement.value((float) i);

                plotlinesElement.width(0f);
                plotlinesElement.dashStyle("line");

                // z cycles 1 to 5, so a dot falls on indexes 2, 7, 12, ... Each index is a
                // two-minute point, so this is one dot every 10 minutes.
                if (z == 3) {
                    plotlinesElement.label(new AALabel().style(new AAStyle().color("#CACACA").fontSize(8)).verticalAlign(style).y(18).text("●").rotation(rotation));
                }
                plotLinesElements[i] = plotlinesElement;
                z++;
                if (z == 6) {
                    z = 1;
                }

            } else if (mPosition == 1) {//日
                //设置标志线

                AAPlotLinesElement plotlinesElement = new AAPlotLinesElement();
                plotlinesElement.color(AAColor.rgbaColor(226,226,226,1.0f));
                plotlinesElement.value((float) i);

                    plotlinesElement.width(0f);
                    plotlinesElement.dashStyle("line");
                    // z cycles 1 to 8, so dots fall on indexes 2, 4 and 6 of every 8 hourly
                    // points.
                    if (z == 3||z == 5||z == 7) {
                        plotlinesElement.label(new AALabel().style(new AAStyle().color("#CACACA").fontSize(8)).verticalAlign(style).y(18).text("●").rotation(rotation).align("center"));
                    }

                plotLinesElements[i] = plotlinesElement;
                z++;
                if (z == 9) {
                    z = 1;
                }

            }

        }

        return plotLinesElements;

    }


    /**
     * This builds hour-chart categories covering 72 hours. Day 0 runs from hour to 24, days 1 and
     * 2 are full days, and day 3 runs from 0 up to hour. For 0 <= hour <= 24, that is 72 hours ×
     * 30 even minutes = 2160 labels.
     */
    private String[] getHourDatas(int hour) {
        String[] xDatas = new String[2160];
        String h;
        String m;
        int index = 0;
        int time = 24;
        int start = hour;
        for (int i = 0; i < 4; i++) {

            // The last day stops at the start hour, so the whole window spans exactly three days.
            if (i == 3) {
                time = hour;
            }

            for (int j = start; j < time; j++) {

                for (int k = 0; k < 60; k++) {
                    // Only even minutes are kept, giving 30 points per hour.
                    if (k % 2 == 0) {
                        h = j + "";
                        if (k < 10) {
                            m = "0" + k;
                        } else {
                            m = k + "";
                        }

                        // If the count ever reaches the array size, the last slot is rewritten
                        // instead of writing past the end.
                        if (2160 == index) {
                            index--;
                        }
                        // The first point of each hour also carries the hour on a second line,
                        // e.g. "00<br>9时".
                        if (k == 0) {
                            xDatas[index] = m + "<br>" + h + "时";
                        } else {
                            xDatas[index] = m + "";
                        }
                        index++;
                    }

                }


            }
            start = 0;

        }
        return xDatas;
    }

    /**
     * 横坐标时间数据
     */
    private String[] getHourDatas1(int hour) {
        mHourXDatas = new String[2160];
        String h;
        String m;
        int index = 0;
        int time = 24;
        int start = hour;
        String newDate = "";
        for (int i = 0; i < 4; i++) {


            // The day is subtracted in long milliseconds, with 1000L keeping the product out of
            // int range.
            newDate = DataUtils.getDateToStringDayEnd(mHourTime - (3 - i) * 24 * 60 * 60 * 1000L);
            if (i == 3) {
                time = hour;
            }

            for (int j = start; j < time; j++) {

                for (int k = 0; k < 60; k++) {
                    if (k % 2 == 0) {
                        // Hours and minutes are zero-padded to two digits, giving labels like
                        // "date 09:04".
                        if (j < 10) {
                            h = "0" + j;
                        } else {
                            h = j + "";
                        }
                        if (k < 10) {
                            m = "0" + k;
                        } else {
                            m = k + "";
                        }


                        // A full array rewrites its last slot rather than overflowing.
                        if (mHourXDatas.length == index) {
                            index--;
                        }
                        mHourXDatas[index] = newDate + " " + h + ":" + m;
                        index++;
                    }

                }


            }
            start = 0;

        }
        return mHourXDatas;
    }
    /**
     * 横坐标时间数据
     */
    private String[] getHourDatas1New(int hour) {
        mHourXDatas = new String[2160];
        String h;
        String m;
        int index = 0;
        int time = 24;
        int start = hour;
        String newDate = "";
        for (int i = 0; i < 4; i++) {


            newDate = DataUtils.getDateToStringDayEnd(mHourTimeNew - (3 - i) * 24 * 60 * 60 * 1000L);
            if (i == 3) {
                time = hour;
            }

            for (int j = start; j < time; j++) {

                for (int k = 0; k < 60; k++) {
                    if (k % 2 == 0) {
                        if (j < 10) {
                            h = "0" + j;
                        } else {
                            h = j + "";
                        }
                        if (k < 10) {
                            m = "0" + k;
                        } else {
                            m = k + "";
                        }

                        mHourXDatas[index] = newDate + " " + h + ":" + m;
                        index++;
                    }

                }


            }
            start = 0;

        }
        return mHourXDatas;
    }
    /**
     * 横坐标时间数据
     */
    private String[] getDayDatas() {
        //获取x轴数据集合
        String[] strings = new String[720];
        int index = 0;//x轴下标索引
        String dateDay = "";
        for (int j = 0; j < 30; j++) {
            dateDay = DataUtils.getDateToStringDayEnd(mDayTime - (29 - j) * 24 * 60 * 60 * 1000L);
            //时
            for (int i = 0; i < 24; i++) {
                String a;
                if (i < 10) {
                    if (i == 0) {
                        // The date string is expected to end in two-digit month, a separator and
                        // two-digit day. The last two characters give the day number.
                        int b=Integer.parseInt(dateDay.substring(dateDay.length() - 2));
                        // Midnight of the 1st shows the month (e.g. "00:00<br>3月"). Other
                        // midnights show the day (e.g. "00:00<br>15日").
                        if (b == 1){
                            int c= Integer.parseInt(dateDay.substring(dateDay.length() - 5, dateDay.length() - 3));
                            a = "0" + i + ":" + "00<br>" + c+"月" ;
                        }else {
                            a = "0" + i + ":" + "00<br>" + b+"日" ;
                        }

                    } else {

                        a = "0" + i + ":" + "00";
                    }

                } else {

                    a = i + ":" + "00";
                }
                strings[index] = a;
                index++;
            }


        }
        return strings;
    }

    /**
     * This matches getDayDatas but counts the 30 days back from mDayTime0.
     */
    private String[] getDayDatas0() {
        //获取x轴数据集合
        String[] strings = new String[720];
        int index = 0;//x轴下标索引
        String dateDay = "";
        for (int j = 0; j < 30; j++) {
            dateDay = DataUtils.getDateToStringDayEnd(mDayTime0 - (29 - j) * 24 * 60 * 60 * 1000L);

            //时
            for (int i = 0; i < 24; i++) {
                String a;
                if (i < 10) {
                    if (i == 0) {
                        int b=Integer.parseInt(dateDay.substring(dateDay.length() - 2));
                        if (b == 1){
                            int c= Integer.parseInt(dateDay.substring(dateDay.length() - 5, dateDay.length() - 3));
                            a = "0" + i + ":" + "00<br>" + c+"月" ;
                        }else {
                            a = "0" + i + ":" + "00<br>" + b+"日" ;
                        }

                    } else {

                        a = "0" + i + ":" + "00";
                    }

                } else {

                    a = i + ":" + "00";
                }
                strings[index] = a;
                index++;
            }


        }
        return strings;
    }
}

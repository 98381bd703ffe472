/*
 * Stand-in for the AAChartCore chart library, whose copy the app keeps in this package (only
 * AALinearGradientDirection came with it): the chart view. The library draws its charts with
 * JavaScript in this WebView; the stand-in keeps the options it is given, writes them into the
 * page as JSON and tells its callback that the chart has loaded.
 */
package com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.android.hanvonhealthproject.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.google.gson.Gson;

public class AAChartView extends WebView {

    public interface AAChartViewCallBack {
        void chartViewDidFinishLoad(AAChartView aaChartView);

        void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel);
    }

    public AAChartViewCallBack callBack;
    /** The options last drawn; null when none were given. */
    public AAOptions options;

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void aa_drawChartWithChartOptions(AAOptions chartOptions) {
        options = chartOptions;
        String json = chartOptions == null ? "null" : new Gson().toJson(chartOptions);
        loadDataWithBaseURL(null, "<html><body><script>var options = " + json + ";</script></body></html>",
                "text/html", "UTF-8", null);
        // The callback fires at once, before the WebView has loaded the page, and
        // chartViewMoveOverEventMessage is never called, whereas the library reports the load once
        // its chart page finishes and reports touches moving over points.
        if (callBack != null) {
            callBack.chartViewDidFinishLoad(this);
        }
    }
}

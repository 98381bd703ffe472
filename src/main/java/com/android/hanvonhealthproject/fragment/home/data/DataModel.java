/*
 * Builds the network calls behind the home data screen. Each method takes a ready request body,
 * creates a MyApi client through RxService, calls the endpoint of the same name and composes
 * RxUtil.rxSchedulerHelper onto the result, so DataPresenter only has to subscribe. Every method
 * except page sends PrefsHelper.getToken() as the first argument and sets the shared MyApp URL
 * type to "" before creating the client, because that type is global state read when the client is
 * built. page instead signs its request with an app id, a millisecond timestamp and a signature
 * from GetChatSign, and sends the current user's id.
 */
package com.android.hanvonhealthproject.fragment.home.data;

import com.android.hanvonhealthproject.MyApp;
import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.HourBloodLineBean;
import com.android.hanvonhealthproject.bean.LevelDataBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.OverviewDataBean;
import com.android.hanvonhealthproject.bean.PageWithEventBean;
import com.android.hanvonhealthproject.bean.ReportTextBean;
import com.android.hanvonhealthproject.bean.TimePeriodDataBean;
import com.android.hanvonhealthproject.bean.TrendDataStatusBean;
import com.android.hanvonhealthproject.utils.GetChatSign;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Holds no fields of its own; the token and user info are read from PrefsHelper when each call is
 * made, so a token stored after login is used by the next request without rebuilding this model.
 */
public class DataModel implements DataContract.Model {
    @Override
    public Observable<BaseResponse<List<BloodLineBean>>> trendDataList(RequestBody body) {
        // The URL type is set on every call, not once, because it is shared by the whole app and
        // must already be "" when RxService.createApi builds the client on the next line.
        MyApp.setUrlType("");
        // A new MyApi client is created per call, and the scheduler transformer is applied here so
        // every Observable leaves this class with its threading already set.
        return RxService.createApi(MyApi.class)
                .trendDataList(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<ReportTextBean>> getReportText(RequestBody body) {
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .getReportText(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * Same request shape and response type as getReportText, but sent to the separate month
     * endpoint.
     */
    @Override
    public Observable<BaseResponse<ReportTextBean>> getReportTextMonth(RequestBody body) {
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .getReportTextMonth(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * 查询小时报告
     */
    @Override
    public Observable<BaseResponse<List<HourBloodLineBean>>> deviceHourTrendDatas(RequestBody body) {
        // The result is a list of HourBloodLineBean rather than the BloodLineBean list that
        // trendDataList returns.
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .deviceHourTrendDatas(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }


    @Override
    public Observable<BaseResponse<List<LevelDataBean>>> levelData(RequestBody body) {
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .levelData(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * levelData, levelDataTime and levelDataWeek all return List<LevelDataBean> and differ only in
     * the endpoint they call.
     */
    @Override
    public Observable<BaseResponse<List<LevelDataBean>>> levelDataTime(RequestBody body) {
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .levelDataTime(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<LevelDataBean>>> levelDataWeek(RequestBody body) {
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .levelDataWeek(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<OverviewDataBean>> overviewData(RequestBody body) {
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .overviewData(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<TrendDataStatusBean>> trendDataStatus(RequestBody body) {
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .trendDataStatus(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> knowHtmlUrl(RequestBody body) {
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .knowHtmlUrl(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * Returns a list of MeasureUserInfoBean, while measurerInfo below returns a single one.
     */
    @Override
    public Observable<BaseResponse<List<MeasureUserInfoBean>>> measureList(RequestBody body) {
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .measureList(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<TimePeriodDataBean>> timePeriodData(RequestBody body) {
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .timePeriodData(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<PageWithEventBean>> page(RequestBody requestBody) {
        String appId = "YOUR_APP_ID";
        // The timestamp is taken once and the same string goes into both the signature and the
        // request, so the two always agree.
        String time = String.valueOf(System.currentTimeMillis());
        String url = "/model/gpt/history/pageWithEvent";
        // The signature covers the HTTP method, the timestamp and this path, so the path string
        // has to match the one page posts to.
        String sign = GetChatSign.getSign("POST", time, url);
        // Switches the global URL type to "1" for this service and back to "" once the API is
        // made, so the calls of other screens keep to the app's server.
        MyApp.setUrlType("1");
        MyApi api = RxService.createApi(MyApi.class);
        MyApp.setUrlType("");
        // This request sends the user's id from PrefsHelper.getUserInfo() in place of the token
        // the other calls send.
        return api
                .page(appId, time, sign, PrefsHelper.getUserInfo().getId(),requestBody)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * 血压数据
     */
    @Override
    public Observable<BaseResponse<List<BloodMoreDataBean>>> deviceDataList(RequestBody body) {
        // The default URL type is set again because page changes it to "1".
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .deviceDataList(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * reportDistribute and reportDistributeMonth share the LevelDataBean list type and differ only
     * in endpoint.
     */
    @Override
    public Observable<BaseResponse<List<LevelDataBean>>> reportDistribute(RequestBody body) {
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .reportDistribute(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<LevelDataBean>>> reportDistributeMonth(RequestBody body) {
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .reportDistributeMonth(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * 蓝牙血压设备上报数据
     */
    @Override
    public Observable<BaseResponse<String>> bluetoothUploadDatas(RequestBody body) {
        // The response carries a plain String; the presenter reads its message rather than its
        // result.
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .bluetoothUploadDatas(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * 获取测量人信息
     */
    @Override
    public Observable<BaseResponse<MeasureUserInfoBean>> measurerInfo(RequestBody body) {
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .measurerInfo(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }
}

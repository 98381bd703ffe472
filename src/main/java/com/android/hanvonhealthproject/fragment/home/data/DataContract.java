/*
 * Defines the three roles of the home data screen in a model-view-presenter split. The Model turns
 * each request, given as a ready OkHttp RequestBody, into an rx Observable of a BaseResponse that
 * wraps one payload type. The Presenter, typed on BasePresenter<Model, View>, exposes one void
 * entry point per request. The View receives each payload through a matching callback, plus a
 * shared getError(String, int). Because Presenter methods return nothing, results reach the screen
 * only through View callbacks.
 */
package com.android.hanvonhealthproject.fragment.home.data;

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
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Implementations take a role by implementing View or Model or by extending Presenter, and the
 * three are paired only by method name.
 */
public interface DataContract {
    //跟界面对应的操作接口
    interface View extends BaseView {
        /**
         * Each callback below except getError takes exactly the payload type of the same-named
         * Model method, so changing a bean type on one side needs the same change on the other.
         */
        void  overviewData(OverviewDataBean overviewDataBean);
        void  bluetoothUploadDatas(String s);

        /**
         * Model.trendDataList takes only a RequestBody and has no tag, so whatever tag a caller
         * gives Presenter.trendDataList must be held on the presenter side to come back here.
         */
        void trendDataList( List<BloodLineBean> bloodLineBeanList, int tag);

        void deviceDataList(List<BloodMoreDataBean> bloodMoreDataBeanList);

        void deviceHourTrendDatas(List<HourBloodLineBean> hourBloodLineBeanList);

        void levelDataTime(List<LevelDataBean> levelDataBeanList);

        void levelDataWeek(List<LevelDataBean> levelDataBeanList);

        void levelData(List<LevelDataBean> levelDataBeanList);

        void reportDistribute( List<LevelDataBean> levelDataBeanList);

        void trendDataStatus( TrendDataStatusBean trendDataStatusBean);

        void  timePeriodData(TimePeriodDataBean timePeriodDataBean);

        /**
         * The only callback not tied to one request; besides the message, its int type is the only
         * value that can tell one failing request from another, so presenter and view must agree
         * on its values.
         */
        void   getError(String error, int type);

        void   page( PageWithEventBean pageWithEventBean);
        //获取健康问题
        void   knowHtmlUrl(String url);

        /**
         * As with trendDataList, the tag here and in getReportTextMonth has no place in the Model
         * calls, which take only a RequestBody.
         */
        void  getReportText(ReportTextBean reportTextBean,int tag);
        void  getReportTextMonth(ReportTextBean reportTextBean,int tag);

        void   measureList(List<MeasureUserInfoBean> measureList);

        void   measurerInfo(MeasureUserInfoBean measureUserInfoBean);
    }
    /**
     * Every method takes a prepared RequestBody, so building the request content and its media
     * type is left to the caller.
     */
    interface Model extends BaseModel {
        Observable<BaseResponse<OverviewDataBean>> overviewData(RequestBody requestBody);
        Observable<BaseResponse<String>> bluetoothUploadDatas(RequestBody requestBody);
        Observable<BaseResponse<List<BloodLineBean>>> trendDataList(RequestBody requestBody);
        Observable<BaseResponse<List<BloodMoreDataBean>>> deviceDataList(RequestBody requestBody);
        Observable<BaseResponse<List<HourBloodLineBean>>> deviceHourTrendDatas(RequestBody requestBody);
        Observable<BaseResponse<List<LevelDataBean>>>  levelDataTime(RequestBody requestBody);
        Observable<BaseResponse<List<LevelDataBean>>> levelDataWeek(RequestBody requestBody);
        Observable<BaseResponse<List<LevelDataBean>>> levelData(RequestBody requestBody);
        Observable<BaseResponse<List<LevelDataBean>>>  reportDistribute(RequestBody requestBody);
        /**
         * Delivers the same List<LevelDataBean> payload as reportDistribute; the View declares no
         * callback of its own under this name.
         */
        Observable<BaseResponse<List<LevelDataBean>>>  reportDistributeMonth(RequestBody requestBody);
        Observable<BaseResponse<TrendDataStatusBean>>  trendDataStatus(RequestBody requestBody);
        Observable<BaseResponse<TimePeriodDataBean>>    timePeriodData(RequestBody requestBody);
        Observable<BaseResponse<PageWithEventBean>> page(RequestBody requestBody);
        Observable<BaseResponse<String>>    knowHtmlUrl(RequestBody requestBody);
        Observable<BaseResponse<ReportTextBean>>  getReportText(RequestBody requestBody);
        Observable<BaseResponse<ReportTextBean>>  getReportTextMonth(RequestBody requestBody);
        Observable<BaseResponse<List<MeasureUserInfoBean>>>     measureList(RequestBody requestBody);
        Observable<BaseResponse<MeasureUserInfoBean>>          measurerInfo(RequestBody requestBody);
    }
    //code  P层  用于对M并联
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Each method takes the body to send. Where an int tag is also taken, it is not part of
         * the Model call and has to be carried to the View callback of the same name.
         */
        public abstract void overviewData(RequestBody requestBody);
        public abstract void bluetoothUploadDatas(RequestBody requestBody);
        public abstract void trendDataList( RequestBody requestBody,int tag);
        public abstract void deviceDataList(RequestBody requestBody);
        public abstract void deviceHourTrendDatas( RequestBody requestBody);
        public abstract void levelDataWeek(RequestBody requestBody);
        public abstract void levelData(RequestBody requestBody);
        public abstract void reportDistribute( RequestBody requestBody);
        public abstract void reportDistributeMonth( RequestBody requestBody);
        public abstract void trendDataStatus(RequestBody requestBody);
        public abstract void timePeriodData(RequestBody requestBody);
        public abstract void page(RequestBody requestBody);
        public abstract void knowHtmlUrl(RequestBody requestBody);
        public abstract void getReportText(RequestBody requestBody,int tag);
        public abstract void    getReportTextMonth(RequestBody requestBody,int tag);
        public abstract void     measureList(RequestBody requestBody);
        public abstract void     measurerInfo(RequestBody requestBody);
    }

}

/*
 * Turns the model's Observables into updates of the home data screen. Each method subscribes to
 * the matching mModel call with a BaseObserver built on mView, hands the response result to a view
 * callback on success and sends server errors to mView.getError. Every Subscription is added to
 * mRxManager. The calls that take a position pass it back unchanged with their result. page is the
 * only call that checks the response status itself, and bluetoothUploadDatas hands on the message
 * instead of the result.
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
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

import rx.Subscription;

/**
 * mModel, mView and mRxManager come from DataContract.Presenter and are not set here, so they must
 * be in place before any request method is called.
 */
public class DataPresenter extends DataContract.Presenter {
    @Override
    public void trendDataList(RequestBody body, int position) {
        // position is captured by the anonymous observer and returned with the list, so if trend
        // requests for positions 0 and 1 run together, each reply reaches the view tagged with the
        // position that asked for it, whatever order they finish in.
        Subscription subscription = mModel.trendDataList(body)
                .subscribe(new BaseObserver<BaseResponse<List<BloodLineBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<BloodLineBean>> t) {
                        // The result is passed on as it comes; an empty or null list is left for
                        // the view to handle.
                        mView.trendDataList(t.getResult(), position);
                    }

                    @Override
                    public void onServerError(String errMsg, int errCode) {
                        // All requests here report server errors through the same mView.getError,
                        // so the view receives the message and code but not which request failed.
                        mView.getError(errMsg, errCode);
                    }
                });
        // Adding the subscription to mRxManager is the only reference the presenter keeps to the
        // running request.
        mRxManager.add(subscription);
    }

    @Override
    public void deviceHourTrendDatas(RequestBody body) {
        // Delivers the hourly trend list to the view without a position, so only the latest reply
        // tells the view which request it answers.
        Subscription subscription = mModel.deviceHourTrendDatas(body)
                .subscribe(new BaseObserver<BaseResponse<List<HourBloodLineBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<HourBloodLineBean>> t) {
                        mView.deviceHourTrendDatas(t.getResult());
                    }

                    @Override
                    public void onServerError(String errMsg, int errCode) {
                        mView.getError(errMsg, errCode);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void levelData(RequestBody body) {
        // Shares its result type with levelDataWeek and levelDataTime, but each reports to its own
        // view callback so the view can tell the three ranges apart.
        Subscription subscription = mModel.levelData(body)
                .subscribe(new BaseObserver<BaseResponse<List<LevelDataBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<LevelDataBean>> t) {
                        mView.levelData(t.getResult());
                    }

                    @Override
                    public void onServerError(String errMsg, int errCode) {
                        mView.getError(errMsg, errCode);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void levelDataWeek(RequestBody body) {
        Subscription subscription = mModel.levelDataWeek(body)
                .subscribe(new BaseObserver<BaseResponse<List<LevelDataBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<LevelDataBean>> t) {
                        mView.levelDataWeek(t.getResult());
                    }

                    @Override
                    public void onServerError(String errMsg, int errCode) {
                        mView.getError(errMsg, errCode);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void overviewData(RequestBody body) {
        // The overview arrives as one OverviewDataBean, not a list.
        Subscription subscription = mModel.overviewData(body)
                .subscribe(new BaseObserver<BaseResponse<OverviewDataBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<OverviewDataBean> t) {
                        mView.overviewData(t.getResult());
                    }

                    @Override
                    public void onServerError(String errMsg, int errCode) {
                        mView.getError(errMsg, errCode);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void trendDataStatus(RequestBody body) {
        // Forwards the TrendDataStatusBean result straight to the view.
        Subscription subscription = mModel.trendDataStatus(body)
                .subscribe(new BaseObserver<BaseResponse<TrendDataStatusBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<TrendDataStatusBean> t) {
                        mView.trendDataStatus(t.getResult());
                    }

                    @Override
                    public void onServerError(String errMsg, int errCode) {
                        mView.getError(errMsg, errCode);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void knowHtmlUrl(RequestBody body) {
        // The result is a String handed to mView.knowHtmlUrl unchanged.
        Subscription subscription = mModel.knowHtmlUrl(body)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                        mView.knowHtmlUrl(t.getResult());
                    }

                    @Override
                    public void onServerError(String errMsg, int errCode) {
                        mView.getError(errMsg, errCode);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void measureList(RequestBody body) {
        // The whole MeasureUserInfoBean list is passed to the view in one callback.
        Subscription subscription = mModel.measureList(body)
                .subscribe(new BaseObserver<BaseResponse<List<MeasureUserInfoBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<MeasureUserInfoBean>> t) {
                        mView.measureList(t.getResult());
                    }

                    @Override
                    public void onServerError(String errMsg, int errCode) {
                        mView.getError(errMsg, errCode);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void timePeriodData(RequestBody body) {
        // Forwards the single TimePeriodDataBean result to the view.
        Subscription subscription = mModel.timePeriodData(body)
                .subscribe(new BaseObserver<BaseResponse<TimePeriodDataBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<TimePeriodDataBean> t) {
                        mView.timePeriodData(t.getResult());
                    }

                    @Override
                    public void onServerError(String errMsg, int errCode) {
                        mView.getError(errMsg, errCode);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void page(RequestBody body) {
        Subscription subscription = mModel.page(body)
                .subscribe(new BaseObserver<BaseResponse<PageWithEventBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<PageWithEventBean> t) {
                        // A successful response can still fail here: status 0 shows the result,
                        // and any other value goes to getError with the response message and that
                        // status as the code, e.g. status 2 gives getError(msg, 2).
                        if (t.getStatus() == 0) {
                            mView.page(t.getResult());
                        } else {
                            mView.getError(t.getMsg(), t.getStatus());
                        }
                    }

                    @Override
                    public void onServerError(String errMsg, int errCode) {
                        mView.getError(errMsg, errCode);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void getReportText(RequestBody body, int position) {
        // As in trendDataList, position is returned with the ReportTextBean so the view can place
        // the text in the slot that asked for it.
        Subscription subscription = mModel.getReportText(body)
                .subscribe(new BaseObserver<BaseResponse<ReportTextBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<ReportTextBean> t) {
                        mView.getReportText(t.getResult(), position);
                    }

                    @Override
                    public void onServerError(String errMsg, int errCode) {
                        mView.getError(errMsg, errCode);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void deviceDataList(RequestBody body) {
        // The BloodMoreDataBean list reaches the view through deviceDataList.
        Subscription subscription = mModel.deviceDataList(body)
                .subscribe(new BaseObserver<BaseResponse<List<BloodMoreDataBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<BloodMoreDataBean>> t) {
                        mView.deviceDataList(t.getResult());
                    }

                    @Override
                    public void onServerError(String errMsg, int errCode) {
                        mView.getError(errMsg, errCode);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void getReportTextMonth(RequestBody body, int position) {
        // The month report text comes back through its own callback together with the caller's
        // position, keeping it apart from getReportText replies.
        Subscription subscription = mModel.getReportTextMonth(body)
                .subscribe(new BaseObserver<BaseResponse<ReportTextBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<ReportTextBean> t) {
                        mView.getReportTextMonth(t.getResult(), position);
                    }

                    @Override
                    public void onServerError(String errMsg, int errCode) {
                        mView.getError(errMsg, errCode);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void reportDistribute(RequestBody body) {
        Subscription subscription = mModel.reportDistribute(body)
                .subscribe(new BaseObserver<BaseResponse<List<LevelDataBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<LevelDataBean>> t) {
                        mView.reportDistribute(t.getResult());
                    }

                    @Override
                    public void onServerError(String errMsg, int errCode) {
                        mView.getError(errMsg, errCode);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void reportDistributeMonth(RequestBody body) {
        Subscription subscription = mModel.reportDistributeMonth(body)
                .subscribe(new BaseObserver<BaseResponse<List<LevelDataBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<LevelDataBean>> t) {
                        // The month result is delivered through mView.reportDistribute, the same
                        // callback reportDistribute uses, so the view receives both distributions
                        // in one place.
                        mView.reportDistribute(t.getResult());
                    }

                    @Override
                    public void onServerError(String errMsg, int errCode) {
                        mView.getError(errMsg, errCode);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void bluetoothUploadDatas(RequestBody body) {
        Subscription subscription = mModel.bluetoothUploadDatas(body)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                        // The view receives the message from getMsg, not getResult, as the upload
                        // outcome.
                        mView.bluetoothUploadDatas(t.getMsg());
                    }

                    @Override
                    public void onServerError(String errMsg, int errCode) {
                        mView.getError(errMsg, errCode);
                    }
                });
        mRxManager.add(subscription);
    }

    /**
     * Subscribes to mModel.levelDataTime and reports to mView.levelDataTime, keeping this range
     * apart from levelData and levelDataWeek.
     */
    public void levelDataTime(RequestBody body) {
        Subscription subscription = mModel.levelDataTime(body)
                .subscribe(new BaseObserver<BaseResponse<List<LevelDataBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<LevelDataBean>> t) {
                        mView.levelDataTime(t.getResult());
                    }

                    @Override
                    public void onServerError(String errMsg, int errCode) {
                        mView.getError(errMsg, errCode);
                    }
                });
        mRxManager.add(subscription);
    }

    /**
     * 获取测量人信息
     */
    @Override
    public void measurerInfo(RequestBody body) {
        // Delivers a single MeasureUserInfoBean, unlike measureList, which delivers a list.
        Subscription subscription = mModel.measurerInfo(body)
                .subscribe(new BaseObserver<BaseResponse<MeasureUserInfoBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<MeasureUserInfoBean> t) {
                        mView.measurerInfo(t.getResult());
                    }

                    @Override
                    public void onServerError(String errMsg, int errCode) {
                        mView.getError(errMsg, errCode);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void onStart() {

    }
}

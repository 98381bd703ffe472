/*
 * Drives the data calendar screen's two requests. Each method subscribes to the matching model
 * Observable with a BaseObserver bound to mView, passes the result to the view on success or the
 * message and code on server error, and registers the Subscription with mRxManager. mModel, mView
 * and mRxManager come from the contract's Presenter base and must be set before either method is
 * called.
 */
package com.android.hanvonhealthproject.fragment.home.data.calendar;

import com.android.hanvonhealthproject.bean.CalendarDataBean;
import com.android.hanvonhealthproject.bean.ReportTextBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

import rx.Subscription;

public class DataCalendarPresenter extends DataCalendarContract.Presenter {

    /**
     * Nothing loads on start; requests run only when calendarData or getReportText is called.
     */
    @Override
    public void onStart() {
    }
    @Override
    public void calendarData(RequestBody requestBody) {
        Subscription rxSubscription = mModel.calendarData(requestBody)
                .subscribe(new BaseObserver<BaseResponse<List<CalendarDataBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<CalendarDataBean>> baseResponse) {
                        mView.calendarData(baseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        // Both requests report failure through the same getError, so the view
                        // cannot tell from this callback which one failed.
                        mView.getError(msg,code);
                    }
                });
        // The subscription is kept in mRxManager rather than dropped, so it stays tracked with the
        // presenter's other requests.
        mRxManager.add(rxSubscription);
    }

    @Override
    public void getReportText(RequestBody requestBody, final int position) {
        Subscription rxSubscription = mModel.getReportText(requestBody)
                .subscribe(new BaseObserver<BaseResponse<ReportTextBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<ReportTextBean> baseResponse) {
                        mView.getReportText(baseResponse.getResult(),position);
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg,code);
                    }
                });
        mRxManager.add(rxSubscription);
    }
}

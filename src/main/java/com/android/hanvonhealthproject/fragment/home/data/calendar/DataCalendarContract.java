/*
 * Splits the calendar screen into model, view and presenter. The model returns Rx observables of
 * server responses, and the presenter starts each request from a ready RequestBody. The view
 * receives either the unwrapped results or an error message with its code.
 */
package com.android.hanvonhealthproject.fragment.home.data.calendar;

import android.content.Context;

import com.android.hanvonhealthproject.bean.CalendarDataBean;
import com.android.hanvonhealthproject.bean.ReportTextBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * The calendar pickers: the days with readings, and a week's or month's report text.
 */
public interface DataCalendarContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<List<CalendarDataBean>>> calendarData(RequestBody body);

        Observable<BaseResponse<ReportTextBean>> getReportText(RequestBody body);
    }

    interface View extends BaseView {
        void calendarData(List<CalendarDataBean> list);

        /**
         * The model call takes only the body, so position is never part of the request. It is the
         * presenter's to carry from its own getReportText to this one.
         */
        void getReportText(ReportTextBean bean, int position);

        void getError(String msg, int code);

        Context getContext();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void calendarData(RequestBody body);

        public abstract void getReportText(RequestBody body, int position);
    }
}

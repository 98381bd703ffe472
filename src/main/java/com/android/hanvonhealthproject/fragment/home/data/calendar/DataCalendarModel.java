/*
 * Builds the requests for the data calendar screen: each method creates a MyApi proxy through
 * RxService, passes the token read from PrefsHelper with the caller's request body, and applies
 * RxUtil's scheduler transformer. The Observable is returned without subscribing, so the presenter
 * decides when the request runs.
 */
package com.android.hanvonhealthproject.fragment.home.data.calendar;

import com.android.hanvonhealthproject.MyApp;
import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.CalendarDataBean;
import com.android.hanvonhealthproject.bean.ReportTextBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class DataCalendarModel implements DataCalendarContract.Model {

    @Override
    public Observable<BaseResponse<List<CalendarDataBean>>> calendarData(RequestBody requestBody) {
        // The token is read on every call, so a token changed after login is used by the next
        // request.
        return RxService.createApi(MyApi.class)
                .calendarData(PrefsHelper.getToken(),requestBody)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<ReportTextBean>> getReportText(RequestBody requestBody) {
        // The URL type is set before createApi runs, unlike calendarData, which leaves whatever
        // value was set last.
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .getReportText(PrefsHelper.getToken(),requestBody)
                .compose(RxUtil.rxSchedulerHelper());
    }
}

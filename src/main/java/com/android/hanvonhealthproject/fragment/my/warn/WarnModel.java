/*
 * Implements the reminder model by calling the matching MyApi endpoint for each request. Each
 * method creates the API through RxService, passes the token from PrefsHelper along with the JSON
 * body, and composes RxUtil's scheduler helper. It then returns the Observable for the presenter
 * to subscribe to.
 */
package com.android.hanvonhealthproject.fragment.my.warn;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.NoticeListBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class WarnModel implements WarnContract.Model {

    @Override
    public Observable<BaseResponse<List<NoticeListBean>>> noticeList(RequestBody body) {
        // The token is read on every call rather than cached, so each request uses whatever token
        // is stored at that moment.
        return RxService.createApi(MyApi.class)
                .noticeList(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> notice(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .notice(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> deleteNotice(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .deleteNotice(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }
}

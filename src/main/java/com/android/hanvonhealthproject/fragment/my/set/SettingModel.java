/*
 * Builds the logout and joinPlan calls on MyApi and attaches the stored token to each request.
 */
package com.android.hanvonhealthproject.fragment.my.set;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.LogoutBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import okhttp3.RequestBody;

import rx.Observable;

public class SettingModel implements SettingContract.Model {
    @Override
    public Observable<BaseResponse<LogoutBean>> logout(RequestBody body) {
        // A new API instance is requested on each call and the token is read at that moment, so
        // the current token is used; the stream is composed with RxUtil's shared scheduler
        // transformer before it is returned.
        return RxService.createApi(MyApi.class)
                .logout(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }
    @Override
    public Observable<BaseResponse<String>> joinPlan(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .joinPlan(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }
}

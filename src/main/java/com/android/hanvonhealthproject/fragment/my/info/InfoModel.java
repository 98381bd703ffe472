/*
 * Builds the info screen's two requests on the MyApi service. Each call passes the token stored by
 * PrefsHelper as the first argument and applies RxUtil.rxSchedulerHelper to the resulting
 * observable.
 */
package com.android.hanvonhealthproject.fragment.my.info;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class InfoModel implements InfoContract.Model {


    @Override
    public Observable<BaseResponse<String>> postInfo(RequestBody requestBody) {
        // The token is read on every call rather than cached, so a changed or removed token
        // affects the next request.
        return RxService.createApi(MyApi.class).postInfo(PrefsHelper.getToken(),requestBody)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> avatar(MultipartBody.Part file) {
        return RxService.createApi(MyApi.class).avatar(PrefsHelper.getToken(),file)
                .compose(RxUtil.rxSchedulerHelper());
    }
}

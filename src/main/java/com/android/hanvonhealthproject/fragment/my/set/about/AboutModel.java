/*
 * Builds the update-check call from MyApi, sending the stored token together with the caller's
 * JSON body. It applies RxUtil.rxSchedulerHelper so that the subscription and delivery run on the
 * schedulers that helper sets.
 */
package com.android.hanvonhealthproject.fragment.my.set.about;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.AppUpdateInfoBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import okhttp3.RequestBody;

import rx.Observable;

public class AboutModel implements AboutContract.Model{

    @Override
    public Observable<BaseResponse<AppUpdateInfoBean>> getUpdateInfo(RequestBody body) {
        return RxService.createApi(MyApi.class).getUpdateInfo(PrefsHelper.getToken(),body).compose(RxUtil.rxSchedulerHelper());

    }
}

/*
 * Builds the network call that uploads the user's profile for the sex page. It sends the stored
 * token and the JSON body, and applies the shared scheduler transformer.
 */
package com.android.hanvonhealthproject.activity.login.write.sex;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import okhttp3.RequestBody;

import rx.Observable;

public class WriteSexModel implements WriteSexContract.Model {

    @Override
    public Observable<BaseResponse<String>> postInfo(RequestBody requestBody) {
        // The token is read from PrefsHelper at call time, so the current login's token is used.
        // The compose step applies RxUtil's scheduler helper before returning.
        return RxService.createApi(MyApi.class).postInfo(PrefsHelper.getToken(), requestBody)
                .compose(RxUtil.rxSchedulerHelper());
    }
}

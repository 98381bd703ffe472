/*
 * Sends the user-info body to the API's postInfo with the stored token, and applies the shared
 * scheduler helper to the Observable.
 */
package com.android.hanvonhealthproject.activity.login.write.name;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import okhttp3.RequestBody;

import rx.Observable;

public class WriteNameModel implements WriteNameContract.Model {

    @Override
    public Observable<BaseResponse<String>> postInfo(RequestBody body) {
        // The token is read on every call, so the token stored at that moment is the one sent.
        return RxService.createApi(MyApi.class)
                .postInfo(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }
}

/*
 * Builds the replay screen's network calls as Observables. Each method creates the MyApi service
 * through RxService, passes the token from PrefsHelper together with the caller's body, and
 * applies RxUtil's shared transformer before returning.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.KeshiyinReplayDataBean;
import com.android.hanvonhealthproject.bean.WriteStatusDataBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import okhttp3.RequestBody;

import rx.Observable;

public class KeshiyinReplayModel implements KeshiyinReplayContract.Model {

    /**
     * The token is read on every call rather than stored, so a token changed after login is used
     * by the next request.
     */
    @Override
    public Observable<BaseResponse<KeshiyinReplayDataBean>> keshiyinReplay(RequestBody body) {
        // The API instance is created anew on each call, and no state is kept in this model
        // between requests.
        return RxService.createApi(MyApi.class)
                .keshiyinReplay(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * Same shape as keshiyinReplay, but returns a WriteStatusDataBean result.
     */
    @Override
    public Observable<BaseResponse<WriteStatusDataBean>> getExtraInfo(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .getExtraInfo(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * Update and create both yield a String result and differ only in the MyApi method they call.
     */
    @Override
    public Observable<BaseResponse<String>> updateExtra(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .updateExtra(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> createExtra(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .createExtra(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }
}

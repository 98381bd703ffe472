/*
 * Builds each of the three requests from RxService's MyApi instance. Each request carries the
 * stored token as its first argument and applies RxUtil's scheduler transformer, so the presenter
 * gets an Observable that only needs a subscriber.
 */
package com.android.hanvonhealthproject.activity.ble;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import okhttp3.RequestBody;

import rx.Observable;

public class BleConnectModel implements BleConnectContract.Model {
    @Override
    public Observable<BaseResponse<String>> binding(RequestBody body) {
        // The token is read again on every call, so a token stored after the model was created is
        // used by the next request.
        return RxService.createApi(MyApi.class)
                .binding(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> bluetoothUploadDatas(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .bluetoothUploadDatas(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> uploadDevLocation(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .uploadDevLocation(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }
}

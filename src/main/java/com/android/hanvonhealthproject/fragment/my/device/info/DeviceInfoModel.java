/*
 * Builds each device info request from the MyApi service: every method sends the stored token
 * alongside the caller's JSON body and applies the shared scheduler transformer from RxUtil before
 * returning the Observable.
 */
package com.android.hanvonhealthproject.fragment.my.device.info;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class DeviceInfoModel implements DeviceInfoContract.Model {
    @Override
    public Observable<BaseResponse<String>> unbind(RequestBody body) {
        // The token is read from PrefsHelper at each call, so a token cleared or replaced after
        // login is picked up by the next request.
        return RxService.createApi(MyApi.class)
                .unbind(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<MeasureUserInfoBean>>> measureList(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .measureList(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> editDeviceName(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .editDeviceName(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }
}

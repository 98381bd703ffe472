/*
 * Builds the two network calls of the device-selection screen. Each one creates the MyApi client
 * and passes the stored token with the caller's body. It then applies RxUtil's scheduler helper
 * before returning the Observable to the presenter.
 */
package com.android.hanvonhealthproject.fragment.home.select;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.DeviceListBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class SelectDeviceModel implements SelectDeviceContract.Model {

    @Override
    public Observable<BaseResponse<List<DeviceListBean>>> list(RequestBody body) {
        // The token is read from PrefsHelper on every call and is not cached in the model.
        return RxService.createApi(MyApi.class)
                .list(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> editDeviceName(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .editDeviceName(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

}

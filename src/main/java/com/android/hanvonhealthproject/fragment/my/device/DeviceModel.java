/*
 * Builds the list request from MyApi with the saved token and the given body, then applies
 * RxUtil's shared scheduler transform. It does not subscribe; the presenter does. The token is
 * read on each call, so a cleared login is reflected in the next request.
 */
package com.android.hanvonhealthproject.fragment.my.device;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.DeviceListBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class DeviceModel implements DeviceContract.Model {


    @Override
    public Observable<BaseResponse<List<DeviceListBean>>> list(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .list(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }
}

/*
 * Sends the rename request by creating MyApi through RxService and passing the stored login token
 * along with the JSON body, then applies RxUtil's scheduler transformer so the presenter can
 * subscribe to it directly.
 */
package com.android.hanvonhealthproject.fragment.my.device.edit;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import okhttp3.RequestBody;

import rx.Observable;

public class EditDeviceNameModel implements EditDeviceNameContract.Model {
    @Override
    public Observable<BaseResponse<String>> editDeviceName(RequestBody body) {
        return RxService.createApi(MyApi.class).editDeviceName(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }
}

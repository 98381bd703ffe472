/*
 * Fetches the measurer list for a request body by calling MyApi's measureList with the saved login
 * token and the body. It returns that Observable with RxUtil's scheduler transformer applied.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class MeasureUserModel implements MeasureUserContract.Model {

    @Override
    public Observable<BaseResponse<List<MeasureUserInfoBean>>> measureList(RequestBody body) {
        return RxService.createApi(MyApi.class).measureList(PrefsHelper.getToken(), body).compose(RxUtil.rxSchedulerHelper());
    }
}

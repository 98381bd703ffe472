/*
 * Sends the trend-data request through a MyApi client created by RxService, passing the stored
 * token with the given body, and applies RxUtil's scheduler transformer to the returned
 * Observable.
 */
package com.android.hanvonhealthproject.fragment.home.data.pulse;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class PulseModel implements PulseContract.Model {

    @Override
    public Observable<BaseResponse<List<BloodLineBean>>> trendDataList(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .trendDataList(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }
}

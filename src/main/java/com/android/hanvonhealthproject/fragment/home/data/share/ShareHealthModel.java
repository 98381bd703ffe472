/*
 * Builds the API through RxService on every call and sends the stored token together with the
 * caller's body. It returns the request as an Observable composed with RxUtil's scheduler helper.
 */
package com.android.hanvonhealthproject.fragment.home.data.share;

import com.android.hanvonhealthproject.MyApp;
import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import java.util.List;

import okhttp3.RequestBody;
import rx.Observable;

public class ShareHealthModel implements ShareHealthContract.Model {

    @Override
    public Observable<BaseResponse<List<BloodMoreDataBean>>> deviceDataList(RequestBody body) {
        MyApp.setUrlType("");
        // The token is read again on each call, so a token saved later is used by the next
        // request.
        return RxService.createApi(MyApi.class)
                .deviceDataList(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }
}

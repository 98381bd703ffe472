/*
 * Builds the user-info request: the stored token and the given body go to MyApi through RxService,
 * and the returned observable is handed to the presenter to subscribe.
 */
package com.android.hanvonhealthproject.fragment.my;

import com.android.hanvonhealthproject.MyApp;
import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import okhttp3.RequestBody;

import rx.Observable;

public class MyModel  implements MyContract.Model{


    @Override
    public Observable<BaseResponse<UserInfoBean>> getInfo(RequestBody requestBody) {
        // The URL type is set on MyApp before RxService.createApi builds the client, so it has to
        // stay ahead of that call.
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .getInfo(PrefsHelper.getToken(),requestBody)
                .compose(RxUtil.rxSchedulerHelper());
    }
}

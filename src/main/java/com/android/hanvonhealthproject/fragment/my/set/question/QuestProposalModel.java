/*
 * Builds the API client, sends the stored login token with the multipart body, and applies
 * RxUtil's scheduler transformer before returning the call.
 */
package com.android.hanvonhealthproject.fragment.my.set.question;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import okhttp3.RequestBody;

import rx.Observable;

public class QuestProposalModel implements QuestProposalContract.Model {


    @Override
    public Observable<BaseResponse<String>> upload(RequestBody requestBody) {
        return RxService.createApi(MyApi.class).upload(PrefsHelper.getToken(),requestBody).compose(RxUtil.rxSchedulerHelper());
    }
}

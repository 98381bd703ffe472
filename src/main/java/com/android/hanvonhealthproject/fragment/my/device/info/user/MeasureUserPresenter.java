/*
 * Requests the measurer list through the model and forwards the result list to the view, unchanged
 * and possibly null. A server error's message and code go to getError. The subscription is added
 * to mRxManager.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user;

import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;
import rx.Subscription;

public class MeasureUserPresenter extends MeasureUserContract.Presenter {

    @Override
    public void onStart() {
    }

    @Override
    public void measureList(RequestBody body) {
        Subscription subscription = mModel.measureList(body)
                .subscribe(new BaseObserver<BaseResponse<List<MeasureUserInfoBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<MeasureUserInfoBean>> response) {
                        // Nothing is filtered or picked here, unlike the pulse presenter, which
                        // keeps only the first record.
                        mView.measureList(response.getResult());
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg, code);
                    }
                });
        mRxManager.add(subscription);
    }
}

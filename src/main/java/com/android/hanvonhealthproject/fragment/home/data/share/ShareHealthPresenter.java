/*
 * Subscribes to the model's device data request and forwards the outcome. The result list goes to
 * the view, and a server error's message and code go to getError. The subscription is added to
 * mRxManager.
 */
package com.android.hanvonhealthproject.fragment.home.data.share;

import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;
import rx.Subscription;

public class ShareHealthPresenter extends ShareHealthContract.Presenter {

    @Override
    public void onStart() {
    }

    @Override
    public void deviceDataList(RequestBody body) {
        Subscription subscription = mModel.deviceDataList(body)
                .subscribe(new BaseObserver<BaseResponse<List<BloodMoreDataBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<BloodMoreDataBean>> response) {
                        // Unlike the pulse presenter, this passes the whole list on as received,
                        // so the view must handle null and empty results itself.
                        mView.deviceDataList(response.getResult());
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg, code);
                    }
                });
        mRxManager.add(subscription);
    }
}

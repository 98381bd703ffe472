/*
 * Subscribes to the model's list request and forwards the result to the view's list(). Server
 * errors go to getError() along with their code, so the activity can react to specific codes. Each
 * subscription is added to the base class's mRxManager so it is managed with the presenter's other
 * subscriptions.
 */
package com.android.hanvonhealthproject.fragment.my.device;

import com.android.hanvonhealthproject.bean.DeviceListBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

import rx.Subscription;

public class DevicePresenter extends DeviceContract.Presenter {
    @Override
    public void list(RequestBody body) {
        Subscription subscription = mModel.list(body)
                .subscribe(new BaseObserver<BaseResponse<List<DeviceListBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<DeviceListBean>> res) {
                        mView.list(res.getResult());

                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg, code);
                    }
                });

        mRxManager.add(subscription);
    }

    @Override
    public void onStart() {

    }
}

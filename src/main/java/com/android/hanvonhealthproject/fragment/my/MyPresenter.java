/*
 * Runs the user-info request by subscribing to the model's observable, forwards the outcome to the
 * view, and keeps the subscription in mRxManager.
 */
package com.android.hanvonhealthproject.fragment.my;

import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import okhttp3.RequestBody;

import rx.Subscription;

public class MyPresenter extends MyContract.Presenter{


    @Override
    public void onStart() {

    }

    @Override
    public void getInfo(RequestBody requestBody) {
        // BaseObserver receives mView. On success, response.getResult() goes to the view, which
        // checks it for null; server errors pass their message and code on unchanged.
        Subscription subscription = mModel.getInfo(requestBody)
                .subscribe(new BaseObserver<BaseResponse<UserInfoBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> response) {
                        mView.getInfo(response.getResult());
                    }

                    @Override
                    public void onServerError(String message, int errorCode) {
                        mView.getError(message,errorCode);
                    }
                });
        // The subscription is kept in mRxManager instead of being dropped, so it is held with the
        // presenter's other subscriptions.
        mRxManager.add(subscription);
    }
}

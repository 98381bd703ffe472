/*
 * Runs the info screen's two requests, saving profile data and uploading an avatar, by subscribing
 * to the model's observables. On success only the response's String result reaches the matching
 * view callback. Server errors go to getError with their message and code. Each subscription is
 * registered with mRxManager.
 */
package com.android.hanvonhealthproject.fragment.my.info;

import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class InfoPresenter extends InfoContract.Presenter{

    @Override
    public void onStart() {
    }

    @Override
    public void postInfo(RequestBody requestBody) {
        Subscription rxSubscription = mModel.postInfo(requestBody)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> mBaseResponse) {
                        mView.postInfo(mBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg, code);
                    }
                });
        // Keeps this subscription in mRxManager with the presenter's other subscriptions instead
        // of leaving it untracked.
        mRxManager.add(rxSubscription);
    }

    @Override
    public void avatar(MultipartBody.Part file) {
        Subscription rxSubscription = mModel.avatar(file)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> mBaseResponse) {
                        mView.avatar(mBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg, code);
                    }
                });
        // Registered the same way as postInfo's subscription, so both requests are held in the
        // same mRxManager.
        mRxManager.add(rxSubscription);
    }
}

/*
 * Subscribes to the model's profile upload and routes the outcome to the view. onSuccess passes
 * the result string to View.postInfo, and onServerError passes the message and code to
 * View.getError. The subscription is stored in mRxManager.
 */
package com.android.hanvonhealthproject.activity.login.write.sex;

import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import okhttp3.RequestBody;

import rx.Subscription;

public class WriteSexPresenter extends WriteSexContract.Presenter {
    @Override
    public void postInfo(RequestBody requestBody) {
        // BaseObserver is given mView and splits responses into onSuccess and onServerError.
        Subscription subscription = mModel.postInfo(requestBody).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.postInfo(response.getResult());
            }

            @Override
            public void onServerError(String errorMsg, int error_code) {
                mView.getError(errorMsg, error_code);
            }
        });
        // The subscription is kept in mRxManager, which holds this presenter's subscriptions.
        mRxManager.add(subscription);
    }

    /**
     * Nothing is loaded when the presenter starts; the upload happens only on request.
     */
    @Override
    public void onStart() {
    }
}

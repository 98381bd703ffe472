/*
 * Subscribes to the model's postInfo and sends the outcome to the view: a success passes on the
 * result string, and a server error passes on its message and code.
 */
package com.android.hanvonhealthproject.activity.login.write.name;

import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import okhttp3.RequestBody;

import rx.Subscription;

public class WriteNamePresenter extends WriteNameContract.Presenter {

    @Override
    public void postInfo(RequestBody body) {
        Subscription subscription = mModel.postInfo(body).subscribe(new BaseObserver<BaseResponse<String>>(mView){
            @Override
            public void onSuccess(BaseResponse<String> t) {
                mView.postInfo(t.getResult());
            }

            @Override
            public void onServerError(String msg, int errorCode) {
                mView.getError(msg,errorCode);
            }
        });
        // The subscription is added to mRxManager rather than kept here.
        mRxManager.add(subscription);
    }

    @Override
    public void onStart() {

    }
}

/*
 * Runs the three screen requests through the model and subscribes with a BaseObserver tied to the
 * view. On success it passes the response's result string to the matching View method, and server
 * errors of every request go to getError. Each subscription is added to mRxManager. mModel and
 * mView come from BasePresenter and must be attached before any request method runs.
 */
package com.android.hanvonhealthproject.activity.ble;

import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import okhttp3.RequestBody;

import rx.Subscription;

public class BleConnectPresenter extends BleConnectContract.Presenter {

    /**
     * Does nothing; requests start only when the view calls one of the three methods below.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void binding(RequestBody body) {
        Subscription subscription = mModel.binding(body)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        // The result string goes to the view unchanged; any parsing is left to the
                        // view.
                        mView.binding(result.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        mView.getError(error, code);
                    }
                });
        // Adding the subscription to mRxManager keeps it in the presenter's shared collection
        // instead of dropping the only reference to it.
        mRxManager.add(subscription);
    }

    @Override
    public void bluetoothUploadDatas(RequestBody body) {
        Subscription subscription = mModel.bluetoothUploadDatas(body)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        mView.bluetoothUploadDatas(result.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        // Location upload errors use the same getError callback as binding errors,
                        // so the view cannot tell which request failed from this call alone.
                        mView.getError(error, code);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void uploadDevLocation(RequestBody body) {
        Subscription subscription = mModel.uploadDevLocation(body)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        mView.uploadDevLocation(result.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        mView.getError(error, code);
                    }
                });
        mRxManager.add(subscription);
    }
}

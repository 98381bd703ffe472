/*
 * Runs the three device info requests and routes their results to the view. Each method subscribes
 * to the matching Model Observable through a BaseObserver bound to mView, passes the response's
 * result field to the View method of the same name on success, sends server errors to getError
 * with their message and code, and stores the Subscription in mRxManager. The presenter relies on
 * mModel, mView and mRxManager being set before any request method is called.
 */
package com.android.hanvonhealthproject.fragment.my.device.info;

import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

import rx.Subscription;

public class DeviceInfoPresenter extends DeviceInfoContract.Presenter {
    @Override
    public void onStart() {
    }


    @Override
    public void unbind(RequestBody body) {
        Subscription subscription = mModel.unbind(body)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {

                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        mView.unbind(baseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg, code);
                    }
                });
        // Adding the Subscription to mRxManager keeps a handle to the in-flight request instead of
        // dropping it untracked.
        mRxManager.add(subscription);
    }

    @Override
    public void measureList(RequestBody body) {
        Subscription subscription = mModel.measureList(body)
                .subscribe(new BaseObserver<BaseResponse<List<MeasureUserInfoBean>>>(mView) {

                    @Override
                    public void onSuccess(BaseResponse<List<MeasureUserInfoBean>> baseResponse) {
                        mView.measureList(baseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg, code);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void editDeviceName(RequestBody body) {
        Subscription subscription = mModel.editDeviceName(body)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {

                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        mView.editDeviceName(baseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg, code);
                    }
                });
        mRxManager.add(subscription);
    }
}

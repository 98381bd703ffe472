/*
 * Runs the rename request by subscribing to the model's observable and passing the outcome to the
 * view: success goes as the response's result string, server errors as a message plus code.
 */
package com.android.hanvonhealthproject.fragment.my.device.edit;

import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import okhttp3.RequestBody;

import rx.Subscription;

public class EditDeviceNamePresenter extends EditDeviceNameContract.Presenter {

    @Override
    public void editDeviceName(RequestBody body) {
        Subscription rxSubscription = mModel.editDeviceName(body)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        mView.editDeviceName(baseResponse.getResult());
                    }

                    //输出错误信息
                    @Override
                    public void onServerError(String msg, int errorCode) {
                        mView.getError(msg, errorCode);
                    }
                });
        // Stored in mRxManager so the pending request stays tied to the presenter instead of being
        // left unreferenced.
        mRxManager.add(rxSubscription);
    }

    @Override
    public void onStart() {

    }
}

/*
 * Runs the device-list and rename requests for the selection screen. Each method subscribes to the
 * model's Observable. On success it passes the response's result to the view, and on a server
 * error it passes the message and code to getError. It then registers the Subscription with
 * mRxManager.
 */
package com.android.hanvonhealthproject.fragment.home.select;

import com.android.hanvonhealthproject.bean.DeviceListBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

import rx.Subscription;

public class SelectDevicePresenter extends SelectDeviceContract.Presenter {


    @Override
    public void list(RequestBody body) {


        Subscription rxSubscription = mModel.list(body)
                .subscribe(new BaseObserver<BaseResponse<List<DeviceListBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<DeviceListBean>> bean) {
                        // The result may be null; the view's list method handles that by showing
                        // an empty list.
                        mView.list(bean.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        mView.getError(error, code);
                    }
                });


        // Registering the Subscription keeps a handle on the request in mRxManager; without this
        // line it would not be tracked.
        mRxManager.add(rxSubscription);


    }

    @Override
    public void editDeviceName(RequestBody body) {

        Subscription rxSubscription = mModel.editDeviceName(body)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> bean) {
                        // The view does not use this result; it fetches the whole list again
                        // instead.
                        mView.editDeviceName(bean.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        mView.getError(error, code);
                    }
                });


        mRxManager.add(rxSubscription);

    }


    /**
     * Nothing starts here; requests run only when the view calls list or editDeviceName.
     */
    @Override
    public void onStart() {

    }
}

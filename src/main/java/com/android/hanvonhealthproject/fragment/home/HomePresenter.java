/*
 * Drives every home screen request. Each public method asks mModel for an Observable and
 * subscribes with a BaseObserver built on mView. On success it forwards part of the response to
 * the matching View callback; on a server error it forwards the message and code, mostly to
 * getError. Every Subscription is registered with the inherited mRxManager. mModel and mView come
 * from BasePresenter and must be attached before any request.
 */
package com.android.hanvonhealthproject.fragment.home;

import com.android.hanvonhealthproject.bean.AppUpdateInfoBean;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.DeviceDataListBean;
import com.android.hanvonhealthproject.bean.DeviceListBean;
import com.android.hanvonhealthproject.bean.KeshiyinReplayDataBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.NbStatusBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

import rx.Subscription;

public class HomePresenter extends HomeContract.Presenter {

    /**
     * Starts nothing on its own; requests begin only when the view calls one of the methods below.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void list(RequestBody data) {
        Subscription rxSubscription = mModel.list(data)
                .subscribe(new BaseObserver<BaseResponse<List<DeviceListBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<DeviceListBean>> response) {
                        // The result list is passed through unchanged, with no empty or null
                        // handling at this layer.
                        mView.list(response.getResult());
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        // Server errors from the device list go to the shared error callback, so
                        // the view cannot tell from the callback alone which request failed.
                        mView.getError(msg, code);
                    }
                });
        // Registering the subscription keeps it tracked with the others in the shared manager
        // instead of being dropped.
        mRxManager.add(rxSubscription);
    }

    @Override
    public void dataList(RequestBody data) {
        Subscription rxSubscription = mModel.dataList(data)
                .subscribe(new BaseObserver<BaseResponse<List<DeviceDataListBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<DeviceDataListBean>> response) {
                        // Forwards the device data list as returned, in the server's order.
                        mView.dataList(response.getResult());
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    @Override
    public void getUpdateInfo(RequestBody data) {
        Subscription rxSubscription = mModel.getUpdateInfo(data)
                .subscribe(new BaseObserver<BaseResponse<AppUpdateInfoBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<AppUpdateInfoBean> response) {
                        // Delivers update information to the view; whether an update is shown is
                        // up to the view.
                        mView.getUpdateInfo(response.getResult());
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }
    @Override
    public void nbUploadStatus(RequestBody data) {
        Subscription rxSubscription = mModel.nbUploadStatus(data)
                .subscribe(new BaseObserver<BaseResponse<NbStatusBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<NbStatusBean> response) {
                        // Forwards the status bean unchanged.
                        mView.nbUploadStatus(response.getResult());
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    @Override
    public void measureList(RequestBody data) {
        Subscription rxSubscription = mModel.measureList(data)
                .subscribe(new BaseObserver<BaseResponse<List<MeasureUserInfoBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<MeasureUserInfoBean>> response) {
                        // The user list goes straight to the view.
                        mView.measureList(response.getResult());
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    @Override
    public void bluetoothUploadDatas(RequestBody data) {
        Subscription rxSubscription = mModel.bluetoothUploadDatas(data)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Uses getMsg instead of getResult, so the view receives the response
                        // message text for this upload.
                        mView.bluetoothUploadDatas(response.getMsg());
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    //这是默认第一页
    @Override
    public void getFirstPage(RequestBody data,String shouye) {
        // Only delegates; the page flag passes through untouched, so the first page relies on the
        // caller supplying "1".
        deviceDataList(data,shouye);
    }
    @Override
    public void deviceDataList(RequestBody data,String shouye) {
        // Returns silently when no model is attached, so neither the success nor the error
        // callback reaches the view.
        if (mModel == null) {
            return;
        }
        // shouye is captured by the observer and read only when the response arrives.
        Subscription rxSubscription = mModel.deviceDataList(data)
                .subscribe(new BaseObserver<BaseResponse<List<BloodMoreDataBean>>>(mView){
                    @Override
                    public void onSuccess(BaseResponse<List<BloodMoreDataBean>> response) {
                        // With shouye "1" the list goes to deviceDataList; with "2" or any other
                        // string it goes to deviceDataList2. A null shouye throws at this
                        // comparison, so callers must pass a value.
                        if (shouye.equals("1")){
                            mView.deviceDataList(response.getResult());
                        }else{
                            mView.deviceDataList2(response.getResult());
                        }

                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    @Override
    public void errorTimeDataHome(RequestBody data) {
        Subscription rxSubscription = mModel.errorTimeDataHome(data)
                .subscribe(new BaseObserver<BaseResponse<Boolean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> response) {
                        // The Boolean result is forwarded as is and may be true or false; both are
                        // success cases here.
                        mView.errorTimeDataHome(response.getResult());
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        // Routes to errorTimeDataHomeError instead of getError, so this request's
                        // failures are handled apart from the others.
                        mView.errorTimeDataHomeError(msg, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    @Override
    public void keshiyinReplay(RequestBody data) {
        Subscription rxSubscription = mModel.keshiyinReplay(data)
                .subscribe(new BaseObserver<BaseResponse<KeshiyinReplayDataBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<KeshiyinReplayDataBean> response) {
                        // Forwards the reply bean unchanged.
                        mView.keshiyinReplay(response.getResult());
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    @Override
    public void uploadDevLocation(RequestBody requestBody) {
        Subscription rxSubscription = mModel.uploadDevLocation(requestBody)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Passes the result string, unlike bluetoothUploadDatas, which passes the
                        // message.
                        mView.uploadDevLocation(response.getResult());
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }

}

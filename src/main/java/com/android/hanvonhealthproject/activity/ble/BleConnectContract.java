/*
 * Sets out the MVP contract for the device connection screen. The Model returns Observables of
 * server responses for three requests: binding, measurement upload and location upload. The
 * Presenter exposes the same three calls over a Model and View typed through BasePresenter. The
 * View gets the result string of each request, or an error message and code.
 */
package com.android.hanvonhealthproject.activity.ble;

import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface BleConnectContract {
    //抽象方法放此处，按功能进行分模块
    interface View extends BaseView {
        /**
         * @param msg
         * @param code 错误码
         */
        void getError(String msg, int code);

        void binding(String result);//绑定

        /**
         * Receives the result string of a successful measurement upload; a failure of any of the
         * three requests goes to getError instead.
         */
        void bluetoothUploadDatas(String s);

        void uploadDevLocation(String result);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<String>> binding(RequestBody body);

        Observable<BaseResponse<String>> bluetoothUploadDatas(RequestBody body);

        Observable<BaseResponse<String>> uploadDevLocation(RequestBody body);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void binding(RequestBody body);//绑定

        public abstract void bluetoothUploadDatas(RequestBody body);//提交蓝牙测量数据

        public abstract void uploadDevLocation(RequestBody body);//上传定位信息
    }
}

/*
 * Defines the rename flow: the View receives either the result string or an error message with its
 * code, the Model turns a request body into an observable server response, and the Presenter
 * connects the two.
 */
package com.android.hanvonhealthproject.fragment.my.device.edit;

import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 功能：修改设备名称
 **/
public interface EditDeviceNameContract {
    interface View extends BaseView {
        //修改设备名称
        void editDeviceName(String bean);

        //错误信息
        void getError(String msg, int errorCode);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<String>> editDeviceName(RequestBody body);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void editDeviceName(RequestBody body);
    }
}

/*
 * Declares the Model, View and Presenter roles for a device info screen's three server calls:
 * unbinding, listing measure users and renaming the device. The presenter calls each Model method
 * with a request body and hands the outcome to the View method of the same name, or to getError
 * when the server reports an error.
 */
package com.android.hanvonhealthproject.fragment.my.device.info;

import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface DeviceInfoContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<String>> unbind(RequestBody body);

        Observable<BaseResponse<List<MeasureUserInfoBean>>> measureList(RequestBody body);

        Observable<BaseResponse<String>> editDeviceName(RequestBody body);
    }

    interface View extends BaseView {
        void unbind(String msg);

        void measureList(List<MeasureUserInfoBean> list);

        void editDeviceName(String msg);

        void getError(String msg, int code);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void unbind(RequestBody body);

        public abstract void measureList(RequestBody body);

        public abstract void editDeviceName(RequestBody body);
    }
}

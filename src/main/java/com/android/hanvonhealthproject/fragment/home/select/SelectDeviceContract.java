/*
 * Defines the three MVP roles for the device-selection screen. The Model returns Observables of
 * server responses, and the Presenter subscribes to them. The Presenter then calls the View back
 * with the device list, the rename result, or an error message and code. Both requests take a JSON
 * RequestBody built by the caller.
 */
package com.android.hanvonhealthproject.fragment.home.select;

import com.android.hanvonhealthproject.bean.DeviceListBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface SelectDeviceContract {


    interface Model extends BaseModel {

        Observable<BaseResponse<List<DeviceListBean>>> list(RequestBody body);

        Observable<BaseResponse<String>> editDeviceName(RequestBody body);

    }

    interface View extends BaseView {

        void list(List<DeviceListBean> bean);

        void editDeviceName(String bean);

        void getError(String error, int code);

    }


    abstract class Presenter extends BasePresenter<SelectDeviceContract.Model, SelectDeviceContract.View> {

        public abstract void list(RequestBody body);

        public abstract void editDeviceName(RequestBody body);

    }


}

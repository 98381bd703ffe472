/*
 * Defines the device-list screen's three roles. The model returns an Observable of the wrapped
 * device list, the presenter exposes the single list(body) call the view makes, and the view
 * receives either the list or an error message with its code.
 */
package com.android.hanvonhealthproject.fragment.my.device;

import com.android.hanvonhealthproject.bean.DeviceListBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface DeviceContract {
    interface View extends BaseView {

        void list(List<DeviceListBean> data);

        void getError(String message, int code);
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<List<DeviceListBean>>> list(RequestBody body);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void list(RequestBody body);
    }
}

/*
 * Declares the three roles for loading a device's measurer list: the Model returns an Observable
 * of a wrapped list for a JSON request body, and the Presenter exposes that same request to the
 * screen. The View receives either the list or an error message together with a numeric code.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user;

import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface MeasureUserContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<List<MeasureUserInfoBean>>> measureList(RequestBody body);
    }

    interface View extends BaseView {
        void measureList(List<MeasureUserInfoBean> measureUserInfoBean);

        void getError(String msg,int code);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void measureList(RequestBody body);
    }
}

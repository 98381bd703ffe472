/*
 * Groups the three roles of the settings screen: Model turns a request body into a response
 * stream, Presenter subscribes to it, and View receives the unwrapped result or a server error
 * message and code.
 */
package com.android.hanvonhealthproject.fragment.my.set;

import com.android.hanvonhealthproject.bean.LogoutBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface SettingContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<LogoutBean>> logout(RequestBody body);
        Observable<BaseResponse<String>> joinPlan( RequestBody body );
    }

    interface View extends BaseView {
        void logout(LogoutBean logoutBean);
        void joinPlan(String msg);
        void getError(String msg, int code);
    }

    /**
     * Presenter is bound to Model and View through BasePresenter's type parameters.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void logout(RequestBody body);
        public abstract void joinPlan(RequestBody body);
    }
}

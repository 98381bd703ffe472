/*
 * Defines the MVP contract for the user page: the Presenter asks the Model for user info with a
 * RequestBody, and the Model's observable result ends at View.getInfo on success or at
 * View.getError with a server message and code.
 */
package com.android.hanvonhealthproject.fragment.my;

import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface MyContract {
    interface View extends BaseView {
        void getError(String error, int code);

        void getInfo(UserInfoBean mBean);


    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getInfo(RequestBody requestBody);
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<UserInfoBean>> getInfo(RequestBody requestBody);
    }
}

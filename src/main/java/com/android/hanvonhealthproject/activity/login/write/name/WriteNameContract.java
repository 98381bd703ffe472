/*
 * Defines the MVP contract for posting user info from the name screen: the presenter calls the
 * model, and the view receives the result string or an error message with its code.
 */
package com.android.hanvonhealthproject.activity.login.write.name;

import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface WriteNameContract {

    /**
     * UI接口
     */
    interface View extends BaseView {
        void postInfo(String result);
        void getError(String msg, int code);
    }

    /**
     * 数据接口
     */
    interface Model extends BaseModel {
        /**
         * Emits the server response, whose result is a String.
         */
        Observable<BaseResponse<String>> postInfo(RequestBody body);
    }

    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void postInfo(RequestBody body);
    }

}

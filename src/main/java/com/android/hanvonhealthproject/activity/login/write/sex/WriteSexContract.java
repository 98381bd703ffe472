/*
 * Declares the three MVP roles for the sex page. The activity calls Presenter.postInfo, the
 * presenter subscribes to Model.postInfo, and it reports back through View.postInfo or
 * View.getError.
 */
package com.android.hanvonhealthproject.activity.login.write.sex;

import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface WriteSexContract {
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void postInfo(RequestBody requestBody);
    }

    interface Model extends BaseModel {
        /**
         * Returns a cold Observable; nothing is sent until the presenter subscribes.
         */
        Observable<BaseResponse<String>> postInfo(RequestBody requestBody);
    }

    interface View extends BaseView {
        /**
         * Receives the response's result string on success.
         */
        void postInfo(String result);

        /**
         * Receives the server's message and code on failure.
         */
        void getError(String errorMsg, int error_code);
    }
}

/*
 * Declares the three roles of the personal-info screen. The View receives results and errors, the
 * Model returns observables of BaseResponse<String>, and the abstract Presenter ties a Model to a
 * View through BasePresenter.
 */
package com.android.hanvonhealthproject.fragment.my.info;

import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public interface InfoContract {

    /**
     * Each request has its own success callback, and both requests share getError, which receives
     * the server message and its numeric code.
     */
    interface View extends BaseView{
        void getError(String msg, int code);
        void postInfo(String bean);
        void avatar(String string);
    }

    interface Model extends BaseModel{
        Observable<BaseResponse<String>> postInfo( RequestBody requestBody);
        /**
         * The avatar goes out as a single multipart part rather than a whole RequestBody like
         * postInfo.
         */
        Observable<BaseResponse<String>> avatar( MultipartBody.Part file);
    }

    abstract class Presenter extends BasePresenter<Model,View>{
        public abstract void postInfo(RequestBody requestBody);
        public abstract void avatar(MultipartBody.Part file);
    }

}

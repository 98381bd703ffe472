/*
 * Declares the MVP contract for the reminder screen. The presenter has list, notice and delete
 * calls that take JSON request bodies. For each call the model returns an rx Observable of
 * BaseResponse, holding either a list of NoticeListBean or a String. The view receives each result
 * through the matching method, or a message and code through getError.
 */
package com.android.hanvonhealthproject.fragment.my.warn;

import com.android.hanvonhealthproject.bean.NoticeListBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface WarnContract {
    //Presenter
    public abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void noticeList(RequestBody requestBody);

        public abstract void notice(RequestBody requestBody);

        public abstract void deleteNotice(RequestBody requestBody);

    }

    //View
    public interface View extends BaseView {

        void noticeList(List<NoticeListBean> data);

        void notice(String result);

        void deleteNotice(String result);

        void getError(String message, int code);
    }

    //Model
    public interface Model extends BaseModel {

        /**
         * Each body is passed to the server unchanged; the caller builds the JSON.
         */
        Observable<BaseResponse<List<NoticeListBean>>> noticeList(RequestBody body);

        Observable<BaseResponse<String>> notice(RequestBody body);

        Observable<BaseResponse<String>> deleteNotice(RequestBody body);

    }
}

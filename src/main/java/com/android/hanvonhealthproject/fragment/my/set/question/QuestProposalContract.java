/*
 * Ties together the model, view and presenter roles for uploading feedback: the model returns the
 * upload call, the presenter runs it, and the view gets either the result or an error.
 */
package com.android.hanvonhealthproject.fragment.my.set.question;

import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface QuestProposalContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<String>> upload(RequestBody requestBody);

    }

    interface View extends BaseView {
        /**
         * The success callback gets the response result; the error callback gets the server
         * message and code.
         */
        void upload(String s);
        void getError(String msg, int code);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void upload(RequestBody requestBody);

    }


}

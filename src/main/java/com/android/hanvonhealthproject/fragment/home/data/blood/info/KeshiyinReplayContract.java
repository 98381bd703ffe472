/*
 * Declares the replay screen's model, view and presenter contracts. The Model turns a request body
 * into an Observable of BaseResponse. The Presenter subscribes to it and calls back the View with
 * either the result or an error.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import com.android.hanvonhealthproject.bean.KeshiyinReplayDataBean;
import com.android.hanvonhealthproject.bean.WriteStatusDataBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface KeshiyinReplayContract {
    /**
     * Each method takes an already built request body and returns an Observable. Nothing here says
     * when the request runs; that depends on the implementation and the subscriber.
     */
    interface Model extends BaseModel {
        Observable<BaseResponse<KeshiyinReplayDataBean>>keshiyinReplay(RequestBody id);
        Observable<BaseResponse<WriteStatusDataBean>>getExtraInfo(RequestBody id);
        Observable<BaseResponse<String>>updateExtra(RequestBody id);
        Observable<BaseResponse<String>>createExtra(RequestBody id);
    }

    /**
     * This nested View shadows android.view.View inside the contract, so code that needs both must
     * qualify one of them.
     */
    interface View extends BaseView {
        void keshiyinReplay(KeshiyinReplayDataBean result);
        void getExtraInfo(WriteStatusDataBean result);
        void updateExtra(String result);
        void createExtra(String result);
        /**
         * Single error path shared by all four requests.
         */
        void getError(String mess,int code);
    }

    /**
     * Type parameters tie mModel to Model and mView to View in implementations such as
     * KeshiyinRePlayPresenter.
     */
    abstract static class Presenter extends BasePresenter<Model, View> {
        public abstract void keshiyinReplay(RequestBody body);
        public abstract void getExtraInfo(RequestBody id);
        public abstract void updateExtra(RequestBody id);
        public abstract void createExtra(RequestBody id);
    }
}

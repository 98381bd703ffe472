/*
 * Defines the MVP contract for the blood-pressure trend screen. The model turns a JSON request
 * body into an Observable response holding a list of BloodLineBean, and the presenter accepts the
 * same body. The view receives either one BloodLineBean or an error message with a numeric code.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood;

import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface  BloodContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<List<BloodLineBean>>> trendDataList(RequestBody requestBody);
    }

    interface View extends BaseView {
        void trendDataList(BloodLineBean resultBean);

        void  getError(String msg,int code);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void trendDataList(RequestBody requestBody);
    }

}

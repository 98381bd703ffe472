/*
 * Declares the pulse screen's contract for model, view and presenter, reusing BloodLineBean and
 * the same trend request shape as BloodModel.
 */
package com.android.hanvonhealthproject.fragment.home.data.pulse;

import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface PulseContract {
    interface  Model extends BaseModel{
        Observable<BaseResponse<List<BloodLineBean>>> trendDataList(RequestBody body);
    }


    interface  View extends BaseView{
        void getError(String msg,int errorCode);
        /**
         * Takes one bean while Model yields a list, so a presenter has to pick the element, or
         * null, in between.
         */
        void trendDataList(BloodLineBean beanList);
    }


    abstract class Presenter extends BasePresenter<Model,View>{

        public abstract void trendDataList(RequestBody body);
    }
}

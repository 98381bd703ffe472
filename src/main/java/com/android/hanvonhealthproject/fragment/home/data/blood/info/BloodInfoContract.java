/*
 * Groups the three roles of a model-view-presenter screen around one set of requests. The Model
 * turns each okhttp RequestBody into an rx Observable of a BaseResponse, and the Presenter has an
 * abstract method of the same name that takes the same body. The View declares callbacks that
 * accept those payload types. Presenter extends BasePresenter<Model,View>, which ties one Model
 * type to one View type.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import com.android.hanvonhealthproject.bean.BloodDetailDataBean;
import com.android.hanvonhealthproject.bean.WriteStatusDataBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface BloodInfoContract {

    /**
     * Every method takes a RequestBody; the payload is String except for getExtraInfo and
     * detailData, which carry WriteStatusDataBean and BloodDetailDataBean.
     */
    interface Model extends BaseModel{
        Observable<BaseResponse<String>> createExtra(RequestBody requestBody);
        Observable<BaseResponse<String>> updateExtra(RequestBody requestBody);
        Observable<BaseResponse<WriteStatusDataBean>> getExtraInfo(RequestBody requestBody);
        Observable<BaseResponse<String>> updateErrorTime(RequestBody requestBody);
        Observable<BaseResponse<String>> shareResetInvalid(RequestBody requestBody);
        Observable<BaseResponse<String>> resetInvalid(RequestBody requestBody);
        Observable<BaseResponse<BloodDetailDataBean>> detailData(RequestBody requestBody);
        Observable<BaseResponse<String>> knowHtmlUrl(RequestBody requestBody);
        Observable<BaseResponse<String>> bleSoftwareVersion(RequestBody requestBody);

    }

    /**
     * The View has no method named updateErrorTime or bleSoftwareVersion; it declares
     * updateSuccess and bleSoftwareVersionSuccess, plus getError with a message and an int code.
     */
    interface View extends BaseView{
        void createExtra(String success);
        void updateExtra(String success);
        void getExtraInfo(WriteStatusDataBean writeStatusDataBean);
        void getError(String msg, int code);
        void updateSuccess(String msg);
        void shareResetInvalid(String success);
        void resetInvalid(String success);
        void detailData(BloodDetailDataBean bloodDataOneBean);
        void knowHtmlUrl(String msg);
        void bleSoftwareVersionSuccess(String msg);

    }

    /**
     * Abstract, so a concrete subclass supplies all nine requests; they mirror the Model's nine
     * methods but return void.
     */
    abstract class Presenter extends BasePresenter<Model,View>{
        public abstract void createExtra(RequestBody requestBody);
        public abstract void updateExtra(RequestBody requestBody);
        public abstract void getExtraInfo(RequestBody requestBody);
        public abstract void updateErrorTime(RequestBody requestBody);
        public abstract void shareResetInvalid(RequestBody requestBody);
        public abstract void resetInvalid(RequestBody requestBody);
        public abstract void detailData(RequestBody requestBody);
        public abstract void knowHtmlUrl(RequestBody requestBody);
        public abstract void bleSoftwareVersion(RequestBody requestBody);
    }

}

/*
 * Each Model method returns an Observable of the server response. The Presenter method of the same
 * name sends the request, and the View method of that name receives the result. Server errors
 * arrive at getError with their message and code.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user.info;

import com.android.hanvonhealthproject.bean.GenderImagesBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * A measurer's profile: reading and editing it, its avatar, its blood-pressure goals and the
 * gender-image catalogue.
 */
public interface MeasureUserInfoContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<String>> postMeasurerInfo(RequestBody data);

        /**
         * The avatar upload is made of two multipart parts, which the presenter names as the file
         * and the sex.
         */
        Observable<BaseResponse<String>> measurerAvatar(MultipartBody.Part part, MultipartBody.Part part1);

        /**
         * This is the only call whose result is a full MeasureUserInfoBean. The others answer with
         * a String or, for gender images, a list.
         */
        Observable<BaseResponse<MeasureUserInfoBean>> measurerInfo(RequestBody data);

        Observable<BaseResponse<String>> targetTTRValue(RequestBody data);

        Observable<BaseResponse<List<GenderImagesBean>>> genderImages(RequestBody data);
    }

    interface View extends BaseView {
        void postMeasurerInfo(String data);

        void measurerAvatar(String data);

        void measurerInfo(MeasureUserInfoBean data);

        void targetTTRValue(String data);

        void genderImages(List<GenderImagesBean> list);

        void getError(String msg, int code);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void postMeasurerInfo(RequestBody param);

        public abstract void measurerAvatar(MultipartBody.Part partFile, MultipartBody.Part partSex);

        public abstract void measurerInfo(RequestBody param);

        public abstract void targetTTRValue(RequestBody param);

        public abstract void genderImages(RequestBody param);
    }
}

/*
 * Sends each profile request through the model and relays the outcome to the view. Every method
 * follows one path: it subscribes to the model's call with a BaseObserver built around mView,
 * passes the response's result to the matching view callback on success, and passes the message
 * and code to getError on a server error. It then registers the subscription with mRxManager.
 * mModel, mView and mRxManager are inherited, so they must be set before any request method runs.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user.info;

import com.android.hanvonhealthproject.bean.GenderImagesBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class MeasureUserInfoPresenter extends MeasureUserInfoContract.Presenter {


    /**
     * Nothing is requested on start; each request begins only when the view calls the matching
     * method.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void postMeasurerInfo(RequestBody param) {
        Subscription subscription = mModel.postMeasurerInfo(param).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The result string is handed over unchanged, with no check of its content.
                mView.postMeasurerInfo(response.getResult());
            }

            @Override
            public void onServerError(String msg, int code) {
                mView.getError(msg,code);
            }

        });
        mRxManager.add(subscription);
    }

    @Override
    public void measurerAvatar(MultipartBody.Part partFile,MultipartBody.Part partSex) {
        Subscription subscription = mModel.measurerAvatar(partFile,partSex).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.measurerAvatar(response.getResult());
            }

            @Override
            public void onServerError(String msg, int code) {
                mView.getError(msg,code);
            }

        });
        mRxManager.add(subscription);
    }

    @Override
    public void measurerInfo(RequestBody param) {
        // Unlike the other calls, this one yields a whole MeasureUserInfoBean rather than a
        // string.
        Subscription subscription = mModel.measurerInfo(param).subscribe(new BaseObserver<BaseResponse<MeasureUserInfoBean>>(mView) {
            @Override
            public void onSuccess(BaseResponse<MeasureUserInfoBean> response) {
                mView.measurerInfo(response.getResult());
            }

            @Override
            public void onServerError(String msg, int code) {
                mView.getError(msg,code);
            }

        });
        mRxManager.add(subscription);
    }

    @Override
    public void targetTTRValue(RequestBody param) {
        Subscription subscription = mModel.targetTTRValue(param).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.targetTTRValue(response.getResult());
            }

            @Override
            public void onServerError(String msg, int code) {
                mView.getError(msg,code);
            }

        });
        mRxManager.add(subscription);
    }

    @Override
    public void genderImages(RequestBody param) {
        // The result is a list of GenderImagesBean groups, passed to the view unchanged.
        Subscription subscription = mModel.genderImages(param).subscribe(new BaseObserver<BaseResponse<List<GenderImagesBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<List<GenderImagesBean>> response) {
                ((MeasureUserInfoContract.View)mView).genderImages(response.getResult());
            }

            @Override
            public void onServerError(String msg, int code) {
                mView.getError(msg,code);
            }

        });
        mRxManager.add(subscription);
    }
}

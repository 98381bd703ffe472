/*
 * Requests gender images from the model with the given request body and passes the outcome to the
 * view: on success the response's result list, on a server error the message and code.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user.info.image;

import com.android.hanvonhealthproject.bean.GenderImagesBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

import rx.Subscription;

public class ImageListPresenter extends ImageListContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void genderImages(RequestBody requestBody) {
        Subscription subscribe = mModel.genderImages(requestBody)
                .subscribe(new BaseObserver<BaseResponse<List<GenderImagesBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<GenderImagesBean>> listBaseResponse) {
                        mView.genderImages(listBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg, code);
                    }
                });
        // The subscription is handed to mRxManager instead of being kept, because the local
        // variable goes out of scope when this method returns.
        mRxManager.add(subscribe);
    }
}

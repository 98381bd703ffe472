/*
 * Runs the four replay-screen requests through the model and hands each outcome to the view. Every
 * method subscribes to the matching model Observable with a BaseObserver built around mView. It
 * forwards the unwrapped result to the view method of the same name on success, and passes message
 * and code to getError on a server error. Each Subscription is handed to mRxManager instead of
 * being dropped. mModel, mView and mRxManager come from BasePresenter and must be set before any
 * request method is called.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import com.android.hanvonhealthproject.bean.KeshiyinReplayDataBean;
import com.android.hanvonhealthproject.bean.WriteStatusDataBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import okhttp3.RequestBody;

import rx.Subscription;

public class KeshiyinRePlayPresenter extends KeshiyinReplayContract.Presenter {
    /**
     * No work on start; requests run only when the fragment calls the methods below.
     */
    @Override
    public void onStart() {

    }

    /**
     * Sends the replay request with the caller's body. The view receives the
     * KeshiyinReplayDataBean taken from the response's result.
     */
    @Override
    public void keshiyinReplay(RequestBody body) {
        // The request is driven by subscribe here. The returned Subscription is the handle used to
        // cancel it.
        Subscription subscription = mModel.keshiyinReplay(body)
                .subscribe(new BaseObserver<BaseResponse<KeshiyinReplayDataBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<KeshiyinReplayDataBean> baseResponse) {
                        // Only getResult() is passed on, so the view never sees the rest of the
                        // BaseResponse wrapper.
                        mView.keshiyinReplay(baseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String errorMessage, int errorCode) {
                        // All four requests report server errors through this one callback. The
                        // view tells them apart only by message and code, not by which request
                        // failed.
                        mView.getError(errorMessage,errorCode);
                    }
                });
        // Kept in the presenter's shared manager so that it can be handled together with the other
        // requests of this screen.
        mRxManager.add(subscription);
    }

    /**
     * Fetches the extra information and passes its WriteStatusDataBean result to the view's
     * getExtraInfo.
     */
    @Override
    public void getExtraInfo(RequestBody body) {
        Subscription subscription = mModel.getExtraInfo(body)
                .subscribe(new BaseObserver<BaseResponse<WriteStatusDataBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<WriteStatusDataBean> baseResponse) {
                        mView.getExtraInfo(baseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String errorMessage, int errorCode) {
                        mView.getError(errorMessage,errorCode);
                    }
                });
        mRxManager.add(subscription);
    }

    /**
     * Sends an update and passes the String result to the view's updateExtra.
     */
    @Override
    public void updateExtra(RequestBody body) {
        Subscription subscription = mModel.updateExtra(body)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        mView.updateExtra(baseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String errorMessage, int errorCode) {
                        mView.getError(errorMessage,errorCode);
                    }
                });
        mRxManager.add(subscription);
    }

    /**
     * Sends a create request and passes the String result to the view's createExtra.
     */
    @Override
    public void createExtra(RequestBody body) {
        Subscription subscription = mModel.createExtra(body)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        mView.createExtra(baseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String errorMessage, int errorCode) {
                        mView.getError(errorMessage,errorCode);
                    }
                });
        mRxManager.add(subscription);
    }
}

/*
 * Bridges the view and model for a set of blood-data requests. Each of the nine request methods
 * hands the caller's RequestBody to the mModel call of the same name and subscribes a BaseObserver
 * bound to mView. That observer passes the unwrapped result to one view callback. Every server
 * error, whatever the request, goes to the single mView.getError(code, msg), so that callback
 * alone does not say which request failed. Each subscription is registered with mRxManager.
 * onStart does nothing, so no request is issued until the view calls one of these methods.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import com.android.hanvonhealthproject.bean.BloodDetailDataBean;
import com.android.hanvonhealthproject.bean.WriteStatusDataBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import okhttp3.RequestBody;

import rx.Subscription;

public class BloodInfoPresenter extends BloodInfoContract.Presenter {

    /**
     * Empty, so no request starts when the presenter starts; each one waits for the view to call
     * it.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void detailData(RequestBody requestBody) {
        // BaseObserver receives mView, so any handling beyond onSuccess and onServerError sits in
        // that base class. Only the result payload reaches the view, not the wrapping response.
        Subscription rxSubscrition = mModel.detailData(requestBody).subscribe(new BaseObserver<BaseResponse<BloodDetailDataBean>>(mView) {
            @Override
            public void onSuccess(BaseResponse<BloodDetailDataBean> data) {
                mView.detailData(data.getResult());
            }

            @Override
            public void onServerError(String code, int msg) {
                mView.getError(code, msg);
            }
        });
        // Registering the subscription with mRxManager keeps it tracked together with the
        // presenter's other requests; without this line it would be left outside that handling.
        mRxManager.add(rxSubscrition);
    }

    @Override
    public void knowHtmlUrl(RequestBody requestBody) {
        Subscription rxSubscrition = mModel.knowHtmlUrl(requestBody).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                mView.knowHtmlUrl(data.getResult());
            }

            @Override
            public void onServerError(String code, int msg) {
                mView.getError(code, msg);
            }
        });
        mRxManager.add(rxSubscrition);
    }

    @Override
    public void resetInvalid(RequestBody requestBody) {
        // resetInvalid and shareResetInvalid call separate model endpoints, but both pass a plain
        // String result to view callbacks with the same names.
        Subscription rxSubscrition = mModel.resetInvalid(requestBody).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                mView.resetInvalid(data.getResult());
            }

            @Override
            public void onServerError(String code, int msg) {
                mView.getError(code, msg);
            }
        });
        mRxManager.add(rxSubscrition);
    }

    @Override
    public void shareResetInvalid(RequestBody requestBody) {
        Subscription rxSubscrition = mModel.shareResetInvalid(requestBody).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                mView.shareResetInvalid(data.getResult());
            }

            @Override
            public void onServerError(String code, int msg) {
                mView.getError(code, msg);
            }
        });
        mRxManager.add(rxSubscrition);
    }

    @Override
    public void updateErrorTime(RequestBody requestBody) {

        Subscription rxSubscrition = mModel.updateErrorTime(requestBody).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                // Here the view callback is not named after the request: a successful
                // updateErrorTime lands in updateSuccess, so view code must look for it there.
                mView.updateSuccess(data.getResult());
            }

            @Override
            public void onServerError(String code, int msg) {
                mView.getError(code, msg);

            }
        });
        mRxManager.add(rxSubscrition);
    }

    @Override
    public void bleSoftwareVersion(RequestBody requestBody) {
        Subscription rxSubscrition = mModel.bleSoftwareVersion(requestBody).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                // Likewise, a successful version request is delivered to
                // bleSoftwareVersionSuccess, not to a callback named bleSoftwareVersion.
                mView.bleSoftwareVersionSuccess(data.getResult());
            }

            @Override
            public void onServerError(String code, int msg) {
                mView.getError(code, msg);

            }
        });
        mRxManager.add(rxSubscrition);
    }

    @Override
    public void getExtraInfo(RequestBody requestBody) {
        // Besides detailData, this is the only request with a typed result: a WriteStatusDataBean
        // is handed to the view's getExtraInfo.
        Subscription rxSubscrition = mModel.getExtraInfo(requestBody).subscribe(new BaseObserver<BaseResponse<WriteStatusDataBean>>(mView) {
            @Override
            public void onSuccess(BaseResponse<WriteStatusDataBean> data) {
                mView.getExtraInfo(data.getResult());
            }

            @Override
            public void onServerError(String code, int msg) {
                mView.getError(code, msg);
            }
        });
        mRxManager.add(rxSubscrition);
    }

    @Override
    public void updateExtra(RequestBody requestBody) {
        // updateExtra and createExtra each report a String result through the view method of the
        // same name, so the view can tell the two outcomes apart by callback.
        Subscription rxSubscrition = mModel.updateExtra(requestBody).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                mView.updateExtra(data.getResult());
            }

            @Override
            public void onServerError(String code, int msg) {
                mView.getError(code, msg);
            }
        });
        mRxManager.add(rxSubscrition);
    }

    @Override
    public void createExtra(RequestBody requestBody) {
        Subscription rxSubscrition = mModel.createExtra(requestBody).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                mView.createExtra(data.getResult());
            }

            @Override
            public void onServerError(String code, int msg) {
                mView.getError(code, msg);
            }
        });
        mRxManager.add(rxSubscrition);
    }

}

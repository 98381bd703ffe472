/*
 * Subscribes to the model's update request and passes the outcome to the view. A successful
 * response's result goes to getUpdateInfo; a server error's message and code go to getError.
 */
package com.android.hanvonhealthproject.fragment.my.set.about;

import com.android.hanvonhealthproject.bean.AppUpdateInfoBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import okhttp3.RequestBody;

import rx.Subscription;

public class AboutPresenter extends AboutContract.Presenter{

    @Override
    public void onStart() {

    }

    @Override
    public void getUpdateInfo(RequestBody body) {
        Subscription subscribe = mModel.getUpdateInfo(body).subscribe(new BaseObserver<BaseResponse<AppUpdateInfoBean>>(mView){
            @Override
            public void onSuccess(BaseResponse<AppUpdateInfoBean> appUpdateInfoBeanBaseResponse) {
                mView.getUpdateInfo(appUpdateInfoBeanBaseResponse.getResult());
            }

            @Override
            public void onServerError(String msg, int code) {
                mView.getError(msg,code);
            }
        });
        // The subscription is handed to mRxManager, inherited from BasePresenter, which holds it
        // with the presenter's other requests.
        mRxManager.add(subscribe);

    }
}

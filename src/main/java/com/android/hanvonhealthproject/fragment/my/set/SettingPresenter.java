/*
 * Subscribes to SettingModel's streams and passes each outcome to the view: success payloads go to
 * logout or joinPlan, and server errors go to getError with their code. Each subscription is kept
 * in mRxManager.
 */
package com.android.hanvonhealthproject.fragment.my.set;

import com.android.hanvonhealthproject.bean.LogoutBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import okhttp3.RequestBody;

import rx.Subscription;

public class SettingPresenter extends SettingContract.Presenter {
    @Override
    public void onStart() {
    }

    @Override
    public void logout(RequestBody body) {
        // BaseObserver receives mView; onSuccess hands only getResult to the view and drops the
        // response wrapper.
        Subscription rxSubscription = mModel.logout(body)
                .subscribe(new BaseObserver<BaseResponse<LogoutBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<LogoutBean> logoutBeanBaseResponse) {
                        mView.logout(logoutBeanBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg,code);
                    }
                });
        // The subscription is not kept locally; mRxManager is its only holder.
        mRxManager.add(rxSubscription);
    }
    @Override
    public void joinPlan(RequestBody body) {
        Subscription rxSubscription = mModel.joinPlan(body)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> logoutBeanBaseResponse) {
                        // joinPlan forwards the response message from getMsg, not the result
                        // payload.
                        mView.joinPlan(logoutBeanBaseResponse.getMsg());
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg,code);
                    }
                });
        mRxManager.add(rxSubscription);
    }
}

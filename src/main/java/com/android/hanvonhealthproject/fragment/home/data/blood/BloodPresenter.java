/*
 * Requests blood trend data through the model and hands the outcome to the view. A success
 * delivers one series, and a server error delivers its message and code.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood;

import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

import rx.Subscription;

public class BloodPresenter extends BloodContract.Presenter {
    @Override
    public void trendDataList(RequestBody body) {
        // The subscription goes into mRxManager with the presenter's others. mView is also handed
        // to BaseObserver, which receives the result callbacks below.
        Subscription rxSubscription = mModel.trendDataList(body)
                .subscribe(new BaseObserver<BaseResponse<List<BloodLineBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<BloodLineBean>> bloodLineBeanBaseResponse) {
                        // The server answers a list of series; the view gets the first one, or
                        // null when there is none.
                        List<BloodLineBean> list = bloodLineBeanBaseResponse.getResult();
                        mView.trendDataList(list == null || list.isEmpty() ? null : list.get(0));
                    }

                    @Override
                    public void onServerError(String msg, int errorCode) {
                        // The view receives the server's message and error code unchanged.
                        mView.getError(msg, errorCode);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    @Override
    public void onStart() {

    }
}

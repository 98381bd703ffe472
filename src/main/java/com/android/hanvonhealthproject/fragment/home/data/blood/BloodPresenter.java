package com.android.hanvonhealthproject.fragment.home.data.blood;

import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import okhttp3.RequestBody;

import rx.Subscription;

public class BloodPresenter extends BloodContract.Presenter {
    @Override
    public void trendDataList(RequestBody body) {
        // The subscription is handed to mRxManager so that it can be cancelled along with the
        // presenter's other requests, and a late reply does not reach a view that is gone.
        Subscription rxSubscription = mModel.trendDataList(body)
                .subscribe(new BaseObserver<BaseResponse<BloodLineBean>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<BloodLineBean> bloodLineBeanBaseResponse) {
                        // Only the result payload is passed on; the view gets it even when it is
                        // null.
                        mView.trendDataList(bloodLineBeanBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String msg, int errorCode) {
                        // Server errors are sent on to the view with their code, and the view
                        // decides what to show.
                        mView.getError(msg, errorCode);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    @Override
    public void onStart() {

    }
}

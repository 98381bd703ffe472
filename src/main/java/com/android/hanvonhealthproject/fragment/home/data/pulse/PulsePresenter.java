/*
 * Asks the model for trend data and gives the view a single record: the first element of the
 * result list, or null when the list is null or empty. Server errors go to the view's getError
 * with their message and code. The subscription is added to mRxManager.
 */
package com.android.hanvonhealthproject.fragment.home.data.pulse;

import com.android.hanvonhealthproject.bean.BloodLineBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;
import rx.Subscription;

public class PulsePresenter extends PulseContract.Presenter {

    @Override
    public void onStart() {
    }

    @Override
    public void trendDataList(RequestBody body) {
        Subscription subscription = mModel.trendDataList(body)
                .subscribe(new BaseObserver<BaseResponse<List<BloodLineBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<BloodLineBean>> response) {
                        List<BloodLineBean> list = response.getResult();
                        // A result of three records sends list.get(0) to the view and drops the
                        // other two. An empty list sends null, just as a null list does.
                        mView.trendDataList(list == null || list.isEmpty() ? null : list.get(0));
                    }

                    @Override
                    public void onServerError(String msg, int code) {
                        mView.getError(msg, code);
                    }
                });
        mRxManager.add(subscription);
    }
}

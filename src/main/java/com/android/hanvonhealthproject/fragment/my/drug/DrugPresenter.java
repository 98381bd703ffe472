/*
 * Runs the drug list request for DrugActivity by subscribing to the model's Observable. On success
 * it passes the response's result list to the view; on a server error it passes the message and
 * code.
 */
package com.android.hanvonhealthproject.fragment.my.drug;

import com.android.hanvonhealthproject.bean.DrugListBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;
import rx.Subscription;

public class DrugPresenter extends DrugContract.Presenter {

    @Override
    public void onStart() {
    }

    @Override
    public void medicineInfoList(RequestBody body) {
        Subscription subscription = mModel.medicineInfoList(body).subscribe(new BaseObserver<BaseResponse<List<DrugListBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<List<DrugListBean>> response) {
                mView.medicineInfoList(response.getResult());
            }

            @Override
            public void onServerError(String msg, int code) {
                mView.getError(msg, code);
            }
        });
        // The subscription is handed to mRxManager, the base presenter's holder, instead of being
        // dropped once subscribed.
        mRxManager.add(subscription);
    }
}

/*
 * Subscribes to the model's upload and hands the response result or the server error to the view,
 * with the subscription tracked in the presenter's subscription manager.
 */
package com.android.hanvonhealthproject.fragment.my.set.question;

import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import okhttp3.RequestBody;

import rx.Subscription;

public class QuestProposalPresenter extends QuestProposalContract.Presenter {




    /**
     * Nothing is loaded when the presenter starts; work begins only when upload is called.
     */
    @Override
    public void onStart() {


    }


    @Override
    public void upload(RequestBody requestBody) {
        Subscription rxSubscription = mModel.upload(requestBody).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                mView.upload(baseResponse.getResult());

            }

            @Override
            public void onServerError(String msg, int code) {
                mView.getError(msg, code);
            }
        });
        // Tracked with the presenter's other subscriptions instead of being dropped.
        mRxManager.add(rxSubscription);
    }


}

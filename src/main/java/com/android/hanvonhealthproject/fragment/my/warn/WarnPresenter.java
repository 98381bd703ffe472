/*
 * Connects WarnActivity to WarnModel for the three reminder requests. Each method subscribes to
 * the model's Observable with a BaseObserver that is given the view. On success it passes the
 * response's result to the view's matching method; on a server error it passes the message and
 * code to getError. It then registers the Subscription with mRxManager. The view's result methods
 * decide what to reload afterwards.
 */
package com.android.hanvonhealthproject.fragment.my.warn;

import com.android.hanvonhealthproject.bean.NoticeListBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

import rx.Subscription;

public class WarnPresenter extends WarnContract.Presenter {

    /**
     * Nothing runs when the presenter starts; requests are sent only when the view calls one of
     * the methods below.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void noticeList(RequestBody requestBody) {
        // Only getResult reaches the view; the other fields of the response are not used here.
        Subscription subscription = mModel.noticeList(requestBody)
                .subscribe(new BaseObserver<BaseResponse<List<NoticeListBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<NoticeListBean>> listBaseResponse) {
                        mView.noticeList(listBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String message, int code) {
                        mView.getError(message, code);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void notice(RequestBody requestBody) {
        Subscription subscription = mModel.notice(requestBody)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        mView.notice(stringBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String message, int code) {
                        mView.getError(message, code);
                    }
                });
        mRxManager.add(subscription);
    }

    @Override
    public void deleteNotice(RequestBody requestBody) {
        Subscription subscription = mModel.deleteNotice(requestBody)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        mView.deleteNotice(stringBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String message, int code) {
                        mView.getError(message, code);
                    }
                });
        mRxManager.add(subscription);
    }
}

/*
 * Sends each request from the blood-data screen to the model and passes the reply back to the
 * view. Every method that makes a request hands its RequestBody to the mModel method of the same
 * name. It then subscribes a BaseObserver built around mView. On success it forwards the
 * response's getResult() to a matching mView callback. Server errors go to mView.getError, except
 * in errorTimeDataHome, which has its own error callback. Each Subscription is added to
 * mRxManager. The presenter never builds or changes a body, so paging, record and device details
 * must already be in it.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.more;

import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.KeshiyinReplayDataBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.WriteStatusDataBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

import rx.Subscription;

/**
 * mModel, mView and mRxManager are not declared here and come from the contract's Presenter. They
 * must be set before any request method runs, or the first use of them throws.
 */
public class BloodMorePresenter extends BloodMoreContract.Presenter {

    /**
     * Does nothing on start. Every server call begins when the view calls one of the methods
     * below.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void deviceDataList(final RequestBody rb) {
        // The request runs on subscription. BaseObserver is given mView so it can report to the
        // view as well as calling the two callbacks below.
        Subscription rxSubscription = mModel.deviceDataList(rb)
                .subscribe(new BaseObserver<BaseResponse<List<BloodMoreDataBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<BloodMoreDataBean>> deviceListDataBeanBaseResponse) {
                        // Only the result payload reaches the view, and the rest of the
                        // BaseResponse is dropped here. A null result is passed on as it is.
                        mView.deviceDataList(deviceListDataBeanBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        // Failures go to the shared getError with their message and code. The view
                        // therefore cannot tell from this callback alone which request failed.
                        mView.getError(error, code);
                    }
                });
        // Adds the subscription to mRxManager, the one holder shared by every request in this
        // class, instead of dropping it as a local.
        mRxManager.add(rxSubscription);
    }


    /**
     * The next page and the first page send exactly the same request. Which page comes back
     * depends only on the paging values the caller put in rb. Both land in mView.deviceDataList,
     * so the view must decide whether to append or replace.
     */
    @Override
    public void getNextPage(final RequestBody rb) {
        deviceDataList(rb);
    }

    @Override
    public void getFirstPage(final RequestBody rb) {
        deviceDataList(rb);
    }

    /**
     * Sends the owner change described in the body and delivers the server's string result to
     * mView.changeOwner.
     */
    @Override
    public void changeOwner(final RequestBody requestBody) {
        Subscription rxSubscription = mModel
                .changeOwner(requestBody)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        mView.changeOwner(stringBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        mView.getError(error, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    /**
     * Sends the invalidation described in the body and delivers the string result to
     * mView.setInvalid.
     */
    @Override
    public void setInvalid(final RequestBody requestBody) {
        Subscription rxSubscription = mModel
                .setInvalid(requestBody)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        mView.setInvalid(stringBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        mView.getError(error, code);
                    }
                });
        mRxManager.add(rxSubscription);

    }

    /**
     * Same flow as changeOwner, but it uses a separate model call and its own view callback. This
     * lets the view tell the two kinds of change apart.
     */
    @Override
    public void shareChangeOwner(final RequestBody requestBody) {
        Subscription rxSubscription = mModel
                .shareChangeOwner(requestBody)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        mView.shareChangeOwner(stringBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        mView.getError(error, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    /**
     * Same flow as setInvalid, but it uses a separate model call and reports to
     * mView.shareSetInvalid.
     */
    @Override
    public void shareSetInvalid(final RequestBody requestBody) {
        Subscription rxSubscription = mModel
                .shareSetInvalid(requestBody)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        mView.shareSetInvalid(stringBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        mView.getError(error, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }


    /**
     * The result is a list of MeasureUserInfoBean entries, passed whole to mView.measureList.
     */
    @Override
    public void measureList(final RequestBody requestBody) {
        Subscription rxSubscription = mModel
                .measureList(requestBody)
                .subscribe(new BaseObserver<BaseResponse<List<MeasureUserInfoBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<MeasureUserInfoBean>> bean) {
                        mView.measureList(bean.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        mView.getError(error, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    /**
     * Sends nothing and never calls the view. The latest-datetime request is made by
     * latestDatetime further down.
     */
    @Override
    public void getLatestDatetime(RequestBody requestBody) {

    }

    /**
     * Items arrive as BloodMoreDataBean.ListDTO, the inner item type. deviceDataList, by contrast,
     * returns whole BloodMoreDataBean objects.
     */
    @Override
    public void getErrorTimeDataList(RequestBody requestBody) {
        Subscription rxSubscription = mModel
                .getErrorTimeDataList(requestBody)
                .subscribe(new BaseObserver<BaseResponse<List<BloodMoreDataBean.ListDTO>>>(mView) {

                    @Override
                    public void onSuccess(BaseResponse<List<BloodMoreDataBean.ListDTO>> listBaseResponse) {
                        mView.getErrorTimeDataList(listBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        mView.getError(error, code);
                    }

                });
        mRxManager.add(rxSubscription);
    }

    @Override
    public void updateErrorTime(RequestBody requestBody) {
        Subscription rxSubscription = mModel
                .updateErrorTime(requestBody)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        // The view callback for this request is updateSuccess, not a method named
                        // after the request.
                        mView.updateSuccess(stringBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        mView.getError(error, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    /**
     * The result is a Boolean rather than a string or list.
     */
    @Override
    public void errorTimeDataHome(RequestBody requestBody) {
        Subscription rxSubscription = mModel
                .errorTimeDataHome(requestBody)
                .subscribe(new BaseObserver<BaseResponse<Boolean>>(mView) {

                    @Override
                    public void onSuccess(BaseResponse<Boolean> booleanBaseResponse) {
                        mView.errorTimeDataHome(booleanBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        // Failures go to errorTimeDataHomeError instead of getError. The view can
                        // therefore handle this check apart from every other request.
                        mView.errorTimeDataHomeError(error, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }


    @Override
    public void bleSoftwareVersion(RequestBody requestBody) {
        Subscription rxSubscription = mModel
                .bleSoftwareVersion(requestBody)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> versionNumberBaseResponse) {
                        // The version string goes to bleSoftwareVersionSuccess, not to a callback
                        // named after the request.
                        mView.bleSoftwareVersionSuccess(versionNumberBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        mView.getError(error, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    /**
     * The server's string result goes to mView.knowHtmlUrl.
     */
    @Override
    public void knowHtmlUrl(RequestBody requestBody) {
        Subscription rxSubscription = mModel
                .knowHtmlUrl(requestBody)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        mView.knowHtmlUrl(stringBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        mView.getError(error, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    public void latestDatetime(RequestBody requestBody) {
        Subscription rxSubscription = mModel
                .latestDatetime(requestBody)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {

                    @Override
                    public void onSuccess(BaseResponse<String> myLastDataTimeBean) {
                        mView.getLatestDatetime(myLastDataTimeBean.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        mView.getError(error, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    @Override
    public void keshiyinReplay(RequestBody requestBody) {
        // The result is a single KeshiyinReplayDataBean object rather than a list.
        Subscription rxSubscription = mModel
                .keshiyinReplay(requestBody)
                .subscribe(new BaseObserver<BaseResponse<KeshiyinReplayDataBean>>(mView) {


                    @Override
                    public void onSuccess(BaseResponse<KeshiyinReplayDataBean> keshiyinReplayDataBeanBaseResponse) {
                        mView.keshiyinReplay(keshiyinReplayDataBeanBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        mView.getError(error, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    @Override
    public void getExtraInfo(RequestBody requestBody) {
        // Reads one WriteStatusDataBean and hands it to mView.getExtraInfo.
        Subscription rxSubscription = mModel
                .getExtraInfo(requestBody)
                .subscribe(new BaseObserver<BaseResponse<WriteStatusDataBean>>(mView) {

                    @Override
                    public void onSuccess(BaseResponse<WriteStatusDataBean> writeStatusDataBeanBaseResponse) {
                        mView.getExtraInfo(writeStatusDataBeanBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        mView.getError(error, code);
                    }
                });
        mRxManager.add(rxSubscription);

    }


    /**
     * createExtra, updateExtra and createExtraBatch each return the server's string result to the
     * view callback of the same name. Whether one record or a batch is affected depends only on
     * what the body carries.
     */
    @Override
    public void createExtra(RequestBody requestBody) {
        Subscription rxSubscription = mModel
                .createExtra(requestBody)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {

                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        mView.createExtra(stringBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        mView.getError(error, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }


    @Override
    public void updateExtra(RequestBody requestBody) {
        Subscription rxSubscription = mModel
                .updateExtra(requestBody)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        mView.updateExtra(stringBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        mView.getError(error, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }


    @Override
    public void createExtraBatch(RequestBody requestBody) {
        Subscription rxSubscription = mModel
                .createExtraBatch(requestBody)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        mView.createExtraBatch(stringBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        mView.getError(error, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    @Override
    public void autoRefreshTip(RequestBody requestBody) {
        // The string result goes to mView.autoRefreshTip, and errors use the shared getError.
        Subscription rxSubscription = mModel
                .autoRefreshTip(requestBody)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {

                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        mView.autoRefreshTip(stringBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String error, int code) {
                        mView.getError(error, code);
                    }

                });
        mRxManager.add(rxSubscription);
    }

}

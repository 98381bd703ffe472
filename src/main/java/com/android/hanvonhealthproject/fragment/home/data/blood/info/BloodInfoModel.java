/*
 * Supplies the blood-pressure detail screen's network calls. Each method builds the MyApi service
 * through RxService and passes the login token from PrefsHelper together with the caller's request
 * body. It then applies RxUtil's scheduler transformer before returning the Observable to the
 * caller.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import com.android.hanvonhealthproject.MyApp;
import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.BloodDetailDataBean;
import com.android.hanvonhealthproject.bean.WriteStatusDataBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 血压数据详情
 */
public class BloodInfoModel implements BloodInfoContract.Model {
    /**
     * Returns a typed detail bean. The token is read on every call, so a token stored after login
     * applies from the next call onward.
     */
    @Override
    public Observable<BaseResponse<BloodDetailDataBean>> detailData(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .detailData(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> knowHtmlUrl(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .knowHtmlUrl(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * resetInvalid and shareResetInvalid differ only in the MyApi endpoint they call; both return
     * a String payload wrapped in BaseResponse.
     */
    @Override
    public Observable<BaseResponse<String>> resetInvalid(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .resetInvalid(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> shareResetInvalid(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .shareResetInvalid(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> updateErrorTime(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .updateErrorTime(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> bleSoftwareVersion(RequestBody body) {
        // This is the only method that calls MyApp.setUrlType, and it does so on every call,
        // before the service object is created on the next line.
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .bleSoftwareVersion(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * Besides detailData, this is the only call with a typed bean result, WriteStatusDataBean;
     * updateExtra and createExtra below return String payloads.
     */
    @Override
    public Observable<BaseResponse<WriteStatusDataBean>> getExtraInfo(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .getExtraInfo(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> updateExtra(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .updateExtra(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> createExtra(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .createExtra(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

}

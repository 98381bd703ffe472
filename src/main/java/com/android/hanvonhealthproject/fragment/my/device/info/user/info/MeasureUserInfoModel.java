/*
 * Provides the network calls for the measurer-profile screens, each returning an Observable the
 * presenter subscribes to. Every method builds the MyApi client through RxService and passes the
 * token read from PrefsHelper as the first argument. Each result is composed with
 * RxUtil.rxSchedulerHelper() before it is returned.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user.info;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.GenderImagesBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class MeasureUserInfoModel implements MeasureUserInfoContract.Model{
    @Override
    public Observable<BaseResponse<String>> postMeasurerInfo(RequestBody data) {
        // The token is read on every call, so a changed token applies to the next request without
        // rebuilding anything.
        return RxService.createApi(MyApi.class)
                .postMeasurerInfo(PrefsHelper.getToken(),data)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> measurerAvatar(MultipartBody.Part part,MultipartBody.Part part1) {
        return RxService.createApi(MyApi.class)
                .measurerAvatar(PrefsHelper.getToken(),part,part1)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<MeasureUserInfoBean>> measurerInfo(RequestBody data) {
        return RxService.createApi(MyApi.class)
                .measurerInfo(PrefsHelper.getToken(),data)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * The activity's dialogs reach this method through the presenter. The body is the JSON-encoded
     * PostMeasureUserInfoTTrBean built there.
     */
    @Override
    public Observable<BaseResponse<String>> targetTTRValue(RequestBody data) {
        return RxService.createApi(MyApi.class)
                .targetTTRValue(PrefsHelper.getToken(),data)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<GenderImagesBean>>> genderImages(RequestBody data) {
        return RxService.createApi(MyApi.class)
                .genderImages(PrefsHelper.getToken(),data)
                .compose(RxUtil.rxSchedulerHelper());
    }



}

/*
 * Home Model that turns each request body into a network call. Every method resets MyApp's shared
 * URL type to empty, builds a MyApi service through RxService, and sends the stored token together
 * with the body. Each then applies RxUtil's scheduler helper to the resulting Observable. The URL
 * type is global state and each method sets it before createApi, so the call order inside every
 * method matters.
 */
package com.android.hanvonhealthproject.fragment.home;

import com.android.hanvonhealthproject.MyApp;
import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.AppUpdateInfoBean;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.DeviceDataListBean;
import com.android.hanvonhealthproject.bean.DeviceListBean;
import com.android.hanvonhealthproject.bean.KeshiyinReplayDataBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.NbStatusBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class HomeModel implements HomeContract.Model {




    @Override
    public Observable<BaseResponse<List<BloodMoreDataBean>>>  deviceDataList(RequestBody requestBody) {
        // Reset before createApi so the service is built for the default URL type and not for
        // whatever another screen set last.
        MyApp.setUrlType("");
        // The token is read from PrefsHelper on every call, so a changed token takes effect on the
        // next request without rebuilding anything.
        return RxService.createApi(MyApi.class)
                .deviceDataList(PrefsHelper.getToken(), requestBody)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<DeviceListBean>>> list(RequestBody requestBody) {
        // Device management list; the presenter hands the resulting list straight to the view.
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .list(PrefsHelper.getToken(), requestBody)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<DeviceDataListBean>>> dataList(RequestBody requestBody) {
        // Per-device data list; the result is a list of DeviceDataListBean.
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .dataList(PrefsHelper.getToken(), requestBody)
                .compose(RxUtil.rxSchedulerHelper());
    }
    @Override
    public Observable<BaseResponse<AppUpdateInfoBean>> getUpdateInfo(RequestBody requestBody) {
        // Update information for the app, delivered as a single AppUpdateInfoBean.
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .getUpdateInfo(PrefsHelper.getToken(), requestBody)
                .compose(RxUtil.rxSchedulerHelper());
    }
    @Override
    public Observable<BaseResponse<NbStatusBean>> nbUploadStatus(RequestBody requestBody) {
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .nbUploadStatus(PrefsHelper.getToken(), requestBody)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<MeasureUserInfoBean>>> measureList(RequestBody data) {
        // Measuring users list, passed on unchanged by the presenter.
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .measureList(PrefsHelper.getToken(), data)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> bluetoothUploadDatas(RequestBody data) {
        // On success the presenter forwards only the response message from this call.
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .bluetoothUploadDatas(PrefsHelper.getToken(), data)
                .compose(RxUtil.rxSchedulerHelper());
    }


    @Override
    public Observable<BaseResponse<Boolean>> errorTimeDataHome(RequestBody requestBody) {
        // The Boolean result and this call's errors both go to their own view callbacks in
        // HomePresenter.
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .errorTimeDataHome(PrefsHelper.getToken(), requestBody)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<KeshiyinReplayDataBean>> keshiyinReplay(RequestBody requestBody) {
        // Result arrives as a single KeshiyinReplayDataBean.
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .keshiyinReplay(PrefsHelper.getToken(), requestBody)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> uploadDevLocation(RequestBody requestBody) {
        // Like the other calls, this one resets the global URL type, so the endpoint does not
        // follow whatever was set last.
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class)
                .uploadDevLocation(PrefsHelper.getToken(), requestBody)
                .compose(RxUtil.rxSchedulerHelper());
    }


}

/*
 * Implements the screen's data layer as eighteen network calls of one shape. Each method builds
 * the MyApi proxy through RxService, passes the stored token read from PrefsHelper at call time
 * together with the caller's body, and composes RxUtil's shared scheduler transformer onto the
 * returned Observable. Eight methods first call MyApp.setUrlType(""), so whatever it sets is in
 * place before the API is built. The other ten leave it alone. The class has no fields, so one
 * instance can serve any number of calls.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.more;

import com.android.hanvonhealthproject.MyApp;
import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.KeshiyinReplayDataBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.WriteStatusDataBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Holds no state. Every call reads the token and builds the API again, so a token change affects
 * the next request.
 */
public class BloodMoreModel implements BloodMoreContract.Model {
    @Override
    public Observable<BaseResponse<List<BloodMoreDataBean>>> deviceDataList(RequestBody body) {
        // The token goes in as a separate argument from the body, so callers never put it in the
        // RequestBody themselves.
        return RxService.createApi(MyApi.class).deviceDataList(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> changeOwner(RequestBody body) {
        return RxService.createApi(MyApi.class).changeOwner(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> setInvalid(RequestBody body) {
        return RxService.createApi(MyApi.class).setInvalid(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> shareChangeOwner(RequestBody body) {
        return RxService.createApi(MyApi.class).shareChangeOwner(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> shareSetInvalid(RequestBody body) {
        return RxService.createApi(MyApi.class).shareSetInvalid(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<MeasureUserInfoBean>>> measureList(RequestBody body) {
        return RxService.createApi(MyApi.class).measureList(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<BloodMoreDataBean.ListDTO>>> getErrorTimeDataList(RequestBody body) {
        // Same call shape as the others, but the payload is a list of the nested ListDTO type
        // rather than whole BloodMoreDataBean records.
        return RxService.createApi(MyApi.class).getErrorTimeDataList(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> updateErrorTime(RequestBody body) {
        return RxService.createApi(MyApi.class).updateErrorTime(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<Boolean>> errorTimeDataHome(RequestBody body) {
        // Runs before createApi so its effect is already there when the API proxy is built. Moving
        // this after createApi would change which state the request is built with.
        MyApp.setUrlType("");

        return RxService.createApi(MyApi.class).errorTimeDataHome(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> bleSoftwareVersion(RequestBody body) {
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class).bleSoftwareVersion(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> knowHtmlUrl(RequestBody body) {
        // Unlike its neighbours on either side, knowHtmlUrl skips setUrlType, so it runs with
        // whatever state that call last left.
        return RxService.createApi(MyApi.class).knowHtmlUrl(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> latestDatetime(RequestBody body) {
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class).latestDatetime(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<KeshiyinReplayDataBean>> keshiyinReplay(RequestBody body) {
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class).keshiyinReplay(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<WriteStatusDataBean>> getExtraInfo(RequestBody body) {
        // The payload is WriteStatusDataBean, which reaches View.getExtraInfo once the Presenter
        // unwraps it.
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class).getExtraInfo(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> createExtra(RequestBody body) {
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class).createExtra(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> updateExtra(RequestBody body) {
        MyApp.setUrlType("");
        return RxService.createApi(MyApi.class).updateExtra(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> createExtraBatch(RequestBody body) {
        MyApp.setUrlType("");
        // createExtraBatch follows the same pre-call setUrlType step as createExtra and
        // updateExtra above.
        return RxService.createApi(MyApi.class).createExtraBatch(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> autoRefreshTip(RequestBody body) {
        // autoRefreshTip also skips setUrlType, like the first eight methods of the class.
        return RxService.createApi(MyApi.class).autoRefreshTip(PrefsHelper.getToken(), body)
                .compose(RxUtil.rxSchedulerHelper());
    }
}

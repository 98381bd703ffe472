/*
 * Builds the requests that load the common cities, provinces, cities and areas used by the city
 * picker. Each of the four methods creates a `MyApi` proxy through `RxService.createApi`, sends
 * the stored login token with the caller's request body, and applies the shared scheduler
 * transformer from `RxUtil`. The presenter subscribes to the returned `Observable`s.
 */
package com.android.hanvonhealthproject.fragment.my.info.city;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.CityListBean;
import com.android.hanvonhealthproject.bean.CommonCityListBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class SelectCityModel implements SelectCityContract.Model {

    @Override
    public Observable<BaseResponse<List<CommonCityListBean>>> commonCityList(RequestBody params) {
        // The token is read from `PrefsHelper` on every call rather than kept in a field, so a
        // token stored after a new login is used by the very next request.
        return RxService.createApi(MyApi.class).commonCityList(PrefsHelper.getToken(), params).compose(RxUtil.rxSchedulerHelper() );
    }

    @Override
    public Observable<BaseResponse<List<CityListBean>>> provinceList(RequestBody params) {
        return RxService.createApi(MyApi.class).provinceList(PrefsHelper.getToken(), params).compose(RxUtil.rxSchedulerHelper() );
    }

    @Override
    public Observable<BaseResponse<List<CityListBean>>> cityList(RequestBody params) {
        return RxService.createApi(MyApi.class).cityList(PrefsHelper.getToken(), params).compose(RxUtil.rxSchedulerHelper() );
    }

    @Override
    public Observable<BaseResponse<List<CityListBean>>> areaList(RequestBody params) {
        return RxService.createApi(MyApi.class).areaList(PrefsHelper.getToken(), params).compose(RxUtil.rxSchedulerHelper() );
    }
}

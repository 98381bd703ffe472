/*
 * Connects the city-picker view to the model for four lookups: common cities, provinces, cities
 * and areas. Each method subscribes to the matching model `Observable` with a `BaseObserver` built
 * from `mView`. On success it hands `getResult()` to the view method of the same name, and on a
 * server error it calls `mView.getError`. The subscription is then stored in the inherited
 * `mRxManager`. The inherited `mModel`, `mView` and `mRxManager` are shared by all four methods.
 */
package com.android.hanvonhealthproject.fragment.my.info.city;

import com.android.hanvonhealthproject.bean.CityListBean;
import com.android.hanvonhealthproject.bean.CommonCityListBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

import rx.Subscription;

public class SelectCityPresenter extends SelectCityContract.Presenter {

    /**
     * Nothing is requested here, so no list loads until the view calls one of the lookup methods
     * itself.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void commonCityList(RequestBody params) {
        // Subscribing here starts the request. Repeated calls start independent requests, and
        // their results reach the view in the order the responses arrive, not the order of the
        // calls.
        Subscription subscription = mModel.commonCityList(params).subscribe(new BaseObserver<BaseResponse<List<CommonCityListBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<List<CommonCityListBean>> data) {
                // The result is passed through unchecked, so the view's `commonCityList` must cope
                // with a null or empty list.
                mView.commonCityList(data.getResult());
            }

            @Override
            public void onServerError(String msg, int code) {
                mView.getError(msg, code);
            }
        });
        // Every call adds one more subscription to the shared `mRxManager`, which tracks it
        // together with the other lookups.
        mRxManager.add(subscription);
    }

    @Override
    public void provinceList(RequestBody params) {
        Subscription subscription = mModel.provinceList(params).subscribe(new BaseObserver<BaseResponse<List<CityListBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<List<CityListBean>> data) {
                // Provinces, cities and areas all arrive as `CityListBean` lists, so only the view
                // method called tells them apart.
                mView.provinceList(data.getResult());
            }

            @Override
            public void onServerError(String msg, int code) {
                mView.getError(msg, code);
            }
        });
        mRxManager.add(subscription);
    }

    @Override
    public void cityList(RequestBody params) {
        Subscription subscription = mModel.cityList(params).subscribe(new BaseObserver<BaseResponse<List<CityListBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<List<CityListBean>> data) {
                mView.cityList(data.getResult());
            }

            @Override
            public void onServerError(String msg, int code) {
                mView.getError(msg, code);
            }
        });
        mRxManager.add(subscription);
    }

    @Override
    public void areaList(RequestBody params) {
        Subscription subscription = mModel.areaList(params).subscribe(new BaseObserver<BaseResponse<List<CityListBean>>>(mView) {
            @Override
            public void onSuccess(BaseResponse<List<CityListBean>> data) {
                mView.areaList(data.getResult());
            }

            @Override
            public void onServerError(String msg, int code) {
                // Errors from every lookup go to the same `getError` callback, so the view cannot
                // tell which request failed from the callback alone.
                mView.getError(msg, code);
            }
        });
        mRxManager.add(subscription);
    }
}

/*
 * Declares the three roles of the city picker's MVP split. Model issues the four requests and
 * returns RxJava Observables of wrapped list responses, and Presenter exposes the same four calls
 * for the screen to start. View receives the unwrapped lists, or an error message with a code.
 */
package com.android.hanvonhealthproject.fragment.my.info.city;

import com.android.hanvonhealthproject.bean.CityListBean;
import com.android.hanvonhealthproject.bean.CommonCityListBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface SelectCityContract {
    interface Model extends BaseModel{
        /**
         * Each request takes a JSON RequestBody built by the caller; the Observable emits a
         * BaseResponse that wraps the list.
         */
        Observable<BaseResponse<List<CommonCityListBean>>> commonCityList(RequestBody requestBody);
        Observable<BaseResponse<List<CityListBean>>> provinceList(RequestBody requestBody);
        Observable<BaseResponse<List<CityListBean>>> cityList(RequestBody requestBody);
        Observable<BaseResponse<List<CityListBean>>> areaList(RequestBody requestBody);
    }

    interface View extends BaseView{
        /**
         * The callbacks receive the list already taken out of the BaseResponse; SelectCityActivity
         * ignores empty lists in the three region callbacks.
         */
        void commonCityList(List<CommonCityListBean> response);
        void provinceList(List<CityListBean> result);
        void cityList(List<CityListBean> result);
        void areaList(List<CityListBean> result);
        /**
         * The code lets the view tell error kinds apart; SelectCityActivity handles 100402
         * specially.
         */
        void getError(String message, int code);
    }

    abstract class Presenter extends BasePresenter<Model,View>{
        /**
         * Each call only starts a request; its result comes back through the View method of the
         * same name.
         */
        public abstract void commonCityList(RequestBody requestBody);
        public abstract void provinceList(RequestBody requestBody);
        public abstract void cityList(RequestBody requestBody);
        public abstract void areaList(RequestBody requestBody);
    }
}

/*
 * Defines the MVP contract for the about screen. The view receives either the parsed update info
 * or an error message with its code, the model returns the update request as an RxJava Observable
 * of a wrapped response, and the presenter connects the two.
 */
package com.android.hanvonhealthproject.fragment.my.set.about;

import com.android.hanvonhealthproject.bean.AppUpdateInfoBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface AboutContract {
  interface View extends BaseView {

    void getUpdateInfo(AppUpdateInfoBean bean);
    void getError(String err,int code);
  }

  interface Model extends BaseModel {
    Observable<BaseResponse<AppUpdateInfoBean>> getUpdateInfo(RequestBody body);
  }

  abstract static class Presenter extends BasePresenter<Model, View> {
    public abstract void getUpdateInfo(RequestBody body);
  }
}

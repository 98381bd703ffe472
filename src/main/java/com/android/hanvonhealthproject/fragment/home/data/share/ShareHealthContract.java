/*
 * The presenter calls Model.deviceDataList with a request body. The result list goes to
 * View.deviceDataList, or a server error goes to View.getError with its message and code.
 */
package com.android.hanvonhealthproject.fragment.home.data.share;

import android.content.Context;

import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * The health report to share: the readings of the chosen period.
 */
public interface ShareHealthContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<List<BloodMoreDataBean>>> deviceDataList(RequestBody body);
    }

    interface View extends BaseView {
        void deviceDataList(List<BloodMoreDataBean> list);

        void getError(String msg, int code);

        /**
         * Lets a Context be reached through the view interface.
         */
        Context getContext();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void deviceDataList(RequestBody body);
    }
}

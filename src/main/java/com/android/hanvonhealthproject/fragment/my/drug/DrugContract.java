/*
 * Links the drug list screen to its presenter and model. The Model returns the server call as an
 * Observable of BaseResponse. The Presenter subscribes and forwards either the list to
 * View.medicineInfoList or the message and code to View.getError.
 */
package com.android.hanvonhealthproject.fragment.my.drug;

import com.android.hanvonhealthproject.bean.DrugListBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * The member's drugs, current or past.
 */
public interface DrugContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<List<DrugListBean>>> medicineInfoList(RequestBody body);
    }

    interface View extends BaseView {
        void medicineInfoList(List<DrugListBean> list);

        void getError(String msg, int code);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void medicineInfoList(RequestBody body);
    }
}

/*
 * Declares the three server calls behind the drug form and how their results reach the screen. The
 * Model returns each call as an Observable of BaseResponse, and the Presenter subscribes to it.
 * The View then receives the type names, the drug names of one type, the save result, or an error
 * message with its code.
 */
package com.android.hanvonhealthproject.fragment.my.drug.edit;

import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * Adding or editing a drug: the drug types, the drugs of a type, and saving.
 */
public interface AddOrEditDrugContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<List<String>>> medicineTypeList(RequestBody body);

        Observable<BaseResponse<List<String>>> medicineList(RequestBody body);

        Observable<BaseResponse<String>> updateMedicineInfo(RequestBody body);
    }

    interface View extends BaseView {
        void medicineTypeList(List<String> list);

        void medicineList(List<String> list);

        void updateMedicineInfo(String result);

        void getError(String msg, int code);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void medicineTypeList(RequestBody body);

        public abstract void medicineList(RequestBody body);

        public abstract void updateMedicineInfo(RequestBody body);
    }
}

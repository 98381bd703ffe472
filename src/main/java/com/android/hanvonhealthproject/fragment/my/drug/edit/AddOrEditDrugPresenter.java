/*
 * Forwards three drug-editing requests from the view to the model and sends each reply back to the
 * view. Two of them fetch string lists for the dropdowns and one saves a drug record. Each method
 * subscribes to the model's observable with a BaseObserver built around the view. On success it
 * passes only the response's result to the matching view callback, and it sends server errors to
 * the view's getError. Every subscription is registered with mRxManager, the presenter's shared
 * subscription holder.
 */
package com.android.hanvonhealthproject.fragment.my.drug.edit;

import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

import rx.Subscription;

public class AddOrEditDrugPresenter extends AddOrEditDrugContract.Presenter {

    //药品类型分组下拉选
    @Override
    public void medicineTypeList(RequestBody requestBody) {
        // The request body comes from the view unchanged. The success handler unwraps getResult(),
        // so the view receives the list itself rather than the BaseResponse.
        Subscription rxSubscription = mModel.medicineTypeList(requestBody)
                .subscribe(new BaseObserver<BaseResponse<List<String>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<String>> listBaseResponse) {
                        mView.medicineTypeList(listBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String message, int code) {
                        mView.getError(message, code);
                    }
                });
        // Registering the subscription puts it in the same mRxManager as the presenter's other
        // requests instead of leaving it untracked.
        mRxManager.add(rxSubscription);
    }

    //药品名称分组下拉选
    @Override
    public void medicineList(RequestBody requestBody) {
        Subscription rxSubscription = mModel.medicineList(requestBody)
                .subscribe(new BaseObserver<BaseResponse<List<String>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<String>> listBaseResponse) {
                        mView.medicineList(listBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String message, int code) {
                        mView.getError(message, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    //新增或修改药品信息
    @Override
    public void updateMedicineInfo(RequestBody requestBody) {
        // Unlike the two list calls, this reply carries a single String result, which goes
        // straight to mView.updateMedicineInfo.
        Subscription rxSubscription = mModel.updateMedicineInfo(requestBody)
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> listBaseResponse) {
                        mView.updateMedicineInfo(listBaseResponse.getResult());
                    }

                    @Override
                    public void onServerError(String message, int code) {
                        mView.getError(message, code);
                    }
                });
        mRxManager.add(rxSubscription);
    }

    /**
     * Left empty, so this presenter sends nothing when it starts; each request begins only when
     * the view calls one of the methods above.
     */
    @Override
    public void onStart() {
    }
}

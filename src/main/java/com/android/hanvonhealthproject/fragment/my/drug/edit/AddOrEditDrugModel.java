/*
 * Creates the three drug form requests on MyApi: the type list, the drug names of one type, and
 * the save. Each sends the token stored in PrefsHelper with the caller's JSON body. Each has
 * RxUtil.rxSchedulerHelper() composed in before it is returned, so the presenter only needs to
 * subscribe.
 */
package com.android.hanvonhealthproject.fragment.my.drug.edit;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import java.util.List;

import okhttp3.RequestBody;
import rx.Observable;

public class AddOrEditDrugModel implements AddOrEditDrugContract.Model {

    @Override
    public Observable<BaseResponse<List<String>>> medicineTypeList(RequestBody body) {
        return RxService.createApi(MyApi.class).medicineTypeList(PrefsHelper.getToken(), body).compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<List<String>>> medicineList(RequestBody body) {
        return RxService.createApi(MyApi.class).medicineList(PrefsHelper.getToken(), body).compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseResponse<String>> updateMedicineInfo(RequestBody body) {
        return RxService.createApi(MyApi.class).updateMedicineInfo(PrefsHelper.getToken(), body).compose(RxUtil.rxSchedulerHelper());
    }
}

/*
 * Builds the drug list request on MyApi, sending the token stored in PrefsHelper along with the
 * JSON body. It returns the Observable with RxUtil.rxSchedulerHelper() composed in, and nothing is
 * sent until the presenter subscribes.
 */
package com.android.hanvonhealthproject.fragment.my.drug;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.DrugListBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import java.util.List;

import okhttp3.RequestBody;
import rx.Observable;

public class DrugModel implements DrugContract.Model {

    @Override
    public Observable<BaseResponse<List<DrugListBean>>> medicineInfoList(RequestBody body) {
        return RxService.createApi(MyApi.class).medicineInfoList(PrefsHelper.getToken(), body).compose(RxUtil.rxSchedulerHelper());
    }
}

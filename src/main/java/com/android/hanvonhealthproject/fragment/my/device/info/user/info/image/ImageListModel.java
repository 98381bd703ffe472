/*
 * Fetches the image groups by calling the genderImages API with the stored token and the given
 * body, and applies RxUtil's shared scheduler transformer before handing the Observable to the
 * presenter.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user.info.image;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.GenderImagesBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class ImageListModel implements ImageListContract.Model {

    @Override
    public Observable<BaseResponse<List<GenderImagesBean>>> genderImages(RequestBody body) {
        return RxService.createApi(MyApi.class)
                .genderImages(PrefsHelper.getToken(),body)
                .compose(RxUtil.rxSchedulerHelper());
    }
}

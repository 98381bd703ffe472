/*
 * MVP contract for loading character images: the presenter's genderImages starts the fetch, the
 * model supplies an Observable of the wrapped image groups, and the view receives either the list
 * or an error message with its code.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user.info.image;

import com.android.hanvonhealthproject.bean.GenderImagesBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface ImageListContract {
    interface View extends BaseView {
        void genderImages(List<GenderImagesBean> genderImagesBeans);

        void getError(String msg, int code);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<List<GenderImagesBean>>> genderImages(RequestBody body);
    }

    public abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void genderImages(RequestBody body);
    }
}

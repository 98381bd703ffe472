/*
 * Defines the MVP contract for the user screen: an abstract presenter tied to its Model and View,
 * a view that only reports errors through getError, and an empty model.
 */
package com.android.hanvonhealthproject.fragment.my.user;

import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseView;

public interface UserContract {

    //Presenter
    public abstract class Presenter extends BasePresenter<Model, View> {

    }

    //View
    public interface View extends BaseView {

        void getError(String message, int code);
    }

    //Model
    public interface Model extends BaseModel {
    }
}

/*
 * Declares the three parts of the login screen's model-view-presenter split. The Model turns a
 * request body into an Observable of a BaseResponse, and the Presenter takes the same bodies and
 * starts those calls. The View receives each unwrapped result, or receives a failure through
 * getError. Each presenter method has a model method of the same name. Each success goes to the
 * view method of that name, except newLoginPwd and setPwd, which report to newLoginPwdSuccess and
 * setPwdSuccess.
 */
package com.android.hanvonhealthproject.activity.login;

import com.android.hanvonhealthproject.bean.EmptyBean;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface LoginContract
{
  /**
   * BasePresenter's type parameters tie this presenter to the login Model and View, so
   * implementations use the inherited model and view instead of extra fields.
   */
  public static abstract class Presenter
    extends BasePresenter<LoginContract.Model, LoginContract.View>
  {
    public abstract void accountVerify(RequestBody body);
    
    public abstract void clickLogin(RequestBody body);
    
    public abstract void getInfo(RequestBody body);
    
    public abstract void getLoginCode(RequestBody body);
    
    public abstract void login(RequestBody body);
    
    public abstract void newLogin(RequestBody body);
    
    public abstract void newLoginPwd(RequestBody body);
    
    public abstract void setPwd(RequestBody body);
    
    public abstract void wifiClearStatus(RequestBody body);
    
    public abstract void wifiNetStatus(RequestBody body);
  }
  
  /**
   * Every request reports a failure through getError with the server's message and code. Each
   * other method receives the result of one request.
   */
  public static abstract interface View
    extends BaseView
  {
    public abstract void accountVerify(String result);
    
    public abstract void clickLogin(UserInfoBean userInfo);
    
    public abstract void getError(String message, int code);
    
    public abstract void getInfo(UserInfoBean userInfo);
    
    public abstract void getLoginCode(String result);
    
    public abstract void login(String result);
    
    public abstract void newLogin(UserInfoBean userInfo);
    
    public abstract void newLoginPwdSuccess(UserInfoBean userInfo);
    
    public abstract void setPwdSuccess(String result);
    
    public abstract void wifiClearStatus(EmptyBean result);
    
    public abstract void wifiNetStatus(String result);
  }
  
  /**
   * Each method wraps the server's BaseResponse in an Observable. Its type parameter decides what
   * the matching View callback receives: a String, a UserInfoBean or an EmptyBean.
   */
  public static abstract interface Model
    extends BaseModel
  {
    public abstract Observable<BaseResponse<String>> accountVerify(RequestBody body);
    
    public abstract Observable<BaseResponse<UserInfoBean>> clickLogin(RequestBody body);
    
    public abstract Observable<BaseResponse<UserInfoBean>> getInfo(RequestBody body);
    
    public abstract Observable<BaseResponse<String>> getLoginCode(RequestBody body);
    
    public abstract Observable<BaseResponse<String>> login(RequestBody body);
    
    public abstract Observable<BaseResponse<UserInfoBean>> newLogin(RequestBody body);
    
    public abstract Observable<BaseResponse<UserInfoBean>> newLoginPwd(RequestBody body);
    
    public abstract Observable<BaseResponse<String>> setPwd(RequestBody body);
    
    public abstract Observable<BaseResponse<EmptyBean>> wifiClearStatus(RequestBody body);
    
    public abstract Observable<BaseResponse<String>> wifiNetStatus(RequestBody body);
  }
}

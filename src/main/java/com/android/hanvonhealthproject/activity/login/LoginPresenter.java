/*
 * Runs each login request by subscribing to the model's Observable with a BaseObserver built on
 * the view, then passes the outcome to the view. A server error goes to the view's getError with
 * its message and code. A success passes response.getResult() to the view callback of the same
 * name, or to newLoginPwdSuccess and setPwdSuccess for those two requests. Every Subscription is
 * added to mRxManager, which the base presenter provides. mModel and mView must be set before any
 * request method is called.
 */
package com.android.hanvonhealthproject.activity.login;

import com.android.hanvonhealthproject.bean.EmptyBean;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.example.xu_mvp_library.base.BaseObserver;
import com.example.xu_mvp_library.base.BaseResponse;

import okhttp3.RequestBody;

import rx.Subscription;

public class LoginPresenter
  extends LoginContract.Presenter
{
  public void accountVerify(RequestBody body)
  {
    // The cast narrows the inherited mModel to the login Model. The observer is built with mView.
    Subscription subscription = ((LoginContract.Model)this.mModel).accountVerify(body).subscribe(new BaseObserver<BaseResponse<String>>(this.mView)
    {
      // Runs when the server reports a failure, and passes the message and code through unchanged.
      public void onServerError(String message, int code)
      {
        LoginPresenter.this.mView.getError(message, code);
      }
      
      // Only the result payload is passed on, and the other parts of the BaseResponse are dropped.
      public void onSuccess(BaseResponse<String> response)
      {
        LoginPresenter.this.mView.accountVerify(response.getResult());
      }
    });
    // Adding the subscription keeps it together with the others held by mRxManager. Without this
    // line, nothing in the presenter holds the subscription.
    this.mRxManager.add(subscription);
  }
  
  public void clickLogin(RequestBody body)
  {
    Subscription subscription = ((LoginContract.Model)this.mModel).clickLogin(body).subscribe(new BaseObserver<BaseResponse<UserInfoBean>>(this.mView)
    {
      public void onServerError(String message, int code)
      {
        LoginPresenter.this.mView.getError(message, code);
      }
      
      public void onSuccess(BaseResponse<UserInfoBean> response)
      {
        // The user info is passed to clickLogin as received, so a response with no result gives
        // the view null.
        LoginPresenter.this.mView.clickLogin(response.getResult());
      }
    });
    this.mRxManager.add(subscription);
  }
  
  public void getInfo(RequestBody body)
  {
    Subscription subscription = ((LoginContract.Model)this.mModel).getInfo(body).subscribe(new BaseObserver<BaseResponse<UserInfoBean>>(this.mView)
    {
      public void onServerError(String message, int code)
      {
        LoginPresenter.this.mView.getError(message, code);
      }
      
      public void onSuccess(BaseResponse<UserInfoBean> response)
      {
        // This request carries the stored token, which the model adds.
        LoginPresenter.this.mView.getInfo(response.getResult());
      }
    });
    this.mRxManager.add(subscription);
  }
  
  public void getLoginCode(RequestBody body)
  {
    Subscription subscription = ((LoginContract.Model)this.mModel).getLoginCode(body).subscribe(new BaseObserver<BaseResponse<String>>(this.mView)
    {
      public void onServerError(String message, int code)
      {
        LoginPresenter.this.mView.getError(message, code);
      }
      
      public void onSuccess(BaseResponse<String> response)
      {
        LoginPresenter.this.mView.getLoginCode(response.getResult());
      }
    });
    this.mRxManager.add(subscription);
  }
  
  public void login(RequestBody body)
  {
    Subscription subscription = ((LoginContract.Model)this.mModel).login(body).subscribe(new BaseObserver<BaseResponse<String>>(this.mView)
    {
      public void onServerError(String message, int code)
      {
        LoginPresenter.this.mView.getError(message, code);
      }
      
      public void onSuccess(BaseResponse<String> response)
      {
        LoginPresenter.this.mView.login(response.getResult());
      }
    });
    this.mRxManager.add(subscription);
  }
  
  public void newLogin(RequestBody body)
  {
    Subscription subscription = ((LoginContract.Model)this.mModel).newLogin(body).subscribe(new BaseObserver<BaseResponse<UserInfoBean>>(this.mView)
    {
      public void onServerError(String message, int code)
      {
        LoginPresenter.this.mView.getError(message, code);
      }
      
      public void onSuccess(BaseResponse<UserInfoBean> response)
      {
        LoginPresenter.this.mView.newLogin(response.getResult());
      }
    });
    this.mRxManager.add(subscription);
  }
  
  public void newLoginPwd(RequestBody body)
  {
    Subscription subscription = ((LoginContract.Model)this.mModel).newLoginPwd(body).subscribe(new BaseObserver<BaseResponse<UserInfoBean>>(this.mView)
    {
      public void onServerError(String message, int code)
      {
        LoginPresenter.this.mView.getError(message, code);
      }
      
      public void onSuccess(BaseResponse<UserInfoBean> response)
      {
        // A successful newLoginPwd is reported through newLoginPwdSuccess, not through a view
        // method of the same name.
        LoginPresenter.this.mView.newLoginPwdSuccess(response.getResult());
      }
    });
    this.mRxManager.add(subscription);
  }
  
  /**
   * Does nothing, so no request runs until one of the methods here is called.
   */
  public void onStart() {}
  
  public void setPwd(RequestBody body)
  {
    Subscription subscription = ((LoginContract.Model)this.mModel).setPwd(body).subscribe(new BaseObserver<BaseResponse<String>>(this.mView)
    {
      public void onServerError(String message, int code)
      {
        LoginPresenter.this.mView.getError(message, code);
      }
      
      public void onSuccess(BaseResponse<String> response)
      {
        // A successful setPwd is reported through setPwdSuccess with the string result.
        LoginPresenter.this.mView.setPwdSuccess(response.getResult());
      }
    });
    this.mRxManager.add(subscription);
  }
  
  public void wifiClearStatus(RequestBody body)
  {
    Subscription subscription = ((LoginContract.Model)this.mModel).wifiClearStatus(body).subscribe(new BaseObserver<BaseResponse<EmptyBean>>(this.mView)
    {
      public void onServerError(String message, int code)
      {
        LoginPresenter.this.mView.getError(message, code);
      }
      
      public void onSuccess(BaseResponse<EmptyBean> response)
      {
        // The EmptyBean result is passed on as received, so the callback mainly signals that the
        // call succeeded.
        LoginPresenter.this.mView.wifiClearStatus(response.getResult());
      }
    });
    this.mRxManager.add(subscription);
  }
  
  public void wifiNetStatus(RequestBody body)
  {
    Subscription subscription = ((LoginContract.Model)this.mModel).wifiNetStatus(body).subscribe(new BaseObserver<BaseResponse<String>>(this.mView)
    {
      public void onServerError(String message, int code)
      {
        LoginPresenter.this.mView.getError(message, code);
      }
      
      public void onSuccess(BaseResponse<String> response)
      {
        // The string result is passed on. Like wifiClearStatus, this request carries the token
        // that the model adds.
        LoginPresenter.this.mView.wifiNetStatus(response.getResult());
      }
    });
    this.mRxManager.add(subscription);
  }
}

/*
 * Implements the login Model. Each request body goes to the method of the same name on the MyApi
 * service that RxService creates, and RxUtil.rxSchedulerHelper is composed onto the Observable
 * that comes back. getInfo, wifiClearStatus and wifiNetStatus also send the token stored in
 * PrefsHelper, while the other methods send only the body. The class holds no state, and createApi
 * is called again on each request.
 */
package com.android.hanvonhealthproject.activity.login;

import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.EmptyBean;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.helper.RxUtil;

import okhttp3.RequestBody;

import rx.Observable;

public class LoginModel
  implements LoginContract.Model
{
  public Observable<BaseResponse<String>> accountVerify(RequestBody body)
  {
    // Every method follows this pattern: get the API, call one endpoint with the body, then apply
    // the shared scheduler transformer.
    return RxService.createApi(MyApi.class).accountVerify(body).compose(RxUtil.rxSchedulerHelper());
  }
  
  public Observable<BaseResponse<UserInfoBean>> clickLogin(RequestBody body)
  {
    return RxService.createApi(MyApi.class).clickLogin(body).compose(RxUtil.rxSchedulerHelper());
  }
  
  public Observable<BaseResponse<UserInfoBean>> getInfo(RequestBody body)
  {
    // The token is read when the call is made, so a token saved after an earlier login is used
    // without rebuilding the model.
    return RxService.createApi(MyApi.class).getInfo(PrefsHelper.getToken(), body).compose(RxUtil.rxSchedulerHelper());
  }
  
  public Observable<BaseResponse<String>> getLoginCode(RequestBody body)
  {
    return RxService.createApi(MyApi.class).getLoginCode(body).compose(RxUtil.rxSchedulerHelper());
  }
  
  public Observable<BaseResponse<String>> login(RequestBody body)
  {
    return RxService.createApi(MyApi.class).login(body).compose(RxUtil.rxSchedulerHelper());
  }
  
  public Observable<BaseResponse<UserInfoBean>> newLogin(RequestBody body)
  {
    return RxService.createApi(MyApi.class).newLogin(body).compose(RxUtil.rxSchedulerHelper());
  }
  
  public Observable<BaseResponse<UserInfoBean>> newLoginPwd(RequestBody body)
  {
    return RxService.createApi(MyApi.class).newLoginPwd(body).compose(RxUtil.rxSchedulerHelper());
  }
  
  public Observable<BaseResponse<String>> setPwd(RequestBody body)
  {
    return RxService.createApi(MyApi.class).setPwd(body).compose(RxUtil.rxSchedulerHelper());
  }
  
  public Observable<BaseResponse<EmptyBean>> wifiClearStatus(RequestBody body)
  {
    // Like getInfo, this request sends the stored token ahead of the body.
    return RxService.createApi(MyApi.class).wifiClearStatus(PrefsHelper.getToken(), body).compose(RxUtil.rxSchedulerHelper());
  }
  
  public Observable<BaseResponse<String>> wifiNetStatus(RequestBody body)
  {
    return RxService.createApi(MyApi.class).wifiNetStatus(PrefsHelper.getToken(), body).compose(RxUtil.rxSchedulerHelper());
  }
}

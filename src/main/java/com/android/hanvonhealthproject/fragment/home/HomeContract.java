/*
 * Home screen MVP contract. The Model turns each request body into an Observable of a
 * BaseResponse, the Presenter subscribes per request, and the View receives the outcome through
 * callbacks. Most requests pair a Model, a Presenter and a View method of the same name.
 * deviceDataList is the exception on the View side: it fans out to deviceDataList or
 * deviceDataList2. errorTimeDataHome reports failures through its own error callback instead of
 * the shared getError.
 */
package com.android.hanvonhealthproject.fragment.home;

import com.android.hanvonhealthproject.bean.AppUpdateInfoBean;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.DeviceDataListBean;
import com.android.hanvonhealthproject.bean.DeviceListBean;
import com.android.hanvonhealthproject.bean.KeshiyinReplayDataBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.NbStatusBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 首页
 */
public interface HomeContract {

    /**
     * Callbacks the presenter calls once a request succeeds or the server reports an error.
     */
    interface View extends BaseView {

        /**
         * HomePresenter calls this when the shouye flag is "1", for the first page.
         */
        void deviceDataList(List<BloodMoreDataBean> homeMeasureBean);
        /**
         * HomePresenter calls this for any shouye value other than "1", for example a later page.
         */
        void deviceDataList2(List<BloodMoreDataBean> homeMeasureBean);
        //设备数据列表
        void dataList(List<DeviceDataListBean> deviceDataListBeanList);

        //设备管理
        void list(List<DeviceListBean> homeDeviceRepairBean);

        void getUpdateInfo(AppUpdateInfoBean appUpdateInfoBean);

        void nbUploadStatus(NbStatusBean nbStatusBean);

        void measureList(List<MeasureUserInfoBean> measureUserInfoBeanList);


        /**
         * Shared failure path taking the server's message and code; every request except
         * errorTimeDataHome reports here.
         */
        void getError(String msg, int code);

        /**
         * Receives the response message, not the result, because HomePresenter passes getMsg for
         * this request.
         */
        void bluetoothUploadDatas(String status); //蓝牙上传数据

        void errorTimeDataHome(Boolean status);

        /**
         * Failure path used only by errorTimeDataHome, so its errors stay separate from getError.
         */
        void errorTimeDataHomeError(String s, int errorCode);

        void keshiyinReplay(KeshiyinReplayDataBean result);

        void uploadDevLocation(String result);
    }

    /**
     * Each method takes the request body as given and yields the server's BaseResponse wrapper
     * typed to that endpoint's result.
     */
    interface Model extends BaseModel {
        Observable<BaseResponse<List<DeviceListBean>>> list(RequestBody requestBody);
        Observable<BaseResponse<List<DeviceDataListBean>>> dataList(RequestBody requestBody);
        Observable<BaseResponse<AppUpdateInfoBean>> getUpdateInfo(RequestBody requestBody);
        Observable<BaseResponse<NbStatusBean>> nbUploadStatus(RequestBody requestBody);
        Observable<BaseResponse<List<BloodMoreDataBean>>>  deviceDataList(RequestBody requestBody);
        Observable<BaseResponse<List<MeasureUserInfoBean>>> measureList(RequestBody data);

        /**
         * The result type is String, but the presenter reads only the message of this response.
         */
        Observable<BaseResponse<String>> bluetoothUploadDatas(RequestBody data); //蓝牙上传数据

        Observable<BaseResponse<Boolean>> errorTimeDataHome(RequestBody requestBody);

        Observable<BaseResponse<KeshiyinReplayDataBean>> keshiyinReplay(RequestBody requestBody);

        Observable<BaseResponse<String>> uploadDevLocation(RequestBody requestBody);
    }

    /**
     * Binds this screen's Model and View types through BasePresenter, which provides the mModel
     * and mView the implementation uses.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void list(RequestBody data);
        public abstract void dataList(RequestBody data);
        public abstract void getUpdateInfo(RequestBody data);
        public abstract void nbUploadStatus(RequestBody data);
        /**
         * Takes the same shouye flag as deviceDataList; HomePresenter simply forwards it there.
         */
        public abstract  void getFirstPage(RequestBody data,String shouye);   //得到第一页的数据
        /**
         * shouye selects the View callback: "1" goes to deviceDataList and anything else to
         * deviceDataList2.
         */
        public abstract  void deviceDataList(RequestBody data,String shouye);

        public abstract void measureList(RequestBody data);

        public abstract void bluetoothUploadDatas(RequestBody data);   //蓝牙上传数据

        public abstract void errorTimeDataHome(RequestBody data);
        public abstract void keshiyinReplay(RequestBody data);
        public abstract void uploadDevLocation(RequestBody data);
    }
}
